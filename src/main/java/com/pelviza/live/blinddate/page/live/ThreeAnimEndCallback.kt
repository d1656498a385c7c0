/*
 * Stops the activity's shared animView as soon as the current animation ends.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.view.AnimView

class ThreeAnimEndCallback(private val activity: BaseLiveThreeActivity) : AnimView.AnimEndListener {

    override fun onAnimEnd() {
        activity.mBinding.animView.stop()
    }

}
