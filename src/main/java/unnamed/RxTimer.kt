package unnamed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Rx timers that emit on the main thread.
 */
object RxTimer {
    /** Emits seconds, seconds - 1, ..., 0, one value per second, starting at once. */
    @JvmStatic
    fun countdown(seconds: Long): Observable<Long> {
        val start = maxOf(seconds, 0L)
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(start + 1)
            .map { start - it }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Counts [millis] down in whole seconds (rounded up): emits the seconds left, down to 0. */
    @JvmStatic
    fun timer(millis: Long): Observable<Long> = countdown((maxOf(millis, 0L) + 999) / 1000)

    /** Emits 0 once after [millis]. */
    @JvmStatic
    fun delay(millis: Long): Observable<Long> =
        Observable.timer(maxOf(millis, 0L), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
}
