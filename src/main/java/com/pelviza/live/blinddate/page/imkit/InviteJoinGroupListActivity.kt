/*
 * Shows a paged, selectable list of friends who can be invited to a group, and sends an invite to
 * each friend the user selects. The group's id, name and cover URL come from the launch bundle.
 * The refresh layout's refresh and load-more callbacks set pageNum and ask the view model for that
 * page. The view model answers through loadFinished and joinGroupList, and their observers read
 * pageNum to decide whether to replace or append friendList. Item clicks toggle selection in
 * place, and the toolbar's right button submits the invites.
 */
package com.pelviza.live.blinddate.page.imkit

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityInviteJoinGroupListBinding
import com.pelviza.live.blinddate.entity.im.InviteJoinGroupBean
import com.pelviza.live.blinddate.entity.message.FriendListItem
import com.pelviza.live.blinddate.page.imkit.adapter.InviteJoinGroupListAdapter
import com.pelviza.live.blinddate.page.imkit.viewModel.ViewModelMessage
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityNavigator
import unnamed.DensityUtils
import unnamed.IMManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

class InviteJoinGroupListActivity :
    CommonActivity<ActivityInviteJoinGroupListBinding, ViewModelMessage>(
        ActivityInviteJoinGroupListBinding::inflate
    ) {

    /**
     * These three values are read from the intent in initView and copied into every invite bean
     * that submitInvites builds.
     */
    private var groupId: String = ""
    private var groupName: String = ""
    private var groupCoverUrl: String = ""

    /**
     * The adapter holds this same list, so it must be changed in place and then followed by a
     * notify call for the rows to update.
     */
    private val friendList: ArrayList<FriendListItem> = ArrayList()
    private lateinit var adapter: InviteJoinGroupListAdapter
    /**
     * The page most recently requested; 1 marks a first-page load, which onListLoaded treats as a
     * replace rather than an append.
     */
    private var pageNum: Int = 1

    companion object {
        /**
         * The bundle keys here must match the ones initView reads, or the page opens with an empty
         * group id.
         */
        fun start(
            activity: Activity,
            groupId: String,
            groupName: String,
            groupCoverUrl: String,
        ) {
            val bundle = Bundle()
            bundle.putString("key_group_id", groupId)
            bundle.putString("key_group_name", groupName)
            bundle.putString("key_group_cover_url", groupCoverUrl)
            ActivityNavigator.start(activity, InviteJoinGroupListActivity::class.java, bundle)
        }
    }

    override fun initView() {
        groupId = intent.getStringExtra("key_group_id") ?: ""
        groupName = intent.getStringExtra("key_group_name") ?: ""
        groupCoverUrl = intent.getStringExtra("key_group_cover_url") ?: ""

        if (groupId.isEmpty()) {
            ToastUtils2.show("参数异常")
            finishPage()
        }

        val rv = binding.recyclerView
        rv.layoutManager = LinearLayoutManager(rv.context)
        // friendList is handed over by reference, so later clears and additions become visible to
        // the adapter once it is notified.
        adapter = InviteJoinGroupListAdapter(this, true, friendList)
        rv.adapter = adapter
        val itemDivider = HorizontalDividerItemDecoration
            .Builder(rv.context)
            .margin(DensityUtils.dp2px(20).toInt())
            .color(rv.resources.getColor(R.color.transparent))
            .build()
        rv.addItemDecoration(itemDivider)

        binding.refreshLayout.setDisableContentWhenLoading(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableOverScrollDrag(false)
        // This starts the first load through the onRefresh callback that initListener registers,
        // which fetches page 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun createViewModel(): ViewModelMessage {
        return ViewModelProvider(this)[ViewModelMessage::class.java]
    }

    private fun loadList(page: Int) {
        viewModel.fetchAvailableJoinGroups(groupId, page)
    }

    override fun initBar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle("邀请好友进群")
        builder.setRightText("完成")
        builder.setRightClickListener { view ->
            submitInvites(view)
        }
        return builder
    }

    private fun submitInvites(view: View) {
        // This collects the user ids of the rows currently marked selected, in list order.
        val selectList = friendList.filter { it.select }
            .map { it.userId }
        // With nothing selected, the button does nothing and the page stays open.
        if (selectList.isNotEmpty()) {
            mainScope.launch {
                selectList.forEach { item ->
                    val bean = InviteJoinGroupBean(
                        item,
                        UserInfoManager.loadNickName(),
                        groupId,
                        groupName,
                        groupCoverUrl,
                    )
                    IMManager.getInstance().sendGroupInvite(bean)
                    // The code pauses 50 ms after each send, so three selected friends give about
                    // 150 ms before the toast and close.
                    delay(50)
                }
                ToastUtils2.show("邀请已发送")
                finishPage()
            }
        }
    }

    /**
     * The position comes from the adapter's click callback and indexes friendList directly,
     * because the adapter shows that list in the same order.
     */
    private fun onItemClick(position: Int) {
        val bean = friendList[position]
        bean.select = !bean.select
        adapter.notifyItemChanged(position)
    }

    /**
     * Any emission, including null or false, runs both calls; a failure (false) also steps a
     * load-more page back so that page is asked for again.
     */
    private fun onRefreshFinished(it: Boolean?) {
        if (it == false && pageNum > 1) pageNum--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * For example, an empty page 1 shows the empty view, an empty page 3 marks that no more data
     * exists, and a non-empty page 3 is appended after the earlier items.
     */
    private fun onListLoaded(list: List<FriendListItem>?){
        if (list.isNullOrEmpty()) {
            if (pageNum == 1) {
                friendList.clear()
                binding.refreshLayout.finishRefresh()
                ViewUtils.show(binding.flEmpty)
                ViewUtils.gone(binding.refreshLayout)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (pageNum == 1) {
                binding.refreshLayout.finishRefresh()
                friendList.clear()
                ViewUtils.gone(binding.flEmpty)
                ViewUtils.show(binding.refreshLayout)
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            friendList.addAll(list)
            // A full notify covers both the replace case and the append case.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes onListLoaded clear the old rows before adding the new ones.
                pageNum = 1
                loadList(pageNum)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter advances before the request, for example from 2 to 3;
                // onRefreshFinished steps it back to 2 if loadFinished reports false.
                pageNum++
                loadList(pageNum)
            }
        })
        adapter.setOnItemClickListener {
            onItemClick(it)
        }
    }

    override fun initObserver() {
        // Both observers read the same pageNum, which stays unchanged until the next refresh or
        // load-more callback.
        viewModel.loadFinished.observe(this) {
            onRefreshFinished(it)
        }
        viewModel.joinGroupList.observe(this) {
            onListLoaded(it)
        }
    }
}
