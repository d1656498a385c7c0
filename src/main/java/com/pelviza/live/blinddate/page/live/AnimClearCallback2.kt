/*
 * When the animation ends, this listener stops the activity's shared animation view so it stops
 * playing.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.view.AnimView

class AnimClearCallback2(private val activity: BaseLiveAngelActivity) : AnimView.AnimEndListener {
    override fun onAnimEnd() {
        activity.mBinding.animView.stop()
    }
}
