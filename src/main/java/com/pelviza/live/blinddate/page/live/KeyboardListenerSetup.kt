package com.pelviza.live.blinddate.page.live

import unnamed.KeyboardStateListenerBuilder

/**
 * Function object, so it can be passed wherever a keyboard builder lambda is expected.
 */
object KeyboardListenerSetup : (KeyboardStateListenerBuilder) -> Unit {
    override fun invoke(builder: KeyboardStateListenerBuilder) {
        setupKeyboardListener(builder)
    }

    fun setupKeyboardListener(builder: KeyboardStateListenerBuilder) {
        // Both callback arguments are ignored, so keyboard changes trigger nothing here.
        builder.onKeyboardChange { _, _ ->
            // 键盘状态变化回调
        }
    }
}
