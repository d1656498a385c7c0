/*
 * Shows a refreshable list of point tasks fetched through ViewModelWallet, and opens the screen a
 * task points to when it is tapped. A pull or the automatic refresh calls requestData, the view
 * model posts integralTasks, and observeData fills mListData, which is the same list the adapter
 * reads, then notifies the adapter. loadingFinished ends any refresh or load-more animation,
 * whatever the result was. The toolbar's end button opens the gained-points record list.
 */
package com.pelviza.live.blinddate.page.mine.integral

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.LayoutCommonRecyclerBinding
import com.pelviza.live.blinddate.entity.mine.IntegralTaskItem
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.invite.InviteFriendsActivity
import com.pelviza.live.blinddate.page.mine.adapter.IntegralTaskListAdapter
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import unnamed.ActivityNavigator
import unnamed.ToastUtils2
import unnamed.ViewUtils

class IntegralTaskListActivity : CommonActivity<LayoutCommonRecyclerBinding, ViewModelWallet>(
    LayoutCommonRecyclerBinding::inflate
) {
    /**
     * Compared with 1 in observeData to treat a result as the first page, which replaces the list
     * and toggles the empty view, rather than as an appended page.
     */
    private var pageIndex = 1
    /**
     * The adapter holds this same list by reference, so it must be changed in place with clear or
     * addAll and then followed by notifyDataSetChanged.
     */
    private var mListData = ArrayList<IntegralTaskItem>()
    private lateinit var mAdapter: IntegralTaskListAdapter

    override fun initView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@IntegralTaskListActivity)
            // The apply block keeps the adapter in mAdapter, and initListeners reads it, so
            // initView has to run before initListeners or the lateinit access throws.
            adapter = IntegralTaskListAdapter(this@IntegralTaskListActivity, mListData)
                .apply { this@IntegralTaskListActivity.mAdapter = this }
        }
        binding.refreshLayout.run {
            setDisableContentWhenLoading(true)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            // Load-more stays off, so only pull-to-refresh and the initial autoRefresh lead to
            // requests.
            setEnableLoadMore(false)
            autoRefresh()
        }

    }

    override fun createViewModel() = ViewModelProvider(this)[ViewModelWallet::class.java]


    /**
     * 跳转页面
     */
    private fun jumpToUrl(toUrl: String) {
        if (toUrl.isNotEmpty()) {
            // Example: "/home/blindList" starts MainActivity and then this screen finishes; a
            // non-empty path that matches none of the three branches starts nothing but still
            // finishes.
            when (toUrl) {
                "/mine/recharge" ->
                    ActivityNavigator.start(this, RechargeActivity::class.java)
                "/home/blindList" ->
                    ActivityNavigator.start(this, MainActivity::class.java)
                "/wallet/inviteShare" ->
                    ActivityNavigator.start(this, InviteFriendsActivity::class.java)
            }
            finish()
        } else
            ToastUtils2.show("目标地址为空!")
    }

    private fun requestData() {
        viewModel.integralTaskList()
    }

    override fun configBar(builder: BarView.Builder): BarView.Builder {
        builder.run {
            content("做任务得积分")
            endTextViewTxt("发放记录")
            endTextViewClickListener {
                IntegralRecordDetailListActivity.launch(
                    this@IntegralTaskListActivity,
                    "page_type_gain"
                )
            }
        }
        return builder
    }


    override fun initListeners() {
        binding.refreshLayout.run {
            setOnRefreshListener {
                requestData()
            }
        }
        mAdapter.setOnItemClickListener { pos ->
            jumpToUrl(mListData[pos].appGotoUrl)
        }
    }


    override fun observeData() {
        viewModel.loadingFinished().observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.integralTasks.observe(this) {
            // An empty first page hides the list and shows flEmpty, while an empty later page
            // marks that there is no more data.
            if (it.isEmpty()) {
                if (pageIndex == 1) {
                    binding.refreshLayout.finishRefresh()
                    mListData.clear()
                    ViewUtils.gone(binding.refreshLayout)
                    ViewUtils.show(binding.flEmpty)
                } else binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                if (pageIndex == 1) {
                    mListData.clear()
                    binding.refreshLayout.finishRefresh()
                    ViewUtils.show(binding.refreshLayout)
                    ViewUtils.gone(binding.flEmpty)
                } else binding.refreshLayout.finishLoadMore()
                mListData.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
