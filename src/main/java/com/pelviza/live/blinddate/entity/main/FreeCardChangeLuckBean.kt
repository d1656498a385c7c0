/*
 * Gson-mapped holder for an alert text and a gift count, kept as a string defaulting to "0".
 */
package com.pelviza.live.blinddate.entity.main

import com.google.gson.annotations.SerializedName

data class FreeCardChangeLuckBean(
    @SerializedName("alert")
    var alert: String = "",

    @SerializedName("giftNum")
    var giftNum: String = "0"
)
