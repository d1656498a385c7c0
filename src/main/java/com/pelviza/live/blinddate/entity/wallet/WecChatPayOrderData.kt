/*
 * Gson-mapped payment order parameters: appId, partnerId, prepayId, nonceStr, packageValue, sign,
 * timeStamp and customPayType, all held as strings.
 */
package com.pelviza.live.blinddate.entity.wallet

import com.google.gson.annotations.SerializedName

/**
 * Even timeStamp is a string, and any key missing from the JSON leaves its field empty.
 */
data class WecChatPayOrderData(
    @SerializedName("appId")
    var appId: String = "",
    @SerializedName("nonceStr")
    var nonceStr: String = "",
    @SerializedName("packageValue")
    var packageValue: String = "",
    @SerializedName("partnerId")
    var partnerId: String = "",
    @SerializedName("prepayId")
    var prepayId: String = "",
    @SerializedName("sign")
    var sign: String = "",
    @SerializedName("timeStamp")
    var timeStamp: String = "",
    @SerializedName("customPayType")
    var customPayType: String = ""
)
