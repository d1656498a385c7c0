package com.pelviza.live.blinddate.entity

import unnamed.JsonKey

/**
 * 其他用户与自己的关系
 */
data class UserRelationBean(
    @JsonKey("isFriend")
    var isFriend: String="",
    @JsonKey("onlineStatus")
    var onlineStatus: String="",
    @JsonKey("hasBlack")
    var hasBlack: String="",
    @JsonKey("friendChatSwitch")
    var friendChatSwitch: String="",
    @JsonKey("oneToOnePrice")
    var oneToOnePrice: String="",
    @JsonKey("customUserId")
    var customUserId: String=""
)
