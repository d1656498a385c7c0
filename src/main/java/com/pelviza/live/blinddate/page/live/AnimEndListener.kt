package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.view.AnimView

class AnimEndListener(private val activity: BaseLiveSingActivity) : AnimView.AnimEndListener {
    /**
     * Clears the activity's animation view once the animation completes.
     */
    override fun onAnimEnd() {
        activity.mBinding.animView.stop()
    }
}
