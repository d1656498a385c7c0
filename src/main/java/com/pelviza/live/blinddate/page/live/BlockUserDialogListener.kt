/*
 * Dialog click handler that asks for confirmation before blocking the user in info. On
 * confirmation a ThreeBlockUserAction runs with the same info and activity. Picking yourself shows
 * no prompt.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.DialogHelper
import unnamed.UserInfoManager

class BlockUserDialogListener : (View, AlertDialog) -> Unit {

    private val info: ShortUserInfo
    private val activity: BaseLiveThreeActivity

    constructor(info: ShortUserInfo, activity: BaseLiveThreeActivity) {
        this.info = info
        this.activity = activity
    }

    override fun invoke(view: View, dialog: AlertDialog) {
        if (info.userId != UserInfoManager.loadUserId()) {
            // The prompt's callback builds a fresh ThreeBlockUserAction from the same info and
            // activity.
            DialogHelper.showConfirmDialog(activity, "确定拉黑吗?", "拉黑提示") { ThreeBlockUserAction(activity, info).invoke() }
            activity.giftPanelPopup = DialogHelper
        }
        // Runs whether or not the prompt appeared, so the action dialog always closes.
        dialog.dismiss()
    }

}
