/*
 * This has the same body as the other listener: when the animation ends, the activity's animView
 * is stopped.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.view.AnimView

class AnimCompleteCallbackAlt(private val activity: BaseLiveSevenActivity) : AnimView.AnimEndListener {
    override fun onAnimEnd() {
        activity.mBinding.animView.stop()
    }
}
