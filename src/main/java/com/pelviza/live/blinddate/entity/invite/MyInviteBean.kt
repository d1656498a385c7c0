/*
 * Models an invite response: Gson fills a list of invited users and one share payload, with each
 * nested class mapping its own JSON keys.
 */
package com.pelviza.live.blinddate.entity.invite

import com.google.gson.annotations.SerializedName

data class MyInviteBean(
    @SerializedName("list")
    var list: List<InviteInfo> = emptyList(),
    @SerializedName("shareInfo")
    var shareInfo: ShareInfo = ShareInfo()
) {
    /**
     * Age and sex are kept as strings, so any numeric or enum handling falls to the caller.
     */
    data class InviteInfo(
        @SerializedName("age")
        var age: String = "",
        @SerializedName("avatarUrl")
        var avatarUrl: String = "",
        @SerializedName("city")
        var city: String = "",
        @SerializedName("nickName")
        var nickName: String = "",
        @SerializedName("sex")
        var sex: String = "",
        @SerializedName("userId")
        var userId: String = ""
    )

    /**
     * This type is separate from the ShareMiniInfo that InvitePosterBean uses, and its thumbData
     * is held as a plain String.
     */
    data class ShareInfo(
        @SerializedName("appId")
        var appId: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("path")
        var path: String = "",
        @SerializedName("thumbData")
        var thumbData: String = "",
        @SerializedName("title")
        var title: String = ""
    )
}
