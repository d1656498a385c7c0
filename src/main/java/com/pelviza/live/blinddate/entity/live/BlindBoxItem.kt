package com.pelviza.live.blinddate.entity.live

import unnamed.JsonKey

/**
 * giftPrice is kept as a String, and every field defaults to empty.
 */
data class BlindBoxItem(
    @JsonKey("avatarUrl") var avatarUrl: String = "",
    @JsonKey("giftName") var giftName: String = "",
    @JsonKey("giftPrice") var giftPrice: String = "",
    @JsonKey("nickName") var nickName: String = "",
    @JsonKey("userId") var userId: String = "",
    @JsonKey("city") var city: String = ""
)
