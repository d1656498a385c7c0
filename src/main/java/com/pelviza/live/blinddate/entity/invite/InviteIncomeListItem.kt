package com.pelviza.live.blinddate.entity.invite

import unnamed.JsonName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 * hasCertification is an Int and reads as 0 when unset.
 */
data class InviteIncomeListItem(
    @JsonName("avatarUrl")
    var avatarUrl: String = "",
    @JsonName("nickName")
    var nickName: String = "",
    @JsonName("subTitle")
    var subTitle: String = "",
    @JsonName("title")
    var title: String = "",
    @JsonName("userId")
    var userId: String = "",
    @JsonName("hasCertification")
    var hasCertification: Int = 0,
    @JsonName("applyStatus")
    var applyStatus: String = ""
)
