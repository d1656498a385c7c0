package com.pelviza.live.blinddate.entity.invite

import unnamed.ug1

/**
 * 每日任务条目
 */
data class DayTaskItem(
    @ug1(value = "avatarList")
    var avatarList: List<String> = emptyList(),
    @ug1(value = "content")
    var content: String = "",
    @ug1(value = "description")
    var description: String = "",
    @ug1(value = "inviteId")
    var inviteId: Int = 0,
    @ug1(value = "inviteNum")
    var inviteNum: Int = 0,
    @ug1(value = "shareInfo")
    var shareInfo: ShareInfo = ShareInfo(),
    @ug1(value = "taskStatus")
    var taskStatus: Int = 0,
    @ug1(value = "taskType")
    var taskType: String = "",
    @ug1(value = "title")
    var title: String = ""
) {
    /**
     * Nested share block. DayTaskItem.shareInfo is non-null and defaults to a new ShareInfo for
     * each item, so callers need no null check. Any field may still be an empty string.
     */
    data class ShareInfo(
        @ug1(value = "appId")
        var appId: String = "",
        @ug1(value = "description")
        var description: String = "",
        @ug1(value = "path")
        var path: String = "",
        @ug1(value = "thumbData")
        var thumbData: String = "",
        @ug1(value = "title")
        var title: String = ""
    )
}
