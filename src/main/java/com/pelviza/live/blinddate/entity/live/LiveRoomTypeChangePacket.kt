/*
 * Gson-mapped room type change message with an action string and an integer checkMinutes.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class LiveRoomTypeChangePacket(
	@SerializedName("checkMinutes")
	var checkMinutes: Int = 0,
	@SerializedName("action")
	var action: String = "",
)
