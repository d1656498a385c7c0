package unnamed

/**
 * Result of a WeChat sign-in; onSuccess gets the result fields, the auth code under "code".
 */
interface WxLoginListener {
    fun onSuccess(map: MutableMap<String, String>)
    fun onCancel()
    fun onError()
}
