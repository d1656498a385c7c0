package com.pelviza.live.blinddate.entity

import unnamed.JsonKey

/**
 * nickName is "" when built without arguments.
 */
data class GenerateNicknameBean(
    @JsonKey("nickName")
    var nickName: String = ""
)
