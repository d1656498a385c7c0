package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

/**
 * list defaults to empty, so iterating it needs no null check.
 */
data class OwnerScoreDataBean(@field:JsonName("levelUrl")
                              var levelUrl: String = "",
                              @field:JsonName("list")
                              var list: List<ScoreItem> = emptyList()
) {
    /**
     * Every statistic is a String, so parse it before doing arithmetic or comparisons.
     */
    data class ScoreItem(@field:JsonName("fans")
                         var fans: String = "",
                         @field:JsonName("income")
                         var income: String = "",
                         @field:JsonName("inviteNumber")
                         var inviteNumber: String = "",
                         @field:JsonName("liveTime")
                         var liveTime: String = ""
    )
}
