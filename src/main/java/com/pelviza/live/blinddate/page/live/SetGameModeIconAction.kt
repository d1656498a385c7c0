/*
 * A parameterless action that sets the activity's panel-switch button to the game-mode icon.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.R

class SetGameModeIconAction(private val activity: BaseLiveAngelActivity) : () -> Unit {
    override fun invoke() {
        activity.mBinding.ivPanelSwitch.setImageResource(R.drawable.btn_mode_game)
    }
}
