/*
 * Shows the user's wallet (balance, monthly and total income, invite income and invite count) and
 * opens the bill, invite, withdraw and rose-exchange screens when their views are tapped. Earnings
 * come from ViewModelWallet.myEarns, started by loadData or by pull-to-refresh. They arrive
 * through the earns LiveData, where initObserver fills the views and caches the latest EarnData in
 * a field. The invite-detail click handlers read that cache and do nothing until the first result
 * arrives. The customer service id is reread from UserInfoManager on each resume and when
 * refreshServiceWechat is called, and the copy button uses whichever value was read last.
 */
package com.pelviza.live.blinddate.page.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentWalletNavBinding
import com.pelviza.live.blinddate.entity.mine.EarnData
import com.pelviza.live.blinddate.page.invite.BeInvitedInfoActivity
import com.pelviza.live.blinddate.page.invite.InviteFriendsActivity
import com.pelviza.live.blinddate.page.invite.InviteIncomeInfoActivity
import com.pelviza.live.blinddate.page.invite.InviteIncomeLisActivity
import com.pelviza.live.blinddate.page.invite.MyInviteListActivity
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.umeng.analytics.MobclickAgent
import okhttp3.internal.Util.format
import unnamed.DateUtils
import unnamed.H5UrlConfig
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.ActivityNavigator
import com.blankj.utilcode.util.AppUtils
import unnamed.show
import com.gyf.immersionbar.ImmersionBar
import unnamed.onSingleClick

class WalletNavFragment : CommonFragment<FragmentWalletNavBinding, ViewModelWallet>(
    FragmentWalletNavBinding::inflate
) {

    /**
     * Latest earnings from the earns observer; it stays null until the first emission, so each
     * handler that reads it returns early while it is null.
     */
    private var earnData: EarnData? = null
    /**
     * Empty until the first onResume or refreshServiceWechat call; the copy handler substitutes a
     * fixed id while it is empty.
     */
    private var serviceWechat = ""

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this)[ViewModelWallet::class.java]
    }

    override fun onResume() {
        super.onResume()
        serviceWechat = UserInfoManager.loadCustomerServiceId()
        // The label is only rewritten here, so it shows the id as of the last resume.
        binding.tvCustomerNo.text = "联系微信客服(${serviceWechat})"
    }

    /**
     * Updates only the field, not tvCustomerNo, so a new id reaches the clipboard at once but the
     * label only after the next onResume.
     */
    override fun refreshServiceWechat() {
        serviceWechat = UserInfoManager.loadCustomerServiceId()
    }

    override fun initImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        immersionBar.apply {
            // The status bar is drawn into topBarHolder, which acts as the spacer above the page
            // content.
            statusBarView(binding.topBarHolder)
            transparentStatusBar()
            statusBarDarkFont(true, 0.2f)
            navigationBarColor(com.pelviza.live.R.color.white)
        }
        return immersionBar
    }

    override fun initView() {

        binding.tvBillDetail.onSingleClick {
            RunningWaterDetailActivity.start(baseActivity, "EARN")
        }

        binding.llRights.onSingleClick {
            if (null == earnData) return@onSingleClick
            baseActivity.apply {
                // Same destination and arguments as the ivInviteUserDetail handler: the "USER"
                // list with inviteNumber and hasCheckPermission.
                InviteIncomeLisActivity.start(
                    this,
                    "USER",
                    earnData!!.inviteNumber,
                    earnData!!.hasCheckPermission
                )
            }
        }

        //邀请人信息
        binding.llInvite.onSingleClick {
            ActivityNavigator.start(baseActivity, BeInvitedInfoActivity::class.java)
        }

        //邀请金额明细
        binding.ivInviteMoneyDetail.onSingleClick {
            if (null == earnData) return@onSingleClick
            baseActivity.apply {
                // The "INCOME" variant passes inviteIncome as the count argument and an empty
                // string in place of the permission flag.
                InviteIncomeLisActivity.start(
                    this,
                    "INCOME",
                    earnData!!.inviteIncome,
                    ""
                )
            }
        }

        //邀请人明细
        binding.ivInviteUserDetail.onSingleClick {
            if (null == earnData) return@onSingleClick
            baseActivity.apply {
                InviteIncomeLisActivity.start(
                    this,
                    "USER",
                    earnData!!.inviteNumber,
                    earnData!!.hasCheckPermission
                )
            }
        }

        //我的邀请列表
        binding.inviteContainer.onSingleClick {
            ActivityNavigator.start(baseActivity, MyInviteListActivity::class.java)
        }

        // Calls loadEarnData with the default loadMask of false, so only the swipe spinner shows;
        // the spinner is stopped by either observer in initObserver.
        binding.swipeRefresh.setOnRefreshListener {
            loadEarnData()
        }

        //立即邀请好友
        binding.ivInviteFriend.onSingleClick {
            // Every analytics event in this fragment carries the fjTime value from DateUtils; this
            // one also tags source as "wallet".
            val map: HashMap<String,Any> =  HashMap()
            val dateStart = DateUtils.getFjStaticTime()
            map["fjTime"] = dateStart
            map["source"] = "wallet"
            MobclickAgent.onEventObject(context, "event_inviteFriendClick",map)
            ActivityNavigator.start(baseActivity, InviteFriendsActivity::class.java)
        }

        //我的邀请数据
        binding.llMyInviteData.onSingleClick {
            val map: HashMap<String,Any> =  HashMap()
            val dateStart = DateUtils.getFjStaticTime()
            map["fjTime"] = dateStart
            MobclickAgent.onEventObject(context, " event_myInviteClick",map)
            ActivityNavigator.start(baseActivity, InviteIncomeInfoActivity::class.java)
        }

        binding.llWx.onSingleClick {
            val cmb = baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var customerServiceId = serviceWechat
            // For example, before the first resume serviceWechat is still empty, so
            // "support_account" is what gets copied.
            if (customerServiceId.isEmpty()) {
                customerServiceId = "support_account"
            }
            // The id is used as both the clip label and the clipped text.
            val clipData = ClipData.newPlainText(customerServiceId, customerServiceId)//纯文本也可以
            cmb.setPrimaryClip(clipData)
            ToastUtils.showShort("客服微信已复制!")
        }

        //提现
        binding.ivWithdraw.onSingleClick {
            val map: HashMap<String,Any> =  HashMap()
            val dateStart = DateUtils.getFjStaticTime()
            map["fjTime"] = dateStart
            MobclickAgent.onEventObject(context, "event_withdrawClick",map)
            // The query string is built by plain concatenation: the user token, fixed withdraw and
            // shouldShare flags, and the installed app version name.
            WebViewActivity.start(
                baseActivity,
                H5UrlConfig.withdrawUrl() + "?userToken=" + UserInfoManager.loadUserToken() +
                        "&withdraw=withdraw&shouldShare=true&versionName=" + AppUtils.getAppVersionName(),
                "提现"
            )
        }

        //玫瑰兑换
        binding.ivRoseExchange.onSingleClick {
            val map: HashMap<String,Any> =  HashMap()

            val dateStart = DateUtils.getFjStaticTime()
            map["fjTime"] = dateStart
            MobclickAgent.onEventObject(context, "event_roseExchangeClick",map)
            // Same pattern as withdraw, but with only the token and an exchange flag appended.
            WebViewActivity.start(
                baseActivity,
                H5UrlConfig.roseExchangeUrl() + "?userToken=" + UserInfoManager.loadUserToken() +
                        "&exchange=exchange",
                "玫瑰兑换"
            )
        }
    }

    override fun initObserver() {
        // Stops the spinner on the view model's completion signal, separately from the earns
        // observer below, which also stops it.
        viewModel.refreshFinished.observe(this) {
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        // Both observers are bound to the fragment itself as lifecycle owner, not to a view
        // lifecycle.
        viewModel.earns.observe(this) { earnData ->
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
            // Cached before the views are filled so the click handlers read the same data that is
            // on screen.
            this.earnData = earnData
            binding.tvMoney.text = earnData.balance
            // month_income_filter is a format template, and monthIncome is substituted into it.
            binding.tvMonthIncome.text = format(
                getString(com.pelviza.live.R.string.month_income_filter), earnData.monthIncome
            )
            binding.tvTotalIncome.text = earnData.totalIncome

            binding.tvInviteTotalMoney.text = earnData.inviteIncome
            binding.tvInviteTotalUser.text = earnData.inviteNumber

            // Only the exact string "1" shows the rights row; any other value, including null,
            // hides it.
            if ("1" == earnData.hasCheckPermission) {
                binding.llRights.show()
            } else {
                binding.llRights.gone()
            }

            binding.tvInviteNickName.text = earnData.myInviteNickName
            binding.inviteHeadView.setHeadUrl(earnData.myInviteAvatarUrl)
        }
    }

    override fun loadData() {
        // The first load passes true to myEarns, unlike refresh, which passes false.
        loadEarnData(true)
    }

    fun loadEarnData(loadMask: Boolean = false) {
        viewModel.myEarns(loadMask)
    }

    /**
     * Opts into the base class's lazy loading path for loadData.
     */
    override fun useLazyLoad(): Boolean {
        return true
    }
}
