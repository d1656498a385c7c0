/*
 * The dialog's texts arrive as fragment arguments set by newInstance and are read in initViews. A
 * listener set through setOnQuickDialogClickListener receives the dialog on each button tap.
 * Without a listener, a tap only dismisses the dialog.
 */
package com.pelviza.live.blinddate.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelviza.live.blinddate.databinding.DialogConfirmCancelBinding
import com.pelviza.live.lib.common.widget.dialog.BaseDialogFragment

/**
 * A message with a cancel and a confirm button. Without a listener both buttons just close it.
 */
class ConfirmCancelDialog : BaseDialogFragment<DialogConfirmCancelBinding>() {

    /**
     * Not saved in the arguments, so a dialog recreated by the system has no listener and its
     * buttons only dismiss it.
     */
    private var clickListener: OnButtonClickListener<ConfirmCancelDialog>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogConfirmCancelBinding =
        DialogConfirmCancelBinding.inflate(inflater, container, false)

    override fun initViews() {
        // With no arguments, all three texts are blank.
        val args = arguments ?: Bundle()
        mBinding.tvContent.text = args.getString(KEY_CONTENT, "")
        mBinding.btnCancel.text = args.getString(KEY_CANCEL_TEXT, "")
        mBinding.btnConfirm.text = args.getString(KEY_CONFIRM_TEXT, "")
        mBinding.btnCancel.setOnClickListener {
            // With no listener, the ?. call yields null and the elvis dismisses the dialog. With a
            // listener, the dialog is dismissed only if onCancel returns null.
            clickListener?.onCancel(this) ?: dismiss()
        }
        mBinding.btnConfirm.setOnClickListener {
            // Same rule for confirm: the dialog is dismissed only when there is no listener or
            // onConfirm returns null.
            clickListener?.onConfirm(this) ?: dismiss()
        }
    }

    /**
     * The listener is read at tap time, so it may be set before or after the dialog is shown.
     */
    fun setOnQuickDialogClickListener(listener: OnButtonClickListener<ConfirmCancelDialog>) {
        clickListener = listener
    }

    companion object {
        private const val KEY_CONTENT = "key_content"
        private const val KEY_CANCEL_TEXT = "key_cancel_text"
        private const val KEY_CONFIRM_TEXT = "key_confirm_text"

        /**
         * Keeping the texts in arguments lets them survive when the fragment is recreated.
         */
        fun newInstance(content: String, cancelText: String, confirmText: String): ConfirmCancelDialog =
            ConfirmCancelDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, content)
                    putString(KEY_CANCEL_TEXT, cancelText)
                    putString(KEY_CONFIRM_TEXT, confirmText)
                }
            }
    }
}
