/*
 * Holds PK setup data mapped by Gson from matching JSON keys: blue and red member groups, plus
 * integer time, auction-time and relation string lists, each defaulting to empty.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class PKSetDataBean(
    @SerializedName("blueGroup")
    var blueGroup: List<PKMemberItem> = listOf(),
    @SerializedName("redGroup")
    var redGroup: List<PKMemberItem> = listOf(),
    @SerializedName("times")
    var times: List<Int> = listOf(),
    @SerializedName("auctionTimes")
    var auctionTimes: List<Int> = listOf(),
    @SerializedName("relationList")
    var relationList: List<String> = listOf(),
)
