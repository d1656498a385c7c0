/*
 * One exchangeable room card mapped by Gson: an integer id, with the name, price and free-card
 * count kept as strings.
 */
package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

data class RoomCardExchangeItem(
    @field:SerializedName("cardId")
    var cardId: Int = 0,
    @field:SerializedName("cardName")
    var cardName: String = "",
    @field:SerializedName("cardPrice")
    var cardPrice: String = "",
    @field:SerializedName("freeCardNum")
    var freeCardNum: String = ""
)
