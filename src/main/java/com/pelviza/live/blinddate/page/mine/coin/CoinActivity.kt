/*
 * Shows the gold coin balance and income and lets the user withdraw. getCoinIncomeData is
 * requested on every resume, on pull-to-refresh and after a withdrawal succeeds; each coinIncome
 * result fills the screen and is kept in income, which the withdraw button reads. loadFinished
 * only ends the refresh spinner.
 */
package com.pelviza.live.blinddate.page.mine.coin

import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityCoinBinding
import com.pelviza.live.blinddate.entity.mine.CoinIncomeBean
import com.pelviza.live.blinddate.page.mine.auth.AuthCenterActivity
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import unnamed.ActivityNavigator
import unnamed.ToastUtils2
import unnamed.click

/**
 * My gold coins: balance and its worth in yuan, today's and all-time income, and withdrawal to the
 * bound WeChat. The records open in [CoinListActivity].
 */
class CoinActivity : CommonActivity<ActivityCoinBinding, ViewModelWallet>(ActivityCoinBinding::inflate) {

    /**
     * Null until the first coinIncome arrives; until then a withdraw tap does nothing.
     */
    private var income: CoinIncomeBean? = null

    override fun createViewModel(): ViewModelWallet = ViewModelProvider(this)[ViewModelWallet::class.java]

    override fun configToolbar(builder: BarView.Builder): BarView.Builder = builder.setTitle("我的金币")

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener { viewModel.getCoinIncomeData() }
        // Both income cards open the same records screen with no extras.
        mBinding.llHis.click { ActivityNavigator.start(this, CoinListActivity::class.java) }
        mBinding.llToday.click { ActivityNavigator.start(this, CoinListActivity::class.java) }
        mBinding.withdrawText.click {
            val bean = income ?: return@click
            // Binding is tested against the string "1"; any other value, including empty, sends
            // the user to the auth center instead of withdrawing.
            if (bean.hasBindWechat != "1") {
                ToastUtils2.show("提现前请先绑定微信")
                ActivityNavigator.start(this, AuthCenterActivity::class.java)
            } else {
                viewModel.coinWithdraw()
            }
        }
    }

    override fun observeData() {
        viewModel.loadFinished.observe(this) { mBinding.refreshLayout.isRefreshing = false }
        viewModel.coinIncome.observe(this) { bean ->
            income = bean
            mBinding.coinText.text = bean.goldBalance
            mBinding.cashText.text = "约${bean.cashBalance}元"
            mBinding.incomeTodayText.text = bean.todayGold
            mBinding.incomeHisText.text = bean.totalGold
            mBinding.ratioText.text = "满${bean.minWithdraw}元可提现"
            mBinding.withdrawDescText.text =
                if (bean.hasBindWechat == "1") "提现至已绑定的微信" else "提现前请先在认证中心绑定微信"
        }
        viewModel.coinWithdrawSuccess.observe(this) {
            ToastUtils2.show("提现申请已提交")
            // Reloads so the balance reflects the submitted withdrawal.
            viewModel.getCoinIncomeData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also picks up a WeChat binding made in AuthCenterActivity once
        // the user comes back.
        viewModel.getCoinIncomeData()
    }
}
