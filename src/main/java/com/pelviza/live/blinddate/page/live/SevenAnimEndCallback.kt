package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.view.AnimView

/**
 * Stops the activity's animation view when the animation ends.
 */
class SevenAnimEndCallback(private val activity: BaseLiveSevenActivity) : AnimView.AnimEndListener {
    /**
     * Used where nothing needs to follow the animation's end.
     */
    override fun onAnimEnd() {
        activity.mBinding.animView.stop()
    }
}
