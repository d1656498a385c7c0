package com.pelviza.live.blinddate.page.live

import unnamed.KeyboardStateListenerBuilder

/**
 * Builder block that registers the shared KeyboardStateCallback, so keyboard changes have no
 * effect.
 */
object KeyboardListenerInit : Function1<KeyboardStateListenerBuilder, Unit> {
    override fun invoke(param: KeyboardStateListenerBuilder) {
        configureKeyboardListener(param)
    }

    private fun configureKeyboardListener(param: KeyboardStateListenerBuilder) {
        param.onKeyboardChange(KeyboardStateCallback)
    }
}
