package com.pelviza.live.blinddate.entity.lover

import unnamed.JsonField

/**
 * Defaults give a no-argument constructor; age is a String and giftNum starts at zero.
 */
data class GuardItem(
    @JsonField("age")
    var age: String = "",
    @JsonField("avatarUrl")
    var avatarUrl: String = "",
    @JsonField("giftNum")
    var giftNum: Int = 0,
    @JsonField("nickName")
    var nickName: String = "",
    @JsonField("sex")
    var sex: String = "",
    @JsonField("userId")
    var userId: String = ""
)
