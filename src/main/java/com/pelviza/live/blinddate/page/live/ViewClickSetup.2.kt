package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.interfaces.listener.OnViewClickListenerBuilder

/**
 * Function object usable directly as a click builder lambda.
 */
object ViewClickSetup : (OnViewClickListenerBuilder) -> Unit {
    override fun invoke(builder: OnViewClickListenerBuilder) {
        setupClickListener(builder)
    }

    fun setupClickListener(builder: OnViewClickListenerBuilder) {
        builder.onClickBefore {
            // 点击回调
        }
    }
}
