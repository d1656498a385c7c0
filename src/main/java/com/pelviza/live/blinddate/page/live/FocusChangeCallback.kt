/*
 * Focus-change callback whose invoke passes the view and its focus flag to a private handler that
 * does nothing.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View

object FocusChangeCallback : Function2<View, Boolean, Unit> {
    override fun invoke(view: View, hasFocus: Boolean) {
        onFocusChanged(view, hasFocus)
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        // Nothing to do on focus changes.
    }
}
