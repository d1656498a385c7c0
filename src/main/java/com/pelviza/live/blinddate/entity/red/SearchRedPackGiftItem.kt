package com.pelviza.live.blinddate.entity.red

import com.google.gson.annotations.SerializedName

//红包使用的礼物实体
data class SearchRedPackGiftItem(
    @SerializedName("giftIcon")
    var giftIcon: String = "",
    @SerializedName("giftId")
    var giftId: String = "",
    @SerializedName("giftPrice")
    var giftPrice: String = "",
    @SerializedName("num")
    var num: String = ""
)
