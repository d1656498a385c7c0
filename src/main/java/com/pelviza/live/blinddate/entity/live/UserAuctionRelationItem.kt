/*
 * Describes one auction relation entry with the counterpart's avatar, nickname, closing price and
 * expiry.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * closingPrice parses as Int and expireAt as Long, and zero defaults stand when those keys are
 * absent.
 */
data class UserAuctionRelationItem(
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",//头像

    @SerializedName("closingPrice")
    var closingPrice: Int = 0,//成交价

    @SerializedName("expireAt")
    var expireAt: Long = 0L,//到期时间

    @SerializedName("nickName")
    var nickName: String = "",//昵称

    @SerializedName("relation")
    var relation: String = "",
)
