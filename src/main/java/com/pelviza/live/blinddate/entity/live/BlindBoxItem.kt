/*
 * Carries one blind-box gift record for Gson: the sender's identity and city plus gift name and
 * price, all strings defaulting to empty.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class BlindBoxItem(
    @SerializedName("avatarUrl") var avatarUrl: String = "",
    @SerializedName("giftName") var giftName: String = "",
    @SerializedName("giftPrice") var giftPrice: String = "",
    @SerializedName("nickName") var nickName: String = "",
    @SerializedName("userId") var userId: String = "",
    @SerializedName("city") var city: String = ""
)
