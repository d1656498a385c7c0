/*
 * Holds a recharge rule response that Gson reads from JSON: a balance, a list of RuleItem options
 * and two outside payment links. Every field has a default, so a missing key leaves an empty
 * string, an empty list, zero or false.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

data class RechargeRuleBean(
        /*余额*/
        @SerializedName("balance")
        var balance: String = "",

        /*列表*/
        @SerializedName("ruleList")
        var ruleList: List<RuleItem> = emptyList(),

        /*微信外部支付链接*/
        @SerializedName("wechatOutPayUrl")
        var wechatOutPayUrl: String = "",

        /*支付宝外部支付链接*/
        @SerializedName("alipayOutPayUrl")
        var alipayOutPayUrl: String = ""

) {
    /**
     * One recharge option. Money, giveNum and originMoney stay strings exactly as sent, while
     * number and rechargeId are Ints that default to 0. Selected carries a JSON key, so it is read
     * from the response and written out again whenever the item is serialized.
     */
    data class RuleItem(
            /*金额*/
            @SerializedName("money")
            var money: String = "",

            /*数量*/
            @SerializedName("number")
            var number: Int = 0,

            /*ID*/
            @SerializedName("rechargeId")
            var rechargeId: Int = 0,

            /*赠送类型*/
            @SerializedName("giveType")
            var giveType: String = "",

            /*赠送数量*/
            @SerializedName("giveNum")
            var giveNum: String = "",

            @SerializedName("selected")
            var selected: Boolean = false,

            /*角标*/
            @SerializedName("cornerMark")
            var cornerMark: String = "",

            /*副标题*/
            @SerializedName("subTitle")
            var subTitle: String = "",

            /*副标题2*/
            @SerializedName("subTitle2")
            var subTitle2: String = "",

            /*原价*/
            @SerializedName("originMoney")
            var originMoney: String = "",
            @SerializedName("cornerMarkImageUrl")
            var cornerMarkImageUrl: String = ""
    )
}
