package com.pelviza.live.blinddate.entity.live

import unnamed.JsonName

/**
 * The friend live count is kept as a String, so parse it before doing arithmetic.
 */
data class FriendLiveRoomCountBean(
    @JsonName(value = "count")
    var count: String = "",//好友直播数量
    @JsonName(value = "avatarUrl")
    var avatarUrl: String = "",//直播好友头像
)
