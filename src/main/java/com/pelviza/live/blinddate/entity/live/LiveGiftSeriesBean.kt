package com.pelviza.live.blinddate.entity.live

import unnamed.JsonFieldName

/**
 * Every property has a default, so a no-argument constructor exists and missing JSON keys keep
 * these values. toMysteryMan alone defaults to "0" instead of empty. Flags such as isPking arrive
 * as strings.
 */
data class LiveGiftSeriesBean(
    @JsonFieldName("giftId") var giftId: Int = 0,
    @JsonFieldName("giftNum") var giftNum: Int = 0,
    @JsonFieldName("giftName") var giftName: String = "",
    @JsonFieldName("giftPic") var giftPic: String = "",
    @JsonFieldName("giftType") var giftType: String = "",
    @JsonFieldName("senderSex") var senderSex: String = "",
    @JsonFieldName("senderUid") var senderUid: String = "",
    @JsonFieldName("senderAvatarUrl") var senderAvatarUrl: String = "",
    @JsonFieldName("senderNickName") var senderNickName: String = "",
    @JsonFieldName("toUserId") var toUserId: String = "",
    @JsonFieldName("toAvatarUrl") var toAvatarUrl: String = "",
    @JsonFieldName("toNickName") var toNickName: String = "",
    @JsonFieldName("roomName") var roomName: String = "",
    @JsonFieldName("blindGift") var blindGift: String = "",
    @JsonFieldName("isPking") var isPking: String = "",
    @JsonFieldName("mysteryMan") var mysteryMan:String = "",
    @JsonFieldName("toMysteryMan") var toMysteryMan:String = "0",
)
