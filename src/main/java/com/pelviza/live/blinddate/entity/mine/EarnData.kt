package com.pelviza.live.blinddate.entity.mine

import unnamed.JsonField

/**
 * All amounts, counts and the permission flag arrive as strings, so callers must parse them before
 * use and allow for a missing key, which leaves the field empty.
 */
data class EarnData(
        @JsonField("balance") var balance: String = "",
        @JsonField("monthIncome") var monthIncome: String = "",
        @JsonField("totalIncome") var totalIncome: String = "",
        @JsonField("activityPicUrl") var activityPicUrl: String = "",
        @JsonField("activityWebUrl") var activityWebUrl: String = "",
        @JsonField("inviteIncome") var inviteIncome: String = "",
        @JsonField("inviteNumber") var inviteNumber: String = "",
        @JsonField("myInviteUserId") var myInviteUserId: String = "",
        @JsonField("myInviteNickName") var myInviteNickName: String = "",
        @JsonField("myInviteAvatarUrl") var myInviteAvatarUrl: String = "",
        @JsonField("hasCheckPermission") var hasCheckPermission: String = ""
)
