package com.pelviza.live.blinddate.entity.invite

import unnamed.ug1

/**
 * Every property has a default, so an instance can be built with no arguments. Empty values stand
 * for no data.
 */
data class InviteFriendBean(
    @ug1(value = "shareImageList")
    var shareImageList: List<String> = emptyList(),
    @ug1(value = "inviteCode")
    var inviteCode: String = ""
)
