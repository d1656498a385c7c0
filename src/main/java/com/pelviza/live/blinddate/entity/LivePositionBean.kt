package com.pelviza.live.blinddate.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Only roomName and anchorList carry JsonName; the last two fields don't.
 */
@Parcelize
data class LivePositionBean(
    @field:JsonName("roomName")
    var roomName: String = "",
    @field:JsonName("anchorList")
    var anchorList: List<LiveAnchorItem> = emptyList(),
    var cusPositionEventAction: String = "",
    var readyLivingUserId: String = ""
) : Parcelable
