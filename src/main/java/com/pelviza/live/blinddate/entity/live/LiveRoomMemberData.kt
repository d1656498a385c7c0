/*
 * Holds a room's membership figures as parsed by Gson: online and request counts for each sex and
 * a total, all as strings, plus a string list and a GiftRankItem ranking.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class LiveRoomMemberData(
	@SerializedName("femaleOnlineNum")
	var femaleOnlineNum: String = "",
	@SerializedName("femaleRequestNum")
	var femaleRequestNum: String = "",
	@SerializedName("list")
	var list: List<String> = emptyList(),
	@SerializedName("maleOnlineNum")
	var maleOnlineNum: String = "",
	@SerializedName("maleRequestNum")
	var maleRequestNum: String = "",
	@SerializedName("total")
	var total: String = "",
	@SerializedName("sevenList")
	var sevenList: List<GiftRankItem> = emptyList(),

	)
