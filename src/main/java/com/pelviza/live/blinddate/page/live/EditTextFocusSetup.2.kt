package com.pelviza.live.blinddate.page.live

import unnamed.EditTextFocusListenerBuilder

/**
 * Function object, so it can be passed wherever a focus builder lambda is expected.
 */
object EditTextFocusSetup : (EditTextFocusListenerBuilder) -> Unit {
    override fun invoke(builder: EditTextFocusListenerBuilder) {
        setupFocusListener(builder)
    }

    fun setupFocusListener(builder: EditTextFocusListenerBuilder) {
        builder.onFocusChange { _, _ ->
            // 焦点变化回调
        }
    }
}
