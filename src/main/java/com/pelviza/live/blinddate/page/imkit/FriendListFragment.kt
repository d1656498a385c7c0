/*
 * Shows the user's friends in a refresh list that loads further pages at the bottom. Refresh sets
 * page to 1 and load-more raises it before asking the view model for that page. The friendList
 * observer clears the rows only when page is 1, so later pages are appended to the same list the
 * adapter holds. The loading observer ends both refresh states and, past the first page, steps
 * page back by one. A tap opens a private conversation with that friend.
 */
package com.pelviza.live.blinddate.page.imkit

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.opensource.svgaplayer.SVGAParser
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentFriendListBinding
import com.pelviza.live.blinddate.entity.message.FriendListItem
import com.pelviza.live.blinddate.page.imkit.adapter.FriendListAdapter
import com.pelviza.live.blinddate.page.imkit.viewModel.ViewModelMessage
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ConversationLauncher
import unnamed.ViewUtils

/** The user's friends, page by page; a tap opens the private chat. */
class FriendListFragment :
    CommonFragment<FragmentFriendListBinding, ViewModelMessage>(FragmentFriendListBinding::inflate) {

    private val friends = ArrayList<FriendListItem>()
    private lateinit var adapter: FriendListAdapter
    /**
     * The page last asked for, starting at 1; the list observer reads it to choose between
     * replacing and appending rows.
     */
    private var page = 1

    override fun createViewModel(): ViewModelMessage = ViewModelProvider(this)[ViewModelMessage::class.java]

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        // The adapter opens a user's home from the avatar, which needs the activity as context.
        adapter = FriendListAdapter(mActivity, friends, svgaParser = SVGAParser(mActivity))
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.fetchFriendList(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                viewModel.fetchFriendList(page)
            }
        })
        adapter.setOnItemClickListener { position ->
            val friend = friends[position]
            ConversationLauncher.openPrivateConversationWithStyle(mContext, friend.userId, friend.nickName)
        }
    }

    override fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // Once loading reports false beyond page one, page drops by one; for example page 3
            // becomes 2, so the next load-more asks for 3 again.
            if (it == false && page > 1) page--
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        viewModel.friendList.observe(viewLifecycleOwner) {
            if (page == 1) friends.clear()
            // A null or empty answer for a later page ends load-more; on page 1 it only leaves the
            // empty view showing.
            if (it.isNullOrEmpty() && page > 1) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            friends.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()
            if (friends.isEmpty()) ViewUtils.show(mBinding.flEmpty) else ViewUtils.gone(mBinding.flEmpty)
        }
    }

    override fun initData() {
        // Starting a refresh runs onRefresh, which loads page 1.
        mBinding.refreshLayout.autoRefresh()
    }
}
