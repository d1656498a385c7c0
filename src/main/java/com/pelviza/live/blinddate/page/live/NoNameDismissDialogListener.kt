/*
 * A dialog button handler that only calls dismiss on the dialog it is given. The clicked view
 * plays no part.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/** 关闭对话框 */
object NoNameDismissDialogListener : (View, AlertDialog) -> Unit {
    override fun invoke(view: View, dialog: AlertDialog) {
        dismissDialog(view, dialog)
    }

    private fun dismissDialog(view: View, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
