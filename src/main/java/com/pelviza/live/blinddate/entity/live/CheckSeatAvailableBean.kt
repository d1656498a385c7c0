/*
 * Wraps the single position value Gson reads, as a string.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class CheckSeatAvailableBean(
    @SerializedName("position") var position: String = ""
)
