/*
 * Shows the members of a live room as a paged, pull-to-refresh list in a bottom window, and turns
 * taps on a member's buttons into room actions. initView reads the room name, id and owner id from
 * the extras that show() packs, builds the adapter and starts the first refresh. initListener maps
 * a refresh to page 1 and a load-more to the page after the last one that arrived. The view
 * model's member list replaces the rows for page 1 and appends them for later pages, and its
 * action result closes the window. The add-friend and @ buttons instead post to MessageBus keys
 * and close.
 */
package com.pelviza.live.blinddate.page.live.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivityLiveRoomOnlineMemberDialogBinding
import com.pelviza.live.blinddate.entity.live.JoinRoomMemberItem
import com.pelviza.live.blinddate.page.live.adapter.UserOnlineDetailAdapter
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelOnlineMember
import unnamed.ActivityNavigator
import unnamed.ConversationLauncher
import unnamed.DensityUtils
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.MessageBus
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.click
import com.gyf.immersionbar.ImmersionBar
import unnamed.show
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 直播间在线成员列表弹窗
 */
class LiveRoomOnlineMemberActivity :
    CommonActivity<ActivityLiveRoomOnlineMemberDialogBinding, ViewModelOnlineMember>(ActivityLiveRoomOnlineMemberDialogBinding::inflate) {

    /**
     * Assigned in initView. observeData and initListener both use it, so they must run after
     * initView or reading the lateinit field throws.
     */
    private lateinit var adapter: UserOnlineDetailAdapter
    /**
     * The adapter renders this same list, so every change here is followed by
     * notifyDataSetChanged.
     */
    private val listData = arrayListOf<JoinRoomMemberItem>()

    /**
     * Page number of the request in flight; the memberList observer reads it to choose between
     * replacing and appending.
     */
    private var page = 1

    /** The last page whose members arrived; 0 before any page has loaded. */
    private var loadedPage = 0

    /**
     * Every read of this getter sets page to the one after the last page that arrived and returns
     * it, so from page 1 the next load-more requests page 2 and a failed page is asked for again.
     */
    private val loadMore get() = (loadedPage + 1).also { page = it }

    private var roomName = ""
    private var roomId = ""
    private var ownerId = ""


    override fun createViewModel() = ViewModelProvider(this).get(ViewModelOnlineMember::class.java)

    override fun initView() {
        roomName = intent.getStringExtra("key_live_room_name").orEmpty()
        roomId = intent.getStringExtra("key_live_room_id").orEmpty()
        ownerId = intent.getStringExtra("key_owner_uid").orEmpty()

        // If any extra is missing, a toast is shown and the page is closed.
        if (roomName.isEmpty() || roomId.isEmpty() || ownerId.isEmpty()) {
            ToastUtils2.show("参数异常")
            finishPage(4)
        }

        // The room owner gets a different row layout from guests. Ownership is decided by
        // comparing the owner id with the logged-in user's id.
        val layoutId =
            if (ownerId == UserInfoManager.loadUserId()) R.layout.item_live_room_online_member else R.layout.item_live_room_online_member_for_guest
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            this@LiveRoomOnlineMemberActivity.adapter = UserOnlineDetailAdapter(context, listData, layoutId, ownerId)
            adapter = this@LiveRoomOnlineMemberActivity.adapter
        }

        binding.refreshLayout.setDisableContentWhenLoading(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableOverScrollDrag(false)
        // This starts the first load through the onRefresh listener set in initListener, which
        // requests page 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun observeData() {
        // 1. 刷新
        viewModel.loadFinished().observe(this) {
            // Both indicators are ended because this signal does not say whether a refresh or a
            // load-more has finished.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.memberList().observe(this) {
            // Recorded before the empty check, so loadMore moves past an empty page too. For
            // example, if page 3 comes back empty, the next load-more asks for page 4.
            loadedPage = page
            if (it.isNullOrEmpty()) {
                // 列表拉取为空
                if (page == 1) {
                    // An empty first page clears the old rows and swaps the list for the empty
                    // view.
                    listData.clear()

                    binding.refreshLayout.finishRefresh()
                    binding.emptyContainer.show()
                    binding.refreshLayout.gone()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }

                adapter.notifyDataSetChanged()
            } else {
                // A non-empty first page replaces the rows and brings the list back if the empty
                // view was showing. Later pages are appended after the rows already shown.
                if (page == 1) {
                    listData.clear()

                    binding.refreshLayout.finishRefresh()
                    binding.emptyContainer.gone()
                    binding.refreshLayout.show()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }

                listData.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        // Any action result closes the window. Only "1", the code the kick-out button sends, also
        // posts on key_refresh_online_members.
        viewModel.memberActionResult().observe(this) {
            when (it) {
                "1" -> {
                    // 发送-刷新
                    MessageBus.get("key_refresh_online_members").post("key_refresh_online_members")
                }
                "5" -> {
                }
            }

            finishPage(4)
        }
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset so the memberList observer treats the reply as page 1 and replaces the
                // list.
                page = 1
                loadPage(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadPage(loadMore)
            }
        })
        binding.ivClose.click {
            finishPage(4)
        }

        // Toggles the tapped row's fold flag and clears it on every other row, so at most one row
        // is expanded. For example, tapping row 2 while row 0 is expanded expands row 2 and folds
        // row 0; tapping row 2 again folds it.
        adapter.setOnItemClickListener { position ->
            listData[position].fold = !listData[position].fold

            listData.forEachIndexed { index, item ->
                if (index != position) item.fold = false
            }

            adapter.notifyDataSetChanged()
        }

        // Chat and kick-out go through the view model with action codes "5" and "1". The window
        // closes when memberActionResult answers.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = listData[position]

            when (view.id) {
                R.id.tvChat -> viewModel.operateMember(roomId, roomName, item.userId, "5")
                R.id.tvKickOut -> viewModel.operateMember(roomId, roomName, item.userId, "1")
                R.id.tvAddFriend -> {
                    // Existing friends go straight to a private conversation. Otherwise the item
                    // is posted on "key_add_friend", and the room sends the friend request.
                    if (item.isFriend == "1") {
                        // 跳转聊天页
                        ConversationLauncher.openPrivateConversation(this, item.userId, item.nickName)
                    } else {
                        MessageBus.get("key_add_friend", JoinRoomMemberItem::class.java).post(item)
                    }
                    finishPage(4)
                }
                // Posts "@" plus the member's nickname on key_send_chat_room_eit_message, then
                // closes the window.
                R.id.tvEit -> {
                    MessageBus.get("key_send_chat_room_eit_message")
                        .post("@${item.nickName}")
                    finishPage(4)
                }
            }
        }
    }


    override fun setupWindow(): Boolean {
        val layoutParams = window.attributes
        // Turns the activity into a bottom sheet: full width, 390 dp tall, with a white background
        // rounded at the top.
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_solid_white_top_round_15))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = DensityUtils.dp2px(390).toInt()
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams

        return super.setupWindow()
    }


    override fun setImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        initImmersionBar(immersionBar)
        return immersionBar
    }

    override fun isImmersionEnabled() = false

    private fun loadPage(page: Int) {
        viewModel.loadMembers(roomName, page)
    }

    /**
     * Back closes the window through finishPage, like the close button, instead of using the
     * default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage(4)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }


    companion object {
        /**
         * Packs the three extras under the keys initView reads. An empty value in any of them
         * makes initView close the page.
         */
        fun show(activity: Activity, roomName: String, roomId: String, ownerUid: String) {
            val bundle = Bundle().apply {
                putString("key_live_room_name", roomName)
                putString("key_live_room_id", roomId)
                putString("key_owner_uid", ownerUid)
            }

            ActivityNavigator.start(activity, LiveRoomOnlineMemberActivity::class.java, bundle, 2)
        }
    }
}
