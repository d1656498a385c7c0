package unnamed

import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.FaceShapeAreaOptions
import io.agora.rtc2.video.FaceShapeBeautyOptions
import kotlin.math.roundToInt

/**
 * The local camera's face beauty: the settings in use, whether the preview shows them, the camera
 * orientation and the detection listener. While previewing, the settings go to [RtcEngineHolder]'s
 * engine as its beauty options (colour, smoothing, redness) and face-shaping areas (thin face, V face,
 * big eyes), again on each change of them.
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
        val enabled = previewing && faceBeauty[FaceBeautyParams.KEY_ENABLE] != 0.0
        val engine = RtcEngineHolder.getRtcEngine()
        engine.setBeautyEffectOptions(enabled, options)
        engine.setFaceShapeBeautyOptions(enabled, FaceShapeBeautyOptions())
        for ((key, area) in FACE_SHAPE_AREAS) engine.setFaceShapeAreaOptions(FaceShapeAreaOptions(area, (level(key) * 100).roundToInt()))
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

        /** The settings the engine takes as face-shaping areas, at 0 to 100. */
        private val FACE_SHAPE_AREAS = mapOf(
            "cheek_thinning" to FaceShapeAreaOptions.FACE_SHAPE_AREA_FACECONTOUR,
            "cheek_v" to FaceShapeAreaOptions.FACE_SHAPE_AREA_MANDIBLE,
            "eye_enlarging" to FaceShapeAreaOptions.FACE_SHAPE_AREA_EYESCALE
        )

        @JvmStatic
        fun getInstance(): BeautyManager = INSTANCE
    }
}
