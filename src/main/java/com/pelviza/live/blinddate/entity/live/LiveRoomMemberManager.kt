package com.pelviza.live.blinddate.entity.live

import unnamed.ug1

/**
 * Every field has a default, so an instance with no arguments holds no members and an empty type.
 */
data class LiveRoomMemberManager(
	@ug1("list")
	var list: List<JoinRoomMemberItem> = emptyList(),
	@ug1("type")
	var type: String = "",

)
