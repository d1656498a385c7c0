/*
 * Holds the Gson-parsed result of opening a red pack, with gift, decoration, rose and award-type
 * fields, all kept as strings, prices and amounts included.
 */
package com.pelviza.live.blinddate.entity.red

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; keys
 * missing from the JSON then stay as empty strings.
 */
data class GrabOpenResultBean(
    @SerializedName("giftIcon")
    var giftIcon: String = "",
    @SerializedName("giftId")
    var giftId: String = "",
    @SerializedName("giftName")
    var giftName: String = "",
    @SerializedName("giftPrice")
    var giftPrice: String = "",
    @SerializedName("decorateName")
    var decorateName: String = "",
    @SerializedName("decorateIcon")
    var decorateIcon: String = "",
    @SerializedName("decoratePrice")
    var decoratePrice: String = "",
    @SerializedName("roseAmount")
    var roseAmount: String = "",
    @SerializedName("result")
    var result: String = "",
    @SerializedName("redPackAwardType")
    var redPackAwardType: String = "",
)
