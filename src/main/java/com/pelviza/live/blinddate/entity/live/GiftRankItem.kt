package com.pelviza.live.blinddate.entity.live

import unnamed.JsonName

/**
 *送礼排行榜
 */
data class GiftRankItem(
    @JsonName(value = "age")
    var age: String = "",
    @JsonName(value = "amount")
    var amount: String = "",
    @JsonName(value = "avatarUrl")
    var avatarUrl: String = "",
    @JsonName(value = "city")
    var city: String = "",
    @JsonName(value = "nickName")
    var nickName: String = "",
    @JsonName(value = "sex")
    var sex: String = "",
    @JsonName(value = "userId")
    var userId: String = "",
    @JsonName(value = "mysteryMan")
    var mysteryMan: String = "",
)
