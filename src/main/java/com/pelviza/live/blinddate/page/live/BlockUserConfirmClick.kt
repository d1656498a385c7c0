/*
 * Dismisses a dialog. Unless the selected user is the current user, it first opens a confirm
 * dialog whose confirm action runs SevenBlockUserAction for that user.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.DialogHelper
import unnamed.UserInfoManager

class BlockUserConfirmClick(
    private val info: ShortUserInfo,
    private val activity: BaseLiveSevenActivity
) : (View, AlertDialog) -> Unit {

    override fun invoke(
        view: View,
        dialog: AlertDialog
    ) {
        if (info.userId != UserInfoManager.loadUserId()) {
            DialogHelper.showConfirmDialog(activity, "确定拉黑吗?",
                "拉黑提示", onConfirm = SevenBlockUserAction(activity, info = info))
            activity.dialogHelper = DialogHelper
        }
        // The dialog is dismissed in both cases, after any confirmation has been opened.
        dialog.dismiss()
    }
}
