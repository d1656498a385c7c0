/*
 * Lets the user enter an invite code, which the view model binds to an invite activity id; on
 * success the app moves on to EditSexActivity. The field is pre-filled from the launching intent
 * or from the stored user info. The activity id is resolved in the same way. The confirm button's
 * selected look follows whether the field holds non-blank text. A true result from the view
 * model's bind LiveData is the only thing that moves the flow forward.
 */
package com.pelviza.live.blinddate.page.login

import android.text.Editable
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityInviteCodeInputBinding
import com.umeng.analytics.MobclickAgent
import unnamed.ActivityNavigator
import unnamed.DateUtils
import unnamed.EditTextUtils
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager

class InviteCodeInputActivity : CommonActivity<ActivityInviteCodeInputBinding, ViewModelLogin>(ActivityInviteCodeInputBinding::inflate) {
    /**
     * "0" means no id was passed; it is the value that triggers the fallback in initData.
     */
    private var inviteActivityId: String = "0"
    override fun initData() {
        val drawable = resources.getDrawable(R.drawable.shape_gradient_ff7bc6_fe49a2_fe6224)
        setPageBackground(drawable)
        // A missing extra becomes "0", so that case and an empty extra both fall back to the
        // stored user's id below.
        inviteActivityId = intent.getStringExtra("key_invite_activity_id") ?: "0"
        // Fall back to the activity id stored with the current user
        if (inviteActivityId == "0" || inviteActivityId=="") {
            // With no stored user, the id stays "0" or empty and is sent to bindInviteCode as it
            // is.
            UserInfoManager.getUserInfo()?.let {
                inviteActivityId = it.inviteActivityId
            }
        }

        MobclickAgent.onEventObject(this@InviteCodeInputActivity,"event_pageInputInviteCode", hashMapOf<String, Any>("fjTime" to DateUtils.getFjStaticTime()))
        val initialInviteCode = getInitialInviteCode()
        EditTextUtils.setText(mBinding.etCode,initialInviteCode)
        // Matches the text watcher's rule for pre-filled text; the default "20000" always makes
        // the button look selected.
        if (initialInviteCode.isNotEmpty()) mBinding.confirmText.isSelected = true
    }

    override fun createViewModel(): ViewModelLogin {
        return ViewModelProvider(this).get(ViewModelLogin::class.java)
    }

    // Code from the intent, else the user's own code, else the default "20000"
    private fun getInitialInviteCode(): String {
        val code = intent.getStringExtra("key_invite_code") ?: ""
        // ifEmpty runs its lambda only for an empty intent code; for example, no extra and a user
        // code "AB12" gives "AB12".
        return code.ifEmpty {
            val userInfo = UserInfoManager.getUserInfo()
            if (userInfo != null && userInfo.inviteCode.isNotEmpty()) {
                userInfo.inviteCode
            } else {
                "20000"
            }
        }
    }

    override fun configBar(builder: BarView.Builder): BarView.Builder {
        builder.showLeftIcon(false)
        builder.setBackgroundColor(R.color.transparent)
        builder.setTitle(getString(R.string.page_title_input_invite_code))
        builder.setTitleColor(R.color.white)
        builder.showBottomLine(false)
        return builder
    }

    override fun initListeners() {
        mBinding.confirmText.setOnClickListener {
            MobclickAgent.onEventObject(this@InviteCodeInputActivity,"event_inputInviteCode", hashMapOf<String, Any>("fjTime" to DateUtils.getFjStaticTime()))
            EditTextUtils.getText(mBinding.etCode).let {
                // Clicks are handled even when the button does not look selected; an empty field
                // only shows a toast.
                if (it.isNotEmpty()) {
                    mViewModel.bindInviteCode(it, inviteActivityId)
                } else {
                    ToastUtils2.show("邀请码不能为空!")
                }
            }
        }
        mBinding.etCode.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
            override fun afterTextChanged(s: Editable?) {
                // Only the look changes; whitespace-only input, such as "  ", counts as empty
                // here.
                mBinding.confirmText.isSelected =
                    s?.toString()?.trim()?.isNotEmpty() ?: false
            }
        })
    }

    override fun observeViewModel() {
        mViewModel.getBindInviteCodeLiveData().observe(this) {
            // A false result does nothing, so the user stays on this page and can try again.
            if (it) {
                ActivityNavigator.start(this@InviteCodeInputActivity, EditSexActivity::class.java)
                finishPage(0)
            }
        }
    }

    /**
     * Fully transparent in ARGB form, so the gradient page background shows through the status
     * bar.
     */
    override fun getStatusBarColor(): String = "#00000000"

}
