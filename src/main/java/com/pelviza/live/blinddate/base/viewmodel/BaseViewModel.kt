package com.pelviza.live.blinddate.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelviza.live.blinddate.base.result.BaseResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ApiException
import unnamed.ToastUtils2

/**
 * Runs the view models' server calls: [request] calls a suspend API method, unwraps the
 * [BaseResult] and hands the data to `success` on the main thread. A failed call (error code or
 * exception) goes to `error` when given, else its message is shown as a toast.
 */
open class BaseViewModel : ViewModel() {

    /** The requests' scope, on the main thread and cancelled with the view model. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** true while a request that shows loading runs; false when any request ends. */
    val loadingState = MutableLiveData<Boolean>()

    /** Posted when any request ends: true on success, false on failure. */
    val loadFinished = MutableLiveData<Boolean>()

    /** The error of the last failed request. */
    val errorLiveData = MutableLiveData<Throwable>()

    fun <T> request(
        data: suspend () -> BaseResult<T>,
        success: (T) -> Unit,
        isShowLoading: Boolean = true,
        error: ((Throwable) -> Unit)? = null
    ): Job = scope.launch {
        if (isShowLoading) loadingState.value = true
        try {
            val result = data()
            if (!result.isSuccess()) throw ApiException(result.code, result.msg)
            @Suppress("UNCHECKED_CAST")
            success(result.data as T)
            loadFinished.value = true
        } catch (e: CancellationException) {
            // the screen went away with its request: no error to show
            throw e
        } catch (e: Throwable) {
            loadFinished.value = false
            errorLiveData.value = e
            if (error != null) error(e) else ToastUtils2.show(e.message ?: e.toString())
        } finally {
            loadingState.value = false
        }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    fun <T> apiLaunch(
        launch: suspend () -> BaseResult<T>,
        success: (T) -> Unit,
        showLoading: Boolean = true,
        failure: ((Throwable) -> Unit)? = null
    ): Job = request(launch, success, showLoading, failure)

    fun <T> launchRequest(
        data: suspend () -> BaseResult<T>,
        success: (T) -> Unit,
        isShowLoading: Boolean = true
    ): Job = request(data, success, isShowLoading)

    // the names under which the screens observe the two states
    fun loadingState() = loadingState
    val loading get() = loadFinished
    fun loading() = loadFinished
    fun loadFinished() = loadFinished
    val refreshFinished get() = loadFinished
    fun refreshFinished() = loadFinished
    val requestFinished get() = loadFinished
    fun requestComplete() = loadFinished
    fun loadingFinished() = loadFinished
    val refreshCompleted get() = loadFinished
    fun refreshCompleted() = loadFinished
    val loadComplete get() = loadFinished
    fun loadComplete() = loadFinished
    fun loadFinishLiveData() = loadFinished
    fun getLoadCompleteEvent() = loadFinished
    val refreshLiveData get() = loadFinished
    open val dismissEvent: MutableLiveData<Boolean> get() = loadFinished
    fun errorLiveData() = errorLiveData
    fun getError() = errorLiveData
}
