package com.pelviza.live.blinddate.entity.live

import unnamed.ug1

/**
 * total is its own String, never computed from list, and absent values default to empty rather
 * than null.
 */
data class AdmireBean(
    @ug1("list")
    var list: List<AdmireItem> = emptyList(),
    @ug1("total")
    var total: String = ""
) {
    data class AdmireItem(
        @ug1("age")
        var age: String = "",
        @ug1("amount")
        var amount: String = "",
        @ug1("avatarUrl")
        var avatarUrl: String = "",
        @ug1("city")
        var city: String = "",
        @ug1("nickName")
        var nickName: String = "",
        @ug1("sex")
        var sex: String = "",
        @ug1("userId")
        var userId: String = "",
        @ug1("mysteryMan")
        var mysteryMan: String = ""
    )
}
