package com.pelviza.live.blinddate.entity.message

import unnamed.JsonKey

data class ServiceAnswerTypeItem(
    @field:JsonKey("id") var id: String = "",
    @field:JsonKey("type") var type: String = "",
)
