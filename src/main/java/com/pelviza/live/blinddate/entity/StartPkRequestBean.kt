package com.pelviza.live.blinddate.entity

import unnamed.JsonKey

/**
 * Every field defaults to empty, so an instance can be built with no arguments and then filled
 * through the var properties.
 */
data class StartPkRequestBean(@JsonKey("blueGroupUserList") var blueGroupUserList: List<String> = emptyList(),
                              @JsonKey("duration") var duration: String = "",
                              @JsonKey("pkType") var pkType: String = "",
                              @JsonKey("redGroupUserList") var redGroupUserList: List<String> = emptyList(),
                              @JsonKey("roomName") var roomName: String = "",
                              @JsonKey("auctionedUserId") var auctionedUserId: List<String> = emptyList(),
                              @JsonKey("relation") var relation: String = "",
                              @JsonKey("startingPrice") var startingPrice: String = ""
)
