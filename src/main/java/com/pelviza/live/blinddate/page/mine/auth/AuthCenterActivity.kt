/*
 * Shows the signed-in user's verification and binding status for WeChat, phone, real-name, Alipay,
 * ID card and bank card, and routes each row to the matching flow. The authCenter call fills
 * authCenterData, whose observer caches the status strings in fields and restyles every row. The
 * click handlers read those cached fields to choose between a toast and starting a flow. A WeChat
 * bind goes from a confirm dialog to the WeChat login, then to viewModel.bindWx, and the result
 * comes back through wxBindResult. Real-name checks ask for camera permission before opening
 * VolcAuthActivity.
 */
package com.pelviza.live.blinddate.page.mine.auth

import android.Manifest
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityAuthCenterBinding
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.widget.ColorfulText
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.ActivityNavigator
import unnamed.DialogHelper
import com.permissionx.guolindev.PermissionX
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils
import unnamed.WxLoginListener
import unnamed.WechatManager

class AuthCenterActivity : CommonActivity<ActivityAuthCenterBinding, ViewModelUser>(
    ActivityAuthCenterBinding::inflate
) {
    /**
     * Starts at "-1", not "1", so until the first authCenterData value arrives, tapping the WeChat
     * row opens the bind dialog rather than the already-bound toast.
     */
    private var wechatStatus = "-1"
    private var phoneStatus: String? = null
    /**
     * Same default as wechatStatus, so a tap before the first load starts the camera permission
     * flow.
     */
    private var certificationStatus = "-1"
    private var alipayStatus: String? = null
    override fun setupToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_auth_center))
        builder.showDivider(false)
        return builder
    }

    override fun createViewModel(): ViewModelUser {
        // A provider scoped to this activity returns the same ViewModelUser after a configuration
        // change, so the LiveData observed in observeViewModel survives rotation.
        return ViewModelProvider(this).get(ViewModelUser::class.java)
    }

    override fun bindClickListeners() {
        // The ID card and bank card rows open their screens whatever status is shown; onResume
        // reloads the statuses when the user comes back.
        ViewUtils.click(mBinding.idCardBindContainer) {
            ActivityNavigator.start(this, AuthIDCardActivity::class.java)
        }
        ViewUtils.click(mBinding.bankCardContainer) {
            ActivityNavigator.start(this, AuthBankCardActivity::class.java)
        }
        ViewUtils.click(mBinding.liveAuthContainer) {
            // Compares against the status cached by the last authCenterData update, not a fresh
            // server value.
            if ("1" == certificationStatus) {
                ToastUtils2.show("已经实名过啦,无需重复认证!")
            } else {
                // The explanation text is shown in PermissionX's reason dialog before the system
                // camera prompt.
                launchCameraPermission(
                    getString(R.string.permission_explain_reason_9),
                    "RP"
                )
            }
        }
        ViewUtils.click(mBinding.alipayAuthContainer) {
            ActivityNavigator.startNoAnim(this, EditAlipayAccountActivity::class.java)
        }
        ViewUtils.click(mBinding.wxAuthContainer) {
            if (wechatStatus == "1") {
                ToastUtils2.show("已经绑定过微信,无需重复绑定!")
            } else {
                // The bind dialog is built only when the cached status is not "1"; any other
                // value, including the "-1" default, counts as unbound.
                val builder = AlertDialog.Builder(this)
                builder.setContentView(R.layout.dialog_band_wx_tip)
                // With cancel-on-outside disabled, the dialog closes only through tvCancel or
                // tvOk.
                builder.setCancelable(false)
                builder.setOnClickListener(R.id.tvCancel) { _, alertDialog ->
                    alertDialog.dismiss()
                }
                builder.setOnClickListener(R.id.tvOk) { _, alertDialog ->
                    alertDialog.dismiss()
                    // The dialog is dismissed before the WeChat login starts, so it does not stay
                    // on screen behind the authorization result.
                    WechatManager.instance.login(
                        this@AuthCenterActivity,
                        "YOUR_WECHAT_APP_ID",
                        object : WxLoginListener {
                            override fun onCancel() {
                                ToastUtils2.show("微信绑定取消")
                            }

                            override fun onError() {
                                ToastUtils2.show("微信绑定失败")
                            }

                            override fun onSuccess(map: MutableMap<String, String>) {
                                // Only the "code" entry of the login result is used; it goes to
                                // bindWx, whose outcome arrives later through wxBindResult rather
                                // than here.
                                val code = map["code"]
                                if (code != null) {
                                    viewModel.bindWx(code)
                                } else {
                                    ToastUtils2.show("授权失败!")
                                }
                            }
                        }
                    )
                }
                builder.setText(R.id.textTitle, "提示")
                val create = builder.create()
                // getView is called between create() and show(), so the dialog's views exist
                // before text is appended. The cast needs textContent in dialog_band_wx_tip to be
                // a ColorfulText, or it throws ClassCastException.
                val textView = create.getView(R.id.textContent) as ColorfulText
                textView.appendColored("开播和提现必须绑定本人微信，", resources.getColor(R.color.color_333333), 14)
                // The middle segment uses the highlight colour, a 16 size against 14 for the other
                // two, and a true style flag, so it stands out from the surrounding sentence.
                textView.appendStyled("请务必绑定本人微信号码，", resources.getColor(R.color.color_FCDB43), 16, true)
                textView.appendColored("验证信息和微信号码不会被任何人包括平台获取和看到，感谢您的理解和支持", resources.getColor(R.color.color_333333), 14)
                create.show()
            }
        }
        ViewUtils.click(mBinding.tvPhoneIssue) {
            val builder = AlertDialog.Builder(this)
            builder.setContentView(R.layout.dialog_bind_phone_tip)
            // The customer service id is passed as the format argument of
            // change_phone_by_add_service, so the string resource must hold a matching
            // placeholder.
            val string = resources.getString(
                R.string.change_phone_by_add_service,
                UserInfoManager.getCustomerServiceId()
            )
            builder.setText(R.id.textContent, string)
            builder.setCancelable(false)
            builder.setOnClickListener(R.id.tvOk) { _, alertDialog ->
                alertDialog.dismiss()
            }
            builder.show()
        }
    }

    override fun observeViewModel() {
        // Each status is true only when it equals "1". Any other value, null included, shows the
        // unbound text in color_FF574E; bound rows use color_AFBFD7.
        viewModel.authCenterData.observe(this) { data ->
            wechatStatus = data.wechat
            phoneStatus = data.phone
            certificationStatus = data.certification
            alipayStatus = data.alipay
            if ("1" == data.wechat) {
                mBinding.weChatAuthResult.text = "已绑定"
                mBinding.weChatAuthResult.setTextColor(resources.getColor(R.color.color_AFBFD7))
                ViewUtils.show(mBinding.ivWxMore)
            } else {
                mBinding.weChatAuthResult.text = "未绑定"
                mBinding.weChatAuthResult.setTextColor(resources.getColor(R.color.color_FF574E))
                ViewUtils.gone(mBinding.ivWxMore)
            }
            // The tvPhoneIssue help link appears only while the phone is unverified; ivMobileMore
            // takes its place once verified.
            if ("1" == data.phone) {
                mBinding.mobileAuthResult.text = "已认证"
                mBinding.mobileAuthResult.setTextColor(resources.getColor(R.color.color_AFBFD7))
                ViewUtils.gone(mBinding.tvPhoneIssue)
                ViewUtils.show(mBinding.ivMobileMore)
            } else {
                mBinding.mobileAuthResult.text = "未认证"
                mBinding.mobileAuthResult.setTextColor(resources.getColor(R.color.color_FF574E))
                ViewUtils.show(mBinding.tvPhoneIssue)
                ViewUtils.gone(mBinding.ivMobileMore)
            }
            if ("1" == data.certification) {
                mBinding.personAuthResult.text = "已认证"
                mBinding.personAuthResult.setTextColor(resources.getColor(R.color.color_AFBFD7))
                ViewUtils.show(mBinding.ivRealNameMore)
            } else {
                mBinding.personAuthResult.text = "未认证"
                mBinding.personAuthResult.setTextColor(resources.getColor(R.color.color_FF574E))
                ViewUtils.gone(mBinding.ivRealNameMore)
            }
            // The change links for Alipay and bank card are shown only while the item is unbound
            // and hidden once bound.
            if ("1" == data.alipay) {
                mBinding.alipayAuthResult.text = "已绑定"
                mBinding.alipayAuthResult.setTextColor(resources.getColor(R.color.color_AFBFD7))
                ViewUtils.gone(mBinding.tvChangeAlipay)
            } else {
                mBinding.alipayAuthResult.text = "未绑定"
                mBinding.alipayAuthResult.setTextColor(resources.getColor(R.color.color_FF574E))
                ViewUtils.show(mBinding.tvChangeAlipay)
            }
            // The ID card row changes only its text and colour; no extra views are toggled.
            if ("1" == data.idCard) {
                mBinding.idCardAuthResult.text = "已绑定"
                mBinding.idCardAuthResult.setTextColor(resources.getColor(R.color.color_AFBFD7))
            } else {
                mBinding.idCardAuthResult.text = "未绑定"
                mBinding.idCardAuthResult.setTextColor(resources.getColor(R.color.color_FF574E))
            }
            if ("1" == data.bankcard) {
                mBinding.bankCardResult.text = "已绑定"
                mBinding.bankCardResult.setTextColor(resources.getColor(R.color.color_AFBFD7))
                ViewUtils.gone(mBinding.tvChangeBank)
            } else {
                mBinding.bankCardResult.text = "未绑定"
                mBinding.bankCardResult.setTextColor(resources.getColor(R.color.color_FF574E))
                ViewUtils.show(mBinding.tvChangeBank)
            }
        }
        viewModel.wxBindResult.observe(this) { data ->
            if ("1" == data.pass) {
                wechatStatus = data.pass
                mBinding.weChatAuthResult.text = "已绑定"
                mBinding.weChatAuthResult.setTextColor(resources.getColor(R.color.color_AFBFD7))
            } else {
                // A non-empty message is shown in a dialog that cannot be dismissed until
                // confirmed; an empty one falls back to a generic toast.
                if (data.message.isNotEmpty()) {
                    DialogHelper.showTipDialog(
                        context = this,
                        content = data.message,
                        title = "微信绑定失败",
                        confirmText = "我已知晓",
                        cancelable = false,
                        onConfirm = {}
                    )
                } else {
                    ToastUtils2.show("微信绑定失败!")
                }
            }
        }
    }

    override fun loadData() {
        viewModel.authCenter()
    }

    private fun launchCameraPermission(messageBeforeExplain: String, source: String) {
        val request = PermissionX.init(this).permissions(Manifest.permission.CAMERA)
        // explainReasonBeforeRequest makes PermissionX call onExplainRequestReason with
        // beforeRequest true before the system prompt, so the caller's text is shown first.
        request.explainReasonBeforeRequest()
        request.onExplainRequestReason { rationaleScope, deniedList, beforeRequest ->
            if (beforeRequest) {
                rationaleScope.showRequestReasonDialog(
                    deniedList, messageBeforeExplain, getString(R.string.text_confirm),
                    getString(R.string.text_cancel)
                )
            } else {
                // When beforeRequest is false, the permission was denied at the prompt, and the
                // reason dialog tells the user to enable it in settings instead.
                rationaleScope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.text_open_permission_in_setting),
                    getString(R.string.text_confirm),
                    getString(R.string.text_cancel)
                )
            }
        }
        // Runs when the denial can no longer be asked again in-app; the dialog offers to forward
        // the user to the system settings.
        request.onForwardToSettings { deniedScope, deniedList ->
            deniedScope.showForwardToSettingsDialog(
                deniedList,
                getString(R.string.text_need_open_in_setting),
                getString(R.string.text_confirm),
                getString(R.string.text_cancel)
            )
        }
        request.request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                ActivityNavigator.start(this, VolcAuthActivity::class.java)
            } else {
                ToastUtils2.show("缺少必要权限，无法完成认证!")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made in the screens this activity launches show up
        // on return.
        viewModel.authCenter()
    }
}
