package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * 金币列表Item
 */
data class CoinListItem(
    /**
     * 数量
     */
    @field:SerializedName(value = "amount") var amount: String = "",

    /**
     * 时间
     */
    @field:SerializedName(value = "dateTime") var dateTime: String = "",

    /**
     * 标题
     */
    @field:SerializedName(value = "title") var title: String = "",

    /**
     * 状态
     */
    @field:SerializedName(value = "status") var status: String = "",

    )
