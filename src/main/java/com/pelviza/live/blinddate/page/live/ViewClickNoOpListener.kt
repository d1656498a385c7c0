/*
 * A click handler that takes a nullable view. Each call returns without doing anything.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View

/** 视图点击监听 */
object ViewClickNoOpListener : (View?) -> Unit {
    override fun invoke(view: View?) {
        onViewClick(view)
    }

    private fun onViewClick(view: View?) {
        // no-op
    }
}
