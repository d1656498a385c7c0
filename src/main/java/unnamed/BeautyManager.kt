package unnamed

import io.agora.rtc2.video.BeautyOptions

/**
 * The local camera's face beauty: the settings in use, whether the preview shows them, the camera
 * orientation and the detection listener. While previewing, the settings go to [RtcEngineHolder]'s
 * engine as its beauty options, again on each change of them.
 */
class BeautyManager private constructor() {
    private var faceBeauty: Map<String, Double> = HashMap()
    private var previewing = false
    private var orientation = 0
    private var listener: DetectionListener? = null

    /** The settings in use; later changes to [settings] are taken by [refresh]. */
    fun setFaceBeauty(settings: Map<String, Double>) {
        faceBeauty = settings
        refresh()
    }

    fun setPreviewing(previewing: Boolean) {
        this.previewing = previewing
        applyToEngine()
    }

    /** Hands the settings in use to the engine again, while previewing. */
    fun refresh() {
        if (previewing) applyToEngine()
    }

    private fun applyToEngine() {
        val levels = BeautyLevelSource.getLevels()
        fun level(key: String) = ((faceBeauty[key] ?: 0.0) / (levels[key]?.maxRange ?: 1.0)).toFloat()
        val options = BeautyOptions().apply {
            lighteningLevel = level("color_level")
            smoothnessLevel = level("blur_level")
            rednessLevel = level("red_level")
        }
        RtcEngineHolder.getRtcEngine().setBeautyEffectOptions(previewing && faceBeauty[FaceBeautyParams.KEY_ENABLE] != 0.0, options)
    }

    /** The device orientation in degrees (0, 90, 180, 270). */
    fun setOrientation(degrees: Int) {
        orientation = degrees
    }

    fun setListener(listener: DetectionListener?) {
        this.listener = listener
    }

    fun release() {
        previewing = false
        listener = null
    }

    companion object {
        private val INSTANCE = BeautyManager()

        @JvmStatic
        fun getInstance(): BeautyManager = INSTANCE
    }
}
