package com.pelviza.live.blinddate.entity.live

import unnamed.JsonKey

/**
 * closeLiveRoom is kept as a String rather than a Boolean, defaulting to empty.
 */
data class CheckCloseLiveBean(
    @JsonKey("closeLiveRoom") var closeLiveRoom: String = ""
)
