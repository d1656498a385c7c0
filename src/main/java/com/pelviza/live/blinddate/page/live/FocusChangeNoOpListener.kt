/*
 * A focus-change handler that takes a nullable view and a focus flag. Each call returns without
 * effect.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View

/** 焦点变化监听 */
object FocusChangeNoOpListener : (View?, Boolean) -> Unit {
    override fun invoke(view: View?, hasFocus: Boolean) {
        onFocusChanged(view, hasFocus)
    }

    private fun onFocusChanged(view: View?, hasFocus: Boolean) {
        // no-op
    }
}
