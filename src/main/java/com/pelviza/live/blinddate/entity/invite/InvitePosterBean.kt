/*
 * Carries the poster and top image URLs plus a nested share object that Gson reads for the invite
 * poster.
 */
package com.pelviza.live.blinddate.entity.invite

import com.google.gson.annotations.SerializedName

data class InvitePosterBean(
    @SerializedName("posterUrl")
    var posterUrl: String = "",
    @SerializedName("topUrl")
    var topUrl: String = "",
    @SerializedName("shareInfo")
    var shareInfo: ShareMiniInfo = ShareMiniInfo()
)
