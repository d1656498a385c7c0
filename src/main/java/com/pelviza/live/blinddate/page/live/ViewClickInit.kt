/*
 * Configures a view-click listener builder by registering ViewClickCallback through onClickBefore;
 * that callback does nothing with the clicked view.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.interfaces.listener.OnViewClickListenerBuilder

object ViewClickInit : Function1<OnViewClickListenerBuilder, Unit> {
    override fun invoke(param: OnViewClickListenerBuilder) {
        configureClickListener(param)
    }

    private fun configureClickListener(param: OnViewClickListenerBuilder) {
        param.onClickBefore(ViewClickCallback)
    }
}
