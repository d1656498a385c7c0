package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * @Description:直播申请/受邀状态返回数据
 */
data class ApplyLivingStatusBean(
    @SerializedName("applyStatus") var applyStatus: String = "",
    @SerializedName("hasCertification") var hasCertification: String = "",
    @SerializedName("inviteUserId") var inviteUserId: String = "",
    @SerializedName("inviteNickName") var inviteNickName: String = "",
)
