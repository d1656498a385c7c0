package unnamed

/** Reports of the beauty engine's face detection. */
interface DetectionListener {
    fun onError(type: DetectType, code: Int)
    fun onDetectProgress(faceRat: Double, bodyRat: Double)
}
