/*
 * A (LiveChatBean) -> Unit value that accepts any chat bean and does nothing with it.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

/** 聊天消息回调 — no-op */
object EmptyChatBeanConsumer2 : (LiveChatBean) -> Unit {
    override fun invoke(bean: LiveChatBean) {
        onChatBeanReceived(bean)
    }

    private fun onChatBeanReceived(bean: LiveChatBean) {
        // no-op
    }
}
