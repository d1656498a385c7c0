/*
 * Configures a keyboard-state listener builder by registering an onKeyboardChange handler;
 * invoking the object and calling setupKeyboardListener directly do the same thing.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder

object KeyboardListenerSetup : (OnKeyboardStateListenerBuilder) -> Unit {
    override fun invoke(builder: OnKeyboardStateListenerBuilder) {
        setupKeyboardListener(builder)
    }

    fun setupKeyboardListener(builder: OnKeyboardStateListenerBuilder) {
        builder.onKeyboardChange { _, _ ->
            // 键盘状态变化回调
        }
    }
}
