/*
 * Pairs a room's LiveRoomInfoBean with its room type string, each falling back to a default.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

data class RoomDetailPacket(
        @SerializedName("liveRoomInfoBean")
        var liveRoomInfoBean: LiveRoomInfoBean = LiveRoomInfoBean(),
        /*房间类型*/
        @SerializedName("currentRoomType")
        var currentRoomType: String = ""
)
