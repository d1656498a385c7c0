/*
 * Shows one group's page and the actions the current user's standing allows. onResume and
 * pull-to-refresh fetch the group's detail. showDetail stores it in detail, fills the header, and
 * rebuilds the bar and the member grid according to isMember and isManager, which both read that
 * stored detail. Joining, editing and quitting go through the shared view model, and their
 * observers refetch the detail, patch it in place, or close the screen.
 */
package com.pelviza.live.blinddate.page.imkit

import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityGroupDetailBinding
import com.pelviza.live.blinddate.entity.message.EditGroupBean
import com.pelviza.live.blinddate.entity.message.GroupDetailBean
import com.pelviza.live.blinddate.entity.message.GroupMemberItem
import com.pelviza.live.blinddate.page.imkit.adapter.GroupPartMemberAdapter
import com.pelviza.live.blinddate.page.imkit.viewModel.ViewModelMessage
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import unnamed.ConversationLauncher
import unnamed.IMManager
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

/**
 * A group's page (extra key_group_id): cover, name, id, description and the first members. A
 * visitor can join; a member opens the chat, invites friends or quits; the owner and admins edit
 * the name and description and remove members.
 */
class GroupDetailActivity :
    CommonActivity<ActivityGroupDetailBinding, ViewModelMessage>(ActivityGroupDetailBinding::inflate) {

    private val groupId: String by lazy { intent.getStringExtra("key_group_id") ?: "" }
    /**
     * Replaced by each showDetail; until the first answer it is an empty bean, so a tap on join
     * before then asks to join.
     */
    private var detail = GroupDetailBean()
    private val partMembers = ArrayList<GroupMemberItem>()
    private lateinit var partAdapter: GroupPartMemberAdapter

    override fun createViewModel(): ViewModelMessage = ViewModelProvider(this)[ViewModelMessage::class.java]

    /** The layout has its own bar (homeBarView). */
    override fun isToolbarEnabled(): Boolean = false

    override fun initView() {
        // Without a group id there is nothing to load, so the screen closes; initListener checks
        // the id again because partAdapter is never set on this path.
        if (groupId.isEmpty()) {
            ToastUtils2.show("参数异常")
            finish()
            return
        }
        mBinding.homeBarView.apply(BarView.Builder().setTitle("群资料")) { finish() }
        partAdapter = GroupPartMemberAdapter(this, partMembers)
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, PART_COLUMNS)
        mBinding.recyclerView.adapter = partAdapter
    }

    override fun initListener() {
        if (groupId.isEmpty()) return
        mBinding.swipeRefresh.setOnRefreshListener { viewModel.fetchGroupDetail(groupId) }
        partAdapter.setOnItemClickListener { position -> onPartMemberClick(partMembers[position]) }
        mBinding.tvMore.setOnClickListener { LiveGroupMemberActivity.start(groupId, this, detail.groupName, "") }
        mBinding.tvManage.setOnClickListener { showEditDialog() }
        mBinding.tvJoin.setOnClickListener {
            // A member opens the group chat; anyone else sends a join request, whose success
            // refetches the detail.
            if (isMember()) ConversationLauncher.openGroupConversation(this, groupId, detail.groupName, false)
            else viewModel.joinGroup(groupId)
        }
    }

    override fun initObserver() {
        viewModel.groupDetail.observe(this) {
            mBinding.swipeRefresh.isRefreshing = false
            // A null detail only stops the spinner; the screen keeps what it showed.
            if (it != null) showDetail(it)
        }
        // Ending a load also stops the swipe spinner, covering requests that deliver no detail.
        viewModel.loading.observe(this) { if (!it) mBinding.swipeRefresh.isRefreshing = false }
        viewModel.joinSuccess.observe(this) {
            ToastUtils2.show("已加入群聊")
            viewModel.fetchGroupDetail(groupId)
        }
        viewModel.editGroup.observe(this) {
            if (it == null) return@observe
            // The edit answer is applied to the stored detail rather than refetched, then the
            // header and tiles are redrawn from it and the IM layer's group info is refreshed.
            detail.groupName = it.getGroupName()
            detail.description = it.getGroupDescription()
            showDetail(detail)
            IMManager.getInstance().refreshGroupInfo(groupId)
        }
        // Only the user's own quit is asked for here.
        viewModel.removedIndexes.observe(this) {
            ToastUtils2.show("已退出群聊")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so joins, invites and removals made elsewhere show.
        if (groupId.isNotEmpty()) viewModel.fetchGroupDetail(groupId)
    }

    /**
     * The membership flag arrives as a string; only "1" counts as membership.
     */
    private fun isMember() = detail.isGroupMember == "1"

    /**
     * Only the exact role strings OWNER and ADMIN manage the group; any other value, including
     * empty, does not.
     */
    private fun isManager() = detail.role == "OWNER" || detail.role == "ADMIN"

    private fun showDetail(bean: GroupDetailBean) {
        detail = bean
        Glide.with(this).load(bean.avatarUrl).into(mBinding.ivGroupCover)
        mBinding.tvGroupName.text = bean.groupName
        mBinding.tvGroupId.text = "群ID：${bean.groupId}"
        mBinding.tvGroupDes.text = bean.description
        mBinding.tvGroupMemberCount.text = "${bean.number}人"
        mBinding.tvJoin.text = if (isMember()) "发消息" else "加入群聊"
        if (isManager()) ViewUtils.show(mBinding.tvManage) else ViewUtils.gone(mBinding.tvManage)
        // A member other than the owner may quit from the bar.
        val builder = BarView.Builder().setTitle("群资料")
        if (isMember() && bean.role != "OWNER") builder.setRightText("退出群聊").setRightClickListener { confirmQuit() }
        mBinding.homeBarView.apply(builder) { finish() }

        partMembers.clear()
        // Up to PART_COLUMNS * 2 - 2 = 8 members are shown, so with both tiles added the grid
        // fills at most two rows of five.
        partMembers.addAll(bean.members.take(PART_COLUMNS * 2 - 2))
        // The add tile invites friends (members only); the remove tile is for the owner and admins.
        if (isMember()) partMembers.add(GroupMemberItem(nickName = "邀请", customType = 1))
        if (isManager()) partMembers.add(GroupMemberItem(nickName = "移除", customType = 2))
        partAdapter.setGroupOwnerUserId(bean.groupLeaderUserId)
        partAdapter.notifyDataSetChanged()
    }

    private fun onPartMemberClick(member: GroupMemberItem) {
        // customType tells the tiles apart: 1 is the invite tile, 2 the remove tile, and anything
        // else is a real member whose home page opens.
        when (member.customType) {
            1 -> InviteJoinGroupListActivity.start(this, groupId, detail.groupName, detail.avatarUrl)
            // Mode 2 opens the member list with checkable rows for removal.
            2 -> startActivity(
                Intent(this, LiveGroupMemberActivity::class.java)
                    .putExtra("key_group_id", groupId)
                    .putExtra("key_group_name", detail.groupName)
                    .putExtra("key_member_mode", 2)
            )
            else -> startActivity(Intent(this, UserHomeActivity::class.java).putExtra("key_user_id", member.userId))
        }
    }

    private fun confirmQuit() {
        // Quitting sends only the user's own id and an empty index list; the removedIndexes
        // observer then shows a toast and closes the screen.
        AlertDialog.Builder(this)
            .setMessage("确定退出该群吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("退出") { _, _ ->
                viewModel.quitGroup(groupId, arrayOf(UserInfoManager.loadUserId()), arrayListOf())
            }
            .show()
    }

    private fun showEditDialog() {
        val name = EditText(this).apply { setText(detail.groupName); hint = "群名称" }
        val description = EditText(this).apply { setText(detail.description); hint = "群介绍" }
        val form = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(description)
        }
        AlertDialog.Builder(this)
            .setTitle("编辑群资料")
            .setView(form)
            .setNegativeButton("取消", null)
            .setPositiveButton("保存") { _, _ ->
                val newName = name.text.toString().trim()
                // A blank name is refused before any request; the description may be blank.
                if (newName.isEmpty()) {
                    ToastUtils2.show("群名称不能为空")
                } else {
                    // The cover is sent back unchanged, so an edit only changes the name and
                    // description.
                    viewModel.updateGroupData(EditGroupBean(groupId, newName, detail.avatarUrl, description.text.toString().trim()))
                }
            }
            .show()
    }

    companion object {
        private const val PART_COLUMNS = 5
    }
}
