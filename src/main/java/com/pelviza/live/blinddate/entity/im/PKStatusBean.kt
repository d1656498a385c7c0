package com.pelviza.live.blinddate.entity.im

import com.google.gson.annotations.SerializedName

/**
 * 连麦PK状态
 */
data class PKStatusBean(
	@SerializedName("pkStatus")
	var pkStatus: String = "",
	@SerializedName("pkType")
	var pkType: String = ""
)
