/*
 * Gson-mapped ranking record holding a rank, room name and time fields; every field has an empty
 * or zero default.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotRecRankListEntity(
    @SerializedName("distanceTime")
    var distanceTime: String = "",
    @SerializedName("expireTime")
    var expireTime: String = "",
    @SerializedName("leftTime")
    var leftTime: Int = 0,
    @SerializedName("previousExpireTime")
    var previousExpireTime: String = "",
    @SerializedName("rank")
    var rank: Int = 0,
    @SerializedName("roomName")
    var roomName: String = ""
) : Parcelable
