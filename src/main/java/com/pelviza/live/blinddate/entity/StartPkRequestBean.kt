/*
 * Holds the fields of a start request for Gson, each property bound to the JSON key in its
 * SerializedName annotation.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * absent from the JSON keeps its empty string or empty list. duration and startingPrice stay
 * strings.
 */
data class StartPkRequestBean(@SerializedName("blueGroupUserList") var blueGroupUserList: List<String> = emptyList(),
                              @SerializedName("duration") var duration: String = "",
                              @SerializedName("pkType") var pkType: String = "",
                              @SerializedName("redGroupUserList") var redGroupUserList: List<String> = emptyList(),
                              @SerializedName("roomName") var roomName: String = "",
                              @SerializedName("auctionedUserId") var auctionedUserId: List<String> = emptyList(),
                              @SerializedName("relation") var relation: String = "",
                              @SerializedName("startingPrice") var startingPrice: String = ""
)
