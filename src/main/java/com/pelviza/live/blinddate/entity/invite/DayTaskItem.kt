/*
 * Holds one daily task entry parsed by Gson, with each property bound to the JSON key in its
 * SerializedName annotation and a nested ShareInfo for the task's share payload. Every field has a
 * non-null default, so an item built with no arguments holds empty strings, zero ints and an empty
 * avatar list.
 */
package com.pelviza.live.blinddate.entity.invite

import com.google.gson.annotations.SerializedName

/**
 * 每日任务条目
 */
data class DayTaskItem(
    @SerializedName(value = "avatarList")
    var avatarList: List<String> = emptyList(),
    @SerializedName(value = "content")
    var content: String = "",
    @SerializedName(value = "description")
    var description: String = "",
    @SerializedName(value = "inviteId")
    var inviteId: Int = 0,
    @SerializedName(value = "inviteNum")
    var inviteNum: Int = 0,
    @SerializedName(value = "shareInfo")
    var shareInfo: ShareInfo = ShareInfo(),
    @SerializedName(value = "taskStatus")
    var taskStatus: Int = 0,
    @SerializedName(value = "taskType")
    var taskType: String = "",
    @SerializedName(value = "title")
    var title: String = ""
) {
    /**
     * Share payload for a task; all five fields default to empty strings, which is the value a new
     * DayTaskItem.shareInfo starts with.
     */
    data class ShareInfo(
        @SerializedName(value = "appId")
        var appId: String = "",
        @SerializedName(value = "description")
        var description: String = "",
        @SerializedName(value = "path")
        var path: String = "",
        @SerializedName(value = "thumbData")
        var thumbData: String = "",
        @SerializedName(value = "title")
        var title: String = ""
    )
}
