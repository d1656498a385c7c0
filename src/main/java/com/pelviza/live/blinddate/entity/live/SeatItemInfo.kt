/*
 * Per-seat user details; uid, avatarUrl and position have no defaults, so callers must supply
 * them.
 */
package com.pelviza.live.blinddate.entity.live

data class SeatItemInfo(
    var uid: String,
    var nickName: String = "",
    var age: String = "",
    var sex: Int = 0,
    var city: String = "",
    var avatarUrl: String,
    var position: Int
)
