package com.pelviza.live.blinddate.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Only roomName and anchorList carry JsonName; the last three fields don't. managerFlag is "1"
 * when the user manages the room (its owner or one of its managers).
 */
@Parcelize
data class LivePositionBean(
    @field:SerializedName("roomName")
    var roomName: String = "",
    @field:SerializedName("anchorList")
    var anchorList: List<LiveAnchorItem> = emptyList(),
    var cusPositionEventAction: String = "",
    var readyLivingUserId: String = "",
    var managerFlag: String = ""
) : Parcelable
