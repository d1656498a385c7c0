/*
 * Gson model for a red pack summary, with gift, count and rose-total fields held as strings plus
 * winList, a list of GrabRedPackWinItem entries.
 */
package com.pelviza.live.blinddate.entity.red

import com.google.gson.annotations.SerializedName

/**
 * Counts such as grabNum and redPackNum arrive as strings, so they need parsing before any
 * arithmetic.
 */
data class GrabRedPackListBean(
    @SerializedName("giftIcon")
    var giftIcon: String = "",
    @SerializedName("giftNum")
    var giftNum: String = "",
    @SerializedName("giftPrice")
    var giftPrice: String = "",
    @SerializedName("grabNum")
    var grabNum: String = "",
    @SerializedName("redPackNum")
    var redPackNum: String = "",
    @SerializedName("roseTotal")
    var roseTotal: String = "",
    @SerializedName("winList")
    var winList: List<GrabRedPackWinItem> = emptyList(),
)
