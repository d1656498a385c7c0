/*
 * Result that Gson reads, where pass, message, sex and authType all arrive as strings and stay
 * empty if missing.
 */
package com.pelviza.live.blinddate.entity.verify

import com.google.gson.annotations.SerializedName

data class VerifyRPResultBean(
    @SerializedName("pass")
    var pass: String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("sex")
    var sex: String = "", @SerializedName("authType")
    var authType: String = ""
)
