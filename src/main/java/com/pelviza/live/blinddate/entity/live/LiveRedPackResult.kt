package com.pelviza.live.blinddate.entity.live

import unnamed.JsonFieldName

/**
 * Every field, even redPackNum and startTime, is a string that defaults to empty, so callers must
 * parse it.
 */
data class LiveRedPackResult(
    @JsonFieldName("redPackId") var redPackId:String = "",
    @JsonFieldName("redPackNum") var redPackNum:String = "",
    @JsonFieldName("startTime") var startTime:String = "",
    @JsonFieldName("redPackType") var redPackType:String = "",
    @JsonFieldName("status") var status:String = "",
    @JsonFieldName("avatarUrl") var avatarUrl:String = "",
    @JsonFieldName("customRoomName") var customRoomName:String = "",
)
