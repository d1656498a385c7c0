/*
 * Holds an inviter's profile: age, avatar URL, city, nickname, sex and user id, each read by Gson
 * from the same-named JSON key.
 */
package com.pelviza.live.blinddate.entity.invite

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, and age stays a string too.
 */
data class MyInviterBean(
    @SerializedName("age") var age: String = "",
    @SerializedName("avatarUrl") var avatarUrl: String = "",
    @SerializedName("city") var city: String = "",
    @SerializedName("nickName") var nickName: String = "",
    @SerializedName("sex") var sex: String = "",
    @SerializedName("userId") var userId: String = ""
)
