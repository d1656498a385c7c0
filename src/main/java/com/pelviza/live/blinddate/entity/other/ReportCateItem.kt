/*
 * Gson-mapped report category: id, display name and a customSelect flag that defaults to false.
 */
package com.pelviza.live.blinddate.entity.other

import com.google.gson.annotations.SerializedName

data class ReportCateItem(
    @SerializedName("cateId")
    var cateId: String = "",
    @SerializedName("cateName")
    var cateName: String = "",
    @SerializedName("customSelect")
    var customSelect: Boolean = false,
)
