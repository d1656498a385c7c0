package com.pelviza.live.blinddate.page.live

import com.pelviza.live.R

/**
 * Shows the game-mode icon on the mode button.
 */
class ShowGameModeIcon(private val activity: BaseLiveSevenActivity) : Function0<Unit> {
    /**
     * Reverses SevenGameModeIconUpdater, which sets the text icon while the game panel is shown.
     */
    override fun invoke() {
        activity.mBinding.ivPanelSwitch.setImageResource(R.drawable.btn_mode_game)
    }
}
