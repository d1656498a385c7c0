/*
 * Lists a user's point records page by page, showing either exchange records or points-granted
 * records, chosen by the page type passed to launch. parseIntent reads the type, configToolbar
 * picks the title from it, and requestPage sends each page request to the matching view model
 * call. A SmartRefresh layout drives paging: refresh asks for page 1, load-more asks for the page
 * after the last one that arrived, and one observer merges each response into records.
 */
package com.pelviza.live.blinddate.page.mine.integral

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.LayoutCommonRecyclerBinding
import com.pelviza.live.blinddate.entity.mine.IntegralExchangeRecordItem
import com.pelviza.live.blinddate.page.mine.adapter.IntegralExchangeRecordAdapter
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ActivityNavigator
import unnamed.DensityUtils
import unnamed.ToastUtils2
import unnamed.gone
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.show
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 积分记录详细界面
 */
class IntegralRecordDetailListActivity :
    CommonActivity<LayoutCommonRecyclerBinding, ViewModelWallet>(LayoutCommonRecyclerBinding::inflate) {

    /**
     * Page most recently requested; the records observer reads it to decide whether a response
     * replaces the list or extends it.
     */
    private var pageIndex = 1

    /**
     * Last page index whose response arrived; load-more asks for the page after it.
     */
    private var loadedPageIndex = 0

    /**
     * Set in parseIntent; an unknown value leaves the title empty, and requestPage then sends no
     * request.
     */
    private var pageType: String = ""

    private var records = ArrayList<IntegralExchangeRecordItem>()
    private lateinit var mAdapter: IntegralExchangeRecordAdapter

    companion object {
        private const val PAGE_TYPE_KEY = "key_page_type"
        const val PAGE_TYPE_EXCHANGE = "page_type_exchange"
        const val PAGE_TYPE_GAIN = "page_type_gain"

        /**
         * Callers pass PAGE_TYPE_EXCHANGE or PAGE_TYPE_GAIN, and parseIntent reads that string
         * back under PAGE_TYPE_KEY.
         */
        fun launch(activity: Activity, pageType: String) {
            val params = Bundle()
            params.putString(PAGE_TYPE_KEY, pageType)
            ActivityNavigator.start(activity, IntegralRecordDetailListActivity::class.java, params)
        }
    }

    override fun parseIntent(): Boolean {
        pageType = intent.getStringExtra(PAGE_TYPE_KEY) ?: ""
        // A missing or empty type shows a toast and finishes the screen, and the method still goes
        // on to the base parseIntent.
        if (pageType.isEmpty()) {
            ToastUtils2.show("参数异常")
            finish()
        }
        return super.parseIntent()
    }

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(
            when (pageType) {
                PAGE_TYPE_EXCHANGE -> "兑换记录"
                PAGE_TYPE_GAIN -> "积分发放记录"
                else -> {
                    ""
                }
            }
        )
        return builder
    }

    override fun initViews() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@IntegralRecordDetailListActivity)
            mAdapter = IntegralExchangeRecordAdapter(this@IntegralRecordDetailListActivity, records)
            adapter = mAdapter
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@IntegralRecordDetailListActivity).run {
                    size(DensityUtils.dp2px(0.5f).toInt())
                    margin(DensityUtils.dp2px(15f).toInt(), 0)
                    color(resources.getColor(R.color.color_EEEEEE))
                    build()
                }
            )
        }
        mBinding.refreshLayout.apply {
            setDisableContentWhenLoading(true)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            // autoRefresh fires the refresh listener, so the first page loads through onRefresh.
            autoRefresh()
        }
    }

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this).get(ViewModelWallet::class.java)
    }

    override fun bindListeners() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                requestPage(pageIndex)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Based on loadedPageIndex rather than pageIndex; for example, after page 2 has
                // arrived, load-more requests page 3.
                pageIndex = loadedPageIndex + 1
                requestPage(pageIndex)
            }
        })
    }

    private fun requestPage(index: Int) {
        when (pageType) {
            PAGE_TYPE_EXCHANGE -> {
                viewModel.integralExchangeRecordList(index)
            }

            PAGE_TYPE_GAIN -> {
                viewModel.integralGainRecordList(index)
            }
        }
    }

    override fun observeData() {
        viewModel.loadFinished().observe(this) {
            // Ends both indicators whenever loading finishes, so a request that returns no records
            // does not leave a spinner running.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }

        viewModel.integralExchangeRecords.observe(this) {
            // Both record types arrive on this one LiveData, and the observer does not tell them
            // apart.
            loadedPageIndex = pageIndex
            // An empty page 1 hides the list and shows the empty view. An empty later page marks
            // that there is no more data, which stops further load-more.
            if (it.isEmpty()) {
                if (pageIndex == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    records.clear()
                    mBinding.refreshLayout.gone()
                    mBinding.flEmpty.show()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // Page 1 replaces the list and shows the list view again in case an earlier empty
                // result hid it; later pages are appended.
                if (pageIndex == 1) {
                    records.clear()
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.show()
                    mBinding.flEmpty.gone()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                records.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
