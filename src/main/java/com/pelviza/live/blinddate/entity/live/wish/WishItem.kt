package com.pelviza.live.blinddate.entity.live.wish

import unnamed.JsonField

/**
 * All parameters have defaults, giving a no-argument constructor; completeNum and needNum start at
 * zero, and giftPrice is kept as a String.
 */
data class WishItem(
    @JsonField("completeNum")
    var completeNum: Int = 0,
    @JsonField("giftId")
    var giftId: String = "",
    @JsonField("giftName")
    var giftName: String = "",
    @JsonField("giftPrice")
    var giftPrice: String = "",
    @JsonField("giftIcon")
    var giftIcon: String = "",
    @JsonField("giftEffects")
    var giftEffects: String = "",
    @JsonField("giftPlayType")
    var giftPlayType: String = "",
    @JsonField("needNum")
    var needNum: Int = 0,
    @JsonField("userAvatarList")
    var userAvatarList: List<String> = emptyList(),
    @JsonField("wishId")
    var wishId: String = ""
)
