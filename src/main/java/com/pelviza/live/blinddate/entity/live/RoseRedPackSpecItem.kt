package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * 玫瑰花红包规格数据bean
 *
 */
data class RoseRedPackSpecItem(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("num")
    var num: String = "",
    @SerializedName("rose")
    var rose: String = "",
    @SerializedName("selected")
    var selected: Boolean = false
)
