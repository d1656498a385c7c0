package com.pelviza.live.blinddate.page.live

import unnamed.PanelItem

/**
 * Argument order is panel, visibility, then left, top, right and bottom padding.
 * onPanelStateChanged ignores all of them.
 */
object PanelStateCallback : (PanelItem?, Boolean, Int, Int, Int, Int) -> Unit {
    override fun invoke(panel: PanelItem?, visible: Boolean, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        onPanelStateChanged(panel, visible, paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    fun onPanelStateChanged(panel: PanelItem?, visible: Boolean, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        // Panel state changed callback
    }
}
