package com.pelviza.live.blinddate.entity.wallet

import unnamed.JsonName

/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor.
 */
data class UserIDCardData(
    @JsonName("backUrl")
    var backUrl: String = "",
    @JsonName("faceUrl")
    var faceUrl: String = "",
    @JsonName("frontUrl")
    var frontUrl: String = "",
    @JsonName("idCard")
    var idCard: String = "",
    @JsonName("name")
    var name: String = "",
    @JsonName("needImage")
    var needImage: String = ""
)
