package com.pelviza.live.blinddate.entity.wallet

import unnamed.JsonName

/**
 * The count and date are kept as text, so parse them before sorting or summing.
 */
data class RoomCardExchangeRecordItem(
    @JsonName("cardName")
    var cardName: String = "",
    @JsonName("cardNum")
    var cardNum: String = "",
    @JsonName("dateTime")
    var dateTime: String = ""
)
