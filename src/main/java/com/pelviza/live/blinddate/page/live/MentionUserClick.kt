package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.EditTextUtils

class MentionUserClick(
    private val info: ShortUserInfo,
    private val activity: BaseLiveSevenActivity
) : (View, AlertDialog) -> Unit {

    override fun invoke(
        view: View,
        dialog: AlertDialog
    ) {
        // For example, the nickname "Amy" gives "@Amy".
        val tag = "@${info.nickName}"
        dialog.dismiss()
        activity.showPanelSwitch()
        val etInput = activity.mBinding.etInput
        EditTextUtils.setText(etInput, tag)
        // The same tag fills the input box and is stored as the @ target.
        activity.atTargetName = tag
        // The mentioned user's ID is kept as the message target.
        activity.pendingRoomId = info.userId
    }
}
