/*
 * Describes one gift entry inside ChooseSongGiftBean.giftList, adding a default flag, effects,
 * play type and chosen-song count to the gift fields.
 */
package com.pelviza.live.blinddate.entity.ktv

import com.google.gson.annotations.SerializedName

/**
 * Prices and counts are strings. Only giftPrice defaults to "0", so an unset price reads as zero
 * while every other unset field stays empty.
 */
data class ChooseSongItemGift(
        @SerializedName("giftIcon") var giftIcon: String = "",
        @SerializedName("giftId") var giftId: String = "",
        @SerializedName("giftName") var giftName: String = "",
        @SerializedName("giftPrice") var giftPrice: String = "0",
        @SerializedName("isDefault") var isDefault: String = "",
        @SerializedName("giftEffects") var giftEffects: String = "",
        @SerializedName("giftPlayType") var giftPlayType: String = "",

        @SerializedName("hadChooseSongNum") var hadChooseSongNum: String = "",
)
