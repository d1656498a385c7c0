package unnamed

import android.os.Handler
import android.os.Looper

/**
 * The open room's repeating tasks (such as the owner's heartbeat), run on the main thread;
 * [stop] cancels them all when the user leaves the seat or the room.
 */
class RoomTimerHolder private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val tasks = ArrayList<Runnable>()

    /** Runs [task] now and then every [periodMillis] until [stop]. */
    fun schedule(periodMillis: Long, task: () -> Unit) {
        val runnable = object : Runnable {
            override fun run() {
                task()
                handler.postDelayed(this, periodMillis)
            }
        }
        tasks.add(runnable)
        handler.post(runnable)
    }

    fun stop() {
        for (task in tasks) handler.removeCallbacks(task)
        tasks.clear()
    }

    companion object {
        private val INSTANCE = RoomTimerHolder()

        @JvmStatic
        fun get(): RoomTimerHolder = INSTANCE
    }
}
