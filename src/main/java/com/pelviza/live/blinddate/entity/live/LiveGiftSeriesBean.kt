/*
 * Holds one gift record with its sender, recipient and room, read from or written to JSON by Gson
 * through the SerializedName keys; it carries no logic beyond data-class equality and copying.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor and JSON keys that
 * are absent keep these values; toMysteryMan alone defaults to "0".
 */
data class LiveGiftSeriesBean(
    @SerializedName("giftId") var giftId: Int = 0,
    @SerializedName("giftNum") var giftNum: Int = 0,
    @SerializedName("giftName") var giftName: String = "",
    @SerializedName("giftPic") var giftPic: String = "",
    @SerializedName("giftType") var giftType: String = "",
    @SerializedName("senderSex") var senderSex: String = "",
    @SerializedName("senderUid") var senderUid: String = "",
    @SerializedName("senderAvatarUrl") var senderAvatarUrl: String = "",
    @SerializedName("senderNickName") var senderNickName: String = "",
    @SerializedName("toUserId") var toUserId: String = "",
    @SerializedName("toAvatarUrl") var toAvatarUrl: String = "",
    @SerializedName("toNickName") var toNickName: String = "",
    @SerializedName("roomName") var roomName: String = "",
    @SerializedName("blindGift") var blindGift: String = "",
    @SerializedName("isPking") var isPking: String = "",
    @SerializedName("mysteryMan") var mysteryMan:String = "",
    @SerializedName("toMysteryMan") var toMysteryMan:String = "0",
)
