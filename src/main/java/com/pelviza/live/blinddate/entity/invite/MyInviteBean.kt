package com.pelviza.live.blinddate.entity.invite

import unnamed.JsonName

/**
 * list defaults to emptyList(), so no invitees means an empty list rather than null.
 */
data class MyInviteBean(
    @JsonName("list")
    var list: List<InviteInfo> = emptyList(),
    @JsonName("shareInfo")
    var shareInfo: ShareInfo = ShareInfo()
) {
    /**
     * age is kept as a String, so it needs parsing before any numeric use.
     */
    data class InviteInfo(
        @JsonName("age")
        var age: String = "",
        @JsonName("avatarUrl")
        var avatarUrl: String = "",
        @JsonName("city")
        var city: String = "",
        @JsonName("nickName")
        var nickName: String = "",
        @JsonName("sex")
        var sex: String = "",
        @JsonName("userId")
        var userId: String = ""
    )

    /**
     * All fields default to "", including thumbData, which is held as text.
     */
    data class ShareInfo(
        @JsonName("appId")
        var appId: String = "",
        @JsonName("description")
        var description: String = "",
        @JsonName("path")
        var path: String = "",
        @JsonName("thumbData")
        var thumbData: String = "",
        @JsonName("title")
        var title: String = ""
    )
}
