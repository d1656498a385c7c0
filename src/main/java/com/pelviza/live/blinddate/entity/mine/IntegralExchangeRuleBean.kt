/*
 * Gson-mapped exchange payload holding the exchangeable entries plus the point balance; every
 * field has a default, so a missing JSON key leaves "0", empty text or an empty list.
 */
package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName
data class IntegralExchangeRuleBean(
    @SerializedName("list")
    var list: List<IntegralExchangeRuleItem> = emptyList(),
    @SerializedName("myPoints")
    var myPoints: String = "0",
) {
    /**
     * One exchange entry; points and awardNum stay strings, so arithmetic on them needs parsing
     * first.
     */
    data class IntegralExchangeRuleItem(
        @SerializedName("awardNum")
        var awardNum: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("points")
        var points: String = "",
        @SerializedName("type")
        var type: String = "",
        @SerializedName("id")
        var id: String = "0",
        @SerializedName("imageUrl")
        var imageUrl: String = ""
    )
}
