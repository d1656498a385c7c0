package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/**
 * Holds no state, so one shared instance serves every dialog.
 */
object CancelDialogListener : (View, AlertDialog) -> Unit {

    override fun invoke(view: View, dialog: AlertDialog) {
        dialog.dismiss()
    }

}
