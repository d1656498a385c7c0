package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/**
 * Dialog button callback that only dismisses the dialog.
 */
object DismissDialogListenerAlt : Function2<View, AlertDialog, Unit> {

    /**
     * Same dismiss-only behaviour as DismissDialogListener, but a distinct object.
     */
    override fun invoke(view: View, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
