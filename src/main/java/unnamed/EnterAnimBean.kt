package unnamed

/**
 * An SVGA entrance effect for [com.pelviza.live.blinddate.widget.view.anim.EnterAnimView]: the local
 * effect file [url], the user's avatar [avatarUrl] for the slot [avatarPath], texts by slot key
 * ([textMap]) and the effect config's scale mode ("1" = full screen, shown on the big view);
 * optionally the partner's avatar [otherAvatarUrl] for the slot [otherAvatarKey].
 */
data class EnterAnimBean(
    var url: String = "",
    var avatarUrl: String = "",
    var scaleMode: String = "",
    var textMap: Map<String, String> = emptyMap(),
    var avatarPath: String = "",
    var otherAvatarUrl: String = "",
    var otherAvatarKey: String = ""
)
