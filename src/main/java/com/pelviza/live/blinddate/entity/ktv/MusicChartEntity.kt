package com.pelviza.live.blinddate.entity.ktv

import java.io.Serializable

/**
 * 描述：曲库类型
 */
data class MusicChartEntity(
    var name: String = "",
    var type: Int = 0
) : Serializable
