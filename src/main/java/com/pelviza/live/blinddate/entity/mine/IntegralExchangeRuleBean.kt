package com.pelviza.live.blinddate.entity.mine

import unnamed.ug1
import unnamed.vz1

/**
 * myPoints and each item's points are strings, so parse both before comparing them numerically.
 */
data class IntegralExchangeRuleBean(
    @ug1("list")
    var list: List<IntegralExchangeRuleItem> = vz1.g(),
    @ug1("myPoints")
    var myPoints: String = "0",
) {
    data class IntegralExchangeRuleItem(
        @ug1("awardNum")
        var awardNum: String = "",
        @ug1("name")
        var name: String = "",
        @ug1("points")
        var points: String = "",
        @ug1("type")
        var type: String = "",
        @ug1("id")
        var id: String = "0",
        @ug1("imageUrl")
        var imageUrl: String = ""
    )
}
