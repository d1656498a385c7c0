package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

/**
 * 其他用户与自己的关系
 */
data class UserRelationBean(
    @SerializedName("isFriend")
    var isFriend: String="",
    @SerializedName("onlineStatus")
    var onlineStatus: String="",
    @SerializedName("hasBlack")
    var hasBlack: String="",
    @SerializedName("friendChatSwitch")
    var friendChatSwitch: String="",
    @SerializedName("oneToOnePrice")
    var oneToOnePrice: String="",
    @SerializedName("customUserId")
    var customUserId: String=""
)
