/*
 * Holds the gift totals, user ids and gift-sender lists for the red and blue sides of a PK score,
 * read by Gson from the annotated JSON keys.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

data class PkScoreBean(
    @SerializedName("blueGiftNum")
    var blueGiftNum: Int = 0,
    @SerializedName("redGiftNum")
    var redGiftNum: Int = 0,
    @SerializedName("redUserId")
    var redUserId: String = "",
    @SerializedName("blueUserId")
    var blueUserId: String = "",
    @SerializedName("giveUpUserId")
    var giveUpUserId: String = "",
    @SerializedName("blueSendGiftUserList")
    var blueSendGiftUserList: List<String> = emptyList(),
    @SerializedName("redSendGiftUserList")
    var redSendGiftUserList: List<String> = emptyList(),


    var customNoProgress: Boolean = false // 没有进度
)
