package com.pelviza.live.blinddate.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Only roomName and anchorList carry JsonName; the last two fields don't.
 */
@Parcelize
data class LivePositionBean(
    @field:SerializedName("roomName")
    var roomName: String = "",
    @field:SerializedName("anchorList")
    var anchorList: List<LiveAnchorItem> = emptyList(),
    var cusPositionEventAction: String = "",
    var readyLivingUserId: String = ""
) : Parcelable
