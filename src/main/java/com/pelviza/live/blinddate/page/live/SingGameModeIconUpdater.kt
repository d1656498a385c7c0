/*
 * Sets the panel toggle icon to the game-mode image whenever invoked.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.R

class SingGameModeIconUpdater(private val activity: BaseLiveSingActivity) : () -> Unit {
    override fun invoke() {
        activity.mBinding.ivPanelSwitch.setImageResource(R.drawable.btn_mode_game)
    }
}
