package com.pelviza.live.blinddate.entity.mine

import unnamed.JsonField

/**
 * points is a string and must be parsed before any arithmetic.
 */
data class IntegralExchangePrizeResult(
    @JsonField("result") var result: String = "",
    @JsonField("points") var points: String = ""
)
