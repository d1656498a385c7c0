/*
 * Stateless dialog click handler that does nothing besides dismissing the dialog passed in.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

object DismissOnlyDialogListener : (View, AlertDialog) -> Unit {

    override fun invoke(v: View, dialog: AlertDialog) {
        dialog.dismiss()
    }

}
