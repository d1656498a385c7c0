/*
 * Shows a recharge screen as a 470dp window pinned to the bottom of the display, where the user
 * picks a recharge rule and pays with WeChat or Alipay. loadRules asks ViewModelWallet for rules,
 * and the rechargeRule observer fills the shared ruleItems list, preselects the first item and
 * stores the out-pay URLs. The pay button runs submitPayment, which either opens a WeChat mini
 * program with a built URL or asks the view model to create an order. The order comes back through
 * wecChatPayOrder (WeChat SDK) or stringData (Alipay). A successful payment calls myRoseBalance,
 * and its observer updates the balance text and posts it on MessageBus; each step also logs an
 * analytics event.
 */
package com.pelviza.live.blinddate.page.live

import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityLiveRechargeBinding
import com.pelviza.live.blinddate.entity.RechargeRuleBean
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.helper.RechargeAdapter
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.umeng.analytics.MobclickAgent
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ActivityStackManager
import unnamed.AliPayManager
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.MessageBus
import unnamed.MiniProgramConfig
import unnamed.PreferenceStore
import unnamed.StringFormatUtil
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastUtils2
import unnamed.WechatManager
import unnamed.WechatPayCallback
import unnamed.onSingleClick

/**
 * initListener dereferences the lateinit rechargeAdapter and aliPayManager, which are assigned in
 * initView, so initView must run first or Kotlin throws UninitializedPropertyAccessException.
 */
class LiveRechargeActivity :
    CommonActivity<ActivityLiveRechargeBinding, ViewModelWallet>(ActivityLiveRechargeBinding::inflate){
        private lateinit var rechargeAdapter: RechargeAdapter
        /**
         * The same list instance is given to the adapter and is only cleared and refilled in
         * place, so the adapter sees new rules after notifyDataSetChanged.
         */
        private var ruleItems: ArrayList<RechargeRuleBean.RuleItem> = ArrayList()
        /**
         * The rule that will be paid for; it is null when the server list is empty, and the pay
         * button then shows a toast instead of submitting.
         */
        private var selectedRule : RechargeRuleBean.RuleItem? = null
        /**
         * Holds "WECHATPAY", "ALIPAY" or an empty string, and is recomputed from the radio group
         * on every submit.
         */
        private var payType = ""
        private lateinit var aliPayManager: AliPayManager
        /**
         * Filled from the latest rule response; a non-empty wechatPayUrl sends WeChat payments
         * through the mini program instead of an order.
         */
        private var wechatPayUrl = ""
        private var alipayPayUrl = ""

        override fun isToolbarEnabled(): Boolean = false

        override fun initView() {
            loadRules(true)
            val ruleRv = binding.rechargeRecyclerView
            ruleRv.layoutManager = LinearLayoutManager(this)
            rechargeAdapter = RechargeAdapter(this, ruleItems)
            ruleRv.adapter = rechargeAdapter
            ruleRv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@LiveRechargeActivity)
                    .size(DensityUtils.dp2px(6).toInt())
                    .color(resources.getColor(R.color.white)).build()
            )


            //支付宝初始化
            aliPayManager = AliPayManager(this@LiveRechargeActivity)
        }

        /**
         * The default of false is used by swipe-to-refresh, where the spinner replaces the loading
         * dialog.
         */
        fun loadRules(isShowDialog : Boolean = false){
            viewModel.rechargeRules(isShowDialog)
        }


        override fun createViewModel(): ViewModelWallet =
            ViewModelProvider(this)[ViewModelWallet::class.java]

        override fun initListener() {
            binding.swipeRefresh.setOnRefreshListener {
                loadRules()
            }
            // Clears every flag before setting the clicked index, so exactly one item is marked
            // selected and the whole list is redrawn.
            rechargeAdapter.setOnItemClickListener {
                ruleItems.forEach {
                    it.selected = false
                }
                ruleItems[it].selected = true
                selectedRule = ruleItems[it]
                rechargeAdapter.notifyDataSetChanged()
            }
            binding.rgPayContainer.setOnCheckedChangeListener { _, checkedId ->
                updatePayType(checkedId);
            }
            binding.tvPay.onSingleClick {
                // Checks the selected flag as well as null, because selectedRule can still point
                // at an item whose flag was cleared.
                if (selectedRule == null || selectedRule?.selected != true) {
                    ToastUtils2.show("请选择充值玫瑰数");
                    return@onSingleClick;
                }
                submitPayment();
            }

            // Alipay outcome callbacks; on success the balance is reloaded and reaches the screen
            // through the roseBalance observer.
            aliPayManager.setOnAliPaySuccessListener(object : AliPayManager.OnAliPaySuccessListener{
                override fun onPayFailed() {
                    ToastUtils2.show("支付失败");
                    val map: HashMap<String, Any> = HashMap()
                    map["fjTime"] = DateUtils.getFjStaticTime()
                    map["payType"] = "ALIPAY"
                    map["source"] = "LivingRoom"
                    map["payResult"] = "支付失败"
                    MobclickAgent.onEventObject(this@LiveRechargeActivity, " event_roseRechargeResult", map)
                }

                override fun onPaySuccess() {
                    ToastUtils2.show("支付成功");
                    viewModel.myRoseBalance();//更新余额
                    val map = HashMap<String, Any>()
                    map["fjTime"] = DateUtils.getFjStaticTime()
                    map["payType"] = "ALIPAY"
                    map["source"] = "LivingRoom"
                    map["payResult"] = "支付成功"
                    MobclickAgent.onEventObject(this@LiveRechargeActivity, " event_roseRechargeResult", map)
                }
            })

        }

        override fun observeData() {
            // Stops the refresh spinner on any loading-state change, so the spinner does not keep
            // running when no rule data arrives.
            viewModel.loadingState.observe(this, {
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false;
                }
            })

            viewModel.rechargeRule.observe(this, {rule ->
                if (binding.swipeRefresh.isRefreshing){
                    binding.swipeRefresh.isRefreshing = false;
                }
                // The raw balance is shown here; the roseBalance observer later overwrites it with
                // the formatted text.
                binding.rvRoseCount.text = rule.balance
                wechatPayUrl = rule.wechatOutPayUrl
                alipayPayUrl = rule.alipayOutPayUrl
                // A null or empty list clears the selection and the items, so the pay button
                // refuses to submit.
                if (rule.ruleList == null || rule.ruleList?.isEmpty() == true) {
                    selectedRule = null
                    ToastUtils2.show("充值列表暂无数据")
                    ruleItems.clear()
                    rechargeAdapter.notifyDataSetChanged()
                } else {
                    val ruleList = rule.ruleList
                    // The first rule is preselected on every load; with three rules, item 0
                    // becomes selected and is stored in selectedRule, replacing any earlier
                    // choice.
                    ruleList?.get(0)?.selected = true
                    selectedRule = ruleList?.get(0)
                    ruleItems.clear()
                    ruleList?.let { ruleItems.addAll(it) }
                    rechargeAdapter.notifyDataSetChanged()
                }
            })

            viewModel.wecChatPayOrder.observe(this, {
                // Only orders of type WECHATPAY reach the SDK; the three callbacks share one map,
                // and each adds its own payResult before logging.
                if (it.customPayType == "WECHATPAY") {
                    val map = HashMap<String, Any>()
                    map["fjTime"] = DateUtils.getFjStaticTime()
                    map["payType"] = payType
                    map["source"] = "LivingRoom"
                    WechatManager.instance.pay(this@LiveRechargeActivity, "YOUR_WECHAT_APP_ID", it.partnerId, it.prepayId, it.packageValue, it.nonceStr, it.timeStamp, it.sign, object :
                        WechatPayCallback {
                            override fun onSuccess(result: Map<String, String>) {
                                ToastUtils2.show("支付成功");
                                viewModel.myRoseBalance();//更新余额
                                map["payResult"] = "支付成功"
                                MobclickAgent.onEventObject(this@LiveRechargeActivity, " event_roseRechargeResult", map)
                            }

                            override fun onCancel() {
                                ToastUtils2.show("取消支付");
                                map["payResult"] = "取消支付"
                                MobclickAgent.onEventObject(this@LiveRechargeActivity, " event_roseRechargeResult", map)
                            }

                            override fun onError() {
                                ToastUtils2.show("支付失败");
                                map["payResult"] = "支付失败"
                                MobclickAgent.onEventObject(this@LiveRechargeActivity, " event_roseRechargeResult", map)
                            }

                        })
                }
            })

            // For a balance of "120", the text becomes "玫瑰%s支" with 120 filled in; an empty
            // balance leaves the text unchanged.
            viewModel.roseBalance.observe(this, {
                if (it.balance.isNotEmpty()){
                    binding.rvRoseCount.text = StringFormatUtil.format("玫瑰%s支", it.balance)
                }
                // The balance is posted under KEY_ROSE_BALANCE even when it is empty, so other
                // subscribers to that key always receive the latest object.
                val cache = MessageBus.get("KEY_ROSE_BALANCE", RoseBalance::class.java)
                cache.post(it);
            })

            // Any non-empty string from the view model is handed straight to aliPayManager.pay.
            viewModel.stringData.observe(this, {
                if (!it.isNullOrEmpty()) {
                    aliPayManager.pay(it)
                }
            })
        }

        /**
         * Any other id gives an empty string, including the -1 a RadioGroup reports when nothing
         * is checked, and submitPayment then rejects it.
         */
        fun updatePayType(checkedId: Int) {
            payType = when (checkedId) {
                R.id.rbWx -> "WECHATPAY"
                R.id.rbAlipay -> "ALIPAY"
                else -> ""
            }
        }
        private fun submitPayment() {
            if (selectedRule == null){
                return
            }
            // The token is read only to be appended to the mini program URL.
            val token = PreferenceStore.get("key_user_token", "")
            // The checked button is read again here because the change listener does not fire for
            // a button that was checked before it was attached.
            updatePayType(binding.rgPayContainer.checkedRadioButtonId);

            if (payType != "WECHATPAY" && payType != "ALIPAY") {
                ToastUtils2.show("请选择支付方式");
                return;
            }
            if (payType == "WECHATPAY") {
                if (wechatPayUrl.isNotEmpty()){
                    //有外链时通过小程序支付
                    var url = "$wechatPayUrl?rechargeId=${selectedRule!!.rechargeId}&money=${selectedRule!!.money}&token=$token"
                    WechatManager.instance.launchMiniProgram(this, "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID", url, MiniProgramConfig.instance.getMiniProgramType())
                }else{
                    viewModel.createRechargeOrder(payType, "RECHARGE", selectedRule!!.rechargeId);
                }
            } else {
                if (alipayPayUrl.isNotEmpty()){

                }
                // On the Alipay path an order is always created through the view model, whatever
                // alipayPayUrl holds.
                viewModel.createRechargeOrder(payType, "RECHARGE", selectedRule!!.rechargeId);
            }
            //添加埋点
            val map = HashMap<String, Any>()
            map["fjTime"] = DateUtils.getFjStaticTime()
            map["payType"] = payType
            map["source"] = "LivingRoom"
            map["money"] = selectedRule!!.money
            MobclickAgent.onEventObject(this@LiveRechargeActivity, "event_roseRechargeClick", map)


        }

        /**
         * Reloading on every resume refreshes the rules and the balance after the user returns
         * from the mini program or the payment app.
         */
        override fun onResume() {
            super.onResume()
            loadRules(true)
        }

        /**
         * The activity registers itself with ActivityStackManager here and removes itself in
         * onDestroy; the window fills the width, is 470dp tall and sits at the bottom.
         */
        override fun configWindow(): Boolean {
            ActivityStackManager.getInstance().add(this)
            val window = window
            val lp = window.attributes
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_solid_white_top_round_15))
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = DensityUtils.dp2px(470).toInt()
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            return super.configWindow()

        }


        override fun onDestroy() {
            ActivityStackManager.getInstance().remove(this)
            super.onDestroy()
        }

        /**
         * Sets the title and the rounded white background, and passes code 4 to onToolbarClick
         * when back is pressed.
         */
        override fun configToolbar(builder: BarView.Builder): BarView.Builder {
            return builder.also {
                it.setTitle(getString(R.string.page_title_recharge))
                it.setBackground(R.drawable.shape_solid_white_top_round_15)
                it.setOnBackClickListener { onToolbarClick(4) }
            }
        }

        /**
         * The shared setupImmersionBar configures the bar, and the same instance is returned.
         */
        override fun configImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
            setupImmersionBar(immersionBar)
            return immersionBar
        }

    }
