/*
 * Runs the supplied callback with the stored bean when the animation ends, and only then stops the
 * activity's animView.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.AnimView

class SingAnimEndCallback(
    private val callback: (LiveChatBean) -> Unit,
    private val bean: LiveChatBean,
    private val activity: BaseLiveSingActivity
) : AnimView.AnimEndListener {
    override fun onAnimEnd() {
        callback.invoke(bean)
        activity.mBinding.animView.stop()
    }
}
