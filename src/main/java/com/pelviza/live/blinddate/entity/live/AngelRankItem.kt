package com.pelviza.live.blinddate.entity.live

import unnamed.JsonKey

/**
 * Ranking entry whose properties map to the same-named JSON keys. Flags such as canCrown,
 * hasCrowned and mysteryMan stay strings; only isTop is an Int, defaulting to 0.
 */
data class AngelRankItem(
    @JsonKey("amount") var amount: String = "",
    @JsonKey("avatarUrl") var avatarUrl: String = "",
    @JsonKey("canCrown") var canCrown: String = "",
    @JsonKey("canCrownAngelName") var canCrownAngelName: String = "",
    @JsonKey("crownUrl") var crownUrl: String = "",
    @JsonKey("isTop") var isTop: Int = 0,
    @JsonKey("nextAngelDistance") var nextAngelDistance: String = "",
    @JsonKey("nextAngelName") var nextAngelName: String = "",
    @JsonKey("userId") var userId: String = "",
    @JsonKey("nickName") var nickName: String = "",
    @JsonKey("hasCrowned") var hasCrowned: String = "",
    @JsonKey("mysteryMan") var mysteryMan: String = ""
)
