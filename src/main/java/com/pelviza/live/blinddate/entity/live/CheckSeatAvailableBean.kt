package com.pelviza.live.blinddate.entity.live

import unnamed.JsonKey

/**
 * position is held as a String, not a number, and defaults to empty.
 */
data class CheckSeatAvailableBean(
    @JsonKey("position") var position: String = ""
)
