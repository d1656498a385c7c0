package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
* @Description    分享房间信息的数据类
*/
data class ShareRoomDataBean(
    @SerializedName("appId")
    var appId: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("path")
    var path: String = "",
    @SerializedName("indexPath")
    var indexPath: String = "",
    @SerializedName("thumbData")
    var thumbData: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("webShareUrl")
    var webShareUrl: String = "",
    @SerializedName("customAutoShare")
    var customAutoShare: String = ""
)
