/*
 * One points exchange record decoded by Gson, holding a time, points and a title as unparsed
 * strings.
 */
package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

data class IntegralExchangeRecordItem(
    @SerializedName("addTime") var addTime: String = "",
    @SerializedName("points") var points: String = "",
    @SerializedName("title") var title: String = ""
)
