/*
 * Gson-mapped live income summary that keeps every value as a string: greaterThan, income, times,
 * watcher count and a share image URL, each defaulting to empty.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class SevenLiveIncomeBean(
    @SerializedName("greaterThan")
    var greaterThan: String = "",
    @SerializedName("income")
    var income: String = "",
    @SerializedName("times")
    var times: String = "",

    @SerializedName("watcherNumber")
    var watcherNumber: String = "",

    @SerializedName("shareImageUrl")
    var shareImageUrl: String = ""
)
