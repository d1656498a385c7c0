/*
 * Runs a screen for logging in by phone and SMS code, or for binding a phone number after a WeChat
 * login. initData reads the mode and restores the saved number. The listeners then keep the
 * send-code and login buttons selected or enabled as the user types, and pass phone and code to
 * ViewModelLogin. observeViewModel reacts to the view model's LiveData by navigating onward,
 * running the 60-second resend countdown or showing an account-status dialog. The wxBindPhone flag
 * set in initData picks the title, hides or shows the help link, and decides whether login calls
 * bindWxPhone or login.
 */
package com.pelviza.live.blinddate.page.login

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivityPhoneLoginInputBinding
import com.pelviza.live.blinddate.entity.UserInfoBean
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.umeng.analytics.MobclickAgent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import unnamed.ActivityNavigator
import unnamed.DateUtils
import unnamed.EditTextUtils
import unnamed.MessageBus
import unnamed.MerChannelHelper
import unnamed.PreferenceStore
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.disable
import unnamed.gone
import unnamed.click
import unnamed.show
import unnamed.HttpClient

class PhoneLoginInputActivity : CommonActivity<ActivityPhoneLoginInputBinding, ViewModelLogin>(ActivityPhoneLoginInputBinding::inflate) {

    var wxBindPhone: Boolean = false                   //是否是微信绑定手机登录页
    var weChatUnionId: String = ""             //微信unionId

    /**
     * Holds the subscription of the countdown started last, set in doOnSubscribe, so onDestroy can
     * stop it.
     */
    var timerDisposable: Disposable? = null
    /**
     * With take(countdownSeconds + 1) the timer emits 61 ticks, shown as 60 down to 0.
     */
    val countdownSeconds = 60L

    /**
     * Reads the mode and the union id from the extras, which start() and other callers supply. It
     * then fills the phone field from the saved number and logs a page-view event.
     */
    override fun initData() {
        PreferenceStore.put("key_first_enter_splash", false) //标记一下已经进过APP了
        val intent = intent
        wxBindPhone = intent.getBooleanExtra("wxBindPhoneNumber", false)
        weChatUnionId = intent.getStringExtra("keyWeChatLoginWithUnionId") ?: ""
        if (wxBindPhone) {
            mBinding.clBar.title.text = "绑定手机"
            mBinding.clBar.tvLoginIssue.gone()
        } else {
            mBinding.clBar.title.text = "登录注册"
            mBinding.clBar.tvLoginIssue.show()
        }
        mBinding.userCountText.text = MerChannelHelper.getInstance().getCounterText()
        EditTextUtils.setText(mBinding.etPhone, PreferenceStore.get("key_user_phone", ""))
        val phone = EditTextUtils.getText(mBinding.etPhone)
        // Counts the raw text, spaces included, so a saved number of 11 or more characters makes
        // the send-code button tappable at once.
        mBinding.tvVerifyCode.isSelected = phone.length >= 11
        val attrMap = HashMap<String, Any>()
        attrMap["fjTime"] = DateUtils.getFjStaticTime()
        MobclickAgent.onEventObject(this, "event_pageInputPhoneNo", attrMap)
    }

    override fun createViewModel(): ViewModelLogin {
        return ViewModelProvider(this)[ViewModelLogin::class.java]
    }

    /**
     * Removes every space, then toasts and returns null if the result is empty or not exactly 11
     * characters. For example, "138 0000 0000" becomes "13800000000", which is returned.
     */
    fun getValidPhone(): String? {
        val phone = EditTextUtils.getText(mBinding.etPhone).replace(" ", "")
        //判断手机号码非空合法性
        if (phone.isEmpty()) {
            ToastUtils2.show(getString(R.string.text_first_input_phone))
            return null
        } else if (phone.length != 11) {
            ToastUtils2.show(getString(R.string.text_input_right_phone))
            return null
        }
        return phone
    }

    /**
     * Clears the union id and disposes the countdown so its callbacks no longer touch this
     * activity's views.
     */
    override fun onDestroy() {
        weChatUnionId = ""
        timerDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Consumes the back key so leaving always goes through exitLogin and resets its preference
     * flag.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitLogin()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initListeners() {
        mBinding.clBar.tvLoginIssue.click {
            WebViewActivity.start(
                activity = this,
                url = "${HttpClient.get().baseUrl}h5/agreement/loginFAQ.html",
                title = "登录遇到困难"
            )
        }

        mBinding.clBar.ivBack.click {
            exitLogin()
        }

        // On each edit the text is trimmed and its spaces are removed. At 11 or more characters
        // the send-code button is selected and focus moves to the code field. In this watcher any
        // non-empty code enables login, while the code watcher below needs at least 4 characters.
        mBinding.etPhone.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {

            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().trim().isNotEmpty()) {
                    val phone =
                        editable.toString().trim { it <= ' ' }.replace(" ", "")
                    if (phone.length >= 11) {
                        mBinding.tvVerifyCode.isSelected = true
                        mBinding.etCode.requestFocus()
                        val code = EditTextUtils.getText(mBinding.etCode)
                        if (code.isNotEmpty()) {
                            mBinding.etCode.setSelection(code.length)
                            mBinding.tvLogin.isSelected = true
                            mBinding.tvLogin.isEnabled = true
                        } else {
                            mBinding.tvLogin.isSelected = false
                            mBinding.tvLogin.isEnabled = false
                        }
                        val attrMap = HashMap<String, Any>()
                        attrMap["fjTime"] = DateUtils.getFjStaticTime()
                        MobclickAgent.onEventObject(
                            this@PhoneLoginInputActivity,
                            "event_inputPhoneNo",
                            attrMap
                        )
                    } else {
                        // Below 11 characters both buttons are turned off, so a shortened number
                        // cannot be sent or used to log in.
                        mBinding.tvLogin.disable()
                        mBinding.tvLogin.isSelected = false
                        mBinding.tvVerifyCode.isSelected = false
                    }
                } else {
                    // Only hides the clear icon when the field is emptied; the icon is shown again
                    // only by the focus listener.
                    mBinding.ivClearPhone.gone()
                }
            }
        })

        // On gaining focus the clear icon follows whether there is text. On losing focus
        // getValidPhone runs only for its warning toast, and its result is ignored.
        mBinding.etPhone.onFocusChangeListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                if (EditTextUtils.getText(mBinding.etPhone).isNotEmpty()) {
                    mBinding.ivClearPhone.show()
                } else {
                    mBinding.ivClearPhone.gone()
                }
            } else {
                mBinding.ivClearPhone.gone()
                getValidPhone()
            }
        }

        mBinding.etCode.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {

            override fun afterTextChanged(editable: Editable?) {
                val code = editable.toString().trim()
                val phone = EditTextUtils.getText(mBinding.etPhone).replace(" ", "")
                // Login is enabled only with a code of at least 4 characters and a phone of
                // exactly 11 characters. Spaces are removed from this phone text first.
                if ((code.isNotEmpty() && code.length >= 4) && (phone.isNotEmpty() && phone.length == 11)) {
                    mBinding.tvLogin.isEnabled = true
                    mBinding.tvLogin.isSelected = true
                    val attrMap = HashMap<String, Any>()
                    attrMap["fjTime"] = DateUtils.getFjStaticTime()
                    // Fires on every edit that leaves both fields valid, so typing past 4
                    // characters logs the event again.
                    MobclickAgent.onEventObject(
                        this@PhoneLoginInputActivity,
                        "event_inputSmsCode",
                        attrMap
                    )
                } else {
                    mBinding.tvLogin.isEnabled = false
                    mBinding.tvLogin.isSelected = false
                }
            }
        })

        // Checks only that both fields are non-empty; the length rules come from the watchers that
        // enable this button.
        mBinding.tvLogin.click {
            //登录注册
            val phone = EditTextUtils.getText(mBinding.etPhone).replace(" ", "")
            val code = EditTextUtils.getText(mBinding.etCode)
            if (phone.isEmpty()) {
                ToastUtils2.show("手机号不能为空!")
                return@click
            }
            if (code.isEmpty()) {
                ToastUtils2.show("验证码不能为空!")
                return@click
            }
            val attrMap = HashMap<String, Any>()
            attrMap["fjTime"] = DateUtils.getFjStaticTime()
            MobclickAgent.onEventObject(this, "event_clickPhoneLogin", attrMap)
            // In bind mode no union id is sent; in login mode the id from the intent is passed, or
            // "" if it was absent.
            if (wxBindPhone) {
                viewModel.bindWxPhone(phone, code)
            } else {
                viewModel.login(phone, code, weChatUnionId)
            }
        }

        // Taps do nothing while the button is unselected, which is the case during the countdown
        // and before a valid number is typed.
        mBinding.tvVerifyCode.click { v ->
            if (v.isSelected) {
                getValidPhone()?.let {
                    // Re-reads and re-checks the number that getValidPhone has already validated,
                    // then asks the view model to send the SMS.
                    val phone = EditTextUtils.getText(mBinding.etPhone).replace(" ", "")
                    if (phone.isEmpty() || phone.length != 11) return@click
                    viewModel.sendSmsCode(phone)
                }
            }
        }

        mBinding.ivClearPhone.click {
            EditTextUtils.clear(mBinding.etPhone)
            mBinding.etPhone.requestFocus()
        }

        //用户协议
        mBinding.privacyContainer.tvProtocol.click {
            WebViewActivity.start(
                activity = this,
                url = "${HttpClient.get().baseUrl}h5/agreement/service.html",
                title = "用户服务协议"
            )
        }

        //隐私政策
        mBinding.privacyContainer.tvPrivacy.click {
            WebViewActivity.start(
                activity = this,
                url = "${HttpClient.get().baseUrl}h5/agreement/privacy.html",
                title = "用户隐私协议"
            )
        }
    }

    override fun observeViewModel() {
        viewModel.loginSuccess.observe(this) { aBoolean: Boolean ->
            ToastUtils2.show("操作成功,账号可以正常登录了")
        }

        // Status "1" lets the user in. A sex that is empty or "0" leads to the invite-code page
        // with the invite extras, and any other sex leads to the main page. Any other status opens
        // the account-status dialog instead.
        viewModel.userInfo.observe(this) {
            //更新用户信息
            runOnUiThread {
                UserInfoManager.setUserInfo(it)
                if (it.status == "1") {
                    if (it.sex.isNullOrEmpty() || it.sex == "0") {
                        val bundle = Bundle()
                        bundle.putString("key_invite_code", it.inviteCode)
                        bundle.putString("key_invite_activity_id", it.inviteActivityId)
                        ActivityNavigator.start(this, InviteCodeInputActivity::class.java, bundle)
                    } else {
                        ActivityNavigator.start(this, MainActivity::class.java)
                    }
                    // Posts the finish event before this page closes itself, so other pages
                    // listening on the same key can close as well.
                    MessageBus.get("key_finish_login_page").post("key_finish_login_page")
                    finish()
                } else {
                    showAccountStatusDialog(it)
                }
            }
        }

        // Only a true value starts the countdown. The interval runs on the io scheduler and is
        // observed on the main thread, so the label updates are made on the UI thread.
        viewModel.smsSent.observe(this) {
            if (it == true) {
                ToastUtils2.show(getString(R.string.text_sms_code_sent))
                mBinding.tvVerifyCode.isSelected = false
                //倒计时
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(countdownSeconds + 1)
                    .map { times: Long -> countdownSeconds - times }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        timerDisposable = it
                        mBinding.tvVerifyCode.isSelected = false
                    }
                    .subscribe(
                        { s: Long? -> mBinding.tvVerifyCode.text = StringFormatUtil.format(getString(R.string.text_sms_timer_down), s) },
                        { e: Throwable? -> }
                    ) {
                        // Runs when all 61 ticks have been emitted: it restores the label and
                        // makes the button tappable again. Errors are swallowed, so an error
                        // leaves the countdown label as it was.
                        mBinding.tvVerifyCode.text = getString(R.string.text_get_sms_code)
                        mBinding.tvVerifyCode.isSelected = true
                    }
            }
        }

        // Saves the phone and routes by sex like the userInfo observer, but it neither posts the
        // finish event nor finishes this page. It does nothing when no user info is stored.
        viewModel.phoneCached.observe(this) {
            UserInfoManager.setPhone(it)
            val userInfo = UserInfoManager.getUserInfo()
            if (userInfo != null) {
                if (userInfo.sex.isNullOrEmpty() || userInfo.sex == "0") {
                    val bundle = Bundle()
                    bundle.putString("key_invite_code", userInfo.inviteCode)
                    bundle.putString("key_invite_activity_id", userInfo.inviteActivityId)
                    ActivityNavigator.start(this, InviteCodeInputActivity::class.java, bundle)
                } else {
                    ActivityNavigator.start(this, MainActivity::class.java)
                }
            }
        }
    }

    /**
     * Status "0" offers restoring the account, with Cancel shown, and only "恢复" calls
     * restoreAccount. Any other status here gets a notice with only the OK button. Both buttons
     * dismiss the dialog.
     */
    fun showAccountStatusDialog(outUserInfo: UserInfoBean) {
        val content: String
        val btnText: String
        if (outUserInfo.status == "0") {
            //已申请注销
            content = "是否恢复该账号所有权益"
            btnText = "恢复"
        } else {
            content = "该账号已注销"
            btnText = "知道了"
        }
        val builder = AlertDialog.Builder(this)
            .setContentView(R.layout.dialog_account_cancel)
            .setCancelable(false)
            .setText(R.id.tvOk, btnText)
            .setText(R.id.tvContent, content)
            .setOnClickListener(
                R.id.tvOk
            ) { view, dialog ->
                if (outUserInfo.status == "0") {
                    viewModel.restoreAccount()
                }
                dialog.dismiss()
            }.setOnClickListener(
                R.id.tvCancel
            ) { view, dialog -> dialog.dismiss() }.create()
        // The dialog is created before show(), so Cancel's visibility is set before the user sees
        // it.
        val cancelButton = builder.findViewById<TextView>(R.id.tvCancel)
        if (outUserInfo.status == "0") {
            cancelButton.show()
        } else {
            cancelButton.gone()
        }
        builder.show()
    }

    fun exitLogin() {
        // Turns off the automatic jump flag stored under this key before leaving.
        PreferenceStore.put("KEY_AUTO_JUMP_ONE_KEY_LOGIN", false)
        finish()
    }

    companion object Launcher {

        /**
         * Puts only the mode flag under the key initData reads, so screens started this way log in
         * with an empty union id.
         */
        fun start(activity: Activity, wxBindPhoneNumber: Boolean) {
            val bundle = Bundle()
            bundle.putBoolean("wxBindPhoneNumber", wxBindPhoneNumber)
            ActivityNavigator.start(
                activity, PhoneLoginInputActivity::class.java, bundle
            )
        }
    }
}
