package com.pelviza.live.blinddate.entity

import com.pelviza.live.blinddate.entity.im.ZodiacGameBean

/**
 * 星座游戏数据包装类
 */

data class ZodiacGamePacket(
        var enterNeedCallback: String = "",
        var gameListData: List<ZodiacGameBean> = emptyList()
)
