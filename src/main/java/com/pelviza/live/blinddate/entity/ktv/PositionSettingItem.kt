/*
 * Holds a text label, a position value and two boolean custom flags, which both default to false.
 */
package com.pelviza.live.blinddate.entity.ktv

data class PositionSettingItem(
    var text: String = "",
    var position: String = "",
    var customSelect: Boolean = false,
    var customEnable: Boolean = false,
)
