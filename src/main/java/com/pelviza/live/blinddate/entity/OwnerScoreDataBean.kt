/*
 * Models a Gson-read payload that pairs a levelUrl with a list of ScoreItem rows; missing keys
 * fall back to an empty string or an empty list.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

data class OwnerScoreDataBean(@field:SerializedName("levelUrl")
                              var levelUrl: String = "",
                              @field:SerializedName("list")
                              var list: List<ScoreItem> = emptyList()
) {
    /**
     * Keeps fans, income, inviteNumber and liveTime as strings, so any sorting or arithmetic on
     * them must parse them first.
     */
    data class ScoreItem(@field:SerializedName("fans")
                         var fans: String = "",
                         @field:SerializedName("income")
                         var income: String = "",
                         @field:SerializedName("inviteNumber")
                         var inviteNumber: String = "",
                         @field:SerializedName("liveTime")
                         var liveTime: String = ""
    )
}
