package com.pelviza.live.blinddate.entity.other

import unnamed.ug1

/**
 * Every field defaults to an empty string, allowing no-argument construction.
 */
data class BlackListItem(
    @ug1("avatarUrl")
    var avatarUrl: String = "",
    @ug1("nickName")
    var nickName: String = "",
    @ug1("userId")
    var userId: String = "",
    @ug1("sex")
    var sex: String = "",
)
