package com.pelviza.live.blinddate.entity.dynamic

import unnamed.ug1

/**
 * Every property defaults to an empty string or zero, so an item built without some or all
 * arguments holds those values rather than null.
 */
data class DynamicInteractiveItem(
    /**
     * 头像地址
     */
    @ug1("avatarUrl")
    var avatarUrl: String = "",
    /**
     * 交互内容
     */
    @ug1("interactionContent")
    var interactionContent: String = "",
    /**
     * 昵称
     */
    @ug1("nickName")
    var nickName: String = "",
    /**
     * 发布时间
     */
    @ug1("publishTime")
    var publishTime: Long = 0L,
    /**
     * 	时间线内容
     */
    @ug1("timelineContent")
    var timelineContent: String = "",
    /**
     * 	时间线封面
     */
    @ug1("timelineImageUrl")
    var timelineImageUrl: String = "",

    /**
     * 触发人的UID
     */
    @ug1("userId")
    var userId: String = "",

    @ug1("timelineId")
    var timelineId: Int = 0,

    /**
     * 被回复的人的uid
     */
    @ug1("replayUserId")
    var replayUserId: String = "",

    @ug1("replayNickName")
    var replayNickName: String = "",

    )
