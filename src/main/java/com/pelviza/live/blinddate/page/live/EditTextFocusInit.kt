package com.pelviza.live.blinddate.page.live

import unnamed.FocusChangeListenerBuilder

/**
 * Builder block that registers FocusChangeCallback, so focus changes reach a handler that does
 * nothing.
 */
object EditTextFocusInit : Function1<FocusChangeListenerBuilder, Unit> {
    override fun invoke(param: FocusChangeListenerBuilder) {
        configureFocusListener(param)
    }

    private fun configureFocusListener(param: FocusChangeListenerBuilder) {
        param.onFocusChange(FocusChangeCallback)
    }
}
