package com.pelviza.live.blinddate.entity.message

import com.google.gson.annotations.SerializedName

/**
 * 通讯录内部bean
 */

data class FriendListItem(
    @SerializedName("age")
    var age: String = "",

    @SerializedName("avatarUrl")
    var avatarUrl: String = "",

    @SerializedName("avatarStrokeIconUrl")
    var avatarStrokeIconUrl: String = "",

    @SerializedName("city")
    var city: String = "",

    @SerializedName("nickName")
    var nickName: String = "",

    @SerializedName("signature")
    var signature: String = "",

    @SerializedName("userId")
    var userId: String = "",

    @SerializedName("sex")
    var sex: String = "",

    @SerializedName("livingStatus")
    var livingStatus: String = "",

    @SerializedName("roomId")
    var roomId: String = "",

    @SerializedName("roomName")
    var roomName: String = "",

    @SerializedName("roomType")
    var roomType: String = "",

    @SerializedName("addTime")
    var addTime: String = "",

    @SerializedName("select")
    var select: Boolean = false,

     @SerializedName("levelUrl")
    var levelUrl: String = ""
)
