/*
 * Closes the dialog, calls onSingSessionEnd, then inserts an @-mention of the chosen user into the
 * chat input and records it on the activity.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.EditTextUtils

class MentionUserAction(
    private val info: ShortUserInfo,
    private val activity: BaseLiveSingActivity
) : (View, AlertDialog) -> Unit {
    override fun invoke(view: View, dialog: AlertDialog) {
        // For nickName "Amy" this yields "@Amy", which is both inserted into etInput and passed to
        // setPendingUserId; setSelectedTag gets the userId instead.
        val name = "@" + info.nickName
        dialog.dismiss()
        BaseLiveSingActivity.onSingSessionEnd(activity)
        val etMessage = activity.mBinding.etInput
        EditTextUtils.insertText(etMessage, name)
        activity.setPendingUserId(name)
        activity.setSelectedTag(info.userId)
    }
}
