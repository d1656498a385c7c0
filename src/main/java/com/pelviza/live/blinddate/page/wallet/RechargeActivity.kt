/*
 * Loads recharge rules and the rose balance, lets the user select one rule, and pays for it with
 * WeChat or Alipay. The rechargeRule observer refills ruleItems in place and keeps the earlier
 * selection by rechargeId. submitPayment checks that a rule and a pay type are chosen. It then
 * either opens a WeChat mini program at the server's pay URL or asks the view model to create an
 * order. A created order comes back on wecChatPayOrder, which goes to WechatManager.pay, or on
 * stringData, which goes to AliPayManager.pay. A successful payment and every onResume reload the
 * rules so the balance updates.
 */
package com.pelviza.live.blinddate.page.wallet

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityRechargeBinding
import com.pelviza.live.blinddate.entity.RechargeRuleBean
import com.pelviza.live.blinddate.helper.RechargeAdapter
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.AliPayManager
import unnamed.DensityUtils
import unnamed.HttpClient
import unnamed.MiniProgramConfig
import unnamed.PreferenceStore
import unnamed.ToastUtils2
import unnamed.WechatManager
import unnamed.WechatPayCallback
import unnamed.onSingleClick

/**
 * Recharging roses: pick a rule and WeChat Pay or Alipay; the server makes the order and the pay SDK
 * pays it. The balance shown is reloaded whenever the page returns, so a paid order shows up then.
 */
class RechargeActivity :
    CommonActivity<ActivityRechargeBinding, ViewModelWallet>(ActivityRechargeBinding::inflate) {

    private lateinit var rechargeAdapter: RechargeAdapter
    /**
     * This is the list object given to RechargeAdapter, so it is cleared and refilled, never
     * replaced.
     */
    private val ruleItems = ArrayList<RechargeRuleBean.RuleItem>()
    /**
     * The selection is kept twice, here and in each item's selected flag. The click listener and
     * the rule observer always set both together.
     */
    private var selectedRule: RechargeRuleBean.RuleItem? = null
    private lateinit var aliPayManager: AliPayManager
    /**
     * Empty until the rules arrive. While it is empty, WeChat payment takes the created-order
     * path.
     */
    private var wechatPayUrl = ""

    override fun createViewModel(): ViewModelWallet = ViewModelProvider(this)[ViewModelWallet::class.java]

    override fun configToolbar(builder: BarView.Builder): BarView.Builder =
        builder.setTitle(getString(R.string.page_title_recharge))

    override fun initView() {
        rechargeAdapter = RechargeAdapter(this, ruleItems)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = rechargeAdapter
        mBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(DensityUtils.dp2px(8).toInt())
                .color(resources.getColor(R.color.white)).build()
        )
        // WeChat is the preselected pay type.
        mBinding.rbWx.isChecked = true
        // Created here because initListener, which runs later, registers its result listener.
        aliPayManager = AliPayManager(this)
    }

    override fun initListener() {
        mBinding.swipeRefresh.setOnRefreshListener { viewModel.rechargeRules(false) }
        // Clears every flag before marking the tapped item, so at most one rule shows as selected.
        rechargeAdapter.setOnItemClickListener { position ->
            ruleItems.forEach { it.selected = false }
            ruleItems[position].selected = true
            selectedRule = ruleItems[position]
            rechargeAdapter.notifyDataSetChanged()
        }
        // The two options exclude each other whether or not the layout puts them in one group.
        mBinding.rbWx.setOnCheckedChangeListener { _, checked -> if (checked) mBinding.rbAlipay.isChecked = false }
        mBinding.rbAlipay.setOnCheckedChangeListener { _, checked -> if (checked) mBinding.rbWx.isChecked = false }
        mBinding.tvRecharge.onSingleClick { submitPayment() }
        mBinding.tvRechargeProtocol.onSingleClick {
            WebViewActivity.start(this, HttpClient.get().baseUrl + "h5/rechargeProtocol.html", "充值协议")
        }
        aliPayManager.setOnAliPaySuccessListener(object : AliPayManager.OnAliPaySuccessListener {
            override fun onPaySuccess() {
                ToastUtils2.show("支付成功")
                viewModel.rechargeRules(false)
            }

            override fun onPayFailed() {
                ToastUtils2.show("支付失败")
            }
        })
    }

    override fun observeData() {
        // Stops the pull-to-refresh spinner when a load ends.
        viewModel.loadFinished.observe(this) { mBinding.swipeRefresh.isRefreshing = false }
        viewModel.rechargeRule.observe(this) { rule ->
            mBinding.tvTotalRose.text = rule.balance
            wechatPayUrl = rule.wechatOutPayUrl
            ruleItems.clear()
            ruleItems.addAll(rule.ruleList)
            // keeps the rule chosen before the reload, else the first one
            val keep = ruleItems.firstOrNull { it.rechargeId == selectedRule?.rechargeId } ?: ruleItems.firstOrNull()
            // The `===` check flags only the kept object. For example, if rechargeId "b" was
            // selected and the new list still has "b", that item stays selected; if "b" is gone,
            // the first rule is selected. An empty list leaves selectedRule null, and
            // submitPayment then asks the user to choose.
            ruleItems.forEach { it.selected = it === keep }
            selectedRule = keep
            rechargeAdapter.notifyDataSetChanged()
        }
        viewModel.wecChatPayOrder.observe(this) { order ->
            WechatManager.instance.pay(this, "YOUR_WECHAT_APP_ID", order.partnerId, order.prepayId, order.packageValue,
                order.nonceStr, order.timeStamp, order.sign, object : WechatPayCallback {
                    override fun onSuccess(result: Map<String, String>) {
                        ToastUtils2.show("支付成功")
                        viewModel.rechargeRules(false)
                    }

                    override fun onCancel() {
                        ToastUtils2.show("取消支付")
                    }

                    override fun onError() {
                        ToastUtils2.show("支付失败")
                    }
                })
        }
        // A null or empty order string is ignored, so Alipay is never started without order info.
        viewModel.stringData.observe(this) { orderInfo ->
            if (!orderInfo.isNullOrEmpty()) aliPayManager.pay(orderInfo)
        }
    }

    private fun submitPayment() {
        val rule = selectedRule
        if (rule == null) {
            ToastUtils2.show("请选择充值玫瑰数")
            return
        }
        // These pay-type names are what createRechargeOrder receives.
        val payType = when {
            mBinding.rbWx.isChecked -> "WECHATPAY"
            mBinding.rbAlipay.isChecked -> "ALIPAY"
            else -> ""
        }
        if (payType.isEmpty()) {
            ToastUtils2.show("请选择支付方式")
            return
        }
        if (payType == "WECHATPAY" && wechatPayUrl.isNotEmpty()) {
            // a WeChat pay link given by the server is paid in the mini program
            val url = "$wechatPayUrl?rechargeId=${rule.rechargeId}&money=${rule.money}&token=" +
                    PreferenceStore.get("key_user_token", "")
            // The mini program's result is not reported back here; the balance is reloaded by
            // onResume when the user returns.
            WechatManager.instance.launchMiniProgram(this, "YOUR_WECHAT_APP_ID", MiniProgramConfig.instance.userName,
                url, MiniProgramConfig.instance.getMiniProgramType())
            return
        }
        // The order result arrives through the wecChatPayOrder or stringData observer, depending
        // on payType.
        viewModel.createRechargeOrder(payType, "RECHARGE", rule.rechargeId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show and on every return to the page, so the rules and balance always
        // load fresh.
        viewModel.rechargeRules(true)
    }
}
