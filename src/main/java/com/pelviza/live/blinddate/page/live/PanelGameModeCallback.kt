/*
 * Switches the panel toggle icon to the text-mode image when given the game panel, a PanelView
 * with id panelViewGame; null or any other panel leaves the icon unchanged.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.view.panel.PanelView
import com.pelviza.live.R
import com.effective.android.panel.view.panel.IPanelView

class PanelGameModeCallback(private val activity: BaseLiveSingActivity) : (IPanelView?) -> Unit {
    override fun invoke(panel: IPanelView?) {
        if (panel is PanelView && panel.id == R.id.panelViewGame) {
            activity.mBinding.ivPanelSwitch.setImageResource(R.drawable.btn_mode_text)
        }
    }
}
