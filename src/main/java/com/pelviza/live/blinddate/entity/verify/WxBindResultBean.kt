/*
 * Gson-mapped bind result: a string pass value and a message, both empty by default.
 */
package com.pelviza.live.blinddate.entity.verify

import com.google.gson.annotations.SerializedName

data class WxBindResultBean (

    @SerializedName("pass")
    var pass: String = "",

    @SerializedName("message")
    var message: String = ""
)
