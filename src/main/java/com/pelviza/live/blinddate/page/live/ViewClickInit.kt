package com.pelviza.live.blinddate.page.live

import unnamed.ViewClickListenerBuilder

/**
 * Builder block wiring clicks to ViewClickCallback, which ignores them.
 */
object ViewClickInit : Function1<ViewClickListenerBuilder, Unit> {
    override fun invoke(param: ViewClickListenerBuilder) {
        configureClickListener(param)
    }

    private fun configureClickListener(param: ViewClickListenerBuilder) {
        param.onViewClick(ViewClickCallback)
    }
}
