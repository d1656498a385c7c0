package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's background threads: tasks given to [execute] run off the main thread. */
class ThreadPool private constructor() {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val INSTANCE = ThreadPool()

        @JvmStatic
        fun getInstance(): ThreadPool = INSTANCE
    }
}
