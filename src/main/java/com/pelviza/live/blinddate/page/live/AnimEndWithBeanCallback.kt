package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.AnimView

/**
 * When the animation ends, passes [bean] to [callback] and stops the activity's animation view.
 */
class AnimEndWithBeanCallback(private val callback: (LiveChatBean) -> Unit, private val bean: LiveChatBean, private val activity: BaseLiveSevenActivity) : AnimView.AnimEndListener {
    override fun onAnimEnd() {
        // Callback runs before stop(), so an exception in it skips stopping the view.
        callback.invoke(bean)
        activity.mBinding.animView.stop()
    }
}
