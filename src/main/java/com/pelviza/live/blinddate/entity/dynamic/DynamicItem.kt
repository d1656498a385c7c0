/*
 * Holds one feed post as parsed by Gson, which fills each annotated field from the JSON key named
 * in its SerializedName.
 */
package com.pelviza.live.blinddate.entity.dynamic

import com.kc.openset.listener.OSETNativeAd
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults.
 */
data class DynamicItem(
    @field:SerializedName("avatarUrl") var avatarUrl: String = "",
    @field:SerializedName("city") var city: String = "",
    @field:SerializedName("commentNum") var commentNum: Int = 0,
    @field:SerializedName("comments") var comments: MutableList<DynamicCommentItem?> = mutableListOf(),
    @field:SerializedName("content") var content: String = "",
    @field:SerializedName("imageList") var imageList: ArrayList<String> = arrayListOf(),
    @field:SerializedName("isAttention") var isAttention: String = "",
    @field:SerializedName("isPraise") var isPraise: Int = 0,
    @field:SerializedName("isSelf") var isSelf: Int = 0,
    @field:SerializedName("nickName") var nickName: String = "",
    @field:SerializedName("praiseNum") var praiseNum: Int = 0,
    @field:SerializedName("publishTime") var publishTime: Long = 0,
    @field:SerializedName("timelineId") var timelineId: Int = 0,
    @field:SerializedName("userId") var userId: String = "",
    @field:SerializedName("status") var status: Int = 0,
    @field:SerializedName("lastLoginTime") var lastLoginTime: String = "",
    @field:SerializedName("onlineStatus") var onlineStatus: Int = 0,
    @field:SerializedName("livingStatus") var livingStatus: String = "",
    @field:SerializedName("liveRoomType") var liveRoomType: String = "",
    @field:SerializedName("roomName") var roomName: String = "",
    @field:SerializedName("roomId") var roomId: String = "",
    var isAd: Boolean = false,
    var nativeAd: OSETNativeAd? = null
)
