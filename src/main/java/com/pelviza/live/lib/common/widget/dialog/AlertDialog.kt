package com.pelviza.live.lib.common.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import com.pelviza.live.R
import unnamed.DialogViewHolder

/**
 * Dialog shown from a layout; its views are reached by id through a [DialogViewHolder]. Made with
 * [Builder]: texts and click listeners are given per view id, each listener gets the view and the
 * dialog.
 */
class AlertDialog(context: Context) : AppCompatDialog(context, R.style.WidgetAlertDialog) {

    private var viewHolder: DialogViewHolder? = null

    /** The view with [id] in the dialog's layout; throws when the layout has no such view. */
    fun <T : View> getView(@IdRes id: Int): T = viewHolder!!.findViewById(id)

    /** Like [getView], for callers that look views up the Dialog way. */
    override fun <T : View> findViewById(@IdRes id: Int): T =
        super.findViewById<T>(id) ?: throw NullPointerException("View id not found in the dialog: $id")

    fun setText(@IdRes id: Int, text: CharSequence?) {
        viewHolder?.setText(id, text ?: "")
    }

    fun setOnClickListener(@IdRes id: Int, listener: ((View, AlertDialog) -> Unit)?) {
        viewHolder?.setOnClickListenerWithDialog(id, listener)
    }

    class Builder(private val context: Context) {
        @LayoutRes
        private var layoutId = 0
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private var fullWidth = false
        private var fromBottom = false
        private var width = 0
        private val texts = SparseArray<CharSequence>()
        private val clickListeners = SparseArray<(View, AlertDialog) -> Unit>()
        private var dismissListener: DialogInterface.OnDismissListener? = null

        fun setContentView(@LayoutRes layoutId: Int): Builder = apply { this.layoutId = layoutId }

        fun setText(@IdRes id: Int, text: CharSequence?): Builder = apply { texts.put(id, text ?: "") }

        fun setOnClickListener(@IdRes id: Int, listener: (View, AlertDialog) -> Unit): Builder =
            apply { clickListeners.put(id, listener) }

        fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        fun setCanceledOnTouchOutside(cancel: Boolean): Builder = apply { canceledOnTouchOutside = cancel }

        /** The window spans the screen width. */
        fun fullWidth(): Builder = apply { fullWidth = true }

        /** The window sits at the bottom and slides in from there. */
        fun fromBottom(): Builder = apply { fromBottom = true }

        /** The window width in px. */
        fun setWidth(width: Int): Builder = apply { this.width = width }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener): Builder =
            apply { dismissListener = listener }

        fun create(): AlertDialog {
            val dialog = AlertDialog(context)
            val holder = DialogViewHolder(context, layoutId, dialog)
            dialog.viewHolder = holder
            dialog.setContentView(holder.rootView!!)
            for (i in 0 until texts.size()) {
                holder.setText(texts.keyAt(i), texts.valueAt(i))
            }
            for (i in 0 until clickListeners.size()) {
                holder.setOnClickListenerWithDialog(clickListeners.keyAt(i), clickListeners.valueAt(i))
            }
            dialog.setCancelable(cancelable)
            if (cancelable) dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dismissListener?.let { dialog.setOnDismissListener(it) }
            dialog.window?.let { window ->
                val params = window.attributes
                if (fullWidth) params.width = ViewGroup.LayoutParams.MATCH_PARENT
                if (width > 0) params.width = width
                if (fromBottom) {
                    params.gravity = Gravity.BOTTOM
                    window.setWindowAnimations(R.style.dialog_from_bottom_anim)
                }
                window.attributes = params
            }
            return dialog
        }

        fun show(): AlertDialog = create().also { it.show() }
    }
}
