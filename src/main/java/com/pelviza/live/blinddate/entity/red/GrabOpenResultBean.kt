package com.pelviza.live.blinddate.entity.red

import unnamed.JsonKey

/**
 * Prices and rose amount are stored as text and must be parsed before arithmetic. Every field
 * defaults to an empty string, never null.
 */
data class GrabOpenResultBean(
    @JsonKey("giftIcon")
    var giftIcon: String = "",
    @JsonKey("giftId")
    var giftId: String = "",
    @JsonKey("giftName")
    var giftName: String = "",
    @JsonKey("giftPrice")
    var giftPrice: String = "",
    @JsonKey("decorateName")
    var decorateName: String = "",
    @JsonKey("decorateIcon")
    var decorateIcon: String = "",
    @JsonKey("decoratePrice")
    var decoratePrice: String = "",
    @JsonKey("roseAmount")
    var roseAmount: String = "",
    @JsonKey("result")
    var result: String = "",
    @JsonKey("redPackAwardType")
    var redPackAwardType: String = "",
)
