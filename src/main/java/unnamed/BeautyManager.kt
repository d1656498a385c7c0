package unnamed

/**
 * The local camera's face beauty: the settings in use, whether the preview shows them, the camera
 * orientation and the detection listener. The preview itself runs through [RtcEngineHolder]'s
 * engine.
 */
class BeautyManager private constructor() {
    private val faceBeauty = HashMap<String, Double>()
    private var previewing = false
    private var orientation = 0
    private var listener: DetectionListener? = null

    fun setFaceBeauty(settings: Map<String, Double>) {
        faceBeauty.clear()
        faceBeauty.putAll(settings)
    }

    fun setPreviewing(previewing: Boolean) {
        this.previewing = previewing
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
