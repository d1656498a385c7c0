/*
 * Function object matching the panel-state callback shape of a panel, a visibility flag and four
 * padding values; invoke forwards all six arguments unchanged to onPanelStateChanged.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.view.panel.IPanelView

object PanelStateCallback : (IPanelView?, Boolean, Int, Int, Int, Int) -> Unit {
    override fun invoke(panel: IPanelView?, visible: Boolean, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        onPanelStateChanged(panel, visible, paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    fun onPanelStateChanged(panel: IPanelView?, visible: Boolean, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        // Panel state changed callback
    }
}
