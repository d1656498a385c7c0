/*
 * Mutable data holder pairing a game result with two effect strings.
 */
package com.pelviza.live.blinddate.entity

data class GuessGameData(
    var gameResult: String,
    var gameEffectsPag: String,
    var gameEffectsSvga: String,
)
