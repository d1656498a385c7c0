/*
 * Holds Gson-mapped invite stats and activity links; invite number, points and total income are
 * kept as strings, so arithmetic on them needs parsing first, and every field defaults to empty.
 */
package com.pelviza.live.blinddate.entity.invite

import com.google.gson.annotations.SerializedName

data class InviteIncomeInfoBean(
    @SerializedName(value = "inviteNumber")
    var inviteNumber: String = "",
    @SerializedName(value = "invitePoint")
    var invitePoint: String = "",
    @SerializedName(value = "inviteTotalIncome")
    var inviteTotalIncome: String = "",
    @SerializedName(value = "activityPicUrl")
    var activityPicUrl: String = "",
    @SerializedName(value = "activityWebUrl")
    var activityWebUrl: String = "",
)
