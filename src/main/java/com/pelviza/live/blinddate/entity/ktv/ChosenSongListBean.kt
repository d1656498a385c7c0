package com.pelviza.live.blinddate.entity.ktv

import unnamed.JsonName

/**
 * singingSong defaults to an all-empty item, not null, and totalNum is kept as text.
 */
data class ChosenSongListBean(
    @JsonName("singerList")
    var singerList: List<SingerGuestItem> = emptyList(),
    @JsonName("songList")
    var songList: List<ChosenSongItem> = emptyList(),
    @JsonName("totalNum")
    var totalNum: String = "",
    @JsonName("ownerUserId")
    var ownerUserId: String = "",
    @JsonName("singingSong")
    var singingSong: ChosenSongItem = ChosenSongItem()
)
