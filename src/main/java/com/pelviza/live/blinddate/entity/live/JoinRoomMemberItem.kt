/*
 * Holds one room member's profile, relation flags and display image URLs as Gson fills them from
 * the JSON keys named in each annotation. Values that read as numbers or yes/no flags, such as
 * age, level or isFriend, are kept as text, and every field is mutable.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JSON object that lacks some keys leaves those fields as
 * empty strings, or false for fold and select.
 */
data class JoinRoomMemberItem(
    @SerializedName("age") var age: String = "",
    @SerializedName("avatarUrl") var avatarUrl: String = "",
    @SerializedName("calledTimes") var calledTimes: String = "",
    @SerializedName("city") var city: String = "",
    @SerializedName("heigh") var heigh: String = "",
    @SerializedName("balance") var balance: String = "",
    @SerializedName("nickName") var nickName: String = "",
    @SerializedName("userId") var userId: String = "",
    @SerializedName("sex") var sex: String = "",
    @SerializedName("isRequest") var isRequest: String = "",
    @SerializedName("isBlock") var isBlock: String = "",
    @SerializedName("isFriend") var isFriend: String = "",
    @SerializedName("hasInvite") var hasInvite: String = "",
    @SerializedName("level") var level: String = "",
    @SerializedName("levelUrl") var levelUrl: String = "",
    @SerializedName("medalUrl") var medalUrl: String = "",
    @SerializedName("fold") var fold: Boolean = false,
    @SerializedName("select") var select: Boolean = false,
    @SerializedName("mysteryMan") var mysteryMan: String = "",//是否是神秘人
)
