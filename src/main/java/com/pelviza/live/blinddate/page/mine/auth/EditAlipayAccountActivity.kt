/*
 * Binds an Alipay account to the user's verified real name. On start, loadData asks ViewModelUser
 * for the withdraw account. Its observer either fills in the name and any saved account, or, when
 * the name or ID number is missing, shows a dialog that opens AuthIDCardActivity and closes this
 * screen. Loading and typing both recompute the confirm button's selected state, which gates
 * submission together with the agreement checkbox. Confirming opens a second dialog whose OK sends
 * bindAlipayAccount, and a true commit result shows a toast and finishes.
 */
package com.pelviza.live.blinddate.page.mine.auth

import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityEditAlipayAccountBinding
import com.pelviza.live.blinddate.entity.wallet.WithdrawAccountBean
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.ActivityNavigator
import unnamed.DialogHelper
import unnamed.EditTextUtils
import unnamed.StringFormatUtil.TextWatcherAdapterImpl
import unnamed.ToastUtils2
import unnamed.ViewUtils
import unnamed.HttpClient

class EditAlipayAccountActivity :
    CommonActivity<ActivityEditAlipayAccountBinding, ViewModelUser>(ActivityEditAlipayAccountBinding::inflate) {
    /**
     * Kept in a field so onDestroy can dismiss the dialog if it is still showing.
     */
    private var confirmDialog: AlertDialog? = null
    private var commonDialog: DialogHelper? = null
    /**
     * Stays empty until a loaded account has a non-empty name, and while empty it blocks both the
     * button state and the submit checks.
     */
    private var trueName: String = ""

    /**
     * Stateless click handler for the dialog's cancel button; it ignores the clicked view and only
     * dismisses the dialog.
     */
    object DismissListener:(View, AlertDialog)->Unit{
        override fun invoke(p1: View, p2: AlertDialog) {
            dismissDialog(p1,p2)
        }

        private fun dismissDialog(view: View, dialog: AlertDialog) {
            dialog.dismiss()
        }

    }


    /**
     * The result comes back through withdrawAccount, observed in observeViewModel, not as a return
     * value.
     */
    override fun loadData() {
        mViewModel.loadWithdrawAccount()
    }

    override fun configTitleBar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_alipay_bind))
        return builder
    }

    override fun createViewModel(): ViewModelUser {
        return ViewModelProvider(this)[ViewModelUser::class.java]
    }

    override fun bindListeners() {
        // Both agreement links build their URL from HttpClient's base URL, so the pages come from
        // whichever server the client uses.
        ViewUtils.click(mBinding.tvPrivacy) {
            WebViewActivity.start(
                this@EditAlipayAccountActivity,
                "${HttpClient.get().baseUrl}h5/agreement/privacy.html",
                "用户隐私协议"
            )
        }
        ViewUtils.click(mBinding.tvService) {
            WebViewActivity.start(
                this@EditAlipayAccountActivity,
                "${HttpClient.get().baseUrl}h5/agreement/service.html",
                "用户服务协议"
            )
        }
        mBinding.etAlipayAccount.addTextChangedListener(object : TextWatcherAdapterImpl() {
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    onAccountChanged(this@EditAlipayAccountActivity)
                }
            }

        })
        // The icon's selected state serves as the agreement checkbox, and the confirm handler
        // reads it.
        ViewUtils.click(mBinding.llProtocol) {
            mBinding.agreeIcon.isSelected = !mBinding.agreeIcon.isSelected
        }
        // The checks run in a fixed order: button state, agreement, real name, then account text.
        // The first one that fails stops the click, and all but the button check show a toast.
        ViewUtils.click(mBinding.tvConfirm) {
            KeyboardUtils.hideSoftInput(this@EditAlipayAccountActivity)
            // An unselected button acts as disabled, so the click is ignored with no message.
            if (!mBinding.tvConfirm.isSelected) return@click
            if (!mBinding.agreeIcon.isSelected) {
                ToastUtils2.show("请同意勾选用户隐私协议和服务协议")
                return@click
            }
            if (trueName.isEmpty()) {
                ToastUtils2.show("请先完善身份证正反面信息!")
                return@click
            }
            val account = EditTextUtils.getText(mBinding.etAlipayAccount)
            if (account.isEmpty()) {
                ToastUtils2.show("支付宝账号不能为空!")
                // Focus goes back to the empty field so the user can type straight away.
                mBinding.etAlipayAccount.requestFocus()
                return@click
            }
            showSecondConfirm(this@EditAlipayAccountActivity, account)
        }
    }

    private fun showSecondConfirm(context: EditAlipayAccountActivity, account: String) {
        // The dialog is not cancelable, so only Cancel or OK close it. OK sends the account
        // captured at confirm time and dismisses at once, without waiting for the result.
        confirmDialog = AlertDialog.Builder(context)
            .setContentView(R.layout.dialog_edit_alipy_second_confirm)
            .setCancelable(false)
            .setOnClickListener(R.id.tvCancel, DismissListener)
            .setOnClickListener(R.id.tvOk) { _, d ->
                mViewModel.bindAlipayAccount(trueName, account)
                d.dismiss()
            }
            .show()
    }

    companion object{

        private fun onAccountChanged(mainActivity: EditAlipayAccountActivity) {
            mainActivity.updateConfirmButton()
        }
        /**
         * Example: a bean with trueName "" shows the tip dialog and returns early. The field is
         * not filled, trueName stays empty and the button stays unselected.
         */
        private fun onAccountLoaded(mainActivity: EditAlipayAccountActivity, it: WithdrawAccountBean) {
            // Binding requires the ID card information to be completed first
            if (it.trueName.isEmpty() || it.idNo.isEmpty()) {
                DialogHelper.showTipDialog(
                    mainActivity,
                    content = "绑定支付宝前需要先完善上传身份证正反面信息",
                    title = "信息需先完善",
                    confirmText = "跳转去完善"
                ) {
                    ActivityNavigator.start(mainActivity, AuthIDCardActivity::class.java)
                    mainActivity.finish()
                }
                mainActivity.commonDialog = DialogHelper
                return
            }
            if (it.account.isNotEmpty()) {
                mainActivity.mBinding.etAlipayAccount.setText(it.account)
                // Puts the cursor after the restored text.
                mainActivity.mBinding.etAlipayAccount.setSelection(mainActivity.mBinding.etAlipayAccount.length())
            }
            mainActivity.trueName = it.trueName
            mainActivity.mBinding.userNameText.setText(it.trueName)
            mainActivity.updateConfirmButton()
        }
        /**
         * A false result does nothing here, and the user stays on the form.
         */
        private fun onSubmitResult(mainActivity: EditAlipayAccountActivity, it: Boolean) {
            if (it) {
                ToastUtils2.show("提交成功!")
                mainActivity.finish()
            }
        }
    }

    // The confirm button is enabled only when an account is entered and the real name is known
    private fun updateConfirmButton() {
        val accountText = EditTextUtils.getText(mBinding.etAlipayAccount)
        mBinding.tvConfirm.isSelected = accountText.isNotEmpty() && trueName.isNotEmpty()
    }

    override fun observeViewModel() {
        mViewModel.withdrawAccount.observe(this) {
            onAccountLoaded(this@EditAlipayAccountActivity, it)
        }
        mViewModel.commitWithdrawResult.observe(this) {
            onSubmitResult(this@EditAlipayAccountActivity,it)
        }
    }

    /**
     * Dismissing before super avoids leaking a dialog window that is still attached to a destroyed
     * activity.
     */
    override fun onDestroy() {
        confirmDialog?.dismiss()
        super.onDestroy()
    }
}
