package com.pelviza.live.blinddate.entity.live

import unnamed.JsonField

/**
 * close is a String, not a Boolean; an absent key leaves "".
 */
data class ExclusiveRoomRoseCheck(
    @JsonField("close") var close: String = "",
    @JsonField("message") var message: String = ""
)
