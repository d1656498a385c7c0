/*
 * Lets the user edit their nickname, prefilled from the key_user_edit_nick_name intent extra, with
 * a counter of its length out of 8. The save button trims the input, finishes without a request
 * when it matches the original, and otherwise submits it with EditUserInfoHelper. A successful
 * update posts the new name on the key_bus_modify_nickname MessageBus channel and closes the
 * screen; an error only shows a toast.
 */
package com.pelviza.live.blinddate.page.mine

import android.annotation.SuppressLint
import android.text.Editable
import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityEditNicknameBinding
import com.pelviza.live.blinddate.entity.UserInfoBean
import io.reactivex.disposables.Disposable
import unnamed.ApiException
import unnamed.EditTextUtils
import unnamed.EditUserInfoHelper
import unnamed.MessageBus
import unnamed.StringFormatUtil
import unnamed.StringSplitUtil
import unnamed.ToastUtils2

class EditNicknameActivity :
    BaseViewBindingActivity<ActivityEditNicknameBinding>(ActivityEditNicknameBinding::inflate) {

    /**
     * Filled by doOnSubscribe and disposed in onDestroy, so a late response cannot reach a
     * finished activity.
     */
    private var saveDisposable: Disposable? = null
    /**
     * Empty unless the extra was present, in which case an unchanged save closes without a
     * request.
     */
    private var originalNickname: String = ""

    override fun observeData() {
    }

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_edit_nickname))
        builder.setRightText("保存")
        builder.setRightClickListener {
            onSaveClick(it)
        }
        return builder
    }

    override fun setListeners() {
        // The counter uses the trimmed text, matching what saveNickname would submit.
        mBinding.etNickname.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    updateCountText(StringSplitUtil.trim(s.toString()).toString())
                }
            }
        })
    }

    override fun initData() {
        val nickName = intent.getStringExtra("key_user_edit_nick_name")
        if (!nickName.isNullOrEmpty()) {
            originalNickname = nickName
            mBinding.etNickname.setText(nickName)
            updateCountText(nickName)
        }
    }

    fun onSaveClick(view: View?) {
        saveNickname()
    }

    @SuppressLint("CheckResult")
    private fun saveNickname() {
        val content = StringSplitUtil.trim(EditTextUtils.getText(mBinding.etNickname))
        // After trimming, empty input is ignored entirely and the screen stays open.
        if (content.isNotEmpty()) {
            if (originalNickname == content) {
                finish()
                return
            }
            showLoading()
            val editUserInfoHelper = EditUserInfoHelper.Factory.create()
            editUserInfoHelper.setNickName(content)
            // The Disposable is stored before any result arrives, which onDestroy needs in order
            // to cancel a pending request.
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
        // A 5-character name shows "5/8"; the counter only displays, it does not limit input.
        mBinding.counterText.text = StringFormatUtil.format("%s/8", text.length)
    }

    private fun onSaveSubscribe(disposable: Disposable) {
        saveDisposable = disposable
    }

    private fun onSaveSuccess(content: String, bean: UserInfoBean) {
        hideLoading()
        ToastUtils2.show("资料已修改")
        MessageBus.get("key_bus_modify_nickname").post(content)
        finish()
    }

    private fun onSaveError(e: Throwable) {
        hideLoading()
        // Only a non-ApiException without a message falls back to the fixed failure toast;
        // everything else shows e.message.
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
