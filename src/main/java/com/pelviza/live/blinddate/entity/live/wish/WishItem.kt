/*
 * Carries one wish as Gson reads it from JSON: gift display fields, the completeNum and needNum
 * counts, and avatar strings.
 */
package com.pelviza.live.blinddate.entity.live.wish

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can build it with them intact when keys are missing.
 */
data class WishItem(
    @SerializedName("completeNum")
    var completeNum: Int = 0,
    @SerializedName("giftId")
    var giftId: String = "",
    @SerializedName("giftName")
    var giftName: String = "",
    @SerializedName("giftPrice")
    var giftPrice: String = "",
    @SerializedName("giftIcon")
    var giftIcon: String = "",
    @SerializedName("giftEffects")
    var giftEffects: String = "",
    @SerializedName("giftPlayType")
    var giftPlayType: String = "",
    @SerializedName("needNum")
    var needNum: Int = 0,
    @SerializedName("userAvatarList")
    var userAvatarList: List<String> = emptyList(),
    @SerializedName("wishId")
    var wishId: String = ""
)
