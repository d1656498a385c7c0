/*
 * Holds queue-jump and seat-queue data that Gson maps from the JSON keys named in each
 * @SerializedName. Every constructor parameter has a default, so Kotlin generates a no-argument
 * constructor, and keys missing from the response keep these defaults instead of becoming null.
 * The lists default to empty, canCrown defaults to "0", and the other flags default to empty
 * strings.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * 排麦与核心用户相关字段
 */
data class TopThreeAdoreBean(
    @SerializedName("canCrown")
    var canCrown: String = "0",//跳麦

    @SerializedName("hasCrown")
    var hasCrown: String = "",//是否购买跳麦身份
    @SerializedName("list")
    var list: List<SeatUserInfo> = emptyList(),

    @SerializedName("onlineMember")
    var onlineMember: List<GiftRankItem> = emptyList(),    //核心用户
    @SerializedName("angelRankFirst")
    var angelRankFirst: AngelRankItem = AngelRankItem(),

    @SerializedName("jumpQueueDistancePrice")
    var jumpQueueDistancePrice: String = "",
) {
    /**
     * One queued seat entry. Flags such as canCrown, isNextSinger and isSinging are kept as the
     * strings received, and amount stays a string too; songCnt is the only field parsed as a
     * number.
     */
    data class SeatUserInfo(
        @SerializedName("amount")
        var amount: String = "0",   //金额

        @SerializedName("avatarUrlList")
        var avatarUrlList: List<String> = emptyList(),

        @SerializedName("canCrown")
        var canCrown: String = "",  //跳麦标识

        @SerializedName("userId")
        var userId: String = "",

        @SerializedName("crownUrl")
        var crownUrl: String = "",

        @SerializedName("jumpQueueDistancePrice")
        var jumpQueueDistancePrice: String = "",

        @SerializedName("songCnt")
        var songCnt: Int = 0,   //歌曲数量

        @SerializedName("isNextSinger")
        var isNextSinger: String = "",

        @SerializedName("isSinging")
        var isSinging: String = ""
        //是否正在唱
    )

}
