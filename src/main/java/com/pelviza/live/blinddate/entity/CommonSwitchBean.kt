/*
 * Holds feature switches, level and one-to-one price bounds that Gson fills from JSON keys
 * matching each property name. Status flags and level stay strings and prices are ints, and a key
 * missing from the JSON keeps its default.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode and copy cover all nine properties.
 */
data class CommonSwitchBean(
    @SerializedName("guardStrokeDecorateIsHidden")
    var guardStrokeDecorateIsHidden: String = "",
    @SerializedName("oneToOneRoomStatus")
    var oneToOneRoomStatus: String = "",
    @SerializedName("oneToOnePrice")
    var oneToOnePrice: Int = 0,
    @SerializedName("minOneToOnePrice")
    var minOneToOnePrice: Int = 0,
    @SerializedName("maxOneToOnePrice")
    var maxOneToOnePrice: Int = 0,
    @SerializedName("privateChatStatus")
    var privateChatStatus: String = "",
    @SerializedName("levelHiddenStatus")
    var levelHiddenStatus: String = "",
    @SerializedName("onlineScreenStatus")
    var onlineScreenStatus: String = "",
    @SerializedName("level")
    var level: String = ""
)
