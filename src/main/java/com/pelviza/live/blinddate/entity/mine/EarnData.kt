/*
 * Gson-decoded snapshot of balance, income, invite and activity fields, each kept as a String that
 * defaults to empty.
 */
package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * Amounts, the invite count and hasCheckPermission all arrive as text, so callers must parse them
 * before any arithmetic or boolean test; a missing key leaves the empty default.
 */
data class EarnData(
        @SerializedName("balance") var balance: String = "",
        @SerializedName("monthIncome") var monthIncome: String = "",
        @SerializedName("totalIncome") var totalIncome: String = "",
        @SerializedName("activityPicUrl") var activityPicUrl: String = "",
        @SerializedName("activityWebUrl") var activityWebUrl: String = "",
        @SerializedName("inviteIncome") var inviteIncome: String = "",
        @SerializedName("inviteNumber") var inviteNumber: String = "",
        @SerializedName("myInviteUserId") var myInviteUserId: String = "",
        @SerializedName("myInviteNickName") var myInviteNickName: String = "",
        @SerializedName("myInviteAvatarUrl") var myInviteAvatarUrl: String = "",
        @SerializedName("hasCheckPermission") var hasCheckPermission: String = ""
)
