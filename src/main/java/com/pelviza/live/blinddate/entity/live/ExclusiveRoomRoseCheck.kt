/*
 * Carries a close flag and a message, both Strings mapped by Gson.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class ExclusiveRoomRoseCheck(
    @SerializedName("close") var close: String = "",
    @SerializedName("message") var message: String = ""
)
