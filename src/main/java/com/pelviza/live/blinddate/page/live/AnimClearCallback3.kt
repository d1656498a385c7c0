/*
 * An end-of-animation listener whose only job is to stop the activity's shared animation view.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.view.AnimView

class AnimClearCallback3(private val activity: BaseLiveAngelActivity) : AnimView.AnimEndListener {
    override fun onAnimEnd() {
        activity.mBinding.animView.stop()
    }
}
