/*
 * A dialog click handler with the (View, AlertDialog) shape. Each call closes the given dialog and
 * has no other effect.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/** 关闭对话框 */
object DismissDialogWithViewListener : (View, AlertDialog) -> Unit {
    override fun invoke(view: View, dialog: AlertDialog) {
        dismissDialog(view, dialog)
    }

    private fun dismissDialog(view: View, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
