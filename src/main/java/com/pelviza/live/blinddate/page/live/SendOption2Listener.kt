package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/**
 * Dialog button callback: sends option "2" for the current room, then dismisses the dialog.
 */
class SendOption2Listener(private val activity: BaseLiveSevenActivity) : Function2<View, AlertDialog, Unit> {

    /**
     * Sends only; gaming state and icons stay unchanged, unlike option 1.
     */
    override fun invoke(view: View, it: AlertDialog) {
        activity.getLiveViewModel().sendGameChoice(activity.getRoomId(), "2") // send with option "2"
        it.dismiss()
    }
}
