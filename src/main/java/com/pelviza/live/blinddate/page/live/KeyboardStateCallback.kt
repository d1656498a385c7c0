package com.pelviza.live.blinddate.page.live

/**
 * Stateless singleton, so one instance serves every keyboard listener; visibility and height
 * changes are ignored.
 */
object KeyboardStateCallback : Function2<Boolean, Int, Unit> {
    override fun invoke(visible: Boolean, height: Int) {
        onKeyboardStateChanged(visible, height)
    }

    private fun onKeyboardStateChanged(visible: Boolean, height: Int) {
        // Nothing to do on keyboard state changes.
    }
}
