/*
 * Gson-decoded reply to a prize exchange, holding a result and points as strings.
 */
package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

data class IntegralExchangePrizeResult(
    @SerializedName("result") var result: String = "",
    @SerializedName("points") var points: String = ""
)
