/*
 * Stops the activity's shared animation view as soon as the animation reports its end.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.view.AnimView

class AnimClearCallback(private val activity: BaseLiveAngelActivity) : AnimView.AnimEndListener {
    override fun onAnimEnd() {
        activity.mBinding.animView.stop()
    }
}
