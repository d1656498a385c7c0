/*
 * Lists the users the current user invited, one page per request through ViewModelInviteShare.
 * Refresh asks for page 1 and load-more asks for the page after pageIndex. requestPage holds the
 * page asked for, and pageIndex takes that value only when an answer arrives. So a load-more that
 * never answers leaves pageIndex where it was, and the next load-more asks for the same page. Each
 * answer is mapped into listData, and the empty view replaces the list when nothing is left.
 */
package com.pelviza.live.blinddate.page.invite

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityMyInviteListBinding
import com.pelviza.live.blinddate.entity.invite.InviteIncomeListItem
import com.pelviza.live.blinddate.page.invite.adapter.InviteListAdapter
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ActivityNavigator
import unnamed.ViewUtils
import unnamed.gone
import unnamed.show

/**
 * The users I invited, page by page; the invite button below the list leads to my invite poster.
 */
class MyInviteListActivity :
    CommonActivity<ActivityMyInviteListBinding, ViewModelInviteShare>(ActivityMyInviteListBinding::inflate) {

    /**
     * Filled in place by the observer and given to the adapter in initView; click positions index
     * it directly.
     */
    private val listData = ArrayList<InviteIncomeListItem>()
    private lateinit var listAdapter: InviteListAdapter

    /** Pages are numbered from 1, and page 1 means a fresh list. */
    private var pageIndex = 1
    /**
     * The page last asked for. Example: after page 2 has loaded, load-more sets this to 3, and
     * pageIndex becomes 3 only when that page's answer comes back.
     */
    private var requestPage = 1

    override fun createViewModel(): ViewModelInviteShare {
        return ViewModelProvider(this).get(ViewModelInviteShare::class.java)
    }

    override fun setupToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle("我的邀请")
        return builder
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        listAdapter = InviteListAdapter(this, listData, pageType = "", hasCheckPermission = "")
        mBinding.recyclerView.adapter = listAdapter
        mBinding.refreshLayout.setEnableLoadMore(true)
        // The screen opens in the refreshing state; the refresh listener asks for page 1.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestPage = 1
                viewModel.loadMyInviteList(requestPage)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // This counts from pageIndex, not requestPage, so retrying after an unanswered
                // load-more asks for the same page again.
                requestPage = pageIndex + 1
                viewModel.loadMyInviteList(requestPage)
            }
        })
        // Rows with an empty userId do not open a home page.
        listAdapter.setOnItemClickListener { position ->
            if (listData[position].userId.isNotEmpty()) UserHomeActivity.start(listData[position].userId, this)
        }
        ViewUtils.click(mBinding.llGoInvite) {
            ActivityNavigator.start(this, InviteShareActivity::class.java)
        }
    }

    override fun observeViewModel() {
        // Ends whichever of refresh or load-more was running.
        viewModel.loadFinished.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        viewModel.getMyInviteLiveData().observe(this) { bean ->
            pageIndex = requestPage
            // Each answer holds one page: page 1 replaces the list, later pages are appended.
            if (pageIndex == 1) listData.clear()
            else if (bean.list.isEmpty()) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            // Each server row becomes one list row. The subtitle joins the non-empty parts with a
            // space: age "25" and city "Hangzhou" give "25岁 Hangzhou", an empty age gives just
            // "Hangzhou", and both empty give "".
            bean.list.mapTo(listData) {
                InviteIncomeListItem(
                    avatarUrl = it.avatarUrl, nickName = it.nickName, userId = it.userId,
                    subTitle = listOf(if (it.age.isEmpty()) "" else "${it.age}岁", it.city).filter { s -> s.isNotEmpty() }.joinToString(" ")
                )
            }
            listAdapter.notifyDataSetChanged()
            // An empty list, such as page 1 with no invitees, shows flEmpty in place of the list.
            if (listData.isEmpty()) {
                mBinding.flEmpty.show()
                mBinding.recyclerView.gone()
            } else {
                mBinding.flEmpty.gone()
                mBinding.recyclerView.show()
            }
        }
    }
}
