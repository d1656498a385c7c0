/*
 * Handles a LiveChatBean by discarding it; invoke forwards to onChatReceived, which has an empty
 * body.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

object IgnoreChatAction : (LiveChatBean) -> Unit {
    override fun invoke(bean: LiveChatBean) {
        onChatReceived(bean)
    }

    fun onChatReceived(bean: LiveChatBean) {
        // Chat messages are ignored
    }
}
