/*
 * Animation end listener for a chat effect. When animView finishes, it first hands the stored
 * LiveChatBean to the callback and then stops the activity's shared animView.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.AnimView

class ChatAnimEndCallback : AnimView.AnimEndListener {

    private val callback: kotlin.Function1<LiveChatBean, kotlin.Unit>
    private val bean: LiveChatBean
    private val activity: BaseLiveThreeActivity

    constructor(callback: kotlin.Function1<LiveChatBean, kotlin.Unit>, bean: LiveChatBean, activity: BaseLiveThreeActivity) {
        this.callback = callback
        this.bean = bean
        this.activity = activity
    }

    override fun onAnimEnd() {
        callback.invoke(bean)
        activity.mBinding.animView.stop()
    }

}
