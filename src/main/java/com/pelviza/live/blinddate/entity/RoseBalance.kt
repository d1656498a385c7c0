/*
 * Carries a balance and gift and live-room flags, all as strings, which Gson maps from JSON keys
 * of the same names.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists for Gson to use; keys missing
 * from the JSON leave balance and hasFreeTimes at "0" and the rest empty.
 */
data class RoseBalance(
    @SerializedName("balance")
    var balance: String = "0",
    @SerializedName("hasFreeTimes")
    var hasFreeTimes: String = "0",
    @SerializedName("giftId")
    var giftId: String = "",
    @SerializedName("giftType")
    var giftType: String = "",
    @SerializedName("customLiveRoomId")
    var customLiveRoomId: String = "",
    @SerializedName("isWishGift")
    var isWishGift: String = "",
    @SerializedName("isPking")
    var isPking: String = "",
    @SerializedName("isGameGift")
    var isGameGift: String = "",
    @SerializedName("pkType")
    var pkType: String = "",
    @SerializedName("isHotRecommend")
    var isHotRecommend: String = ""
)
