/*
 * A keyboard state handler that receives a visibility flag and the keyboard height. Every call
 * returns without effect.
 */
package com.pelviza.live.blinddate.page.live

/** 键盘状态回调 — 无操作 */
object KeyboardStateNoOpListener : (Boolean, Int) -> Unit {
    override fun invoke(isShow: Boolean, keyboardHeight: Int) {
        onKeyboardStateChanged(isShow, keyboardHeight)
    }

    private fun onKeyboardStateChanged(isShow: Boolean, keyboardHeight: Int) {
        // no-op
    }
}
