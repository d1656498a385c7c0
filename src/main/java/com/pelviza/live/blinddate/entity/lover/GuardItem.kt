/*
 * Carries one user's record as Gson reads it from JSON, with profile strings and a giftNum count.
 */
package com.pelviza.live.blinddate.entity.lover

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep the empty or zero defaults.
 */
data class GuardItem(
    @SerializedName("age")
    var age: String = "",
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @SerializedName("giftNum")
    var giftNum: Int = 0,
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("sex")
    var sex: String = "",
    @SerializedName("userId")
    var userId: String = ""
)
