/*
 * A chat-bean callback that does nothing with any bean it receives.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

object IgnoreChatBeanEventAction : (LiveChatBean) -> Unit {

    override fun invoke(bean: LiveChatBean) {
    }
}
