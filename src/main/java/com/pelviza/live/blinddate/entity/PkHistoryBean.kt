/*
 * Holds one PK history entry as Gson fills it from JSON, where every field, including winStatus
 * and canPk, arrives as a String.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to empty strings, so Kotlin generates a no-argument constructor and keys
 * missing from the JSON stay empty.
 */
data class PkHistoryBean(
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("pkTime")
    var pkTime: String = "", //时间
    @SerializedName("levelUrl")
    var levelUrl: String = "",//等级图标
    @SerializedName("age")
    var age: String = "",
    @SerializedName("sex")
    var sex: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("winStatus") var winStatus:String="",
    @SerializedName("canPk") var canPk:String="",

    )
