package com.pelviza.live.blinddate.entity

import unnamed.ug1

/**
 * All values are kept as text; balance and hasFreeTimes default to "0", every other field to an
 * empty string.
 */
data class RoseBalance(
    @ug1("balance")
    var balance: String = "0",
    @ug1("hasFreeTimes")
    var hasFreeTimes: String = "0",
    @ug1("giftId")
    var giftId: String = "",
    @ug1("giftType")
    var giftType: String = "",
    @ug1("customLiveRoomId")
    var customLiveRoomId: String = "",
    @ug1("isWishGift")
    var isWishGift: String = "",
    @ug1("isPking")
    var isPking: String = "",
    @ug1("isGameGift")
    var isGameGift: String = "",
    @ug1("pkType")
    var pkType: String = "",
    @ug1("isHotRecommend")
    var isHotRecommend: String = ""
)
