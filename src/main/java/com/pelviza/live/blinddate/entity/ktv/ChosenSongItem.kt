package com.pelviza.live.blinddate.entity.ktv

import unnamed.JsonName

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments and an
 * unset field reads as empty text, never null.
 */
data class ChosenSongItem(
    @JsonName("chooseId")
    var chooseId: String = "",
    @JsonName("chooserAvatarUrl")
    var chooserAvatarUrl: String = "",
    @JsonName("chooserNickName")
    var chooserNickName: String = "",
    @JsonName("singerUserId")
    var singerUserId: String = "",
    @JsonName("singerAvatarUr")
    var singerAvatarUr: String = "",
    @JsonName("singerName")
    var singerName: String = "",
    @JsonName("songCode")
    var songCode: String = "",
    @JsonName("songName")
    var songName: String = "",
    @JsonName("songType")
    var songType: String = "",
    @JsonName("singerMysteryMan")
    var singerMysteryMan: String = "",
    @JsonName("chooserMysteryMan")
    var chooserMysteryMan: String = ""
)
