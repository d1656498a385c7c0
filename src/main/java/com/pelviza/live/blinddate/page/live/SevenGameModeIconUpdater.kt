/*
 * Updates the panel-switch button when a panel is shown: only a PanelView whose id is
 * panelViewGame switches it to the text-mode icon, and a null or other panel leaves the icon as it
 * is.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.view.panel.PanelView
import com.pelviza.live.R
import com.effective.android.panel.view.panel.IPanelView

class SevenGameModeIconUpdater(
    private val activity: BaseLiveSevenActivity,
) : Function1<IPanelView?, Unit> {
    override fun invoke(panel: IPanelView?) {
        applyGameModeIcon(panel)
    }

    private fun applyGameModeIcon(panel: IPanelView?) {
        if (panel is PanelView && panel.id == R.id.panelViewGame) {
            activity.mBinding.ivPanelSwitch.setImageResource(R.drawable.btn_mode_text)
        }
    }
}
