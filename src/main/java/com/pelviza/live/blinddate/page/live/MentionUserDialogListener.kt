/*
 * A dialog click handler that inserts an @-mention of a user into the activity's chat input and
 * records that mention on the activity.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.EditTextUtils

class MentionUserDialogListener(
    private val info: ShortUserInfo,
    private val activity: BaseLiveAngelActivity
) : (View, AlertDialog) -> Unit {
    override fun invoke(view: View, dialog: AlertDialog) {
        insertMention(view, dialog)
    }

    private fun insertMention(view: View, dialog: AlertDialog) {
        // For the nickname Tom, the inserted text is @Tom.
        val text = "@${info.nickName}"
        // The dialog is dismissed and the panel is hidden before the text goes into the input.
        dialog.dismiss()
        activity.hidePanelSwitch()
        EditTextUtils.insertText(activity.mBinding.etInput, text)
        // The mention text and the user id are stored on the activity for later use.
        activity.pkRoomId = text
        activity.pkTargetId = info.userId
    }
}
