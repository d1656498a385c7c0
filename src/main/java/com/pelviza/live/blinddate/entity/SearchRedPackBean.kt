/*
 * Gson model for a red-packet search response. Each field maps to its JSON key through
 * @SerializedName and defaults to an empty string or empty list. Because every constructor
 * parameter has a default, Kotlin also generates a no-argument constructor, so keys absent from
 * the JSON keep those defaults.
 */
package com.pelviza.live.blinddate.entity

import com.pelviza.live.blinddate.entity.red.SearchRedPackGiftItem
import com.google.gson.annotations.SerializedName

/**
 * Amounts such as totalAmount, roseAmount and leftRoseAmount arrive as strings and must be parsed
 * before any arithmetic. Nothing in this class keeps them consistent with one another.
 */
data class SearchRedPackBean(
    @SerializedName("expireTime") //红包过期时间
    var expireTime: String = "",
    @SerializedName("startTime") //红包开始时间
    var startTime: String = "",
    @SerializedName("finishAmount") //实际发送
    var finishAmount: String = "",
    @SerializedName("inviteList")
    var inviteList: List<Invite> = emptyList(),
    @SerializedName("giftList")
    var giftList: List<SearchRedPackGiftItem> = emptyList(),
    @SerializedName("redPackId") //红包id
    var redPackId: String = "",
    @SerializedName("status") //领取状态
    var status: String = "",
    @SerializedName("totalAmount") //红包总价 玫瑰数量
    var totalAmount: String = "",
    @SerializedName("roseAmount") //已领取 玫瑰数量
    var roseAmount: String = "",
    @SerializedName("leftRoseAmount") //剩余玫瑰数量
    var leftRoseAmount: String = "",
    @SerializedName("redPackType") //领取条件
    var redPackType: String = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @SerializedName("awardName") //奖品
    var awardName: String = "",
    @SerializedName("awardValue") //奖品数量
    var awardValue: String = "",
    @SerializedName("awardPic") //奖品图片
    var awardPic: String = "",
    @SerializedName("awardType") //奖品类型
    var awardType: String = ""
) {
    /**
     * Holds one entry of inviteList. Gson maps it the same way, with empty-string defaults, and
     * sex and userId also stay strings.
     */
    data class Invite(
        @SerializedName("avatarUrl")
        var avatarUrl: String = "",
        @SerializedName("nickName")
        var nickName: String = "",
        @SerializedName("sex")
        var sex: String = "",
        @SerializedName("userId")
        var userId: String = ""
    )
}
