/*
 * Maps one chosen-song entry from JSON through Gson, binding each String property by
 * @SerializedName to the key spelled the same way, such as singerAvatarUr and the two MysteryMan
 * fields.
 */
package com.pelviza.live.blinddate.entity.ktv

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON leave fields as empty strings rather than null.
 */
data class ChosenSongItem(
    @SerializedName("chooseId")
    var chooseId: String = "",
    @SerializedName("chooserAvatarUrl")
    var chooserAvatarUrl: String = "",
    @SerializedName("chooserNickName")
    var chooserNickName: String = "",
    @SerializedName("singerUserId")
    var singerUserId: String = "",
    @SerializedName("singerAvatarUr")
    var singerAvatarUr: String = "",
    @SerializedName("singerName")
    var singerName: String = "",
    @SerializedName("songCode")
    var songCode: String = "",
    @SerializedName("songName")
    var songName: String = "",
    @SerializedName("songType")
    var songType: String = "",
    @SerializedName("singerMysteryMan")
    var singerMysteryMan: String = "",
    @SerializedName("chooserMysteryMan")
    var chooserMysteryMan: String = ""
)
