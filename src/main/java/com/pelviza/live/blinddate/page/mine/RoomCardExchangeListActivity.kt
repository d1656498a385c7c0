/*
 * Shows a paged list of room card exchange records with pull-to-refresh and automatic load-more.
 * setupViews builds the list and starts a refresh. The refresh listener asks the view model for
 * page 1, and load-more asks for the page after loadedPage. observeData receives each page from
 * roomCardRecords and either replaces or extends the shared records list shown by the adapter. The
 * page field holds the page last requested, which the observer reads to choose between replacing
 * and appending, and between showing the empty view and ending load-more.
 */
package com.pelviza.live.blinddate.page.mine

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityRoomCardExchangeListBinding
import com.pelviza.live.blinddate.entity.wallet.RoomCardExchangeRecordItem
import com.pelviza.live.blinddate.page.mine.adapter.RoomCardExchangeListAdapter
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ViewUtils

class RoomCardExchangeListActivity :
    CommonActivity<ActivityRoomCardExchangeListBinding, ViewModelWallet>(ActivityRoomCardExchangeListBinding::inflate) {

    private lateinit var mAdapter: RoomCardExchangeListAdapter

    /**
     * The adapter is built around this same list, so it is changed in place and the adapter
     * notified rather than being reassigned.
     */
    private var records: ArrayList<RoomCardExchangeRecordItem> = arrayListOf()

    /**
     * The page last requested, which the observer compares with 1 to tell a fresh load from an
     * appended one.
     */
    private var page = 1

    /** The last page whose records were added to the list; 0 before any page has loaded. */
    private var loadedPage = 0

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this)[ViewModelWallet::class.java]
    }

    override fun setupViews() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mAdapter = RoomCardExchangeListAdapter(mBinding.recyclerView.context, records)
        mBinding.recyclerView.adapter = mAdapter

        val divider = HorizontalDividerItemDecoration.Builder(mBinding.recyclerView.context)
            .size(DensityUtils.dp2px(0.5f).toInt())
            .margin(DensityUtils.dp2px(15f).toInt(), DensityUtils.dp2px(15f).toInt())
            .color(mBinding.recyclerView.resources.getColor(R.color.color_EEEEEE))
            .build()
        mBinding.recyclerView.addItemDecoration(divider)

        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        // Fires onRefresh, so the first page arrives through the same listener and observer path
        // as a manual pull.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun bindListeners() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadRecords(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Counts from loadedPage, so after pages 1 and 2 have loaded this requests 3, and
                // a page that came back empty is not skipped past.
                page = loadedPage + 1
                loadRecords(page)
            }
        })
    }

    override fun observeData() {
        // Stop both the refresh and the load-more indicators once a request ends
        viewModel.loadFinished.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        viewModel.roomCardRecords.observe(this) {
            if (it.isNullOrEmpty()) {
                // An empty first page clears the list and swaps the refresh layout for the empty
                // view.
                if (page == 1) {
                    records.clear()
                    mBinding.refreshLayout.finishRefresh()
                    ViewUtils.show(mBinding.flEmpty)
                    ViewUtils.gone(mBinding.refreshLayout)
                }else{
                    // An empty later page marks the end of the data, so auto load-more stops
                    // asking.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A non-empty first page replaces old contents and brings back the list if an
                // earlier empty result had hidden it.
                if (page == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    records.clear()
                    ViewUtils.gone(mBinding.flEmpty)
                    ViewUtils.show(mBinding.refreshLayout)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                records.addAll(it)
                // Advanced only when records arrive, so empty pages never move the load-more start
                // point.
                loadedPage = page
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun loadRecords(page: Int) {
        viewModel.liveCardExchangeList(page)
    }

    override fun configureBar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_live_exchange_record))
        builder.setShowDivider(true)
        builder.setDividerHeight(DensityUtils.dp2px(5f).toInt())
        builder.setDividerColor(R.color.color_F5F5F5)
        return builder
    }
}
