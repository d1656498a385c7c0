/*
 * Gson maps a count of friends now live, kept as a string, plus one avatar URL; both default to
 * empty.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class FriendLiveRoomCountBean(
    @SerializedName(value = "count")
    var count: String = "",//好友直播数量
    @SerializedName(value = "avatarUrl")
    var avatarUrl: String = "",//直播好友头像
)
