/*
 * Holds one invite income list row; Gson fills each property from the JSON key named in its
 * SerializedName annotation.
 */
package com.pelviza.live.blinddate.entity.invite

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys absent from the
 * JSON keep these defaults.
 */
data class InviteIncomeListItem(
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("subTitle")
    var subTitle: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("hasCertification")
    var hasCertification: Int = 0,
    @SerializedName("applyStatus")
    var applyStatus: String = ""
)
