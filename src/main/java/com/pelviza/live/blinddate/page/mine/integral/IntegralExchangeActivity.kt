/*
 * Shows a two-column grid of prizes that can be bought with points, with the user's point total at
 * the top, and runs exchange and mini-program share requests through ViewModelWallet. initViews
 * builds the grid over mListData and, once the refresh layout is laid out, starts a refresh that
 * asks the view model for both the rules and the share info. Results come back through LiveData
 * observers: the rules observer replaces mListData and the total, the share-info observer caches
 * shareInfo, and the exchange observer opens a success or failure dialog. Tapping a grid item
 * sends the exchange request and starts the share in the same step.
 */
package com.pelviza.live.blinddate.page.mine.integral

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityIntegralExchangeBinding
import com.pelviza.live.blinddate.entity.invite.ShareMiniInfo
import com.pelviza.live.blinddate.entity.mine.IntegralExchangeRuleBean
import com.pelviza.live.blinddate.page.mine.adapter.IntegralExchangeAdapter
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.pelviza.live.blinddate.widget.RecyclerGridDivider
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.umeng.analytics.MobclickAgent
import unnamed.ActivityNavigator
import unnamed.ActivityStackManager
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.MiniProgramConfig
import unnamed.ToastUtils2
import unnamed.WechatManager
import unnamed.WxShareCallback
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * 积分兑换界面
 */
class IntegralExchangeActivity : CommonActivity<ActivityIntegralExchangeBinding, ViewModelWallet>(ActivityIntegralExchangeBinding::inflate) {

    /**
     * Created in initViews and used in bindListeners, so initViews has to run first or the
     * lateinit access throws.
     */
    private lateinit var mAdapter: IntegralExchangeAdapter

    /**
     * Backing list shared by reference with the adapter; it is changed in place and then announced
     * with notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private var mListData = ArrayList<IntegralExchangeRuleBean.IntegralExchangeRuleItem>()

    /**
     * Last share data from the view model; it stays null until the first response, and while it is
     * null a tap logs the click event but shares nothing.
     */
    private var shareInfo: ShareMiniInfo? = null


    override fun initViews() {
        // Registration paired with the removal in onDestroy.
        ActivityStackManager.getInstance().add(this)
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@IntegralExchangeActivity, 2)
            mAdapter = IntegralExchangeAdapter(this@IntegralExchangeActivity, mListData)
            adapter = mAdapter
            addItemDecoration(RecyclerGridDivider(context, DensityUtils.dp2px(14), R.color.color_F5F5F5))
        }
        // Posting waits until the layout is attached before showing the spinner, and requestData
        // runs in the same posted block, so the first load shows the refresh indicator.
        mBinding.rootRefresh.post {
            mBinding.rootRefresh.isRefreshing = true
            requestData()
        }
    }

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this).get(ViewModelWallet::class.java)
    }

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle("积分兑换")
        builder.setRightText("兑换记录")
        builder.setRightClickListener {
            IntegralRecordDetailListActivity.launch(this, IntegralRecordDetailListActivity.PAGE_TYPE_EXCHANGE)
        }
        return builder
    }

    private fun requestData() {
        // Both requests go out together; the spinner is cleared by whichever of loadFinished or
        // the rules result arrives first.
        viewModel.integralExchangeRules()
        viewModel.requestShareMiniInfo()
    }


    override fun bindListeners() {
        mBinding.rootRefresh.setOnRefreshListener {
            requestData()
        }

        // position indexes mListData, the same list the adapter shows, so the rule matches the
        // tapped cell.
        mAdapter.setOnItemClickListener { position ->
            val data = mListData[position]
            viewModel.integralExchangePrize(data.id)
            // The share starts right after the exchange request is sent, without waiting for its
            // result.
            shareMiniProgram()
        }

        mBinding.clTop.click {
            ActivityNavigator.start(
                this@IntegralExchangeActivity,
                IntegralTaskListActivity::class.java
            )
        }
    }

    override fun observeData() {
        // Clears the spinner whenever the view model reports loading finished, which also covers
        // requests that end without a rules result.
        viewModel.loadFinished().observe(this) {
            if (mBinding.rootRefresh.isRefreshing) {
                mBinding.rootRefresh.isRefreshing = false
            }
        }

        viewModel.integralExchangePrize.observe(this) { result ->
            val builder = AlertDialog.Builder(this)
            builder.setContentView(R.layout.dialog_integral_exchange)
            // A new dialog is built for each result, and its views are looked up from the
            // dialog_integral_exchange layout.
            val dialog = builder.create()
            val ivResult = dialog.findViewById<ImageView>(R.id.ivResult)
            val tvResult = dialog.findViewById<TextView>(R.id.tvResult)
            val tvFailDesc = dialog.findViewById<TextView>(R.id.tvFailDesc)
            val tvOk = dialog.findViewById<TextView>(R.id.tvOk)
            // Only the exact string "1" counts as success; any other value, including an empty
            // one, takes the failure branch.
            if (result.result == "1") {
                ivResult.setImageResource(R.drawable.icon_success_integral_exchange)
                tvResult.text = "兑换成功"
                tvOk.text = "确定"
                tvFailDesc.gone()
                // An empty points string keeps the total shown before; for example, "120" stays on
                // screen until the rules are reloaded.
                if (result.points.isNotEmpty()) {
                    mBinding.tvTotalCount.text = result.points
                }
            } else {
                ivResult.setImageResource(R.drawable.icon_fail_integral_exchange)
                tvResult.text = "兑换失败"
                tvOk.text = "获取更多积分"

                tvFailDesc.show()
            }


            // On success the button only closes the dialog; on failure it opens the task list and
            // finishes this screen.
            tvOk.click {
                if (result.result == "1") {
                    dialog.dismiss()
                } else {
                    // 跳转到积分任务列表
                    ActivityNavigator.start(
                        this@IntegralExchangeActivity,
                        IntegralTaskListActivity::class.java
                    )
                    finish()
                }
            }
            dialog.show()
        }

        viewModel.integralExchangeRules.observe(this) {
            if (mBinding.rootRefresh.isRefreshing) {
                mBinding.rootRefresh.isRefreshing = false
            }
            // Total and list are replaced as a whole on each response; an empty list leaves the
            // grid blank.
            mBinding.tvTotalCount.text = it.myPoints
            mListData.clear()
            if (it.list.isNotEmpty()) {
                mListData.addAll(it.list)
            }
            mAdapter.notifyDataSetChanged()
        }

        viewModel.shareMiniInfo.observe(this) {
            shareInfo = it
        }
    }

    /**
     * Logs a click analytics event with the time and source, then shares the cached mini-program
     * through WechatManager only when shareInfo is set. Each callback logs the same result event,
     * with its own result text, and shows a toast.
     */
    private fun shareMiniProgram() {
        val map = HashMap<String, Any>()
        val date = DateUtils.getFjStaticTime()
        map["fjTime"] = date
        map["source"] = "integralExchange"
        MobclickAgent.onEventObject(this, "event_shareWxMiniProgramClick", map)
        shareInfo?.let {
            WechatManager.instance.shareMiniProgram(
                this,
                "YOUR_WECHAT_APP_ID",
                it.appId,
                it.title,
                it.description,
                it.thumbData,
                "http://app.example/",
                it.path,
                MiniProgramConfig.instance.getMiniProgramType(),
                object : WxShareCallback {
                    override fun onSuccess(map: MutableMap<String, String>) {
                        val success = HashMap<String, Any>()
                        val successDate = DateUtils.getFjStaticTime()
                        success["fjTime"] = successDate
                        success["source"] = "integralExchange"
                        success["result"] = "小程序分享成功"
                        MobclickAgent.onEventObject(
                            this@IntegralExchangeActivity,
                            "event_shareWxMiniProgramResult",
                            success
                        )
                        ToastUtils2.show("分享成功!")
                    }

                    override fun onCancel() {
                        val cancelParam = HashMap<String, Any>()
                        val cancelDate = DateUtils.getFjStaticTime()
                        cancelParam["fjTime"] = cancelDate
                        cancelParam["source"] = "integralExchange"
                        cancelParam["result"] = "小程序分享取消"
                        MobclickAgent.onEventObject(
                            this@IntegralExchangeActivity,
                            "event_shareWxMiniProgramResult",
                            cancelParam
                        )

                        ToastUtils2.show("取消分享!")
                    }

                    override fun onError() {
                        val errorParam = HashMap<String, Any>()
                        val errorDate = DateUtils.getFjStaticTime()
                        errorParam["fjTime"] = errorDate
                        errorParam["source"] = "integralExchange"
                        errorParam["result"] = "小程序分享失败"
                        MobclickAgent.onEventObject(
                            this@IntegralExchangeActivity,
                            "event_shareWxMiniProgramResult",
                            errorParam
                        )

                        ToastUtils2.show("分享失败!")
                    }
                })
        }
    }

    /**
     * Removes the entry added in initViews before the base class tears down.
     */
    override fun onDestroy() {
        ActivityStackManager.getInstance().remove(this)
        super.onDestroy()
    }
}
