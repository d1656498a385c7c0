package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.view.panel.PanelView
import com.pelviza.live.R
import unnamed.PanelComponent

class GameModeIconUpdater(
    private val activity: BaseLiveSevenActivity,
) : Function1<PanelComponent?, Unit> {
    override fun invoke(panel: PanelComponent?) {
        applyGameModeIcon(panel)
    }

    private fun applyGameModeIcon(panel: PanelComponent?) {
        // Only the game panel switches the mode button to the text icon; a null or other panel
        // leaves it unchanged.
        if (panel is PanelView && panel.id == R.id.panelViewGame) {
            activity.binding.ivPanelMode.setImageResource(R.drawable.btn_mode_text)
        }
    }
}
