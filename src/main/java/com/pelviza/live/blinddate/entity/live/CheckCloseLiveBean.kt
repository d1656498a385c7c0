/*
 * Wraps the single closeLiveRoom value Gson reads, kept as a string.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class CheckCloseLiveBean(
    @SerializedName("closeLiveRoom") var closeLiveRoom: String = ""
)
