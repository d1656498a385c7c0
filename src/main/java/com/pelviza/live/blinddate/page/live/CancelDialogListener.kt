package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/**
 * Dialog button callback that only dismisses the dialog.
 */
object CancelDialogListener : Function2<View, AlertDialog, Unit> {

    /**
     * Calls dismiss, not cancel; nothing else runs on this button.
     */
    override fun invoke(view: View, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
