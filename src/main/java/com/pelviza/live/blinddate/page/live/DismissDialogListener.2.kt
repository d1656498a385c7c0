package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/**
 * Dialog button callback that only dismisses the dialog.
 */
object DismissDialogListener : Function2<View, AlertDialog, Unit> {

    /**
     * Same action as CancelDialogListener and DismissDialogListenerAlt.
     */
    override fun invoke(view: View, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
