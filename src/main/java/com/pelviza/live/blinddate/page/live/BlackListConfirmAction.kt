/*
 * Handles a click in an alert dialog: if the listed user is not the signed-in user, it opens a
 * second confirmation dialog whose confirm step runs FollowUserAction for that user, then closes
 * the first dialog.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.DialogHelper
import unnamed.UserInfoManager

class BlackListConfirmAction(
    private val info: ShortUserInfo,
    private val activity: BaseLiveSingActivity
) : (View, AlertDialog) -> Unit {

    override fun invoke(v: View, dialog: AlertDialog) {
        // Users cannot put themselves on the black list
        if (info.userId != UserInfoManager.loadUserId()) {
            DialogHelper.showConfirmDialog(
                activity,
                content = activity.getString(R.string.text_sure_add_to_black_list),
                title = activity.getString(R.string.title_add_black_tip),
                onConfirm = FollowUserAction(activity, info)
            )
            activity.setMediaHelper(DialogHelper)
        }
        // This runs on both branches, so the first dialog closes even when the target is the
        // signed-in user and nothing else happens.
        dialog.dismiss()
    }
}
