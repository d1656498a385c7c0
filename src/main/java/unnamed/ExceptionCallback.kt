/*
 * Callback that receives an Exception through onError.
 */
package unnamed

/**
 * 异常回调
 */
interface ExceptionCallback {
    fun onError(exception: Exception)
}
