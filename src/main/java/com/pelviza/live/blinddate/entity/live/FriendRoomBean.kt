/*
 * Gson fills two RoomListDataBean lists, one of friends' rooms and one of recommended rooms; each
 * defaults to an empty list.
 */
package com.pelviza.live.blinddate.entity.live

import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.google.gson.annotations.SerializedName

data class FriendRoomBean(
    @SerializedName(value = "friendList")
    var friendList: List<RoomListDataBean> = emptyList(),//好友房间列表
    @SerializedName(value = "recommendList")
    var recommendList: List<RoomListDataBean> =emptyList(),//推荐房间列表
)
