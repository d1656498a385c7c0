/*
 * Pairs a user id with an apply status string, both read by Gson from same-named JSON keys.
 */
package com.pelviza.live.blinddate.entity.invite

import com.google.gson.annotations.SerializedName

data class PassApplyStatusBean(
        @SerializedName("applyStatus")
        var applyStatus: String = "",
        @SerializedName("userId")
        var userId: String = ""
)
