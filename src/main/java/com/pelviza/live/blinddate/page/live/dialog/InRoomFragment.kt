/*
 * Shows a paged list of room members that the host can invite, set up from fragment arguments read
 * once in initViews. A pull to refresh asks the view model for a page of members. The members
 * observer then fills mListData, which the adapter shows, and any invite result finishes the host
 * activity. Invites go through sendInvite, either for every row marked selected or for one tapped
 * row. The seat is chosen from the room type, the seatPosition argument or a seat dialog.
 */
package com.pelviza.live.blinddate.page.live.dialog

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentInRoomBinding
import com.pelviza.live.blinddate.entity.live.JoinRoomMemberItem
import com.pelviza.live.blinddate.page.live.adapter.InRoomAdapter
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ToastUtils2

class InRoomFragment :
    CommonFragment<FragmentInRoomBinding, ViewModelLiveBase>(BindingInflater) {
    lateinit var mAdapter: InRoomAdapter
    /**
     * Every change to this list must be followed by an adapter notify call before the rows redraw.
     * getListData returns this same instance.
     */
    private val mListData = ArrayList<JoinRoomMemberItem>()
    val getListData: ArrayList<JoinRoomMemberItem>
        get() = mListData
    /**
     * Holds the page being requested. Refresh resets it to 1 and load more pre-increments it; the
     * members observer treats 1 as a fresh list.
     */
    private var pageNum = 1
    private var sex = "-1"
    /**
     * The default "-1" sends a TWOPEOPLEROOM row invite to the seat dialog instead of inviting at
     * once.
     */
    private var seatPosition = "-1"
    private var liveRoomName = "";
    private var pageType = "";
    private var liveRoomType = "";
    private var pageTypeCode = "";


    override fun stopRefresh() {
        getBinding().refreshLayout.autoRefresh()
    }

    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this).get(ViewModelLiveBase::class.java)
    }

    /**
     * 获取列表数据
     */
    private fun requestMembers(pageNum: Int) {
        // Nothing comes back here. The page arrives through the getRoomMembersData observer, which
        // reads pageNum to decide whether to replace or append.
        getViewModel().requestRoomMembers(pageNum, liveRoomName, pageType, sex)
    }


    override fun initViews() {
        // requireArguments throws if the fragment has no arguments, so the fragment is built
        // through newInstance.
        requireArguments().run { ->
            sex = this.getString(KEY_SEX, "-1")
            seatPosition = this.getString(KEY_SEAT_POSITION, "-1")
            liveRoomName = this.getString(KEY_LIVE_ROOM_NAME, "");
            pageType = this.getString(KEY_PAGE_TYPE, "");
            liveRoomType = this.getString(KEY_LIVE_ROOM_TYPE, "");
        }
        // Maps the page type to the code sent with invites, e.g. "FRIEND" gives "3". Any other
        // value, including the empty default, gives an empty code.
        pageTypeCode = when (pageType) {
            "INROOM" -> {
                "1"
            }
            "RECENTLYACTIVE" -> {
                "2"
            }
            "FRIEND" -> {
                "3"
            }
            "GROUP" -> {
                "4"
            }
            else -> ""
        }
        // An unknown type closes the activity and returns before the adapter exists. This is why
        // later methods check mAdapter.isInitialized.
        if (pageTypeCode.isEmpty()) {
            ToastUtils2.show("类型异常!");
            activity?.finish();
            return
        }
        getBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            mAdapter = InRoomAdapter(getHostActivity(), mListData)
            mAdapter.setPageType(pageType)
            adapter = mAdapter
        }
        getBinding().refreshLayout.run {
            setDisableContentWhenLoading(true)
            setEnableRefresh(true)//是否启用下拉刷新功能
            // With load more turned off, the layout only fires onRefresh, which always requests
            // page 1.
            setEnableLoadMore(false)//是否启用上拉加载功能
        }
    }

    /**
     * 邀请选中的用户
     */
    fun inviteSelected() {
        // Selection is kept on each item's select flag. Row taps and the select-all methods change
        // it.
        val selectUsers = mListData.filter { item -> item.select }
        val selectUserIds = selectUsers.map { item -> item.userId }
        if (selectUserIds.isNotEmpty()) {
            // HALL and EXCLUSIVE rooms take the seat value from a member's sex. Other room types
            // pass the seatPosition argument as given.
            val seat =
                when {
                    liveRoomType == "HALL" ||
                            liveRoomType == "EXCLUSIVE" -> {
                        mListData[0].sex
                    }
                    liveRoomType == "HALL" &&
                            seatPosition == "-1" -> "1"
                    else -> seatPosition
                }
            sendInvite(seat, selectUserIds.toTypedArray())
        } else {
            ToastUtils2.show("请选择邀请对象")
        }
    }

    /**
     * 邀请选中的用户
     */
    fun inviteSelectedToSeat(seatPositon: String) {
        val selectUsers = mListData.filter { item -> item.select }
        val selectUserIds = selectUsers.map { item -> item.userId }
        if (selectUserIds.isNotEmpty()) {
            sendInvite(seatPositon, selectUserIds.toTypedArray())
        } else {
            ToastUtils2.show("请选择邀请对象")
        }
    }

    /**
     * Both invite paths end here. pageTypeCode was fixed in initViews, and the reply is handled by
     * the getInviteResultData observer.
     */
    fun sendInvite(targetSeat: String, selectUserIds: Array<String>) {
        getViewModel().inviteUsers(liveRoomName, targetSeat, selectUserIds, pageTypeCode);
    }

    /**
     * isSelectAll only sets the adapter's select mode. Every row is marked selected whatever its
     * value.
     */
    fun selectAll(isSelectAll: Boolean) {
        mAdapter.setSelectMode(isSelectAll)
        mListData.forEach { it.select = true }
        mAdapter.notifyDataSetChanged()
    }

    fun deselectAll(isDeselectAll: Boolean) {
        // A call before initViews, or after a rejected page type, does nothing.
        if (this::mAdapter.isInitialized) {
            mAdapter.setSelectMode(isDeselectAll)
            mListData.forEach { it.select = false }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initListeners() {
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 1, so the observer clears the list before adding the
                // results.
                pageNum = 1
                requestMembers(pageNum)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestMembers(++pageNum)
            }
        })

        // Item taps are wired only when initViews built the adapter; otherwise only the refresh
        // listener is set.
        if (!this::mAdapter.isInitialized) return
        // Drops positions that fall outside the list, e.g. a tap at position 3 when the list holds
        // 3 items.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mListData.isEmpty() || mListData.size <= position) {
                return@setOnItemChildClickListener
            }
            val item: JoinRoomMemberItem = mListData[position]
            when (view.id) {
                R.id.ivCheck -> {
                    // Flips only this row's flag and redraws only this row.
                    item.select = !item.select
                    mAdapter.notifyItemChanged(position)
                }
                R.id.tvInvite -> {
                    // Uses the same seat rule as inviteSelected, but with the tapped member's own
                    // sex. For example, an EXCLUSIVE room sends item.sex as the seat.
                    val seat =
                        when {
                            liveRoomType == "HALL" ||
                                    liveRoomType == "EXCLUSIVE" -> {
                                item.sex
                            }
                            else -> seatPosition
                        }
                    // In a TWOPEOPLEROOM with seat "-1", the user picks a seat first instead of
                    // inviting directly.
                    if (liveRoomType == "TWOPEOPLEROOM" && seat == "-1") {
                        showSeatChoiceDialog(seat, arrayOf(item.userId))
                    } else {
                        sendInvite(seat, arrayOf(item.userId))
                    }

                }
            }
        }
    }

    override fun observeViewModel() {
        getViewModel().getRoomMembersData().observe(this) {
            if (!this::mAdapter.isInitialized) return@observe
            // Page 1 replaces the list and ends the refresh animation. Any later page appends and
            // ends the load-more animation.
            if (pageNum == 1) {
                mListData.clear()
                getBinding().refreshLayout.finishRefresh()
            } else {
                getBinding().refreshLayout.finishLoadMore()
            }
            // A null or empty page adds no items.
            if (!it.list.isNullOrEmpty()) {
                mListData.addAll(it.list)
            }
            mAdapter.notifyDataSetChanged()
        }

        getViewModel().getInviteResultData().observe(this) {
            // Any invite result closes the host screen, whatever it contains.
            getHostActivity().finish()
        }
    }

    /**
     * newInstance writes each key and initViews reads it back. A missing argument falls back there
     * to "-1" or the empty string.
     */
    companion object {
        private const val KEY_SEX: String = "KEY_SEX"
        private const val KEY_SEAT_POSITION: String = "KEY_SEAT_POSITION"
        private const val KEY_LIVE_ROOM_NAME = "KEY_LIVE_ROOM_NAME"
        private const val KEY_PAGE_TYPE = "KEY_PAGE_TYPE"
        private const val KEY_LIVE_ROOM_TYPE = "KEY_LIVE_ROOM_TYPE"
        fun newInstance(
            sex: String,
            seatPosition: String,
            liveRoomName: String,
            pageType: String,
            liveRoomType: String,
        ) =
            InRoomFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SEX, sex)
                    putString(KEY_SEAT_POSITION, seatPosition)
                    putString(KEY_LIVE_ROOM_NAME, liveRoomName)
                    putString(KEY_PAGE_TYPE, pageType)
                    putString(KEY_LIVE_ROOM_TYPE, liveRoomType)
                }
            }
    }

    /**
     * The only caller passes seat "-1". The sound option sends that value unchanged, and the video
     * option sends seat "1".
     */
    private fun showSeatChoiceDialog(seat: String, userIdArray: Array<String>) {
        AlertDialog.Builder(getHostActivity()).run {
            setContentView(R.layout.dialog_choose_mac_type)
            setCancelable(true)
            setOnClickListener(R.id.tv_sound_seat) { _, dialog ->
                dialog.dismiss();
                sendInvite(seat, userIdArray);
            }
            setOnClickListener(R.id.tv_video_seat) { _, dialog ->
                dialog.dismiss();
                sendInvite("1", userIdArray);
            }
            create().show()
        }
    }


}
