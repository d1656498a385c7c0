package com.pelviza.live.blinddate.entity.mine

import unnamed.JsonField

/**
 * addTime and points stay raw strings and are never parsed here.
 */
data class IntegralExchangeRecordItem(
    @JsonField("addTime") var addTime: String = "",
    @JsonField("points") var points: String = "",
    @JsonField("title") var title: String = ""
)
