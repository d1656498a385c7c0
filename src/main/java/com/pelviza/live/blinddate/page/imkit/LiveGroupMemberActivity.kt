/*
 * Lists a group's members page by page and, depending on mode, either quits the group or removes
 * checked members. page holds the page requested and loadedPage the last page whose result
 * arrived; the groupMembers observer copies one into the other and replaces rows on page 1.
 * Removals go to quitGroup with the members' ids and their row indexes. The removedIndexes
 * observer either closes the screen, or drops those rows, refetches the group's detail for the
 * count and relabels the button.
 */
package com.pelviza.live.blinddate.page.imkit

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivityLiveGroupMemberBinding
import com.pelviza.live.blinddate.entity.message.GroupMemberItem
import com.pelviza.live.blinddate.page.imkit.adapter.GroupMemberAdapter
import com.pelviza.live.blinddate.page.imkit.viewModel.ViewModelMessage
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

/**
 * A group's members, page by page (extras key_group_id, key_group_name). In the plain mode the
 * bottom button quits the group; in mode 2 (key_member_mode, opened by the owner or an admin)
 * plain members can be checked and the button removes them.
 */
class LiveGroupMemberActivity :
    CommonActivity<ActivityLiveGroupMemberBinding, ViewModelMessage>(ActivityLiveGroupMemberBinding::inflate) {

    private val groupId: String by lazy { intent.getStringExtra("key_group_id") ?: "" }
    /**
     * Without key_member_mode the screen is in MODE_VIEW; start never puts that extra, so only
     * callers that pass 2 get MODE_MANAGE.
     */
    private val mode: Int by lazy { intent.getIntExtra("key_member_mode", MODE_VIEW) }
    private val members = ArrayList<GroupMemberItem>()
    private lateinit var adapter: GroupMemberAdapter
    private var page = 1

    /** The last page whose members arrived; load-more asks for the page after it. */
    private var loadedPage = 0

    override fun createViewModel(): ViewModelMessage = ViewModelProvider(this)[ViewModelMessage::class.java]

    /** The layout has its own title row (ivBack, tvTitle). */
    override fun isToolbarEnabled(): Boolean = false

    override fun initView() {
        // No id means nothing to load, so the screen closes; initListener and initData check again
        // because adapter stays unset here.
        if (groupId.isEmpty()) {
            ToastUtils2.show("参数异常")
            finish()
            return
        }
        mBinding.tvTitle.text = intent.getStringExtra("key_group_name") ?: ""
        adapter = GroupMemberAdapter(this, members)
        adapter.setManagerMode(mode)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        updateButton()
    }

    override fun initListener() {
        if (groupId.isEmpty()) return
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.fetchGroupMembers(groupId, page, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more builds on the last page that arrived, not on page: after pages 1 and 2
                // arrived, loadedPage is 2 and the request is for 3.
                page = loadedPage + 1
                viewModel.fetchGroupMembers(groupId, page, false)
            }
        })
        adapter.setOnItemClickListener { position ->
            val member = members[position]
            // Only in manage mode, and only for rows whose role is neither OWNER nor ADMIN, does a
            // tap toggle the check and recount the button.
            if (mode == MODE_MANAGE && member.role != "OWNER" && member.role != "ADMIN") {
                member.select = !member.select
                adapter.notifyItemChanged(position)
                updateButton()
            }
        }
        mBinding.tvExit.setOnClickListener { if (mode == MODE_MANAGE) removeSelected() else confirmQuit() }
    }

    override fun initObserver() {
        viewModel.loading.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        viewModel.groupMembers.observe(this) {
            // Recorded before the rows change, so the next load-more asks for the page after this
            // one.
            loadedPage = page
            if (page == 1) members.clear()
            if (it.isNullOrEmpty() && page > 1) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            members.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()
            if (members.isEmpty()) ViewUtils.show(mBinding.flError) else ViewUtils.gone(mBinding.flError)
            updateButton()
        }
        viewModel.groupDetail.observe(this) {
            if (it != null) mBinding.tvMemberCount.text = "(${it.number})"
            if (it != null) mBinding.tvTitle.text = it.groupName
        }
        viewModel.removedIndexes.observe(this) { removed ->
            if (mode != MODE_MANAGE) {
                ToastUtils2.show("已退出群聊")
                finish()
                return@observe
            }
            // Indexes are removed from highest to lowest so earlier removals do not shift later
            // ones: removing [1, 3] deletes row 3 first, then row 1; in the other order the row at
            // 3 would have slid to 2. Out-of-range indexes are skipped.
            removed.sortedDescending().forEach { if (it in members.indices) members.removeAt(it) }
            adapter.notifyDataSetChanged()
            // The detail is refetched so the member count in the title row follows the removal.
            viewModel.fetchGroupDetail(groupId)
            updateButton()
        }
    }

    override fun initData() {
        if (groupId.isEmpty()) return
        viewModel.fetchGroupDetail(groupId)
        mBinding.refreshLayout.autoRefresh()
    }

    private fun updateButton() {
        // In manage mode the label counts checked rows, so three checked rows show 移除(3).
        mBinding.tvExit.text = if (mode == MODE_MANAGE) "移除(${members.count { it.select }})" else "退出群聊"
    }

    private fun removeSelected() {
        val indexes = ArrayList<Int>()
        members.forEachIndexed { index, member -> if (member.select) indexes.add(index) }
        if (indexes.isEmpty()) {
            ToastUtils2.show("请选择要移除的成员")
            return
        }
        // The ids and the row indexes are built from the same checked positions, in list order.
        viewModel.quitGroup(groupId, indexes.map { members[it].userId }.toTypedArray(), indexes)
    }

    private fun confirmQuit() {
        AlertDialog.Builder(this)
            .setMessage("确定退出该群吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("退出") { _, _ ->
                viewModel.quitGroup(groupId, arrayOf(UserInfoManager.loadUserId()), arrayListOf())
            }
            .show()
    }

    companion object {
        private const val MODE_VIEW = 1
        private const val MODE_MANAGE = 2

        /** Opened from a room's group entry; [groupType] travels with the group's name. */
        @JvmStatic
        fun start(groupId: String, activity: Activity, groupName: String, groupType: String) {
            // No key_member_mode is put here, so the screen opens in view mode.
            activity.startActivity(
                Intent(activity, LiveGroupMemberActivity::class.java)
                    .putExtra("key_group_id", groupId)
                    .putExtra("key_group_name", groupName)
                    .putExtra("key_group_type", groupType)
            )
        }
    }
}
