/*
 * Holds a zodiac card's required value, two resource ids defaulting to 0, and a mutable selection
 * flag starting false.
 */
package com.pelviza.live.blinddate.entity

data class ZodiacCardData(
        var resIdSelect: Int = 0,
        var resIdNormal: Int = 0,
        val value: Int,
        var cusSelect: Boolean = false
)
