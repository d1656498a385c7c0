package com.pelviza.live.blinddate.entity.message

import com.google.gson.annotations.SerializedName

data class ServiceAnswerTypeItem(
    @field:JsonKey("id") var id: String = "",
    @field:JsonKey("type") var type: String = "",
)
