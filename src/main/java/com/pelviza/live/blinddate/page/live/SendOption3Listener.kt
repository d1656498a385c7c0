package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/**
 * Dialog button callback: sends option "3" for the current room, then dismisses the dialog.
 */
class SendOption3Listener(private val activity: BaseLiveSevenActivity) : Function2<View, AlertDialog, Unit> {

    override fun invoke(view: View, it: AlertDialog) {
        // Only sends the choice; unlike option 1, local gaming state and icons are left unchanged.
        activity.getLiveViewModel().sendGameChoice(activity.getRoomId(), "3") // send with option "3"
        it.dismiss()
    }
}
