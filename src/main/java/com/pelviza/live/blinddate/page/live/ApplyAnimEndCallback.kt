/*
 * Stops the activity's shared animView when an AnimView animation reports that it has ended.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.view.AnimView

class ApplyAnimEndCallback : AnimView.AnimEndListener {

    private val activity: BaseLiveThreeActivity

    constructor(activity: BaseLiveThreeActivity) {
        this.activity = activity
    }

    override fun onAnimEnd() {
        activity.mBinding.animView.stop()
    }

}
