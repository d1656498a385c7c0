/*
 * Configures a keyboard state listener builder by registering KeyboardStateCallback, which
 * receives the keyboard's visibility and height and does nothing with either.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder

object KeyboardListenerInit : Function1<OnKeyboardStateListenerBuilder, Unit> {
    override fun invoke(param: OnKeyboardStateListenerBuilder) {
        configureKeyboardListener(param)
    }

    private fun configureKeyboardListener(param: OnKeyboardStateListenerBuilder) {
        param.onKeyboardChange(KeyboardStateCallback)
    }
}
