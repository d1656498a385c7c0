/*
 * Runs the login screen, where a protocol checkbox gates three routes: carrier one-tap login
 * through PhoneNumberAuthHelper, WeChat login, and a fallback to PhoneLoginInputActivity. Checking
 * the box saves the agreement, starts third-party SDKs and calls initAuthSdk, which builds one
 * TokenResultListener and one helper; tryOneKeyLogin then calls configAuthUi, whose getLoginToken
 * opens the SDK page and reports back to that listener. A token is sent to ViewModelLogin and the
 * user info returns over MessageBus, while WeChat results come from the view model's LiveData;
 * both lead to InviteCodeInputActivity, MainActivity or an account status dialog. authHelper and
 * unionId are shared by these paths, and initAuthSdk must run before tryOneKeyLogin, or the latter
 * falls through to phone login.
 */
package com.pelviza.live.blinddate.page.login

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.pelviza.live.R
import com.pelviza.live.blinddate.CustomApplication
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.databinding.ActivityLoginBinding
import com.pelviza.live.blinddate.entity.UserInfoBean
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DialogHelper
import unnamed.MessageBus
import unnamed.Logger
import unnamed.WxLoginListener
import unnamed.MerChannelHelper
import unnamed.DensityUtils
import unnamed.PreferenceStore
import com.gyf.immersionbar.ImmersionBar
import unnamed.WechatManager
import unnamed.DateUtils
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.click
import unnamed.ActivityNavigator
import unnamed.show
import unnamed.HttpClient

/**
 * 登录页
 */
class LoginActivity :
    BaseViewBindingActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {
    /**
     * Created once in initAuthSdk and handed to the SDK; every token result for the one-tap page
     * arrives here.
     */
    private var mToken: TokenResultListener? = null
    /**
     * Stays null until the protocol is accepted and initAuthSdk runs; tryOneKeyLogin checks it to
     * choose between one-tap and phone login.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    private val viewModel: ViewModelLogin by viewModels()
    /**
     * Filled only when a WeChat login returns no phone or userId; it is then sent with the one-tap
     * token and passed on to the phone login page.
     */
    private var unionId = ""//微信登录的唯一标识
    /**
     * Because DialogHelper.apply returns DialogHelper itself, these fields hold that object, and
     * onDestroy calls dismiss on it.
     */
    private var offlineDialog: DialogHelper? = null//下线弹窗
    private var banDialog: DialogHelper? = null//封禁弹窗

    override fun initData() {
        setPageBackground(resources.getDrawable(R.drawable.icon_login_bg))
        mBinding.textCounter.text = MerChannelHelper.getInstance().getCounterText()
        // Both flags come from whoever started this page after a forced logout, and each one shows
        // its own tip dialog.
        val showAccountOffline = intent.getBooleanExtra("key_show_account_offline_dialog", false)
        //被封禁账号
        val showAccountAgainstRuleOffline =
            intent.getBooleanExtra("key_show_account_against_rule_dialog", false)
        if (showAccountOffline) offlineDialog = DialogHelper.apply {
            showTipDialog(
                this@LoginActivity,
                "该账号已在其它设备登录，当前被挤下线",
                "下线通知", "知道了", true
            ) {}
        }
        if (showAccountAgainstRuleOffline) banDialog = DialogHelper.apply {
            showTipDialog(
                this@LoginActivity,
                "由于您的账号存在违规行为，已被平台封禁", "封禁通知", "知道了",
                true
            ) {}
        }
        //恢复协议勾选状态
        val wxAgreeProtocol =
            PreferenceStore.get("key_agree_user_protocol_xiaomi", false)
        val firstEnterSplashState =
            PreferenceStore.get("key_first_enter_splash", true)
        // The box starts checked only if the user agreed earlier and the splash first-run flag is
        // cleared. On a first launch that flag defaults to true, so the box stays unchecked even
        // if an agreement was stored.
        mBinding.ivProtocol.isSelected = !firstEnterSplashState && wxAgreeProtocol

        // The auth SDK is set up only once the agreement is in place, so a fresh install never
        // starts it before consent.
        if (mBinding.ivProtocol.isSelected) {
            initAuthSdk()
            val autoJump = PreferenceStore.get(
                "KEY_AUTO_JUMP_ONE_KEY_LOGIN",
                false
            )
            // The auth page opens on its own only when the stored auto-jump flag is set and the
            // page was not opened for a banned account. Pressing back on the auth page clears this
            // flag.
            if (!firstEnterSplashState && autoJump && !showAccountAgainstRuleOffline) {
                tryOneKeyLogin()
            }
        }
    }

    /**
     * 尝试一键登录
     */
    private fun tryOneKeyLogin() {
        // The loading dialog is closed by gotoPhoneLogin or by the token listener, depending on
        // which branch runs.
        showLoadingDialog()
        if (authHelper == null) {
            gotoPhoneLogin()
        } else {
            // Both the environment check and the token request inside configAuthUi report through
            // the listener set up in initAuthSdk.
            authHelper?.checkEnvAvailable(2)
            configAuthUi()
        }
    }

    /**
     * 根据token登录
     */
    private fun loginWithToken(token: String) {
        viewModel.loginByToken(token, unionId)
    }

    override fun onDestroy() {
        // The tip dialogs and the SDK listener are released so that later callbacks do not reach
        // this destroyed activity.
        offlineDialog?.dismiss()
        banDialog?.dismiss()
        authHelper?.setAuthListener(null)
        super.onDestroy()
    }

    /**
     * 保存同意协议状态并初始化三方
     */
    private fun restartApp() {
        saveAgreementState()
        (application as CustomApplication).initThirdPartySdk()
    }

    /**
     * 微信登录
     */
    private fun loginWithWeChat() {
        // Only a successful callback moves on; cancel and error just show a toast, and the user
        // stays on this page.
        WechatManager.instance
            .login(this, "wx_app_id_placeholder", object : WxLoginListener {
                override fun onCancel() {
                    ToastUtils2.show("微信登录取消")
                }

                override fun onError() {
                    ToastUtils2.show("微信登录失败")
                }

                override fun onSuccess(platFormResult: MutableMap<String, String>) {
                    // The authorization code is read from the result map under "code", and the log
                    // only records whether it was present, masked as ***.
                    val wxAuthCode = platFormResult["code"]
                    Logger.debug(getLogTag(), "授权码: " + (if (wxAuthCode != null) "***" else null))
                    if (wxAuthCode != null) {
                        // The server result comes back through viewModel.weChatLoginResult, which
                        // is handled in initObserver.
                        viewModel.loginByWeChat(wxAuthCode)
                    } else {
                        ToastUtils2.show("授权失败!")
                    }
                }
            })
    }

    /**
     * Rebuilds the SDK auth page each time it runs, then asks the SDK for a token, which opens
     * that page. Results go to mToken, and clicks on the SDK's own controls go to onAuthUiResult.
     */
    fun configAuthUi() {
        // Earlier XML and view configs are removed first, so repeated calls from tryOneKeyLogin do
        // not stack layouts on the auth page.
        authHelper?.let { phoneNumberAuthHelper ->
            phoneNumberAuthHelper.removeAuthRegisterXmlConfig()
            // 清理自定义页面配置
            phoneNumberAuthHelper.removeAuthRegisterViewConfig()
            //授权页屏幕方向，Android 8.0 单独处理
            var screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            // Build.VERSION_CODES.O matches API 26 only, so Android 8.1 and later keep
            // SCREEN_ORIENTATION_SENSOR_PORTRAIT.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
            }
            phoneNumberAuthHelper.addAuthRegisterXmlConfig(
                AuthRegisterXmlConfig.Builder()
                    .setLayout(
                        R.layout.activity_phone_login_authorize,
                        object : AbstractPnsViewDelegate() {
                            // Wires the custom layout that the SDK inflates on top of its page:
                            // back, switch to phone login, the login-help web page and the counter
                            // text.
                            override fun onViewCreated(view: View) {
                                val back = view.findViewById<View>(R.id.btn_back)
                                back.click {
                                    // Clearing auto-jump means the next visit to this screen will
                                    // not open the auth page again by itself.
                                    PreferenceStore.put(
                                        "KEY_AUTO_JUMP_ONE_KEY_LOGIN",
                                        false
                                    )
                                    authHelper?.quitLoginPage()
                                }
                                val switch = view.findViewById<View>(R.id.tvSwitch)
                                switch.click {
                                    Logger.debug(getLogTag(), "切换到手机号登录")
                                    // The phone login page is started first, and then the SDK page
                                    // is closed, which leaves the phone page in front.
                                    gotoPhoneLogin()
                                    authHelper?.quitLoginPage()
                                }
                                val loginIssue = view.findViewById<View>(R.id.tvLoginIssue)
                                loginIssue.click {
                                    WebViewActivity.start(
                                        this@LoginActivity,
                                        "${HttpClient.get().baseUrl}h5/agreement/loginFAQ.html",
                                        "登录遇到困难"
                                    )
                                }
                                // The auth page shows the same counter text that initData puts on
                                // the main login layout.
                                val textCounter = view.findViewById<TextView>(R.id.textCounter)
                                textCounter.text =
                                    MerChannelHelper.getInstance().getCounterText()
                            }
                        }
                    )
                    .build()
            )
            // onAuthUiResult only logs, so SDK UI clicks change no state here.
            phoneNumberAuthHelper.setUIClickListener { code, context, jsonString ->
                onAuthUiResult(code, context, jsonString)
            }
            // Privacy links use the same service and privacy pages as the buttons in
            // initListeners. Sorted by their _B offsets, the items are the privacy text at 15, the
            // hidden switch at 84, the button at 123, the slogan at 198 and the number at 218.
            // setPrivacyState(false) makes the user tick the SDK's own checkbox as well.
            val authUIConfig = AuthUIConfig.Builder()
                .setAppPrivacyOne("《服务协议》", "${HttpClient.get().baseUrl}h5/agreement/service.html")
                .setAppPrivacyTwo("《隐私声明》", "${HttpClient.get().baseUrl}h5/agreement/privacy.html")
                .setAppPrivacyColor(
                    resources.getColor(R.color.color_C1B6B7),
                    resources.getColor(R.color.white)
                )
                .setPrivacyOffsetY_B(15)
                .setPrivacyTextSizeDp(11)
                .setPrivacyBefore("登录即代表您已阅读并同意")
                .setProtocolGravity(Gravity.CENTER_HORIZONTAL)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setProtocolLayoutGravity(Gravity.START)
                .setSwitchAccHidden(true)//是否隐藏
                .setSwitchAccText("使用其他手机号码 >")//文本内容
                .setSwitchAccTextColor(resources.getColor(R.color.white)) //字体颜色
                .setSwitchAccTextSizeDp(13)//字体大小
                .setSwitchOffsetY_B(84)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(resources.getColor(R.color.white))
                .setLogBtnTextSizeDp(18)
                .setLogBtnWidth(290)
                .setLogBtnHeight(50)
                .setLogBtnBackgroundDrawable(
                    resources.getDrawable(R.drawable.shape_gradient_ff7bc6_fe49a2_fe6224_round_10)
                )
                .setLogBtnOffsetY_B(123)
                .setLogBtnLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setNumberColor(resources.getColor(R.color.white))
                .setNumberSizeDp(24)
                .setNumFieldOffsetY_B(218)
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setSloganText("阿里云提供认证服务")
                .setSloganTextColor(resources.getColor(R.color.color_D57070))
                .setSloganTextSizeDp(11)
                .setSloganOffsetY_B(198)
                .setSloganHidden(false)
                .setStatusBarColor(0x00000000)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setStatusBarHidden(false)
                .setNavHidden(true)
                .setNavText("")
                .setNavColor(resources.getColor(R.color.transparent))
                .setWebNavColor(resources.getColor(R.color.white))
                .setWebNavTextColor(resources.getColor(R.color.color_333333))
                .setWebNavTextSizeDp(19)
                .setWebNavReturnImgPath("bar_arrow_back_black")
                .setLogoHidden(true)
                .setLogoImgPath("icon_login_virtual_users")
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setUncheckedImgPath("icon_protocol_uncheck")
                .setCheckedImgPath("icon_protocol_check")
                .setAuthPageActIn("enter_right_anim", "exit_left_anim")
                .setAuthPageActOut("enter_left_anim", "exit_right_anim")
                .setScreenOrientation(screenOrientation)
                .setPageBackgroundDrawable(
                    resources.getDrawable(R.drawable.icon_login_bg)
                )
                .setLogBtnBackgroundPath("login_btn_bg")
                .create()
            phoneNumberAuthHelper.setAuthUIConfig(authUIConfig)
            // Opens the auth page and asks for a token, with 5000 as the timeout argument. Both
            // the page-shown and token-obtained codes come back through onTokenSuccess.
            phoneNumberAuthHelper.getLoginToken(this, 5000)
        }
    }

    private fun onAuthUiResult(code: String?, context: Context?, jsonString: String?) {
        Logger.debug(getLogTag(), "code=$code,jsonString=$jsonString")
    }

    /**
     * Keeps the status bar transparent with dark icons, so the page background set in initData
     * shows behind it.
     */
    override fun setupImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        immersionBar.transparentStatusBar()
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.statusBarDarkFont(true)
        return immersionBar
    }

    //初始化一键登录
    private fun initAuthSdk() {
        // Can run several times, from initData and from each protocol check, but the two null
        // checks mean the listener and helper are each built only once.
        Logger.info(
            getLogTag(),
            "初始化 phoneAuthSDKInit mToken==null:" + (mToken == null) + ",mAuthHelper==null:" + (authHelper == null)
        )
        if (mToken == null) {
            mToken = object : TokenResultListener {
                // Both loading indicators are hidden first. Phone login then opens only when the
                // result parses and its code is not 700000; for an empty or unparsable result, or
                // that code, the user stays where they are.
                override fun onTokenFailed(jsonString: String?) {
                    authHelper?.hideLoginLoading()
                    dismissLoadingDialog()
                    Logger.debug(
                        getLogTag(),
                        "获取 token 失败 result=$jsonString 跳转手机号登录"
                    )
                    if (!jsonString.isNullOrEmpty()) {
                        val tokenRet = TokenRet.fromJson(jsonString)
                        if (tokenRet != null && "700000" != tokenRet.code) {
                            Logger.debug(getLogTag(), "获取 token 失败,跳转手机号登录")
                            gotoPhoneLogin()
                        }
                    }
                }

                // Only two codes act. 600001, logged as the auth page appearing, clears the splash
                // first-run flag and sends event_InvokeOneKeyLogin. 600000, logged as token
                // success, calls loginWithToken and sends event_clickOneKeyLogin. Any other code
                // only closes the loading dialog.
                override fun onTokenSuccess(jsonString: String?) {
                    dismissLoadingDialog()
                    if (!jsonString.isNullOrEmpty()) {
                        val tokenRet = TokenRet.fromJson(jsonString)
                        if (null != tokenRet) {
                            if ("600001" == tokenRet.code) {
                                PreferenceStore.put(
                                    "key_first_enter_splash",
                                    false
                                )
                                Logger.debug(
                                    getLogTag(),
                                    "唤起授权页成功: result=$jsonString"
                                )
                                val extra = HashMap<String, Any>()
                                extra["fjTime"] = DateUtils.getFjStaticTime()
                                MobclickAgent.onEventObject(
                                    this@LoginActivity, "event_InvokeOneKeyLogin", extra
                                )
                            }
                            if ("600000" == tokenRet.code) {
                                Logger.debug(getLogTag(), "获取 token 成功")
                                val token = tokenRet.token
                                // The token is sent with the current unionId, so a one-tap login
                                // that started from an unbound WeChat login carries that id to the
                                // server.
                                loginWithToken(token)
                                val extra = HashMap<String, Any>()
                                extra["fjTime"] = DateUtils.getFjStaticTime()
                                MobclickAgent.onEventObject(
                                    this@LoginActivity,
                                    "event_clickOneKeyLogin",
                                    extra
                                )
                            }
                        }
                    }
                }
            }
        }
        if (authHelper == null) {
            // mToken is non-null here because the block above assigned it when it was missing.
            authHelper =
                PhoneNumberAuthHelper.getInstance(this, mToken!!)
            authHelper!!.reporter.setLoggerEnable(true)
            authHelper!!.setAuthSDKInfo(resources.getString(R.string.auth_secret))
        }
    }

    override fun initListeners() {
        // Checking the box stores the consent flags, starts third-party SDKs through restartApp
        // and builds the auth SDK. Unchecking clears the agreement and marks the login as
        // first-entry again.
        mBinding.ivProtocol.click {
            mBinding.ivProtocol.isSelected = !mBinding.ivProtocol.isSelected
            if (mBinding.ivProtocol.isSelected) {
                PreferenceStore.put("key_first_enter_login", false)
                PreferenceStore.put("key_first_enter_splash", false)
                saveAgreementState()
                restartApp()
                initAuthSdk()
            } else {
                PreferenceStore.put("key_agree_user_protocol_xiaomi", false)
                PreferenceStore.put("key_first_enter_login", true)
            }
        }
        mBinding.tvRead.click {
            // This only flips the checkbox and the first-entry flag. It does not save the
            // agreement or call initAuthSdk, so authHelper may still be null, and tryOneKeyLogin
            // then goes to phone login.
            mBinding.ivProtocol.isSelected = !mBinding.ivProtocol.isSelected
            if (mBinding.ivProtocol.isSelected) {
                PreferenceStore.put("key_first_enter_login", false)
            } else {
                PreferenceStore.put("key_first_enter_login", true)
            }
        }
        mBinding.tvLoginIssue.click {
            WebViewActivity.start(
                this@LoginActivity,
                "${HttpClient.get().baseUrl}h5/agreement/loginFAQ.html",
                "登录遇到困难"
            )
        }
        mBinding.tvPhoneLogin.click { //一键登录
            // There is no initAuthSdk call here, so one-tap works only if the helper was built
            // earlier, in initData or by the checkbox; otherwise tryOneKeyLogin opens phone login.
            if (mBinding.ivProtocol.isSelected) {
                saveAgreementState()
                PreferenceStore.put("key_first_enter_login", false)
                PreferenceStore.put("key_first_enter_splash", false)
                restartApp()
                Logger.debug(getLogTag(), "初始化三方并检测一键登录")
                tryOneKeyLogin()
            } else {
                ToastUtils2.show("请先同意勾选用户协议和隐私政策")
            }
        }
        mBinding.ivWx.click {
            if (mBinding.ivProtocol.isSelected) {
                saveAgreementState()
                PreferenceStore.put("key_first_enter_login", false)
                PreferenceStore.put("key_first_enter_splash", false)
                restartApp()
                loginWithWeChat()
            } else {
                ToastUtils2.show("请先同意勾选用户协议和隐私政策")
            }
        }
        mBinding.tvProtocol.click {
            WebViewActivity.start(
                this@LoginActivity, "${HttpClient.get().baseUrl}h5/agreement/service.html",
                "用户服务协议"
            )
        }
        mBinding.tvPrivacy.click {
            WebViewActivity.start(
                this@LoginActivity,
                "${HttpClient.get().baseUrl}h5/agreement/privacy.html",
                "用户隐私协议"
            )
        }
    }

    /**
     * The agreement flag is written before the try block, so it stays saved even if reading the
     * package info throws; that failure is only logged.
     */
    private fun saveAgreementState() {
        PreferenceStore.put("key_agree_user_protocol_xiaomi", true)
        try {
            // Flag 0 requests no extra package details; only lastUpdateTime is stored.
            val info = packageManager.getPackageInfo(packageName, 0)
            PreferenceStore.put(
                "key_package_last_update_time",
                info.lastUpdateTime
            )
        } catch (e: Exception) {
            Logger.error(getLogTag(), e)
        }
    }

    override fun initObserver() {
        viewModel.loadingState().observe(this) { show: Boolean ->
            if (show) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        viewModel.toastMessage()
            .observe(this) { msg: String? -> ToastUtils2.show(msg) }

        // Another page posts this key to end the flow: the SDK page closes, the listener is
        // detached and this activity finishes.
        MessageBus.get("key_finish_login_page").observe(this) {
            //关闭授权页
            authHelper?.quitLoginPage()
            authHelper?.setAuthListener(null)
            finish()
        }
        MessageBus.get("KEY_ONE_KEY_LOGIN_FAIL").observe(this) {
            runOnUiThread {
                // The payload must be a String. A non-empty one is shown as a toast, and the auth
                // page closes either way.
                if ((it as String).isNotEmpty()) {
                    ToastUtils2.show(it)
                }
                authHelper?.quitLoginPage()
            }
        }
        //处理一键登录
        MessageBus.get("userInfoBean", UserInfoBean::class.java)
            .observe(this) {
                runOnUiThread {
                    Logger.debug(getLogTag(), "一键登录 " + it.toString())
                    UserInfoManager.setUserInfo(it)
                    // Status "1" lets the user in. An empty, null or "0" sex goes to invite-code
                    // entry, carrying the invite code and activity id; any other value goes to
                    // MainActivity. Any other status closes the auth page and shows the status
                    // dialog 500 ms later.
                    if ("1" == it.status) {
                        if (it.sex.isNullOrEmpty() or ("0" == it.sex)) {
                            ActivityNavigator.start(
                                this@LoginActivity,
                                InviteCodeInputActivity::class.java,
                                Bundle().apply {
                                    putString("key_invite_code", it.inviteCode)
                                    putString("key_invite_activity_id", it.inviteActivityId)
                                }
                            )
                        } else {
                            ActivityNavigator.start(
                                this@LoginActivity, MainActivity::class.java
                            )
                        }
                        authHelper?.quitLoginPage()
                        finish()
                    } else {//账号状态异常
                        authHelper?.quitLoginPage()
                        mainScope().launch {
                            delay(500)
                            showAccountStatusDialog(it)
                        }
                    }
                }
            }
        viewModel.weChatLoginResult().observe(this) {
            runOnUiThread {
                // If phone or userId is missing, the WeChat unionid is kept and one-tap login
                // starts, so the unionid travels on with the token. Otherwise the routing matches
                // the one-tap result above, except that a bad status shows the dialog at once.
                if (it.phone.isNullOrEmpty() or it.userId.isNullOrEmpty()) {
                    unionId = it.unionid
                    tryOneKeyLogin()
                } else {
                    UserInfoManager.setUserInfo(it)
                    if ("1" == it.status) {
                        if (it.sex.isNullOrEmpty() or ("0" == it.sex)) {
                            ActivityNavigator.start(
                                this@LoginActivity,
                                InviteCodeInputActivity::class.java,
                                Bundle().apply {
                                    putString("key_invite_code", it.inviteCode)
                                    putString("key_invite_activity_id", it.inviteActivityId)
                                }
                            )
                        } else {
                            ActivityNavigator.start(
                                this@LoginActivity, MainActivity::class.java
                            )
                        }
                        finishPage(0)
                    } else {
                        showAccountStatusDialog(it)
                    }
                }
            }
        }
        // A true value closes this page 3000 ms later on the main scope; false does nothing.
        viewModel.finishEvent().observe(this) { shouldFinish: Boolean ->
            if (shouldFinish) {
                mainScope().launch {
                    delay(3000)
                    finish()
                }
            }
        }
    }

    override fun getStatusBarColor(): String {
        return "#00000000"
    }

    /**
     * Status "0" asks whether to restore the account, shows Cancel, and calls
     * viewModel.restoreAccount on OK. Every other status gets the cancelled-account text with a
     * single OK that only dismisses. The dialog cannot be cancelled from outside, and its width is
     * 90% of the screen, so a 1080 px screen gives 972 px.
     */
    private fun showAccountStatusDialog(userInfoBean: UserInfoBean) {
        var content = "该账号已注销"
        var okTx = "知道了"
        if ("0" == userInfoBean.status) {
            content = "是否恢复该账号所有权益"
            okTx = "恢复"
        }
        AlertDialog.Builder(this).apply {
            setContentView(R.layout.dialog_account_cancel)
            setWidth((DensityUtils.getScreenWidth() * 0.9).toInt())
            setCancelable(false)
            setOnClickListener(R.id.tvOk) { _, dialog ->
                if ("0" == userInfoBean.status) {
                    viewModel.restoreAccount()
                }
                dialog.dismiss()
            }
            setOnClickListener(R.id.tvCancel) { _, dialog ->
                dialog.dismiss()
            }
        }.create().apply {
            val tvCancel = getView(R.id.tvCancel) as TextView
            val tvOk = getView(R.id.tvOk) as TextView
            val tvContent = getView(R.id.tvContent) as TextView
            tvOk.text = okTx
            tvContent.text = content
            if ("0" == userInfoBean.status) {
                tvCancel.show()
            } else {
                tvCancel.gone()
            }
        }.show()
    }

    /**
     * 跳转到手机号登录页
     */
    private fun gotoPhoneLogin() {
        // The loading dialog is closed here because tryOneKeyLogin shows it before it branches to
        // this method.
        dismissLoadingDialog()
        ActivityNavigator.start(
            this@LoginActivity,
            PhoneLoginInputActivity::class.java,
            Bundle().apply {
                // unionId is still its initial empty value unless a WeChat login without a bound
                // phone or userId has set it.
                putString("keyWeChatLoginWithUnionId", unionId)
            }
        )
    }
}
