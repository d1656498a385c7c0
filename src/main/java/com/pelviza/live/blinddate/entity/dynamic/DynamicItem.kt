package com.pelviza.live.blinddate.entity.dynamic

import com.kc.openset.listener.OSETNativeAd
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor. equals and
 * hashCode cover every var, nativeAd included, so mutating an item used as a map key breaks
 * lookups. Only isAd and nativeAd lack a JsonField name, and comments may hold null entries.
 */
data class DynamicItem(
    @field:JsonField("avatarUrl") var avatarUrl: String = "",
    @field:JsonField("city") var city: String = "",
    @field:JsonField("commentNum") var commentNum: Int = 0,
    @field:JsonField("comments") var comments: MutableList<DynamicCommentItem?> = mutableListOf(),
    @field:JsonField("content") var content: String = "",
    @field:JsonField("imageList") var imageList: ArrayList<String> = arrayListOf(),
    @field:JsonField("isAttention") var isAttention: String = "",
    @field:JsonField("isPraise") var isPraise: Int = 0,
    @field:JsonField("isSelf") var isSelf: Int = 0,
    @field:JsonField("nickName") var nickName: String = "",
    @field:JsonField("praiseNum") var praiseNum: Int = 0,
    @field:JsonField("publishTime") var publishTime: Long = 0,
    @field:JsonField("timelineId") var timelineId: Int = 0,
    @field:JsonField("userId") var userId: String = "",
    @field:JsonField("status") var status: Int = 0,
    @field:JsonField("lastLoginTime") var lastLoginTime: String = "",
    @field:JsonField("onlineStatus") var onlineStatus: Int = 0,
    @field:JsonField("livingStatus") var livingStatus: String = "",
    @field:JsonField("liveRoomType") var liveRoomType: String = "",
    @field:JsonField("roomName") var roomName: String = "",
    @field:JsonField("roomId") var roomId: String = "",
    var isAd: Boolean = false,
    var nativeAd: OSETNativeAd? = null
)
