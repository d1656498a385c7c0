/*
 * Shares one main-looper Handler app-wide, so blocks posted from any thread run later on the main
 * thread in posting order.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs blocks on the main thread.
 */
class ThreadHelper private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun post(block: Runnable) {
        handler.post(block)
    }

    companion object {
        private val instance = ThreadHelper()

        @JvmStatic
        fun getInstance(): ThreadHelper = instance
    }
}
