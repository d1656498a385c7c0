package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * 个人中心金币收益
 */
data class CoinIncomeBean(
    /**
     * 现金余额
     */
    @field:SerializedName(value = "cashBalance") var cashBalance: String = "",

    /**
     * 当前金币
     */
    @field:SerializedName(value = "goldBalance") var goldBalance: String = "",

    /**
     * 是否绑定微信
     */
    @field:SerializedName(value = "hasBindWechat") var hasBindWechat: String = "",

    /**
     * 最低提现金额
     */
    @field:SerializedName(value = "minWithdraw") var minWithdraw: String = "",

    /**
     * 今日金币
     */
    @field:SerializedName(value = "todayGold") var todayGold: String = "",

    /**
     * 累计金币
     */
    @field:SerializedName(value = "totalGold") var totalGold: String = "",
)
