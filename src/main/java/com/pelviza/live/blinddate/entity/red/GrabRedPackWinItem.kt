/*
 * Gson model for one entry of GrabRedPackListBean.winList, pairing a user's id, nickname and
 * avatar with a gift icon, gift count and rose value, all as strings.
 */
package com.pelviza.live.blinddate.entity.red

import com.google.gson.annotations.SerializedName

data class GrabRedPackWinItem(
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @SerializedName("giftIcon")
    var giftIcon: String = "",
    @SerializedName("giftNum")
    var giftNum: String = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("rose")
    var rose: String = "",
    @SerializedName("userId")
    var userId: String = "",
)
