/*
 * Gson-mapped task entry with name, subtitle, icon, points and appGotoUrl, all kept as strings
 * that default to empty.
 */
package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

data class IntegralTaskItem(
    @SerializedName("appGotoUrl")
    var appGotoUrl: String = "",
    @SerializedName("iconUrl")
    var iconUrl: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("subTitle")
    var subTitle: String = "",
    @SerializedName("points")
    var points: String = ""
)
