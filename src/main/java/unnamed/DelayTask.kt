package unnamed

import android.os.Handler
import android.os.Looper

/**
 * A block run once on the main thread after a delay, until [release] cancels it.
 */
class DelayTask private constructor(private val block: Runnable) {
    private val handler = Handler(Looper.getMainLooper())

    fun release() {
        handler.removeCallbacks(block)
    }

    companion object {
        @JvmStatic
        fun postDelayed(block: Runnable, delayMillis: Long): DelayTask {
            val task = DelayTask(block)
            task.handler.postDelayed(block, delayMillis)
            return task
        }
    }
}
