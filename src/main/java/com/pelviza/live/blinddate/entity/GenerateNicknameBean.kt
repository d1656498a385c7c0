/*
 * Holds a single nickName string parsed by Gson, empty by default.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

data class GenerateNicknameBean(
    @SerializedName("nickName")
    var nickName: String = ""
)
