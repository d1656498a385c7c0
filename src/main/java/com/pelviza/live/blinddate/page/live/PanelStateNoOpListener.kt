/*
 * A panel state handler with six arguments: the panel, whether it is shown, and its old and new
 * width and height. Every call is passed to a private method that does nothing.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.view.panel.IPanelView

object PanelStateNoOpListener : (IPanelView?, Boolean, Int, Int, Int, Int) -> Unit {
    override fun invoke(
        panelItem: IPanelView?,
        isShow: Boolean,
        oldWidth: Int,
        oldHeight: Int,
        width: Int,
        height: Int
    ) {
        onPanelStateChanged(panelItem, isShow, oldWidth, oldHeight, width, height)
    }

    private fun onPanelStateChanged(
        panelItem: IPanelView?,
        isShow: Boolean,
        oldWidth: Int,
        oldHeight: Int,
        width: Int,
        height: Int
    ) {
        // no-op
    }
}
