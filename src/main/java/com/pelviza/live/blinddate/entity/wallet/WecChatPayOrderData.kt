package com.pelviza.live.blinddate.entity.wallet

import unnamed.JsonName

/**
 * Every field, including timeStamp, is a string, and an omitted key leaves an empty string rather
 * than null.
 */
data class WecChatPayOrderData(
    @JsonName("appId")
    var appId: String = "",
    @JsonName("nonceStr")
    var nonceStr: String = "",
    @JsonName("packageValue")
    var packageValue: String = "",
    @JsonName("partnerId")
    var partnerId: String = "",
    @JsonName("prepayId")
    var prepayId: String = "",
    @JsonName("sign")
    var sign: String = "",
    @JsonName("timeStamp")
    var timeStamp: String = "",
    @JsonName("customPayType")
    var customPayType: String = ""
)
