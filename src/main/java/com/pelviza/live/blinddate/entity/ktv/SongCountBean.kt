/*
 * Maps two JSON counts through Gson. Both are kept as Strings that default to empty, so callers
 * must parse them.
 */
package com.pelviza.live.blinddate.entity.ktv

import com.google.gson.annotations.SerializedName

data class SongCountBean(
    @SerializedName("hadChooseSongNum")
    var hadChooseSongNum: String = "",
    @SerializedName("hadChooseSongPeopleNum")
    var hadChooseSongPeopleNum: String = "",
)
