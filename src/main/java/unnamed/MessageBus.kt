package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Key-based event bus on LiveData. Every key has one channel, whatever type it is asked for, so a
 * value posted under a key reaches every observer of that key. Observers only receive values posted
 * after they subscribed.
 */
object MessageBus {
    private val channels = HashMap<String, Channel<Any?>>()

    /** The channel of [key], for payloads of any type. */
    @JvmStatic
    fun get(key: String): Channel<Any> = get(key, Any::class.java)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, type: Class<T>? = null): Channel<T> = synchronized(channels) {
        channels.getOrPut(key) { Channel() } as Channel<T>
    }

    class Channel<T> : MutableLiveData<T>() {
        private val mainHandler = Handler(Looper.getMainLooper())
        private var postCount = 0

        /** Delivers [data] to the observers on the main thread. */
        fun post(data: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                postCount++
                value = data
            } else {
                mainHandler.post { post(data) }
            }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val startCount = postCount
            super.observe(owner, object : Observer<T> {
                private var seen = startCount

                override fun onChanged(t: T) {
                    if (postCount > seen) {
                        seen = postCount
                        observer.onChanged(t)
                    }
                }
            })
        }
    }
}
