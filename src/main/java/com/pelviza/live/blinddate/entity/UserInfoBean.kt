/*
 * Holds a user's profile, tokens and linked nicknames as parsed by Gson, with each JSON key bound
 * to a property through its SerializedName annotation.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can use so that keys missing from the JSON keep their defaults. All defaults are empty strings
 * except inviteActivityId, which starts as "0". Age, height and level are plain strings, not
 * numbers.
 */
data class UserInfoBean(
    @SerializedName("nickName")
    var nickName: String="",
    @SerializedName("avatarUrl")
    var avatarUrl: String="",
    @SerializedName("userId")
    var userId: String="",
    @SerializedName("sex")
    var sex: String="",
    @SerializedName("age")
    var age: String="",
    @SerializedName("height")
    var height: String="",
    @SerializedName("city")
    var city: String="",
    @SerializedName("signature")
    var signature: String="",
    @SerializedName("userToken")
    var userToken: String="",
    @SerializedName("imToken")
    var imToken: String="",
    @SerializedName("phone")
    var phone: String="",
    @SerializedName("inviteCode")
    var inviteCode: String="",
    @SerializedName("unionid")
    var unionid: String="",
    @SerializedName("beGuardedNickName")
    var beGuardedNickName: String="",
    @SerializedName("loverNickName")
    var loverNickName: String="",
    @SerializedName("loverAvatarUrl")
    var loverAvatarUrl: String="",
    @SerializedName("userLabel")
    var userLabel: String="",
    @SerializedName("inviteActivityId")
    var inviteActivityId: String="0",
    @SerializedName("status")
    var status: String="",
    @SerializedName("level")
    var level: String="",
    @SerializedName("deviceNo")
    var deviceNo: String=""
)
