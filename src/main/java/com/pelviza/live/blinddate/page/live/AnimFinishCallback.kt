/*
 * When the animation ends, the stored chat bean is passed to the given callback first, and then
 * the activity's shared animation view is stopped.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.AnimView

class AnimFinishCallback(
    private val callback: (LiveChatBean) -> Unit,
    private val bean: LiveChatBean,
    private val activity: BaseLiveAngelActivity
) : AnimView.AnimEndListener {
    override fun onAnimEnd() {
        callback.invoke(bean)
        activity.mBinding.animView.stop()
    }
}
