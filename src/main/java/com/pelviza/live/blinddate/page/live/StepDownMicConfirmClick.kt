/*
 * Closes the dialog, then opens a step-down confirmation that depends on who is acting. A
 * non-owner acting on their own seat confirms with InfoDialogConfirmAction, while the owner acting
 * on another user confirms with InfoDialogRequestAction.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.DialogHelper
import unnamed.UserInfoManager

class StepDownMicConfirmClick(
    private val dialog: AlertDialog,
    private val info: ShortUserInfo,
    private val activity: BaseLiveSevenActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        if (info.userId == UserInfoManager.loadUserId()) {
            // If the owner selects themselves, no confirmation opens and only the dialog closes.
            if (activity.getOwnerUid() != info.userId) {
                DialogHelper.showConfirmDialog(
                    context = activity,
                    content = "确定要下麦吗？",
                    title = "下麦提示",
                    onConfirm = InfoDialogConfirmAction(activity, info = info)
                )
            }
        } else {
            // A non-owner who selects someone else gets nothing beyond the dismissal.
            if (activity.getOwnerUid() == UserInfoManager.loadUserId()) {
                // This branch takes its message from a string resource, while the self branch uses
                // inline text.
                val content =
                    activity.getString(R.string.text_sure_stop_guest_live)
                DialogHelper.showConfirmDialog(
                    context = activity,
                    content = content,
                    title = "下麦提示",
                    onConfirm = InfoDialogRequestAction(activity, info = info)
                )
            }
        }
    }
}
