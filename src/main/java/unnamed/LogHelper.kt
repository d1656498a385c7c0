package unnamed

/**
 * Page-visit log lines.
 */
class LogHelper private constructor() {
    /** The decoration list was opened. */
    fun decorate() {
        Logger.info("LogHelper", "decorate")
    }

    companion object {
        @JvmStatic
        val instance = LogHelper()
    }
}
