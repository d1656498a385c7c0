/*
 * A dialog click handler that only dismisses the dialog it receives and does nothing else.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

object DismissDialogAction : (View, AlertDialog) -> Unit {

    override fun invoke(
        view: View,
        dialog: AlertDialog
    ) {
        dialog.dismiss()
    }
}
