package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.view.AnimView

class AnimEndListener(private val activity: BaseLiveSingActivity) : AnimView.AnimEndListener {
    /**
     * Passes animation completion on to the live view in the activity's binding.
     */
    override fun onAnimEnd() {
        activity.getBinding().liveView.onAnimFinished()
    }
}
