package unnamed

/** The scales of the face beauty settings, by setting name. */
object BeautyLevelSource {
    @JvmStatic
    fun getLevels(): HashMap<String, BeautyLevel> = hashMapOf(
        "cheek_thinning" to BeautyLevel(1.0, 0.3, 0.3),
        "cheek_v" to BeautyLevel(1.0, 0.3, 0.3),
        "eye_enlarging" to BeautyLevel(1.0, 0.4, 0.4),
        "color_level" to BeautyLevel(1.0, 0.3, 0.3),
        "red_level" to BeautyLevel(1.0, 0.3, 0.3),
        "blur_level" to BeautyLevel(6.0, 4.2, 4.2)
    )
}
