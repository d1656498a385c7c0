package unnamed

/** The detector a beauty detection report is about. */
enum class DetectType {
    FACE_PROCESSOR
}
