/*
 * Panel-change callback taking a possibly null panel, an enabled flag and the old and new width
 * and height; invoke passes all six unchanged to a private handler that does nothing with them.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.view.panel.IPanelView

object PanelChangeCallback : Function6<IPanelView?, Boolean, Int, Int, Int, Int, Unit> {
    override fun invoke(
        panel: IPanelView?,
        enabled: Boolean,
        oldWidth: Int,
        oldHeight: Int,
        width: Int,
        height: Int,
    ) {
        onPanelChanged(panel, enabled, oldWidth, oldHeight, width, height)
    }

    private fun onPanelChanged(
        panel: IPanelView?,
        enabled: Boolean,
        oldWidth: Int,
        oldHeight: Int,
        width: Int,
        height: Int,
    ) {
        // Nothing to do on panel changes.
    }
}
