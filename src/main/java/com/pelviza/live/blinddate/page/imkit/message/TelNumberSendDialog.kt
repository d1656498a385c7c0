/*
 * A dialog that collects a phone number and forwards it for sending to the user passed to
 * newInstance. initData reads the target id and dismisses the dialog if it is missing. Tapping OK
 * hands the typed text and toUid to ViewModelMessage.sendPhoneCheck. observeData watches phoneSend
 * and either posts the returned number on a message bus or simply closes.
 */
package com.pelviza.live.blinddate.page.imkit.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogSendPhoneNumberBinding
import com.pelviza.live.blinddate.page.imkit.viewModel.ViewModelMessage
import unnamed.MessageBus
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.ToastUtils2
import unnamed.onSingleClick
import unnamed.EditTextUtils

class TelNumberSendDialog : CommonDialogFragment<DialogSendPhoneNumberBinding, ViewModelMessage>() {

    /**
     * This empty override replaces the base implementation, so nothing runs on restore.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // do nothing
    }

    /**
     * Stays empty until initData reads it from the arguments.
     */
    private var toUid: String = ""

    companion object {
        @Suppress("SameParameterValue")
        @JvmStatic
        fun newInstance(toUserId: String): TelNumberSendDialog {
            val args = Bundle()
            args.putString("key_to_uid", toUserId)
            val fragment = TelNumberSendDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSendPhoneNumberBinding {
        return DialogSendPhoneNumberBinding.inflate(inflater)
    }

    override fun createViewModel(): ViewModelMessage {
        return ViewModelProvider(this).get(ViewModelMessage::class.java)
    }

    override fun initView() {
        mBinding.tvOk.onSingleClick {
            val text = EditTextUtils.getText(mBinding.et)
            // Only emptiness is checked here; the number's format is not validated locally.
            if (text.isEmpty()) {
                ToastUtils2.show("手机号不能为空")
            } else {
                viewModel?.sendPhoneCheck(text, toUid)
            }
        }
    }

    override fun observeData() {
        viewModel?.phoneSend?.observe(this) {
            // Both conditions must hold: canSend must be the string "1" and customPhone non-empty.
            // The value posted is customPhone from the response, not the typed text.
            if (it.canSend == "1" && it.customPhone.isNotEmpty()) {
                sendPhoneNumber(it.customPhone)
            } else {
                closeDialog()
            }

        }
    }

    private fun closeDialog() {
        // Hides the keyboard before dismissing, while the EditText is still attached.
        KeyboardUtils.hideSoftInput(mBinding.et)
        dismiss()
    }

    override fun initData() {
        initDialog()
        val args = arguments
        // Missing arguments and an empty id both end the same way: a toast, then dismiss.
        if (args == null) {
            ToastUtils2.show("参数异常")
            dismiss()
            return
        }
        val uid = args.getString("key_to_uid", "")
        this.toUid = uid
        if (uid.isEmpty()) {
            ToastUtils2.show("参数异常")
            dismiss()
            return
        }
    }

    private fun sendPhoneNumber(phone: String) {
        // Publishes under the key "key_bus_send_phone". Whatever subscribes to that key receives
        // the number; the dialog closes right after.
        MessageBus.get("key_bus_send_phone").post(phone)
        closeDialog()
    }

}
