package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs an API call on the io scheduler, delivers on the main thread and unwraps the envelope:
 * the data of a success (nothing when it has none), or an [ApiException] with the server's code
 * and message.
 */
fun <T> applyScheduler(): ObservableTransformer<BaseResult<T>, T> = ObservableTransformer { upstream ->
    upstream.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap { result ->
            if (!result.isSuccess()) Observable.error(ApiException(result.code, result.msg))
            else result.data?.let { Observable.just(it) } ?: Observable.empty()
        }
}

object RxSchedulers {
    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<BaseResult<T>, T> = applyScheduler()

    @JvmStatic
    fun <T> transformer(): ObservableTransformer<BaseResult<T>, T> = applyScheduler()
}
