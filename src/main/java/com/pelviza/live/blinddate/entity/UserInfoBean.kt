package com.pelviza.live.blinddate.entity

import unnamed.JsonKey

/**
 * Every field is a String with a default, so a key absent from the JSON never yields null.
 * Numeric-looking values such as age, height and level stay strings, and inviteActivityId alone
 * defaults to "0".
 */
data class UserInfoBean(
    @JsonKey("nickName")
    var nickName: String="",
    @JsonKey("avatarUrl")
    var avatarUrl: String="",
    @JsonKey("userId")
    var userId: String="",
    @JsonKey("sex")
    var sex: String="",
    @JsonKey("age")
    var age: String="",
    @JsonKey("height")
    var height: String="",
    @JsonKey("city")
    var city: String="",
    @JsonKey("signature")
    var signature: String="",
    @JsonKey("userToken")
    var userToken: String="",
    @JsonKey("imToken")
    var imToken: String="",
    @JsonKey("phone")
    var phone: String="",
    @JsonKey("inviteCode")
    var inviteCode: String="",
    @JsonKey("unionid")
    var unionid: String="",
    @JsonKey("beGuardedNickName")
    var beGuardedNickName: String="",
    @JsonKey("loverNickName")
    var loverNickName: String="",
    @JsonKey("loverAvatarUrl")
    var loverAvatarUrl: String="",
    @JsonKey("userLabel")
    var userLabel: String="",
    @JsonKey("inviteActivityId")
    var inviteActivityId: String="0",
    @JsonKey("status")
    var status: String="",
    @JsonKey("level")
    var level: String="",
    @JsonKey("deviceNo")
    var deviceNo: String=""
)
