package com.pelviza.live.blinddate.entity.message

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and a key missing from the JSON
 * keeps its empty string, 0 or false.
 */
data class GroupMemberItem(
    @field:JsonKey("age") var age: String = "",
    @field:JsonKey("avatarUrl") var avatarUrl: String = "",
    @field:JsonKey("city") var city: String = "",
    @field:JsonKey("nickName") var nickName: String = "",
    @field:JsonKey("role") var role: String = "",
    @field:JsonKey("sex") var sex: String = "",
    @field:JsonKey("userId") var userId: String = "",
    @field:JsonKey("level") var level: String = "",
    @field:JsonKey("levelUrl") var levelUrl: String = "",
    @field:JsonKey("medalUrl") var medalUrl: String = "",
    @field:JsonKey("customType") var customType: Int = 0,
    @field:JsonKey("select") var select: Boolean = false,
)
