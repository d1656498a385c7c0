package com.pelviza.live.blinddate.page.live

import unnamed.ViewClickListenerBuilder

/**
 * Function object usable directly as a click builder lambda.
 */
object ViewClickSetup : (ViewClickListenerBuilder) -> Unit {
    override fun invoke(builder: ViewClickListenerBuilder) {
        setupClickListener(builder)
    }

    fun setupClickListener(builder: ViewClickListenerBuilder) {
        builder.onViewClick {
            // 点击回调
        }
    }
}
