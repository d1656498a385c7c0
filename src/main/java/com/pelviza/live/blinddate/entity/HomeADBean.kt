package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

/**
 * @Description   APP首页广告
 */
data class HomeADBean(
    @SerializedName("alertImg")
    var alertImg: String = "",
    @SerializedName("firstAlertImg")
    var firstAlertImg: String = "",
    @SerializedName("hrefUrl")
    var hrefUrl: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("imgUrl")
    var imgUrl: String = "",
    @SerializedName("shareContent")
    var shareContent: String = "",
    @SerializedName("shareImage")
    var shareImage: String = "",
    @SerializedName("shareTitle")
    var shareTitle: String = "",
    @SerializedName("shareUrl")
    var shareUrl: String = "",
    @SerializedName("type")
    var type: String = "0",
    @SerializedName("title")
    var title: String = "",
)
