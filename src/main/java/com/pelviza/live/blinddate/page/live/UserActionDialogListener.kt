package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.UserInfoManager

class UserActionDialogListener : (View, AlertDialog) -> Unit {

    private val info: ShortUserInfo
    private val activity: BaseLiveThreeActivity

    constructor(info: ShortUserInfo, activity: BaseLiveThreeActivity) {
        this.info = info
        this.activity = activity
    }

    override fun invoke(view: View, dialog: AlertDialog) {
        // The dialog is dismissed first, so it closes even if the action below throws.
        dialog.dismiss()
        // A user who does not own the room and picks themselves steps down from the seat. Every
        // other case sends action code "2".
        if (info.userId == UserInfoManager.loadUserId() && info.userId != activity.getOwnerUid()) {
            activity.stayInRoomAfterStopLive(info.userId, info.position, false, true)
        } else {
            activity.getLiveViewModel().sendUserAction(activity.getRoomId(), activity.getRoomName(), info.userId, "2", info.position)
        }
    }

}
