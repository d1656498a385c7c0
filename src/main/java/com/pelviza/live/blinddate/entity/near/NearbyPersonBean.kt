package com.pelviza.live.blinddate.entity.near

import unnamed.ug1

/**
 * Every property has a default, so the class can be built with no arguments. Age and most status
 * fields are strings; onlineStatus is an Int.
 */
data class NearbyPersonBean(
    @ug1("age")
    var age: String = "",
    @ug1("album")
    var album: List<String> = emptyList(),
    @ug1("avatarUrl")
    var avatarUrl: String = "",
    @ug1("city")
    var city: String = "",
    @ug1("nickName")
    var nickName: String = "",
    @ug1("sex")
    var sex: String = "",
    @ug1("signature")
    var signature: String = "",
    @ug1("userId")
    var userId: String = "",
    @ug1("userStatus")
    var userStatus: String = "",
    @ug1("roomId")
    var roomId: String = "",
    @ug1("roomName")
    var roomName: String = "",
    @ug1("roomType")
    var roomType: String = "",
    @ug1("livingStatus")
    var livingStatus: String = "",
    @ug1("onlineStatus")
    var onlineStatus: Int = 0,
    @ug1("lastLoginTime")
    var lastLoginTime: Long = 0,

    )
