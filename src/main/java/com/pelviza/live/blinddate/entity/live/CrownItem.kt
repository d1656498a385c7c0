/*
 * Describes one pairing of an angel user with a guard user, with their nicknames, avatars,
 * amounts, level and display flags, read from JSON by Gson.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * Amounts, level, effect type and both mystery flags are Strings defaulting to empty, so any
 * parsing into numbers or booleans happens outside this class.
 */
data class CrownItem(
    @SerializedName("angelUserId") var angelUserId : String = "",
    @SerializedName("angelNickName") var angelNickName : String = "",
    @SerializedName("angelAvatarUrl") var angelAvatarUrl : String = "",
    @SerializedName("guardUserId") var guardUserId : String = "",
    @SerializedName("guardNickName") var guardNickName : String = "",
    @SerializedName("guardAvatarUrl") var guardAvatarUrl : String = "",
    @SerializedName("guardAmount") var guardAmount : String = "",
    @SerializedName("totalAmount") var totalAmount : String = "",
    @SerializedName("angelLevel")  var angelLevel : String = "",
    @SerializedName("guardEffectType")  var guardEffectType : String = "",
    @SerializedName("angelMysteryMan")  var angelMysteryMan : String = "",      // 是否神秘人
    @SerializedName("guardMysteryMan")  var guardMysteryMan : String = ""
)
