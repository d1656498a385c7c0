/*
 * Same shape as LivePositionBean but with PKMemberItem anchors, and without cusPositionEventAction
 * or managerFlag.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcelable
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other two fields, readyLivingUserId carries no SerializedName.
 */
@Parcelize
data class PKLivePositionBean(
    @field:SerializedName("roomName")
    var roomName: String = "",
    @field:SerializedName("anchorList")
    var anchorList: List<PKMemberItem> = emptyList(),
    var readyLivingUserId: String = ""
) : Parcelable
