/*
 * A chat-bean callback for places that need a (LiveChatBean) -> Unit value. Calling it does
 * nothing.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

/** 聊天消息回调 — no-op */
object EmptyChatBeanConsumer : (LiveChatBean) -> Unit {
    override fun invoke(bean: LiveChatBean) {
        onChatBeanReceived(bean)
    }

    private fun onChatBeanReceived(bean: LiveChatBean) {
        // no-op
    }
}
