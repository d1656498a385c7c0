/*
 * Maps one singer entry from JSON through Gson. Every field, including num, is a String that stays
 * empty when its key is absent.
 */
package com.pelviza.live.blinddate.entity.ktv

import com.google.gson.annotations.SerializedName

data class SingerGuestItem(
    @SerializedName("num")
    var num: String = "",
    @SerializedName("position")
    var position: String = "",
    @SerializedName("singerAvatarUrl")
    var singerAvatarUrl: String = "",
    @SerializedName("singerUserId")
    var singerUserId: String = "",
    @SerializedName("singerMysteryMan")
    var singerMysteryMan: String = "",
)
