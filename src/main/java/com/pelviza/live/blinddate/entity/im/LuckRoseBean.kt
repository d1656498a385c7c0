/*
 * Holds one JSON payload that Gson fills field by field from the keys named in each
 * @SerializedName, from the sender fields and winMultiple/winRose through marqueeMessage, the
 * button text and colour, and windScreenType.
 */
package com.pelviza.live.blinddate.entity.im

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; a key absent from the JSON
 * then stays "", and winMultiple and winRose are kept as text.
 */
data class LuckRoseBean(
    @SerializedName("allSiteNotifyType")
    var allSiteNotifyType:String = "",
    @SerializedName("fromAvatarUrl")
    var fromAvatarUrl:String = "",
    @SerializedName("fromNickName")
    var fromNickName:String = "",
    @SerializedName("fromUserId")
    var fromUserId:String = "",
    @SerializedName("winMultiple")
    var winMultiple:String = "",
    @SerializedName("winRose")
    var winRose:String = "",

    @SerializedName("marqueeMessage")
    var marqueeMessage:String = "",
    @SerializedName("text")
    var text:String = "",
    @SerializedName("windScreenBgImageUrl")
    var windScreenBgImageUrl:String = "",
    @SerializedName("buttonText")
    var buttonText:String = "",
    @SerializedName("buttonTextColor")
    var buttonTextColor:String = "",
    @SerializedName("windScreenType")
    var windScreenType:String = ""
    )
