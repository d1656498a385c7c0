package unnamed

/**
 * Result of a WeChat share.
 */
interface WxShareCallback {
    fun onSuccess(parseMap: MutableMap<String, String>)
    fun onCancel()
    fun onError()
}
