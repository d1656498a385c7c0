/*
 * Groups a chosen-song list response: singer entries, ChosenSongItem entries and the song now
 * being sung.
 */
package com.pelviza.live.blinddate.entity.ktv

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON fall back to empty lists, empty strings or a blank ChosenSongItem
 * instead of null.
 */
data class ChosenSongListBean(
    @SerializedName("singerList")
    var singerList: List<SingerGuestItem> = emptyList(),
    @SerializedName("songList")
    var songList: List<ChosenSongItem> = emptyList(),
    @SerializedName("totalNum")
    var totalNum: String = "",
    @SerializedName("ownerUserId")
    var ownerUserId: String = "",
    @SerializedName("singingSong")
    var singingSong: ChosenSongItem = ChosenSongItem()
)
