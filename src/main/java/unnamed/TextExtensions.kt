package unnamed

import android.os.SystemClock

object TextExtensions {
    private var lastClickTime = 0L

    /** The text cut to at most [maxLength] characters. */
    @JvmStatic
    fun formatText(maxLength: Int, text: String?): String = (text ?: "").take(maxLength)

    /** True when called again within 500 ms of the previous call. */
    @JvmStatic
    fun fastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClickTime < 500L
        lastClickTime = now
        return fast
    }
}
