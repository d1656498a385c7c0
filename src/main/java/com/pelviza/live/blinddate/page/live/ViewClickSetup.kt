/*
 * Registers ViewClickNoOpListener as the before-click hook on a panel library click builder, so
 * that hook adds no behavior.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.interfaces.listener.OnViewClickListenerBuilder

/** 视图点击监听配置 */
object ViewClickSetup : (OnViewClickListenerBuilder) -> Unit {
    override fun invoke(builder: OnViewClickListenerBuilder) {
        setupClickListener(builder)
    }

    private fun setupClickListener(builder: OnViewClickListenerBuilder) {
        builder.onClickBefore(ViewClickNoOpListener)
    }
}
