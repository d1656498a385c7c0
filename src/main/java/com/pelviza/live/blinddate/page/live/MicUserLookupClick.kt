/*
 * Closes the dialog, then looks for the user among the activity's current seat users. If the user
 * is found and mic operation is allowed, it shows that seat user's info dialog.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.ToastUtils2

class MicUserLookupClick(
    private val dialog: AlertDialog,
    private val activity: BaseLiveSevenActivity,
    private val info: ShortUserInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        val seat =
            activity.getSeatUsers().firstOrNull { it.userId == info.userId }
        // If the user has left the seats, only a toast is shown.
        if (seat == null) {
            ToastUtils2.show("用户已经不在麦上")
            return
        }
        if (activity.canOperateMic()) {
            activity.showUserInfoDialog(seat)
        }
    }
}
