/*
 * Gson-mapped room card exchange record row; cardName, cardNum and dateTime stay raw strings and
 * are not parsed here.
 */
package com.pelviza.live.blinddate.entity.wallet

import com.google.gson.annotations.SerializedName

data class RoomCardExchangeRecordItem(
    @SerializedName("cardName")
    var cardName: String = "",
    @SerializedName("cardNum")
    var cardNum: String = "",
    @SerializedName("dateTime")
    var dateTime: String = ""
)
