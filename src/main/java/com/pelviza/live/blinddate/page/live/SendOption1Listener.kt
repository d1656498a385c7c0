package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.ViewUtils

/**
 * Dialog button callback: shows the game entrance, leaves gaming state, hides the gaming icon,
 * sends option "1" for the current room and dismisses the dialog.
 */
class SendOption1Listener(private val activity: BaseLiveSevenActivity) : Function2<View, AlertDialog, Unit> {

    /**
     * Local UI is switched to non-gaming before the choice is sent, without waiting for any
     * result.
     */
    override fun invoke(view: View, it: AlertDialog) {
        ViewUtils.show(activity.mBinding.ivGameEntrance)
        activity.isGameStarted = false
        ViewUtils.gone(activity.mBinding.ivGamingZodiac)
        activity.getLiveViewModel().sendGameChoice(activity.getRoomId(), "1")
        it.dismiss()
    }
}
