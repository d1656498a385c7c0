/*
 * Gson model pairing an action key with a seat position, both defaulting to empty strings.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

data class SeatMoreActionWrapper(
    @SerializedName("action")
    var action: String = "", //动作标识
    @SerializedName("seatPosition")
    var seatPosition: String = ""
)
