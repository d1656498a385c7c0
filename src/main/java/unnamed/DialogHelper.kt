package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.lib.common.widget.dialog.AlertDialog

/**
 * Confirm and tip dialogs on the common dialog layout (title, content, cancel and ok buttons).
 * The dialog shown last is kept, so a caller holding this object can close it with [dismiss] or
 * [release] when its screen goes away.
 */
object DialogHelper {

    /** A confirm callback written as an object; it is also a plain `() -> Unit`. */
    interface ConfirmDialogAction : () -> Unit {
        fun confirm()

        override fun invoke() = confirm()
    }

    private var currentDialog: AlertDialog? = null

    /**
     * Two buttons: cancel closes the dialog and runs [onCancel], ok closes it and runs [onConfirm].
     * An empty [title] hides the title.
     */
    fun showConfirmDialog(
        context: Context,
        content: String?,
        title: String = "",
        cancelText: String = "取消",
        confirmText: String = "确定",
        cancelable: Boolean = true,
        cancelableOutside: Boolean = true,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null
    ): AlertDialog = show(context, content, title, cancelText, confirmText, cancelable, cancelableOutside, onCancel, onConfirm)

    /** One button: ok closes the dialog and runs [onConfirm]. */
    fun showTipDialog(
        context: Context,
        content: String?,
        title: String = "",
        confirmText: String = "确定",
        cancelable: Boolean = true,
        cancelableOutside: Boolean = true,
        onConfirm: (() -> Unit)? = null
    ): AlertDialog = show(context, content, title, null, confirmText, cancelable, cancelableOutside, null, onConfirm)

    private fun show(
        context: Context,
        content: String?,
        title: String,
        cancelText: String?,
        confirmText: String,
        cancelable: Boolean,
        cancelableOutside: Boolean,
        onCancel: (() -> Unit)?,
        onConfirm: (() -> Unit)?
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.dialog_common)
            .setText(R.id.tvContent, content ?: "")
            .setText(R.id.tvTitle, title)
            .setText(R.id.tvOk, confirmText)
            .setText(R.id.tvCancel, cancelText ?: "")
            .setCancelable(cancelable)
            .setCanceledOnTouchOutside(cancelableOutside)
            .setOnClickListener(R.id.tvCancel) { _, d ->
                d.dismiss()
                onCancel?.invoke()
            }
            .setOnClickListener(R.id.tvOk) { _, d ->
                d.dismiss()
                onConfirm?.invoke()
            }
            .create()
        if (title.isEmpty()) dialog.getView<TextView>(R.id.tvTitle).visibility = View.GONE
        if (cancelText == null) dialog.getView<TextView>(R.id.tvCancel).visibility = View.GONE
        currentDialog = dialog
        dialog.show()
        return dialog
    }

    /** Closes the dialog shown last, if it is still showing. */
    fun dismiss() {
        currentDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Closes the dialog shown last and forgets it. */
    fun release() {
        dismiss()
        currentDialog = null
    }
}
