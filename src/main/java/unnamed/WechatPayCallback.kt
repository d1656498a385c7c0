package unnamed

/**
 * Result of a WeChat payment; onSuccess gets the result fields.
 */
interface WechatPayCallback {
    fun onSuccess(result: Map<String, String>)
    fun onCancel()
    fun onError()
}
