/*
 * Dialog click handler that starts an @-mention of the user in info. It closes the dialog, opens
 * the message input and inserts "@nickname" into etInput. It then stores the mention text in
 * eitMessage and the user id in eitKey on the activity.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.EditTextUtils

class MentionUserListener : (View, AlertDialog) -> Unit {

    private val info: ShortUserInfo
    private val activity: BaseLiveThreeActivity

    constructor(info: ShortUserInfo, activity: BaseLiveThreeActivity) {
        this.info = info
        this.activity = activity
    }

    override fun invoke(view: View, dialog: AlertDialog) {
        val name = "@${info.nickName}"
        //拼接@
        dialog.dismiss()
        // The input panel opens before the text is inserted.
        activity.showMessageInput()
        val etInput = activity.mBinding.etInput
        EditTextUtils.insertText(etInput, name)
        activity.eitMessage = name
        activity.eitKey = info.userId
    }

}
