package com.pelviza.live.blinddate.page.live

import unnamed.PanelComponent

/**
 * Shared stateless handler for panel switches and size changes; every argument, including a null
 * panel and old and new sizes, is ignored.
 */
object PanelChangeCallback : Function6<PanelComponent?, Boolean, Int, Int, Int, Int, Unit> {
    override fun invoke(
        panel: PanelComponent?,
        enabled: Boolean,
        oldWidth: Int,
        oldHeight: Int,
        width: Int,
        height: Int,
    ) {
        onPanelChanged(panel, enabled, oldWidth, oldHeight, width, height)
    }

    private fun onPanelChanged(
        panel: PanelComponent?,
        enabled: Boolean,
        oldWidth: Int,
        oldHeight: Int,
        width: Int,
        height: Int,
    ) {
        // Nothing to do on panel changes.
    }
}
