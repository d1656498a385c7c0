/*
 * Holds one red packet record with every field kept as a String and mapped to JSON keys by Gson.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * All defaults are empty strings, so any missing key reads as empty text rather than null.
 */
data class LiveRedPackResult(
    @SerializedName("redPackId") var redPackId:String = "",
    @SerializedName("redPackNum") var redPackNum:String = "",
    @SerializedName("startTime") var startTime:String = "",
    @SerializedName("redPackType") var redPackType:String = "",
    @SerializedName("status") var status:String = "",
    @SerializedName("avatarUrl") var avatarUrl:String = "",
    @SerializedName("customRoomName") var customRoomName:String = "",
)
