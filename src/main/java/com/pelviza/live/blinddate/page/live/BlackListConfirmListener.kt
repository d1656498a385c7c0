/*
 * Reacts to a tap in an alert dialog about one user: unless that user is the signed-in one, it
 * asks for confirmation and runs UserActionRunnable on confirm. The tapped dialog is dismissed
 * either way.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.DialogHelper
import unnamed.UserInfoManager

class BlackListConfirmListener(
        private val info: ShortUserInfo,
        private val activity: BaseLiveAngelActivity
) : Function2<View, AlertDialog, Unit> {

    override fun invoke(v: View, dialog: AlertDialog) {
        // The current user cannot put themselves on the black list
        if (info.userId != UserInfoManager.loadUserId()) {
            DialogHelper.showConfirmDialog(activity, activity.getString(R.string.text_sure_add_to_black_list),
                    activity.getString(R.string.title_add_black_tip),
                    onConfirm = UserActionRunnable(activity, info))
            activity.dialogHelper = DialogHelper
        }
        // This runs in both branches, so the tapped dialog also closes when the target is the
        // current user.
        dialog.dismiss()
    }
}
