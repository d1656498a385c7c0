/*
 * One gift wall entry decoded by Gson, holding a name, a count and a picture, all as strings.
 */
package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

data class GiftWallItem(
    @SerializedName("giftName") var giftName: String = "",
    @SerializedName("giftNum")  var giftNum: String = "",
    @SerializedName("giftPic")  var giftPic: String = ""
)
