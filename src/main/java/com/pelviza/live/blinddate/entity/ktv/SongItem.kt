/*
 * Maps one song from JSON through Gson. Unlike MusicEntity, songCode is a String here, and all
 * fields default to empty.
 */
package com.pelviza.live.blinddate.entity.ktv

import com.google.gson.annotations.SerializedName

data class SongItem(
    @SerializedName("hadSing")
    var hadSing: String = "",
    @SerializedName("singer")
    var singer: String = "",
    @SerializedName("songCode")
    var songCode: String = "",
    @SerializedName("songName")
    var songName: String = "",
)
