package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListenerBuilder

/**
 * Function object, so it can be passed wherever a focus builder lambda is expected.
 */
object EditTextFocusSetup : (OnEditFocusChangeListenerBuilder) -> Unit {
    override fun invoke(builder: OnEditFocusChangeListenerBuilder) {
        setupFocusListener(builder)
    }

    fun setupFocusListener(builder: OnEditFocusChangeListenerBuilder) {
        builder.onFocusChange { _, _ ->
            // 焦点变化回调
        }
    }
}
