package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/**
 * The view argument is unused. Invoking only dismisses the dialog.
 */
object DismissDialogAction : (View, AlertDialog) -> Unit {
    override fun invoke(view: View, dialog: AlertDialog) {
        dismissAlertDialog(view, dialog)
    }

    fun dismissAlertDialog(view: View, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
