package unnamed

/** Making one applies the user's stored face beauty settings to [BeautyManager]. */
class BeautyConfig {
    init {
        BeautyManager.getInstance().setFaceBeauty(FaceBeautyParams().faceBeauty)
    }
}
