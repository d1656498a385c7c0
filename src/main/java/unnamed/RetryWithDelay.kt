package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For `retryWhen`: resubscribes [delayMillis] ms after each failure, at most [maxRetries] times per
 * subscription. An [ApiException] (a refusal such as an invalid token) is passed on at once.
 */
class RetryWithDelay(private val maxRetries: Int, private val delayMillis: Int) :
    Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> {
        var retries = 0
        return errors.flatMap { error ->
            if (error is ApiException || ++retries > maxRetries) Observable.error<Long>(error)
            else Observable.timer(delayMillis.toLong(), TimeUnit.MILLISECONDS)
        }
    }
}
