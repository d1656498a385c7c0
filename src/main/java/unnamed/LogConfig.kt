package unnamed

/**
 * Turns [Logger] output on or off per level; every level starts on.
 */
object LogConfig {
    private val disabled = mutableSetOf<Logging.Level>()

    @JvmStatic
    fun enable(level: Logging.Level) {
        synchronized(disabled) { disabled.remove(level) }
    }

    @JvmStatic
    fun disable(level: Logging.Level) {
        synchronized(disabled) { disabled.add(level) }
    }

    @JvmStatic
    fun isEnabled(level: Logging.Level): Boolean = synchronized(disabled) { level !in disabled }
}
