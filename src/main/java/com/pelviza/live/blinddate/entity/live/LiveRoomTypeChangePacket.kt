package com.pelviza.live.blinddate.entity.live

import unnamed.ug1

/**
 * With no arguments, checkMinutes is 0 and action is an empty string.
 */
data class LiveRoomTypeChangePacket(
	@ug1("checkMinutes")
	var checkMinutes: Int = 0,
	@ug1("action")
	var action: String = "",
)
