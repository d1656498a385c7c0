package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.view.panel.PanelView
import com.pelviza.live.R
import unnamed.PanelItem

/** 游戏面板图标更新 */
class PanelGameIconUpdater(private val activity: BaseLiveAngelActivity) : (PanelItem?) -> Unit {
    override fun invoke(panelItem: PanelItem?) {
        updatePanelIcon(panelItem)
    }

    private fun updatePanelIcon(panelItem: PanelItem?) {
        // Null items, non-PanelView items and other panels leave the mode icon unchanged; only the
        // game panel switches it to the text icon.
        if (panelItem is PanelView && panelItem.id == R.id.panelViewGame) {
            activity.mBinding.modeIcon.setImageResource(R.drawable.btn_mode_text)
        }
    }
}
