/*
 * Chat-bean callback with an empty body; the bean it receives is ignored.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

object EmptyChatCallback : (LiveChatBean) -> Unit {

    override fun invoke(bean: LiveChatBean) {
    }

}
