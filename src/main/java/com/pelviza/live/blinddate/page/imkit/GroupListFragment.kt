/*
 * Lists the groups the user has joined in a refresh list that loads more pages at the bottom. page
 * is reset or raised before each request. The result observer replaces rows on page 1 and appends
 * them otherwise, and the loading observer ends both refresh states. Loading starts in onResume
 * rather than at creation, and a tap opens the group conversation.
 */
package com.pelviza.live.blinddate.page.imkit

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentGroupListBinding
import com.pelviza.live.blinddate.entity.message.GroupListBean
import com.pelviza.live.blinddate.page.imkit.adapter.GroupListAdapter
import com.pelviza.live.blinddate.page.imkit.viewModel.ViewModelGroupList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ConversationLauncher
import unnamed.ViewUtils

/** The groups the user has joined, page by page; a tap opens the group chat. */
class GroupListFragment :
    CommonFragment<FragmentGroupListBinding, ViewModelGroupList>(FragmentGroupListBinding::inflate) {

    private val groups = ArrayList<GroupListBean.GroupItemBean>()
    private lateinit var adapter: GroupListAdapter
    /**
     * The page last asked for; the observers read it to decide whether rows are replaced and
     * whether page is stepped back.
     */
    private var page = 1

    override fun createViewModel(): ViewModelGroupList = ViewModelProvider(this)[ViewModelGroupList::class.java]

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        adapter = GroupListAdapter(mActivity, groups)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.groupList(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                viewModel.groupList(page)
            }
        })
        adapter.setOnItemClickListener { position ->
            val group = groups[position]
            ConversationLauncher.openGroupConversation(mContext, group.groupId, group.groupName, false)
        }
    }

    override fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // Past page one, a finished load steps page back by one, so page 2 becomes 1 before
            // the next load-more raises it again.
            if (it == false && page > 1) page--
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        viewModel.groupListLiveData.observe(viewLifecycleOwner) {
            if (page == 1) groups.clear()
            // An empty joinedList for a later page ends load-more; on page 1 it leaves the empty
            // container visible.
            if (it.joinedList.isEmpty() && page > 1) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            groups.addAll(it.joinedList)
            adapter.notifyDataSetChanged()
            if (groups.isEmpty()) ViewUtils.show(mBinding.emptyContainer) else ViewUtils.gone(mBinding.emptyContainer)
        }
    }

    /** Loaded again each time the page shows, so a group left elsewhere is gone on coming back. */
    override fun onResume() {
        super.onResume()
        // autoRefresh runs onRefresh, so every return starts again from page 1.
        mBinding.refreshLayout.autoRefresh()
    }
}
