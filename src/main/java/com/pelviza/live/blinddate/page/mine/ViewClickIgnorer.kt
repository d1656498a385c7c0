/*
 * Click callback for a view that does nothing when invoked.
 */
package com.pelviza.live.blinddate.page.mine

import android.view.View

object ViewClickIgnorer : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
