package com.pelviza.live.blinddate.page.live

import unnamed.ViewClickBuilder

/** 视图点击监听配置 */
object ViewClickSetup : (ViewClickBuilder) -> Unit {
    override fun invoke(builder: ViewClickBuilder) {
        setupClickListener(builder)
    }

    private fun setupClickListener(builder: ViewClickBuilder) {
        // Adds just the no-op listener; clicks through this builder do nothing.
        builder.addListener(ViewClickNoOpListener)
    }
}
