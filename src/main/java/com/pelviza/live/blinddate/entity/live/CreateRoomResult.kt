package com.pelviza.live.blinddate.entity.live

import unnamed.JsonField

/**
 * Every field, even price and video size, is a String defaulting to "", so an absent key gives ""
 * and callers must convert before any arithmetic.
 */
data class CreateRoomResult(
    @JsonField("roomName") var roomName: String = "",
    @JsonField("roomToken") var roomToken: String = "",
    @JsonField("hasCertification") var hasCertification: String = "",
    @JsonField("consumerUserId") var consumerUserId: String = "",
    @JsonField("oneToOnePrice") var oneToOnePrice: String = "",
    @JsonField("videoWidth") var videoWidth: String = "",
    @JsonField("videoHeight") var videoHeight: String = "",
    @JsonField("videoBitrate") var videoBitrate: String = ""
)
