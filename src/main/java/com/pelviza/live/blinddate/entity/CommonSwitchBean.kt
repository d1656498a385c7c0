package com.pelviza.live.blinddate.entity

import unnamed.JsonKey

/**
 * Nothing here checks that oneToOnePrice lies between minOneToOnePrice and maxOneToOnePrice. Every
 * field defaults to "" or 0.
 */
data class CommonSwitchBean(
    @JsonKey("guardStrokeDecorateIsHidden")
    var guardStrokeDecorateIsHidden: String = "",
    @JsonKey("oneToOneRoomStatus")
    var oneToOneRoomStatus: String = "",
    @JsonKey("oneToOnePrice")
    var oneToOnePrice: Int = 0,
    @JsonKey("minOneToOnePrice")
    var minOneToOnePrice: Int = 0,
    @JsonKey("maxOneToOnePrice")
    var maxOneToOnePrice: Int = 0,
    @JsonKey("privateChatStatus")
    var privateChatStatus: String = "",
    @JsonKey("levelHiddenStatus")
    var levelHiddenStatus: String = "",
    @JsonKey("onlineScreenStatus")
    var onlineScreenStatus: String = "",
    @JsonKey("level")
    var level: String = ""
)
