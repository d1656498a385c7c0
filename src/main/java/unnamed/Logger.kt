/*
 * Gives tagged logging at debug, info, warn and error levels. Each companion method first asks
 * LogConfig whether its level is on, then writes through android.util.Log. The companion has no
 * verbose method, and Logging.Level has no VERBOSE entry.
 */
package unnamed

import android.util.Log

/**
 * Log sink; the companion writes to android.util.Log, filtered by [LogConfig].
 */
interface Logger {
    // Hidden from Java, whose callers reach the companion's static methods of the same names.
    @JvmSynthetic
    fun verbose(tag: String, msg: String)

    @JvmSynthetic
    fun debug(tag: String, msg: String)

    @JvmSynthetic
    fun info(tag: String, msg: String)

    @JvmSynthetic
    fun error(tag: String, msg: String?, throwable: Throwable?)

    companion object {
        // A Throwable becomes its full stack trace. Anything else uses toString, so a null message
        // logs as "null".
        private fun text(msg: Any?): String =
            if (msg is Throwable) Log.getStackTraceString(msg) else msg.toString()

        @JvmStatic
        fun debug(tag: String?, msg: Any?) {
            if (LogConfig.isEnabled(Logging.Level.DEBUG)) Log.d(tag, text(msg))
        }

        @JvmStatic
        fun info(tag: String?, msg: Any?) {
            if (LogConfig.isEnabled(Logging.Level.INFO)) Log.i(tag, text(msg))
        }

        @JvmStatic
        fun warn(tag: String?, msg: Any?) {
            if (LogConfig.isEnabled(Logging.Level.WARN)) Log.w(tag, text(msg))
        }

        @JvmStatic
        @JvmOverloads
        fun error(tag: String?, msg: Any?, throwable: Throwable? = null) {
            // Uses toString rather than text, so the stack trace comes only from the throwable
            // argument.
            if (LogConfig.isEnabled(Logging.Level.ERROR)) Log.e(tag, msg.toString(), throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun error(tag: String?, throwable: Throwable?, msg: String? = null) {
            // A null msg falls back to the throwable's message. If both are null, the line reads
            // "null".
            error(tag, msg ?: throwable?.message, throwable)
        }
    }
}
