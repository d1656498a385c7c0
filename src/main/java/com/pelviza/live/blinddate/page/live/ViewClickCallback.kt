/*
 * Click callback whose invoke passes the clicked view to a private handler that does nothing.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View

object ViewClickCallback : Function1<View, Unit> {
    override fun invoke(view: View) {
        onViewClicked(view)
    }

    private fun onViewClicked(view: View) {
        // Nothing to do on clicks.
    }
}
