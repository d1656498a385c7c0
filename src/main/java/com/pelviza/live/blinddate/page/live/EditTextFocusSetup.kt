package com.pelviza.live.blinddate.page.live

import unnamed.FocusListenerBuilder

/** EditText 焦点监听配置 */
object EditTextFocusSetup : (FocusListenerBuilder) -> Unit {
    override fun invoke(builder: FocusListenerBuilder) {
        setupFocusListener(builder)
    }

    private fun setupFocusListener(builder: FocusListenerBuilder) {
        // Only the no-op listener is added, so focus changes do nothing.
        builder.addListener(FocusChangeNoOpListener)
    }
}
