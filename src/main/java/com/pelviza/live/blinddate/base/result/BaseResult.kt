package com.pelviza.live.blinddate.base.result

/**
 * The server's answer envelope: `code` 200 means success and `data` holds the payload; any other
 * code carries the reason in `msg`.
 */
data class BaseResult<T>(
    var code: Int = 0,
    var msg: String = "",
    var data: T? = null
) {
    fun isSuccess(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}
