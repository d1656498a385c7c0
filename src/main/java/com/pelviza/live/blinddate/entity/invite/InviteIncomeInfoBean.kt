package com.pelviza.live.blinddate.entity.invite

import unnamed.ug1

/**
 * Counts and amounts are stored as String, so callers must parse them before any arithmetic. Every
 * field defaults to an empty string.
 */
data class InviteIncomeInfoBean(
    @ug1(value = "inviteNumber")
    var inviteNumber: String = "",
    @ug1(value = "invitePoint")
    var invitePoint: String = "",
    @ug1(value = "inviteTotalIncome")
    var inviteTotalIncome: String = "",
    @ug1(value = "activityPicUrl")
    var activityPicUrl: String = "",
    @ug1(value = "activityWebUrl")
    var activityWebUrl: String = "",
)
