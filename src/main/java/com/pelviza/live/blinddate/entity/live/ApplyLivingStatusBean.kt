package com.pelviza.live.blinddate.entity.live

import unnamed.JsonKey

/**
 * @Description:直播申请/受邀状态返回数据
 */
data class ApplyLivingStatusBean(
    @JsonKey("applyStatus") var applyStatus: String = "",
    @JsonKey("hasCertification") var hasCertification: String = "",
    @JsonKey("inviteUserId") var inviteUserId: String = "",
    @JsonKey("inviteNickName") var inviteNickName: String = "",
)
