package unnamed

/**
 * One effect for [com.pelviza.live.blinddate.widget.view.AnimView.play]: [type] 1 plays the file as
 * it is, 2 also fills the file's named image slots from [images] (slot key to image URL).
 */
data class AnimParams(
    val type: Int,
    val path: String,
    val images: Map<String, String> = emptyMap()
)
