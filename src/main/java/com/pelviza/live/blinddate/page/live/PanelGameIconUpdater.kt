/*
 * A panel-change callback that switches the toggle button to the text-mode icon when the game
 * panel is the one shown.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.view.panel.PanelView
import com.pelviza.live.R
import com.effective.android.panel.view.panel.IPanelView

/** 游戏面板图标更新 */
class PanelGameIconUpdater(private val activity: BaseLiveAngelActivity) : (IPanelView?) -> Unit {
    override fun invoke(panelItem: IPanelView?) {
        updatePanelIcon(panelItem)
    }

    private fun updatePanelIcon(panelItem: IPanelView?) {
        // A null panel, or any panel other than the game panel, leaves the icon as it is.
        if (panelItem is PanelView && panelItem.id == R.id.panelViewGame) {
            activity.mBinding.ivPanelSwitch.setImageResource(R.drawable.btn_mode_text)
        }
    }
}
