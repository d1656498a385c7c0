/*
 * Gson-mapped pair of strings, accept and customAction, each empty by default.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class AcceptOrRejectEntity(
    @SerializedName("accept")
    var accept: String = "",

    @SerializedName("customAction")
    var customAction: String = "",
)
