/*
 * Holds the user and room fields shared by live messages, mapped from JSON keys of the same names
 * by Gson; every field has a default, so the class can be built with no arguments.
 */
package com.pelviza.live.blinddate.page.live.bean

import com.google.gson.annotations.SerializedName

class BaseLiveBean constructor(
    @SerializedName("userId")
    var userId: String = "",

    @SerializedName("nickName")
    var nickName: String = "",

    @SerializedName("avatarUrl")
    var avatarUrl: String = "",

    @SerializedName("roomId")
    var roomId: String = "",

    @SerializedName("messageType")
    var messageType: Int =0,

    @SerializedName("sex")
    var sex: String = "",

    @SerializedName("age")
    var age: String = ""
)
