/*
 * Holds a user's extra display data, such as avatar frame images, entry effects, level, medal,
 * chat bubble and province, as a Gson-mapped bean whose every field reads the JSON key of the same
 * name.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

/**
 * Because every property has a default, Kotlin emits a no-argument constructor, so Gson builds
 * instances through it and any key absent from the JSON keeps its empty-string value.
 */
data class UserExtendDataBean(
    @SerializedName("avatarStrokeUrl")
    var avatarStrokeUrl: String = "",
    @SerializedName("avatarStrokeIconUrl")
    var avatarStrokeIconUrl: String = "",
    @SerializedName("comingEffectsUrl")
    var comingEffectsUrl: String = "",
    @SerializedName("comingEffectsPagUrl")
    var comingEffectsPagUrl: String = "",
    @SerializedName("userLabelUrl")
    var userLabelUrl: String = "",
    @SerializedName("level")
    var level: String = "",
    @SerializedName("levelUrl")
    var levelUrl: String = "",
    @SerializedName("medalUrl")
    var medalUrl: String = "",
    @SerializedName("goodUserId")
    var goodUserId: String = "",
    @SerializedName("goodUserIdImageUrl")
    var goodUserIdImageUrl: String = "",
    @SerializedName("province")
    var province: String = "",
    @SerializedName("chatBubbleUrl")
    var chatBubbleUrl: String = "",
    @SerializedName("mysteryMan")
    var mysteryMan: String = "",
    @SerializedName("hasRecharge")
    var hasRecharge: String = ""

)
