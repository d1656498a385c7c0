/*
 * Gson-mapped seat gift ranking: an amount string plus GiftRankItem entries, both empty by
 * default.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class SeatGiftRankBean(
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("list")
    var list: List<GiftRankItem> = listOf()
)
