package com.pelviza.live.blinddate.page.setting

import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivitySettingBinding
import com.pelviza.live.blinddate.entity.CommonSwitchBean
import com.pelviza.live.blinddate.page.mine.auth.AuthCenterActivity
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import unnamed.ActivityNavigator
import unnamed.DialogHelper
import unnamed.LoginManager
import unnamed.click
import unnamed.gone
import unnamed.HttpClient

/**
 * 设置: the account pages, the blacklist, the call / chat / guard switches and the call price read
 * from the server's setting data, the agreements, the version and logout.
 */
class SettingActivity : CommonActivity<ActivitySettingBinding, ViewModelUser>(ActivitySettingBinding::inflate) {

    /** The last setting data; each switch change is written into it. */
    private var settings = CommonSwitchBean()

    override fun createViewModel(): ViewModelUser = ViewModelProvider(this)[ViewModelUser::class.java]

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle("设置")
        return builder
    }

    override fun initView() {
        mBinding.tvVersion.text = "当前版本"
        mBinding.tvCurrentVersion.text = "v${AppUtils.getAppVersionName()}"
        // There is no update service to ask, nor an audio settings page to open.
        mBinding.ivVersionArrow.gone()
        mBinding.llAudio.gone()
    }

    override fun initListener() {
        mBinding.llAccountSafe.click { ActivityNavigator.start(this, AccountSafeActivity::class.java) }
        mBinding.llMoneySafe.click { ActivityNavigator.start(this, AuthCenterActivity::class.java) }
        mBinding.llBlack.click { ActivityNavigator.start(this, BlackListActivity::class.java) }
        mBinding.llAboutUs.click { ActivityNavigator.start(this, AboutUsActivity::class.java) }
        mBinding.llPlatformRule.click { ActivityNavigator.start(this, PlatformRuleActivity::class.java) }
        mBinding.llUserProtocol.click {
            WebViewActivity.start(this, "${HttpClient.get().baseUrl}h5/agreement/service.html", "用户协议")
        }
        mBinding.llPrivacy.click {
            WebViewActivity.start(this, "${HttpClient.get().baseUrl}h5/agreement/privacy.html", "用户隐私协议")
        }
        mBinding.llPrivacySwitch.click {
            SettingSwitchActivity.launch(
                this, settings.guardStrokeDecorateIsHidden, settings.oneToOneRoomStatus,
                settings.privateChatStatus, settings.onlineScreenStatus, settings.levelHiddenStatus
            )
        }
        mBinding.llCallPrice.click {
            val min = if (settings.minOneToOnePrice > 0) settings.minOneToOnePrice else 20
            val max = if (settings.maxOneToOnePrice > min) settings.maxOneToOnePrice else maxOf(min, 80)
            LiveCallPriceConfigActivity.start(this, min, max, settings.oneToOnePrice.coerceIn(min, max))
        }
        // Only a user's own tap is saved; setting isChecked from the server data is not.
        mBinding.switchGuard.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) mViewModel.hiddenUserGuard(if (isChecked) "0" else "1")
        }
        mBinding.switchCall.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) mViewModel.switchLiveCallDisturb(if (isChecked) "1" else "0")
        }
        mBinding.switchChat.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) mViewModel.switchPrivateChatStatus(if (isChecked) "1" else "0")
        }
        mBinding.tvLogout.click {
            DialogHelper.showConfirmDialog(this, "确定退出当前账号?", "退出登录") {
                LoginManager.instance.logout(needMessage = true, finish = true)
            }
        }
    }

    override fun initObserver() {
        mViewModel.commonSwitchData.observe(this) {
            settings = it
            showSettings()
        }
        mViewModel.guardHiddenSwitch.observe(this) {
            settings.guardStrokeDecorateIsHidden = it.guardStrokeDecorateIsHidden
            showSettings()
        }
        mViewModel.liveCallDisturbSwitch.observe(this) {
            settings.oneToOneRoomStatus = it.oneToOneRoomStatus
            showSettings()
        }
        mViewModel.privateChatSwitch.observe(this) {
            settings.privateChatStatus = it.privateChatStatus
            showSettings()
        }
    }

    /** Read again on every return, since the switch and price pages change the same data. */
    override fun onResume() {
        super.onResume()
        mViewModel.commonSwitch()
    }

    private fun showSettings() {
        mBinding.switchGuard.isChecked = settings.guardStrokeDecorateIsHidden != "1"
        mBinding.textGuard.text = if (mBinding.switchGuard.isChecked) "守护头像框已显示" else "守护头像框已隐藏"
        mBinding.switchCall.isChecked = settings.oneToOneRoomStatus == "1"
        mBinding.textCall.text = if (mBinding.switchCall.isChecked) "已开启" else "已关闭"
        mBinding.switchChat.isChecked = settings.privateChatStatus == "1"
        mBinding.textChat.text = if (mBinding.switchChat.isChecked) "允许私聊" else "不允许私聊"
        mBinding.tvOneToOnePrice.text = "${settings.oneToOnePrice}玫瑰/分钟"
    }
}
