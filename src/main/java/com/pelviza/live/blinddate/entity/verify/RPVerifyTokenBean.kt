/*
 * Holds strings that Gson reads: a token, an accessKey with its secretAccessKey, an stsToken,
 * clientConfig text and authType, each empty when absent.
 */
package com.pelviza.live.blinddate.entity.verify

import com.google.gson.annotations.SerializedName

data class RPVerifyTokenBean(
    @SerializedName("token")
    var token: String = "",
    @SerializedName("accessKey")
    var accessKey: String = "", @SerializedName("secretAccessKey")
    var secretAccessKey: String = "", @SerializedName("stsToken")
    var stsToken: String = ""
    ,@SerializedName("clientConfig")
    var clientConfig: String = ""
    ,@SerializedName("authType")
    var authType: String = ""
)
