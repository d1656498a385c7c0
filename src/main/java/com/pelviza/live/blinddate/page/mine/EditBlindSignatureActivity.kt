/*
 * Lets the user edit their signature, prefilled from the key_user_blind_signature intent extra,
 * with a counter of its length out of 140. Saving trims the text, closes at once if it equals the
 * starting value, and otherwise sends it through EditUserInfoHelper. On success the new text is
 * posted on the key_bus_modify_blind_signature MessageBus channel and the screen closes; on
 * failure a toast is shown and the screen stays open.
 */
package com.pelviza.live.blinddate.page.mine

import android.annotation.SuppressLint
import android.text.Editable
import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityBlindSignatureBinding
import com.pelviza.live.blinddate.entity.UserInfoBean
import io.reactivex.disposables.Disposable
import unnamed.ApiException
import unnamed.EditTextUtils
import unnamed.EditUserInfoHelper
import unnamed.MessageBus
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.StringFormatUtil
import unnamed.StringSplitUtil
import unnamed.ToastUtils2

class EditBlindSignatureActivity :
    BaseViewBindingActivity<ActivityBlindSignatureBinding>(ActivityBlindSignatureBinding::inflate) {

    /**
     * Captured when the update request is subscribed, so onDestroy can cancel it and no callback
     * runs on a destroyed screen.
     */
    private var saveDisposable: Disposable? = null
    /**
     * Stays empty when no extra was given, so any non-empty input then counts as a change.
     */
    private var originalSignature: String = ""

    override fun observeData() {
    }

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_binddata_expect))
        builder.setRightText("保存")
        builder.setRightClickListener {
            onSaveClick(it)
        }
        return builder
    }

    override fun setListeners() {
        // Counts the trimmed text, so the counter follows what a save would send.
        mBinding.etContent.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    updateCountText(StringSplitUtil.trim(s.toString()).toString())
                }
            }
        })
    }

    override fun initData() {
        val signature = intent.getStringExtra("key_user_blind_signature")
        if (!signature.isNullOrEmpty()) {
            originalSignature = signature
            mBinding.etContent.setText(signature)
            updateCountText(signature)
        }
    }

    fun onSaveClick(view: View?) {
        saveSignature()
    }

    @SuppressLint("CheckResult")
    private fun saveSignature() {
        KeyboardUtils.hideSoftInput(this)
        val content = StringSplitUtil.trim(EditTextUtils.getText(mBinding.etContent))
        // Input that is empty after trimming does nothing: no request, no message, and the screen
        // stays open.
        if (content.isNotEmpty()) {
            if (originalSignature == content) {
                finish()
                return
            }
            showLoading()
            val editUserInfoHelper = EditUserInfoHelper.Factory.create()
            editUserInfoHelper.setSignature(content)
            editUserInfoHelper
                .updateUserInfo()
                .doOnSubscribe { disposable ->
                    onSaveSubscribe(disposable)
                }
                .subscribe(
                    { bean -> onSaveSuccess(content, bean) },
                    { error -> onSaveError(error) },
                )
        }
    }

    private fun updateCountText(text: String) {
        // Only displays the count, e.g. 12 characters gives "12/140"; this method does not cut or
        // block longer input.
        mBinding.tvCount.text = StringFormatUtil.format("%s/140", text.length)
    }

    private fun onSaveSubscribe(disposable: Disposable) {
        saveDisposable = disposable
    }

    private fun onSaveSuccess(content: String, bean: UserInfoBean) {
        hideLoading()
        ToastUtils2.show("资料已修改")
        MessageBus.get("key_bus_modify_blind_signature").post(content)
        finish()
    }

    private fun onSaveError(e: Throwable) {
        hideLoading()
        // An ApiException always shows its own message; other errors show theirs when present,
        // else the fixed failure text.
        if (e.message == null && e !is ApiException) {
            ToastUtils2.show("资料修改失败!")
        } else {
            ToastUtils2.show(e.message)
        }
    }

    override fun onDestroy() {
        saveDisposable?.dispose()
        super.onDestroy()
    }
}
