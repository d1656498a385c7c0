package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 *送礼排行榜
 */
data class GiftRankItem(
    @SerializedName(value = "age")
    var age: String = "",
    @SerializedName(value = "amount")
    var amount: String = "",
    @SerializedName(value = "avatarUrl")
    var avatarUrl: String = "",
    @SerializedName(value = "city")
    var city: String = "",
    @SerializedName(value = "nickName")
    var nickName: String = "",
    @SerializedName(value = "sex")
    var sex: String = "",
    @SerializedName(value = "userId")
    var userId: String = "",
    @SerializedName(value = "mysteryMan")
    var mysteryMan: String = "",
)
