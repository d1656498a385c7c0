/*
 * Carries six string values that Gson reads under matching JSON keys; each one defaults to an
 * empty string when its key is absent.
 */
package com.pelviza.live.blinddate.entity.verify

import com.google.gson.annotations.SerializedName

data class AuthCenterBean(
    @SerializedName("certification")
    var certification: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("wechat")
    var wechat: String = "",
    @SerializedName("alipay")
    var alipay: String = "",
    @SerializedName("bankcard")
    var bankcard: String = "",
    @SerializedName("idCard")
    var idCard: String = ""
)
