package com.pelviza.live.blinddate.entity.live

import unnamed.JsonField

/**
 * Pairs an angel user with a guard user. Amounts, level and mystery-man flags stay Strings, so an
 * absent key leaves "" rather than zero or false.
 */
data class CrownItem(
    @JsonField("angelUserId") var angelUserId : String = "",
    @JsonField("angelNickName") var angelNickName : String = "",
    @JsonField("angelAvatarUrl") var angelAvatarUrl : String = "",
    @JsonField("guardUserId") var guardUserId : String = "",
    @JsonField("guardNickName") var guardNickName : String = "",
    @JsonField("guardAvatarUrl") var guardAvatarUrl : String = "",
    @JsonField("guardAmount") var guardAmount : String = "",
    @JsonField("totalAmount") var totalAmount : String = "",
    @JsonField("angelLevel")  var angelLevel : String = "",
    @JsonField("guardEffectType")  var guardEffectType : String = "",
    @JsonField("angelMysteryMan")  var angelMysteryMan : String = "",      // 是否神秘人
    @JsonField("guardMysteryMan")  var guardMysteryMan : String = ""
)
