package com.pelviza.live.blinddate.entity.live

import unnamed.ug1

/**
 * Counts are held as strings, not numbers. Every field has a default, so the class also gets a
 * no-argument constructor.
 */
data class LiveRoomMemberData(
	@ug1("femaleOnlineNum")
	var femaleOnlineNum: String = "",
	@ug1("femaleRequestNum")
	var femaleRequestNum: String = "",
	@ug1("list")
	var list: List<String> = emptyList(),
	@ug1("maleOnlineNum")
	var maleOnlineNum: String = "",
	@ug1("maleRequestNum")
	var maleRequestNum: String = "",
	@ug1("total")
	var total: String = "",
	@ug1("sevenList")
	var sevenList: List<GiftRankItem> = emptyList(),

	)
