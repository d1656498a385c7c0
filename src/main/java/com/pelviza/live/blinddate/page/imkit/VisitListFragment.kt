/*
 * Shows a paged list of visit records from ViewModelMessage and opens a private conversation when
 * a row is tapped. Refresh and load-more change the page counter and call fetchVisitList. The
 * visitList observer reads the same counter to decide whether to replace or append rows in
 * mListData, the list shared with the adapter. mAdapter is a lateinit created in initView, so
 * initView has to run before bindListeners.
 */
package com.pelviza.live.blinddate.page.imkit

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentVisitListBinding
import com.pelviza.live.blinddate.entity.message.FriendListItem
import com.pelviza.live.blinddate.page.imkit.adapter.VisitListAdapter
import com.pelviza.live.blinddate.page.imkit.viewModel.ViewModelMessage
import unnamed.ConversationLauncher
import unnamed.ViewUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class VisitListFragment :
    CommonFragment<FragmentVisitListBinding, ViewModelMessage>(FragmentVisitListBinding::inflate) {
    /**
     * This is the list VisitListAdapter renders; rows are cleared or appended here, then
     * notifyDataSetChanged redraws.
     */
    private val mListData: ArrayList<FriendListItem> = ArrayList()
    private var selectedItem: FriendListItem? = null
    private lateinit var mAdapter: VisitListAdapter

    override fun createViewModel(): ViewModelMessage =
        ViewModelProvider(this).get(ViewModelMessage::class.java)


    private fun loadPage(page: Int) {
        viewModel.fetchVisitList(page)
    }

    /**
     * Page last requested; 1 means the first page, whose result replaces the list instead of
     * appending to it.
     */
    private var page: Int = 1
    override fun bindListeners() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Pull to refresh: start again from the first page
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadPage(page)
            }

            // Load more: request the next page
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadPage(page)
            }
        })
        // pos indexes mListData directly, which holds because the adapter renders that same list.
        mAdapter.setOnItemClickListener { pos ->
            val item: FriendListItem = mListData[pos]
            selectedItem = item

            ConversationLauncher.openPrivateConversationWithStyle(
                mContext,
                item.userId,
                item.nickName
            )
        }

    }

    override fun observeViewModel() {
        viewModel.loading.observe(this) {
            // When loading turns false past the first page, the counter steps back by one; both
            // the refresh and load-more animations are ended either way.
            if (it == false && page > 1) page--
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        viewModel.visitList.observe(this) {
            // An empty or null result on page 1 clears the data and swaps the list for the empty
            // view; on a later page it only marks that no more data exists.
            if (it.isNullOrEmpty()) {
                if (page == 1) {
                    mListData.clear()
                    mBinding.refreshLayout.finishRefresh()
                    ViewUtils.show(mBinding.flEmpty)
                    ViewUtils.gone(mBinding.refreshLayout)
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                return@observe
            }


            // Page 1 replaces the rows and restores the list view; later pages append, e.g. page 2
            // with 20 items grows a 20-row list to 40.
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                mListData.clear()
                ViewUtils.gone(mBinding.flEmpty)
                ViewUtils.show(mBinding.refreshLayout)
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            mListData.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun stopRefreshing() {
        // autoRefresh runs the refresh animation and onRefresh, so this reloads from page 1.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mAdapter = VisitListAdapter(
            mContext, mListData
        )
        mBinding.recyclerView.adapter = mAdapter

        // Content is blocked while loading, load-more fires on reaching the end, and over-scroll
        // drag is off.
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
    }


    override fun isLazyLoad(): Boolean {
        return false
    }

}
