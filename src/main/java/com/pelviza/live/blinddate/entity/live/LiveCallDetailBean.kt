/*
 * Holds a call summary with avatar, nickname, start time, duration and total income, all kept as
 * strings that Gson maps from the matching JSON keys.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class LiveCallDetailBean(
    @SerializedName("avatarUrl") var avatarUrl: String = "",
    @SerializedName("durationTimes") var durationTimes: String = "",
    @SerializedName("nickName") var nickName: String = "",
    @SerializedName("startTime") var startTime: String = "",
    @SerializedName("totalIncome") var totalIncome: String = ""
)
