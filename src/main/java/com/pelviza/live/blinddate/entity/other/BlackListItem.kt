/*
 * Gson-mapped entry for one blocked user: avatar, nickname, user id and sex, each an empty string
 * by default.
 */
package com.pelviza.live.blinddate.entity.other

import com.google.gson.annotations.SerializedName

data class BlackListItem(
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("sex")
    var sex: String = "",
)
