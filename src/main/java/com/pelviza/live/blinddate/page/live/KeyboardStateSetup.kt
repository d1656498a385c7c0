/*
 * Sets up a panel library keyboard-state builder with KeyboardStateNoOpListener. Keyboard show and
 * hide events are then registered but trigger nothing here.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder

/** 键盘状态监听配置 */
object KeyboardStateSetup : (OnKeyboardStateListenerBuilder) -> Unit {
    override fun invoke(builder: OnKeyboardStateListenerBuilder) {
        setupKeyboardListener(builder)
    }

    private fun setupKeyboardListener(builder: OnKeyboardStateListenerBuilder) {
        builder.onKeyboardChange(KeyboardStateNoOpListener)
    }
}
