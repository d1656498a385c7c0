package com.pelviza.live.blinddate.entity.invite

import unnamed.JsonName

/**
 * shareInfo defaults to an empty ShareMiniInfo, so the constructor needs no arguments.
 */
data class InvitePosterBean(
    @JsonName("posterUrl")
    var posterUrl: String = "",
    @JsonName("topUrl")
    var topUrl: String = "",
    @JsonName("shareInfo")
    var shareInfo: ShareMiniInfo = ShareMiniInfo()
)
