/*
 * Groups auction relations in both directions for a user, as parsed by Gson.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty, so a missing key yields an empty list.
 */
data class UserAuctionRelationBean(
    @SerializedName("userAuctionRelationVoList")
    var userAuctionRelationVoList: List<UserAuctionRelationItem> = emptyList(),//我拍下的
    @SerializedName("userAuctionedRelationVoList")
    var userAuctionedRelationVoList: List<UserAuctionRelationItem> = emptyList()//拍下我的
)
