package com.pelviza.live.blinddate.page.live

import unnamed.KeyboardStateBuilder

/** 键盘状态监听配置 */
object KeyboardStateSetup : (KeyboardStateBuilder) -> Unit {
    override fun invoke(builder: KeyboardStateBuilder) {
        setupKeyboardListener(builder)
    }

    private fun setupKeyboardListener(builder: KeyboardStateBuilder) {
        // Registers only the no-op listener, so keyboard changes trigger no action.
        builder.addListener(KeyboardStateNoOpListener)
    }
}
