package com.pelviza.live.blinddate.entity.red

import unnamed.JsonKey

/**
 * Counts are strings that need parsing. winList defaults to empty, so iterating it needs no null
 * check.
 */
data class GrabRedPackListBean(
    @JsonKey("giftIcon")
    var giftIcon: String = "",
    @JsonKey("giftNum")
    var giftNum: String = "",
    @JsonKey("giftPrice")
    var giftPrice: String = "",
    @JsonKey("grabNum")
    var grabNum: String = "",
    @JsonKey("redPackNum")
    var redPackNum: String = "",
    @JsonKey("roseTotal")
    var roseTotal: String = "",
    @JsonKey("winList")
    var winList: List<GrabRedPackWinItem> = emptyList(),
)
