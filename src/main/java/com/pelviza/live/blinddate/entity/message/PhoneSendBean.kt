/*
 * Gson maps these two strings; canSend is text rather than a boolean, and both default to empty.
 */
package com.pelviza.live.blinddate.entity.message

import com.google.gson.annotations.SerializedName

data class PhoneSendBean(
    @field:SerializedName("canSend") var canSend: String = "",
    @field:SerializedName("customPhone") var customPhone: String = ""
)
