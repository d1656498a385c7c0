/*
 * Gson-mapped page of admirers: a list of AdmireItem entries and a total, defaulting to an empty
 * list and empty string instead of null.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class AdmireBean(
    @SerializedName("list")
    var list: List<AdmireItem> = emptyList(),
    @SerializedName("total")
    var total: String = ""
) {
    /**
     * All fields, even age and amount, are strings mapped by the same JSON keys and default to
     * empty.
     */
    data class AdmireItem(
        @SerializedName("age")
        var age: String = "",
        @SerializedName("amount")
        var amount: String = "",
        @SerializedName("avatarUrl")
        var avatarUrl: String = "",
        @SerializedName("city")
        var city: String = "",
        @SerializedName("nickName")
        var nickName: String = "",
        @SerializedName("sex")
        var sex: String = "",
        @SerializedName("userId")
        var userId: String = "",
        @SerializedName("mysteryMan")
        var mysteryMan: String = ""
    )
}
