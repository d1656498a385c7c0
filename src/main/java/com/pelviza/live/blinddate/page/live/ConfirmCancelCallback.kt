/*
 * Handles both buttons of a ConfirmCancelDialog for the sing activity: cancel only closes the
 * dialog, while confirm first runs the activity's findSongIndex and then closes it.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.widget.dialog.ConfirmCancelDialog
import com.pelviza.live.lib.common.widget.dialog.BaseDialogFragment

class ConfirmCancelCallback(private val activity: BaseLiveSingActivity) : BaseDialogFragment.OnButtonClickListener<ConfirmCancelDialog> {

    override fun onCancel(dialog: ConfirmCancelDialog) {
        dialog.dismiss()
    }

    override fun onConfirm(dialog: ConfirmCancelDialog) {
        activity.findSongIndex()
        dialog.dismiss()
    }
}
