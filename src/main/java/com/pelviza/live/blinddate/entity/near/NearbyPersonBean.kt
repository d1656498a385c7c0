/*
 * Gson-parsed profile of one nearby user, with identity, album, room and presence fields mapped to
 * the JSON keys named in each SerializedName annotation.
 */
package com.pelviza.live.blinddate.entity.near

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives a no-argument constructor: Gson can use it, and
 * keys missing from the JSON keep these empty or zero values.
 */
data class NearbyPersonBean(
    @SerializedName("age")
    var age: String = "",
    @SerializedName("album")
    var album: List<String> = emptyList(),
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("sex")
    var sex: String = "",
    @SerializedName("signature")
    var signature: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("userStatus")
    var userStatus: String = "",
    @SerializedName("roomId")
    var roomId: String = "",
    @SerializedName("roomName")
    var roomName: String = "",
    @SerializedName("roomType")
    var roomType: String = "",
    @SerializedName("livingStatus")
    var livingStatus: String = "",
    @SerializedName("onlineStatus")
    var onlineStatus: Int = 0,
    @SerializedName("lastLoginTime")
    var lastLoginTime: Long = 0,

    )
