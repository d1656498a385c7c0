/*
 * Carries an invite code and a list of share image strings, each mapped by Gson from its matching
 * JSON key.
 */
package com.pelviza.live.blinddate.entity.invite

import com.google.gson.annotations.SerializedName

data class InviteFriendBean(
    @SerializedName(value = "shareImageList")
    var shareImageList: List<String> = emptyList(),
    @SerializedName(value = "inviteCode")
    var inviteCode: String = ""
)
