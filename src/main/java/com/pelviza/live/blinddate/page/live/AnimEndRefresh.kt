/*
 * Stops the activity's animView once an animation reports its end.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.view.AnimView

class AnimEndRefresh(private val activity: BaseLiveSingActivity) : AnimView.AnimEndListener {
    override fun onAnimEnd() {
        activity.mBinding.animView.stop()
    }
}
