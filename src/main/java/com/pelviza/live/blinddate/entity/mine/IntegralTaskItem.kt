package com.pelviza.live.blinddate.entity.mine

import unnamed.ug1

/**
 * points defaults to an empty string, which does not parse as a number.
 */
data class IntegralTaskItem(
    @ug1("appGotoUrl")
    var appGotoUrl: String = "",
    @ug1("iconUrl")
    var iconUrl: String = "",
    @ug1("name")
    var name: String = "",
    @ug1("subTitle")
    var subTitle: String = "",
    @ug1("points")
    var points: String = ""
)
