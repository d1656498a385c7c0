/*
 * Holds one angel ranking entry parsed by Gson, each mutable property bound to its JSON key by
 * @SerializedName; flag-like values such as canCrown stay strings, while isTop is an Int.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON stay empty strings or 0.
 */
data class AngelRankItem(
    @SerializedName("amount") var amount: String = "",
    @SerializedName("avatarUrl") var avatarUrl: String = "",
    @SerializedName("canCrown") var canCrown: String = "",
    @SerializedName("canCrownAngelName") var canCrownAngelName: String = "",
    @SerializedName("crownUrl") var crownUrl: String = "",
    @SerializedName("isTop") var isTop: Int = 0,
    @SerializedName("nextAngelDistance") var nextAngelDistance: String = "",
    @SerializedName("nextAngelName") var nextAngelName: String = "",
    @SerializedName("userId") var userId: String = "",
    @SerializedName("nickName") var nickName: String = "",
    @SerializedName("hasCrowned") var hasCrowned: String = "",
    @SerializedName("mysteryMan") var mysteryMan: String = ""
)
