package com.pelviza.live.blinddate.entity.mine

import unnamed.JsonField

/**
 * giftNum is kept as a string, so parse it before counting.
 */
data class GiftWallItem(
    @JsonField("giftName") var giftName: String = "",
    @JsonField("giftNum")  var giftNum: String = "",
    @JsonField("giftPic")  var giftPic: String = ""
)
