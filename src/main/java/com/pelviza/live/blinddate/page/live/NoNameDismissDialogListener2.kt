/*
 * A function object with the (View, AlertDialog) shape. Each call just dismisses the given dialog
 * and does nothing more.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/** 关闭对话框 */
object NoNameDismissDialogListener2 : (View, AlertDialog) -> Unit {
    override fun invoke(view: View, dialog: AlertDialog) {
        dismissDialog(view, dialog)
    }

    private fun dismissDialog(view: View, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
