/*
 * Exposes handleChatBean as a (LiveChatBean) -> Unit function object for callback parameters.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

object ChatBeanHandler : (LiveChatBean) -> Unit {
    override fun invoke(bean: LiveChatBean) {
        handleChatBean(bean)
    }

    fun handleChatBean(bean: LiveChatBean) {
    }
}
