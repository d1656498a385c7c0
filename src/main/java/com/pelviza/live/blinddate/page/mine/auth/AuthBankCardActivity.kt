/*
 * Bank-card binding screen: loadData asks the wallet view model for the withdraw account, and its
 * observer either fills in the name, ID number and saved card number or sends the user to ID-card
 * authentication. Typing in the card field toggles the delete icon and recomputes the commit
 * button's selected state, which gates the submit click that calls bindBankCard. A successful bind
 * shows a toast and finishes. The back key, the toolbar icon and the system back all go through
 * onBackPressed, which asks for confirmation when the typed card differs from the saved one.
 */
package com.pelviza.live.blinddate.page.mine.auth

import android.text.Editable
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityAuthBankCardBinding
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import unnamed.DialogHelper
import unnamed.ActivityNavigator
import unnamed.StringFormatUtil.TextWatcherAdapterImpl
import unnamed.ToastUtils2
import unnamed.EditTextUtils
import unnamed.gone
import unnamed.click
import unnamed.show

class AuthBankCardActivity : CommonActivity<ActivityAuthBankCardBinding, ViewModelWallet>(
    ActivityAuthBankCardBinding::inflate
){

    private var loadingDialog: DialogHelper? = null

    /**
     * Set only by the withdraw-account observer; submission reads these fields, never the name or
     * ID views.
     */
    private var idNumber = ""
    private var realName = ""
    /**
     * Card number loaded from the account, compared against the input in onBackPressed; stays
     * empty if the account has none.
     */
    private var savedBankCard = ""

    override fun createViewModel(): ViewModelWallet =
        ViewModelProvider(this).get(ViewModelWallet::class.java)

    override fun loadData() {
        mViewModel.fetchWithdrawAccount()
    }


    /**
     * The selected flag acts as the enabled state: with name and ID loaded but the card field
     * holding "   ", the trimmed text is empty and the button is deselected.
     */
    private fun refreshCommitState() {
        //若姓名|身份证号|银行卡号都存在，则 tvCommit的isSelected为true, 否则为false
        val bankNumber = EditTextUtils.getText(mBinding.etBankCard).trim()
        mBinding.tvCommit.isSelected =
            bankNumber.isNotEmpty() && realName.isNotEmpty() && idNumber.isNotEmpty()
    }

    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(this)
        val bankNumber = EditTextUtils.getText(mBinding.etBankCard).trim()
        //输入框中的卡号不为空且与之前保存的卡号不同时弹出确认弹窗，否则直接退出界面
        if (bankNumber.isNotEmpty() && (bankNumber != savedBankCard)) {
            DialogHelper.showConfirmDialog(
                this, "编辑的信息还未提交,是否取消提交?", cancelText = "继续编辑",
                confirmText = "放弃提交", onConfirm = { finish() }
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Consumes the back key so it always passes through the unsaved-card check in onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun configureBar(barBuilder: BarView.Builder): BarView.Builder {
        barBuilder.title(getString(R.string.page_title_bank_card_bind))
        barBuilder.onLeftIconClick { onBackPressed() }
        return barBuilder
    }

    override fun initListeners() {
        mBinding.etBankCard.addTextChangedListener(object : TextWatcherAdapterImpl() {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                // 当银行卡输入框内没有任何数据时，隐藏删除卡号图标，否则显示
                val bankNumberText = s.toString().trim()
                if (bankNumberText.isNotEmpty()) {
                    mBinding.ivDelBankCard.show()
                } else {
                    mBinding.ivDelBankCard.gone()
                }
                refreshCommitState()
            }
        })
        mBinding.ivDelBankCard.click {
            // Clearing fires the text watcher, which also deselects the commit button.
            EditTextUtils.clear(mBinding.etBankCard)
            mBinding.ivDelBankCard.gone()
            mBinding.etBankCard.requestFocus()
        }
        mBinding.tvCommit.click {
            // The checks below repeat refreshCommitState's conditions but give a separate toast
            // for each missing value.
            if (it.isSelected.not()) return@click
            KeyboardUtils.hideSoftInput(this)
            val realName = realName
            if (realName.isEmpty()) {
                ToastUtils2.show("姓名不能为空!")
                return@click
            }
            val idNumber = idNumber
            if (idNumber.isEmpty()) {
                ToastUtils2.show("身份证号不能为空!")
                return@click
            }
            val bankNumber = EditTextUtils.getText(mBinding.etBankCard).trim()
            if (bankNumber.isEmpty()) {
                ToastUtils2.show("银行卡号不能为空!")
                return@click
            }
            mViewModel.bindBankCard(realName, bankNumber, idNumber)
        }
    }

    override fun observeViewModel() {
        mViewModel.withdrawAccount.observe(this) {
            val name = it.trueName
            val id = it.idNo
            // A null or empty name or ID blocks binding; confirming opens AuthIDCardActivity and
            // closes this screen.
            if (name.isNullOrEmpty() || id.isNullOrEmpty()) {
                DialogHelper.showTipDialog(
                    this,
                    "绑银行卡前需要先完善上传身份证正反面信息",
                    "信息需先完善",
                    "跳转去完善",
                    onConfirm =  {
                        ActivityNavigator.start(this, AuthIDCardActivity::class.java)
                        finish()
                    },
                )
                // 记录弹窗，页面销毁时关闭
                loadingDialog = DialogHelper
            } else {
                if (name.isNotEmpty()) {
                    realName = name
                    mBinding.nameText.setText(name)
                }
                if (id.isNotEmpty()) {
                    idNumber = id
                    mBinding.idCardText.setText(id)
                }
                //显示用户已经绑定的银行卡号
                val account = it.account
                // setText fires the watcher, showing the delete icon; savedBankCard is set to the
                // same value, so backing out unchanged exits silently.
                if (account.isNotEmpty()) {
                    mBinding.etBankCard.setText(account)
                    savedBankCard = it.account
                }
                // Needed when the account is empty, because then no setText runs and the watcher
                // never refreshes the button.
                refreshCommitState()
            }
        }

        //监听绑卡接口请求
        mViewModel.bankCommitSuccess.observe(this) {
            // Only a true result reacts; false leaves the screen open.
            if (it) {
                ToastUtils2.show("绑卡成功!")
                finish()
            }
        }
    }

}
