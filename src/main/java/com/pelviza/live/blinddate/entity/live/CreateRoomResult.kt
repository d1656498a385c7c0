/*
 * Holds the result of creating a live room, mapped by Gson from JSON keys that match each property
 * name.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * Every field, including price and video size, is a String defaulting to empty, so a key absent
 * from the JSON leaves it blank.
 */
data class CreateRoomResult(
    @SerializedName("roomName") var roomName: String = "",
    @SerializedName("roomToken") var roomToken: String = "",
    @SerializedName("hasCertification") var hasCertification: String = "",
    @SerializedName("consumerUserId") var consumerUserId: String = "",
    @SerializedName("oneToOnePrice") var oneToOnePrice: String = "",
    @SerializedName("videoWidth") var videoWidth: String = "",
    @SerializedName("videoHeight") var videoHeight: String = "",
    @SerializedName("videoBitrate") var videoBitrate: String = ""
)
