/*
 * Dialog button callback that ignores the clicked view and dismisses the given dialog.
 */
package com.pelviza.live.blinddate.page.mine

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

object DismissDialogAction : (View, AlertDialog) -> Unit {
    override fun invoke(view: View, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
