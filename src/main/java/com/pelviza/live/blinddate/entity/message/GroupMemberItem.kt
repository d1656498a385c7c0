/*
 * Carries a group member's profile for Gson, with each property bound to its annotated JSON key;
 * age and level are kept as strings.
 */
package com.pelviza.live.blinddate.entity.message

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the generated no-argument constructor, and keys
 * missing from the JSON keep these values.
 */
data class GroupMemberItem(
    @field:SerializedName("age") var age: String = "",
    @field:SerializedName("avatarUrl") var avatarUrl: String = "",
    @field:SerializedName("city") var city: String = "",
    @field:SerializedName("nickName") var nickName: String = "",
    @field:SerializedName("role") var role: String = "",
    @field:SerializedName("sex") var sex: String = "",
    @field:SerializedName("userId") var userId: String = "",
    @field:SerializedName("level") var level: String = "",
    @field:SerializedName("levelUrl") var levelUrl: String = "",
    @field:SerializedName("medalUrl") var medalUrl: String = "",
    @field:SerializedName("customType") var customType: Int = 0,
    @field:SerializedName("select") var select: Boolean = false,
)
