package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared background executor for short tasks (storage writes, bitmap fetches).
 */
class ThreadPool private constructor() {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val instance = ThreadPool()

        @JvmStatic
        fun getInstance(): ThreadPool = instance
    }
}
