package com.pelviza.live.blinddate.entity.live

import unnamed.JsonFieldName

/**
* @Description    分享房间信息的数据类
*/
data class ShareRoomDataBean(
    @JsonFieldName("appId")
    var appId: String = "",
    @JsonFieldName("description")
    var description: String = "",
    @JsonFieldName("path")
    var path: String = "",
    @JsonFieldName("indexPath")
    var indexPath: String = "",
    @JsonFieldName("thumbData")
    var thumbData: String = "",
    @JsonFieldName("title")
    var title: String = "",
    @JsonFieldName("webShareUrl")
    var webShareUrl: String = "",
    @JsonFieldName("customAutoShare")
    var customAutoShare: String = ""
)
