/*
 * Holds room-card exchange data mapped by Gson: a free-card count, a list of items and a left-time
 * string for each of two card groups, and an activity URL.
 */
package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and any key missing
 * from the JSON keeps its default.
 */
data class RoomCardExchangeBean(
    @field:SerializedName("freeCardNum")
    var freeCardNum: String = "",
    @field:SerializedName("sevenRoomCard")
    var sevenRoomCard: List<RoomCardExchangeItem> = emptyList(),
    @field:SerializedName("sevenRoomCardLeftTime")
    var sevenRoomCardLeftTime: String = "",
    @field:SerializedName("threeRoomCard")
    var threeRoomCard: List<RoomCardExchangeItem> = emptyList(),
    @field:SerializedName("threeRoomCardLeftTime")
    var threeRoomCardLeftTime: String = "",
    @field:SerializedName("activityUrl")
    var activityUrl: String = ""
)
