/*
 * Gson-mapped pairing of a JoinRoomMemberItem list with a type string, both defaulting to empty.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class LiveRoomMemberManager(
	@SerializedName("list")
	var list: List<JoinRoomMemberItem> = emptyList(),
	@SerializedName("type")
	var type: String = "",

)
