/*
 * Describes a gift by icon, id, name and price, and nests a list of ChooseSongItemGift entries
 * read from the giftList array.
 */
package com.pelviza.live.blinddate.entity.ktv

import com.google.gson.annotations.SerializedName

/**
 * giftList defaults to an empty list instead of null.
 */
data class ChooseSongGiftBean(
        @SerializedName("giftIcon") var giftIcon: String = "",
        @SerializedName("giftId") var giftId: String = "",
        @SerializedName("giftList") var giftList: List<ChooseSongItemGift> = emptyList(),
        @SerializedName("giftName") var giftName: String = "",
        @SerializedName("giftPrice") var giftPrice: String = ""
)
