/*
 * Holds one interaction record on a timeline post, mapped from JSON by Gson through the
 * SerializedName keys: the acting user's id, nickname and avatar, the interaction text, the
 * replied-to user, the post's id, text and cover image, and a publish time.
 */
package com.pelviza.live.blinddate.entity.dynamic

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves absent keys
 * as empty strings or zero.
 */
data class DynamicInteractiveItem(
    /**
     * 头像地址
     */
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    /**
     * 交互内容
     */
    @SerializedName("interactionContent")
    var interactionContent: String = "",
    /**
     * 昵称
     */
    @SerializedName("nickName")
    var nickName: String = "",
    /**
     * 发布时间
     */
    @SerializedName("publishTime")
    var publishTime: Long = 0L,
    /**
     * 	时间线内容
     */
    @SerializedName("timelineContent")
    var timelineContent: String = "",
    /**
     * 	时间线封面
     */
    @SerializedName("timelineImageUrl")
    var timelineImageUrl: String = "",

    /**
     * 触发人的UID
     */
    @SerializedName("userId")
    var userId: String = "",

    @SerializedName("timelineId")
    var timelineId: Int = 0,

    /**
     * 被回复的人的uid
     */
    @SerializedName("replayUserId")
    var replayUserId: String = "",

    @SerializedName("replayNickName")
    var replayNickName: String = "",

    )
