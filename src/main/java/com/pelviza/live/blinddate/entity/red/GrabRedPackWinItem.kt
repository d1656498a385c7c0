package com.pelviza.live.blinddate.entity.red

import unnamed.JsonKey

/**
 * One entry of winList. rose and giftNum are strings that default to empty.
 */
data class GrabRedPackWinItem(
    @JsonKey("avatarUrl")
    var avatarUrl: String = "",
    @JsonKey("giftIcon")
    var giftIcon: String = "",
    @JsonKey("giftNum")
    var giftNum: String = "",
    @JsonKey("nickName")
    var nickName: String = "",
    @JsonKey("rose")
    var rose: String = "",
    @JsonKey("userId")
    var userId: String = "",
)
