/*
 * Receives the load result from GiftEffectManager for a seat's game effect and passes the local
 * effect path, game type and game result to the seat view's gameAnimHelper. The bean handed back
 * as userData wins over the one captured at construction.
 */
package com.pelviza.live.blinddate.page.live.view

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import unnamed.GiftEffectManager

// 辅助回调类
internal class GameEffectCallback(
    private val liveChatBean: LiveChatBean,
    private val owner: LiveAngelSeatItemView
) : GiftEffectManager.Callback {
    override fun onEffectLoaded(giftLocalEffect: String, userData: Any?) {
        val originalData = (userData as? LiveChatBean) ?: liveChatBean // 优先使用userData
        with(owner.gameAnimHelper) {
            playGame(
                localPagPath = giftLocalEffect,
                gameType = originalData.gameType,
                gameResult = originalData.gameResult
            )
        }
    }
}
