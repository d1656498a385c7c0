/*
 * Shows a paged list of rooms that friends are in, and sends a tap to the matching live-room
 * screen or to the user's home page. A pull or auto refresh asks the view model for page 1, and
 * load-more asks for the page after the last one received. Results come back through the observers
 * in initObserver, and onFriendListLoaded replaces or extends mListData. Tapping a live room
 * stores it in selectedRoom and requests its details, and onRoomDetail then picks an audience
 * screen by room type. Exclusive rooms can go through a tip dialog, a rose balance check and a
 * guest join request, and all of these read selectedRoom.
 */
package com.pelviza.live.blinddate.page.rec

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityLiveroomsForFriendBinding
import com.pelviza.live.blinddate.entity.RoomDetailPacket
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.live.FriendRoomBean
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveDatingForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveSingForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import com.pelviza.live.blinddate.page.live.adapter.FriendLiveRoomListAdapter
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import unnamed.ActivityNavigator
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.LiveRoomEnterHelper
import unnamed.FriendRoomItemListener
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 好友房间 列表
 */
class LiveRoomForFriendActivity :
    CommonActivity<ActivityLiveroomsForFriendBinding, ViewModelBlindList>(
        ActivityLiveroomsForFriendBinding::inflate
    ) {
    /**
     * It is assigned in initView, so initListener would throw UninitializedPropertyAccessException
     * if it ran first.
     */
    private lateinit var mAdapter: FriendLiveRoomListAdapter
    /**
     * Rows handed to the adapter. The positions from item clicks index straight into this list, so
     * it must be changed only together with notifyDataSetChanged.
     */
    private val mListData = ArrayList<RoomListDataBean>()
    /**
     * Page of the most recent request. onFriendListLoaded reads it when the result arrives to
     * decide between replacing the list (1) and appending to it.
     */
    private var page = 1

    /** The last page whose rooms arrived; 0 before any page has loaded. */
    private var loadedPage = 0
    /**
     * Room from the last item tap. The exclusive-room dialog, the balance fetch and the join
     * request all read it, and each does nothing when it is null.
     */
    private var selectedRoom: RoomListDataBean? = null

    /**
     * Each LiveData is observed with the activity as owner, so the callbacks run on the main
     * thread and stop once the activity is destroyed.
     */
    override fun initObserver() {
        mViewModel.requestFinished.observe(this) { b -> onRefreshDone(b) }
        mViewModel.friendRoom.observe(this) { f ->
            onFriendListLoaded(f)
        }
        mViewModel.roomDetailPacket.observe(this) {
            onRoomDetail(it)
        }
        mViewModel.roseBalance.observe(this) {
            onBalanceLoaded(it)
        }
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always starts over from page 1, whatever pages were loaded before.
                page = 1
                loadRoomList(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Set before requesting, so each call asks for the page after the last one that
                // arrived.
                page = loadedPage + 1
                loadRoomList(page)
            }
        })

        // The adapter passes the row position, which onItemClick uses as an index into mListData.
        mAdapter.setOnItemClickListener { pos ->
            onItemClick(pos)
        }
    }

    override fun initView() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            mAdapter = FriendLiveRoomListAdapter(
                context,
                mListData,
                listener = FriendRoomItemListener(this@LiveRoomForFriendActivity)
            )
            adapter = mAdapter
            // With no off-screen view cache, a row that scrolls back into view is bound again
            // instead of reused unchanged.
            setItemViewCacheSize(0)
            // Draws a 0.5dp line between rows, inset 75dp from the left and 15dp from the right.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@LiveRoomForFriendActivity)
                    .size(DensityUtils.dp2px(0.5f).toInt())
                    .margin(DensityUtils.dp2px(75f).toInt(), DensityUtils.dp2px(15f).toInt())
                    .color(resources.getColor(R.color.color_EEEEEE))
                    .build()
            )
        }

        mBinding.refreshLayout.setDisableContentWhenLoading(true) //更新完成之前禁止操作内容视图
        // Load-more fires by itself when the list is scrolled to the bottom, which calls
        // onLoadMore above.
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        // This starts the refresh animation and calls onRefresh, so page 1 loads without a user
        // gesture.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun setupToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_friend_room)) //好友房间
        return builder
    }

    override fun createViewModel(): ViewModelBlindList {
        // Because the provider is scoped to this activity, the view model and its LiveData survive
        // configuration changes.
        return ViewModelProvider(this).get(ViewModelBlindList::class.java)
    }

    /**
     * Live rooms need their details fetched first, and the answer arrives later through
     * onRoomDetail. Any other row opens the owner's home page at once.
     */
    private fun onItemClick(position: Int) {
        val room = mListData[position]
        selectedRoom = room
        if (room.livingStatus == "LIVING") {
            mViewModel.loadRoomDetail(room.roomId, room.roomType)
        } else {
            UserHomeActivity.start(room.userId, this)
        }
    }

    //刷新完成回调
    private fun onRefreshDone(b: Boolean?) {
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh()
    }

    private fun loadRoomList(i: Int) {
        mViewModel.loadFriendRoomList(i)
    }

    /**
     * An empty balance counts as too little. For example, "25" passes the check of 20 and the join
     * request is sent, while "19" shows a toast and a dialog whose confirm button opens
     * RechargeActivity. The threshold is the same 20 per minute that the dialog text quotes.
     */
    private fun onBalanceLoaded(it: RoseBalance) {
        if (it.balance.isNotEmpty() && it.balance.toInt() >= 20) {
            requestJoinRoom()
        } else {
            ToastUtils2.show("余额不足")
            DialogHelper.showConfirmDialog(
                this,
                "专属相亲上麦后将消耗 20玫瑰/分钟，您的余额不足，是否前去充值？",
                "玫瑰不足提醒",
                "取消",
                "去充值"
            ) {
                ActivityNavigator.start(this, RechargeActivity::class.java)
            }
        }
    }

    /**
     * Chooses the audience screen from two type fields. If either one is null or empty, the room
     * is reported as missing. When they differ, liveRoomInfoBean.roomType decides, and an unknown
     * value does nothing. When they match, currentRoomType decides, and an unknown value shows the
     * missing-room toast. For example, current "HALL" with room "SING" opens the sing screen.
     */
    private fun onRoomDetail(roomDetailPacket: RoomDetailPacket) {
        val currentRoomType = roomDetailPacket.currentRoomType
        val liveRoomInfoBean = roomDetailPacket.liveRoomInfoBean
        // The source tag is set before any branch, so every screen started below receives it.
        liveRoomInfoBean.customSource = "好友房间"
        when {
            liveRoomInfoBean.roomType.isNullOrEmpty() || currentRoomType.isNullOrEmpty() -> {
                ToastUtils2.show("该房间不存在!")
            }
            currentRoomType != liveRoomInfoBean.roomType -> {
                when {
                    liveRoomInfoBean.roomType == "EXCLUSIVE" -> {
                        // The tip dialog appears only when the helper refuses entry.
                        if (!LiveRoomEnterHelper(this).canEnterExclusive(liveRoomInfoBean)) showExclusiveRoomTip()
                    }
                    liveRoomInfoBean.roomType == "HALL" -> {
                        LiveThreeForAudienceActivity.start(this, liveRoomInfoBean)
                    }
                    liveRoomInfoBean.roomType == "SEVENANGEL" || liveRoomInfoBean.roomType == "SEVENFRIEND" -> {
                        LiveSevenForAudienceActivity.start(this, liveRoomInfoBean)
                    }
                    liveRoomInfoBean.roomType == "SING" || liveRoomInfoBean.roomType == "NINESING" -> {
                        LiveSingForAudienceActivity.start(this, liveRoomInfoBean)
                    }
                    liveRoomInfoBean.roomType == "GLODSEVENANGEL" ||
                            liveRoomInfoBean.roomType == "GLODNINEANGEL" -> {
                        LiveAngelForAudienceActivity.start(this, liveRoomInfoBean)
                    }
                    liveRoomInfoBean.roomType == "TWOPEOPLEROOM" -> {
                        LiveDatingForAudienceActivity.start(this, liveRoomInfoBean)
                    }
                    liveRoomInfoBean.roomType == "TRAIN" -> {
                        ToastUtils2.show("该房间为培训房间,不支持直接进入!")
                    }
                }
            }
            else -> {
                // Here both fields are equal, so switching on currentRoomType gives the same
                // screen as switching on roomType.
                when (currentRoomType) {
                    "EXCLUSIVE" -> {
                        if (!LiveRoomEnterHelper(this).canEnterExclusive(liveRoomInfoBean)) showExclusiveRoomTip()
                    }
                    "HALL" -> {
                        LiveThreeForAudienceActivity.start(this, liveRoomInfoBean)
                    }
                    "SEVENANGEL", "SEVENFRIEND" -> {
                        LiveSevenForAudienceActivity.start(this, liveRoomInfoBean)
                    }
                    "SING", "NINESING" -> {
                        LiveSingForAudienceActivity.start(this, liveRoomInfoBean)
                    }
                    "GLODSEVENANGEL", "GLODNINEANGEL" -> {
                        LiveAngelForAudienceActivity.start(this, liveRoomInfoBean)
                    }
                    "TWOPEOPLEROOM" -> {
                        LiveDatingForAudienceActivity.start(this, liveRoomInfoBean)
                    }
                    "TRAIN" -> {
                        ToastUtils2.show("该房间为培训房间,不支持直接进入!")
                    }
                    else -> {
                        ToastUtils2.show("该房间不存在!")
                    }
                }
            }
        }
    }

    /**
     * Records page as received, so the next load-more asks for page + 1. If friendList is empty on
     * page 1, the list is cleared, the empty view is shown, and any recommended rooms fill the
     * list. If it is empty on a later page, load-more ends with no more data. Otherwise friends
     * replace the list on page 1, or are appended after the current rows on later pages.
     */
    private fun onFriendListLoaded(f: FriendRoomBean) {
        // This is set before any branch, so an empty page still counts as received.
        loadedPage = page
        val friendList = f.friendList
        val recommendList = f.recommendList
        if (friendList.isNullOrEmpty()) { //无好友房间
            if (page == 1) { //第一页处理
                mListData.clear()
                mBinding.refreshLayout.finishRefresh()
                ViewUtils.show(mBinding.friendEmptyContainer) //空记录：好友房间空的样式处理
                //有推荐房间，展示推荐房间
                if (!recommendList.isNullOrEmpty()) {
                    mListData.clear()
                    mListData.addAll(recommendList)
                }
                mAdapter.notifyDataSetChanged()
            } else {
                // The list is left untouched and further load-more is disabled until the next
                // refresh.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else { //好友在房间
            if (page == 1) {
                ViewUtils.gone(mBinding.friendEmptyContainer)
                mBinding.refreshLayout.finishRefresh()
                mListData.clear()
            } else {
                mBinding.refreshLayout.finishLoadMore() //加载更多
            }
            // The empty view is left as it was on later pages; only page 1 hides it.
            mListData.addAll(friendList)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The tap handler is registered before create(), and the dialog text is set afterwards from
     * the same sex value, so the text shown matches what OK will do.
     */
    private fun showExclusiveRoomTip() {
        val builder = AlertDialog.Builder(this@LiveRoomForFriendActivity)
        builder.setContentView(R.layout.dialog_exclusive_room_enter_tip)
        builder.setOnClickListener(R.id.tvOk) { v, allDialog ->
            allDialog.dismiss()
            // For sex "2", OK sends the join request at once. Any other value first fetches the
            // rose balance for the selected room, and onBalanceLoaded then decides.
            if (UserInfoManager.getSex() == "2") {
                requestJoinRoom()
            } else {
                selectedRoom?.let {
                    mViewModel.fetchRoseBalance(it.roomId)
                }
            }
        }

        val dialog = builder.create()
        // The view is looked up on the created dialog, because the layout is only inflated by
        // create().
        val tvPayContent = dialog.getView(R.id.tvPayContent) as TextView
        if (UserInfoManager.getSex() == "2") {
            tvPayContent.text = "免费相亲"
            tvPayContent.setTextColor(resources.getColor(R.color.color_333333))
        } else {
            tvPayContent.text = "上麦后消耗20玫瑰/分钟"
            tvPayContent.setTextColor(resources.getColor(R.color.color_999999))
        }
        dialog.show()
    }

    /**
     * Sends the current user's id and sex with the selected room's name. It does nothing if no
     * room was tapped.
     */
    private fun requestJoinRoom() {
        selectedRoom?.let {
            mViewModel.sendGuestApplyJoinRoom(UserInfoManager.loadUserId(), UserInfoManager.getSex(), it.roomName)
        }
    }
}
