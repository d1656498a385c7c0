/*
 * Shows a paged two-column grid of live rooms for the room type passed in the arguments, with one
 * full-width banner row or recommended-rooms row mixed into the first page. Refresh and load-more
 * ask the view model for a page, and its LiveData results come back through the observers into the
 * backing lists, where updateList rebuilds mRooms in place for the adapter. A tap asks for room
 * details, and the returned packet decides which audience activity to start. Paid and training
 * rooms instead open a dialog, and that dialog may check the rose balance before sending a join
 * request. mSelectedData carries the tapped room through that whole chain of callbacks.
 */
package com.pelviza.live.blinddate.page.live

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentBlindListBinding
import com.pelviza.live.blinddate.entity.AppBannerItem
import com.pelviza.live.blinddate.entity.RoomDetailPacket
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.live.FriendLiveRoomCountBean
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.live.adapter.BlindListAdapter
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import com.pelviza.live.blinddate.widget.RecyclerGridDivider
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.umeng.analytics.MobclickAgent
import unnamed.ActivityNavigator
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.DialogHelper
import com.opensource.svgaplayer.SVGAParser
import unnamed.Logger
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.LiveRoomEnterHelper
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils
import java.util.HashMap

/**
 * @Description 相亲Fragment
 */

class BlindListFragment :
    CommonFragment<FragmentBlindListBinding, ViewModelBlindList>( FragmentBlindListBinding::inflate) {
    /**
     * Created in initRecyclerView, and initListeners uses it, so it must be assigned before
     * listeners are set.
     */
    private lateinit var adapter : BlindListAdapter
    /**
     * The most recently tapped room, read later by the detail, dialog, balance and join callbacks.
     * A second tap before those results arrive makes them act on the newer room.
     */
    private var mSelectedData: RoomListDataBean? = null
    /**
     * Rows passed to the adapter: room cards (any messageType other than 1 or 2) plus inserted
     * banner (1) or recommend (2) rows. It is mutated in place and followed by
     * notifyDataSetChanged.
     */
    val mRooms = ArrayList<RoomListDataBean>()
    /**
     * Recommended rooms, padded to six entries by onRecommendChanged.
     */
    private val mRecommendRooms = ArrayList<RoomListDataBean>()
    /**
     * Latest page from the view model, kept so late banner or recommend data can rebuild the list
     * with it.
     */
    private val mFilteredRooms = ArrayList<RoomListDataBean>()
    /**
     * 1-based page number. Refresh resets it to 1, and load-more pre-increments it.
     */
    private var mPage = 1

    /**
     * An empty value means the argument was missing; readArguments then skips loading.
     */
    private var mRoomTypeFilter = ""


    companion object {
        /**
         * Stores the filter under the same "roomTypeFilter" key that readArguments reads back.
         */
        fun newInstance(roomTypeFilter:String): BlindListFragment {
            val fragment= BlindListFragment()
            val bundle=Bundle()
            bundle.putString("roomTypeFilter",roomTypeFilter)
            fragment.arguments=bundle
            return fragment
        }
    }

    /**
     * Last non-empty banner list; an empty update never clears it.
     */
    private var mBanners = ArrayList<AppBannerItem>()


    /**
     * Scoped to this fragment, so each list instance has its own view model and LiveData.
     */
    override fun createViewModel(): ViewModelBlindList {
        return ViewModelProvider(this).get(ViewModelBlindList::class.java)
    }

    override fun readArguments() {
        val bundle:Bundle?=arguments
        if(bundle!=null){
            // Defaults to an empty string when the key is absent.
            mRoomTypeFilter=bundle.getString("roomTypeFilter","")
        }
        Logger.debug(TAG,"mRoomTypeFilter:$mRoomTypeFilter")
        // Only a non-empty filter starts the first refresh; otherwise the user gets a toast and
        // nothing loads.
        if(mRoomTypeFilter.isNotEmpty()){
            mBinding.refreshLayout.autoRefresh()
        }else{
            ToastUtils2.show("参数异常")
        }
        // These two room types have no search bar.
        if(mRoomTypeFilter=="BLINDDATE" || mRoomTypeFilter== "EXCLUSIVE"){
            ViewUtils.gone(mBinding.flSearchRoot)
        }
    }

    override fun initRecyclerView() {
        //定义GridLayoutManager 每一行两个Item 并设置Item的占用个数
        val layoutManager = GridLayoutManager(mBinding.recyclerView.context, 2, RecyclerView.VERTICAL,false)

        // Banner and recommend rows take both columns, and cards take one. Example: four cards and
        // then a banner at index 4 give rows [0,1], [2,3], [banner], and the cards continue below.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Looks up mRooms directly, so position must be a valid index into it.
                val bean = mRooms[position]
                var spanSize: Int = layoutManager.spanCount
                when (bean.messageType) {
                    //消息类型 1-Banner   2-交友专区   其它为数据Item占一个位置
                    1, 2 -> spanSize = layoutManager.spanCount //占满一行
                    else -> spanSize = 1
                }
                return spanSize
            }
        }
        mBinding.recyclerView.layoutManager = layoutManager
        adapter = BlindListAdapter(
            mBinding.recyclerView.context,
            mRooms,
            SVGAParser(baseActivity)
        )
        // Item spacing is 10dp, drawn in a transparent color.
        mBinding.recyclerView.adapter = adapter
        //设置Item间隔距离
        mBinding.recyclerView.addItemDecoration(
            RecyclerGridDivider(
                mBinding.recyclerView.context,
                DensityUtils.dp2px(10),
                R.color.transparent
            )
        )

        // Content is blocked while loading, and load-more is switched off here, so only refresh
        // normally fires.
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun isImmersive(): Boolean {
        return false
    }

    override fun initListeners() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                loadRooms(mPage)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pre-increment, so that after page 1 the next request is for page 2.
                loadRooms(++mPage)
            }
        })
        //item的点击回调
        adapter.setOnItemClickListener {
            onRoomClicked(it)
        }
        //搜索框的点击事件
        ViewUtils.click(mBinding.searchRoot) {
            // Besides opening search, logs an analytics event with a time value and the user's
            // sex.
            ActivityNavigator.start(this, SearchActivity::class.java)

            val map: MutableMap<String, Any> = HashMap()
            val mTime = DateUtils.getFjStaticTime()
            map["fjTime"] = mTime
            map["sex"] = UserInfoManager.loadSex()
            MobclickAgent.onEventObject(context, "event_clickSearch", map)
        }
    }

    /**
     * Each observer is bound to this fragment's lifecycle and hands its value to the matching
     * handler below.
     */
    override fun observeViewModel() {
        viewModel.bannerList.observe(this) {
            onBannersChanged(it)
        }
        viewModel.makeFriendRoomList.observe(this) {
            onRecommendChanged(it)
        }
        viewModel.refreshFinished.observe(this){
            onRefreshFinished(it)
        }
        viewModel.blindRoomList.observe(this) {
            onRoomListChanged(it)
        }
        viewModel.roomDetailPacket.observe(this) {
            onRoomDetailLoaded(it)
        }
        viewModel.roseBalance.observe(this) {
            onBalanceLoaded(it)
        }
        viewModel.friendLiveRoomCount.observe(this) {
            onFriendRoomCountLoaded(it)
        }
    }


    private fun onRoomClicked(position: Int) {
        mSelectedData = mRooms[position]
        mSelectedData?:let {
            return
        }
        val roomType = mSelectedData!!.roomType
        // Only the listed room types request details. Any other type, including one from a banner
        // or recommend row, does nothing.
        when (roomType) {
            "SEVENFRIEND",
            "GLODNINEANGEL",
            "SEVENANGEL",
            "HALL",
            "SING",
            "TRAIN",
            "EXCLUSIVE",
            "GLODSEVENANGEL",
            "TWOPEOPLEROOM",
            "NINESING" -> {
                // The result comes back through roomDetailPacket to onRoomDetailLoaded.
                viewModel.loadRoomDetail(mSelectedData!!.roomId,roomType)
            }
            else -> {

            }
        }
    }



    /**
     * banner数据更新后刷新列表
     */
    private fun onBannersChanged(list:List<AppBannerItem>){
        // An empty result is ignored, so the previous banners stay in use.
        if (list.isNotEmpty()) {
            //获取banner信息成功,更新列表
            mBanners.clear()
            mBanners.addAll(list)
            updateList(mFilteredRooms)
        }
    }

    /**
     * 获取交友专区数据成功
     */
    private fun onRecommendChanged(list:List<RoomListDataBean>){
        // Cleared first, so an empty result leaves no recommendations but does not rebuild the
        // list.
        mRecommendRooms.clear()
        if (list.isEmpty().not()) {
            mRecommendRooms.addAll(list)
            // Pads with blank beans up to six. Example: four recommended rooms get two blanks
            // added, and six or more get none.
            if (mRecommendRooms.size < 6) {
                for (i in mRecommendRooms.size until 6) {
                    val recommendRoomTypeDataBean = RoomListDataBean()
                    mRecommendRooms.add(recommendRoomTypeDataBean)
                }
            }
            updateList(mFilteredRooms)
        }
    }

    /**
     * Stops both refresh and load-more indicators, whatever value arrives.
     */
    private fun onRefreshFinished(finished:Boolean?){
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }



    /**
     * Replaces the stored page and then rebuilds mRooms from it according to mPage.
     */
    private fun onRoomListChanged(list:List<RoomListDataBean>?){
        mFilteredRooms.clear()
        mFilteredRooms.addAll(list!!)
        updateList(mFilteredRooms)
    }

    /**
     * Tags the bean with its source and copies its name onto the selected room, because enterRoom
     * sends that name.
     */
    private fun onRoomDetailLoaded(packet: RoomDetailPacket){
        val bean=packet.liveRoomInfoBean
        bean.customSource="相亲模块卡片"
        mSelectedData?.roomName=bean.roomName
        val rType=packet.currentRoomType
        // Both the packet's current type and the bean's type must be present; otherwise the room
        // is reported missing.
        if(bean.roomType.isNullOrEmpty() || rType.isNullOrEmpty()){
            ToastUtils2.show("该房间不存在!")
            return
        }else{
            // When the two types differ, routing follows bean.roomType, and an unmatched type does
            // nothing. When they match, routing follows rType, and an unmatched type shows the
            // missing-room toast.
            if(rType!=bean.roomType){
                if(bean.roomType== "EXCLUSIVE"){
                    // When the helper reports that the room cannot be entered, the paid-room
                    // dialog is shown instead.
                    if(!LiveRoomEnterHelper(baseActivity).canEnterExclusive(bean)){
                        showExclusiveEnterDialog()
                    }
                }else if(bean.roomType=="HALL"){
                    LiveThreeForAudienceActivity.start(baseActivity, bean)
                }else if(bean.roomType=="SEVENANGEL" || bean.roomType=="SEVENFRIEND"){
                    LiveSevenForAudienceActivity.start(baseActivity, bean)
                }else if(bean.roomType=="GLODSEVENANGEL" ||bean.roomType=="GLODNINEANGEL"){
                    LiveAngelForAudienceActivity.start(baseActivity, bean)
                }else if(bean.roomType== "TRAIN"){
                    // When entry is refused, the train application dialog is shown.
                    if(!LiveRoomEnterHelper(baseActivity).canEnterTrain(bean)){
                        showTrainApplyDialog()
                    }
                }else if(bean.roomType=="SING" || bean.roomType=="NINESING"){
                    LiveSingForAudienceActivity.start(baseActivity, bean)
                }else if(bean.roomType== "TWOPEOPLEROOM"){
                    LiveDatingForAudienceActivity.start(baseActivity, bean)
                }
            }else{
                when(rType){
                    "SEVENFRIEND","SEVENANGEL"->{
                        LiveSevenForAudienceActivity.start(baseActivity, bean)
                    }
                    "GLODNINEANGEL","GLODSEVENANGEL"->{
                        LiveAngelForAudienceActivity.start(baseActivity, bean)
                    }
                    "HALL"->{
                        LiveThreeForAudienceActivity.start(baseActivity, bean)
                    }
                    "SING",
                    "NINESING" ->{
                        LiveSingForAudienceActivity.start(baseActivity, bean)
                    }
                    "TRAIN"->{
                        if(!LiveRoomEnterHelper(baseActivity).canEnterTrain(bean)){
                            showTrainApplyDialog()
                        }
                    }
                    "EXCLUSIVE"->{
                        if (!LiveRoomEnterHelper(baseActivity).canEnterExclusive(bean)) {
                            showExclusiveEnterDialog()
                        }
                    }
                    "TWOPEOPLEROOM" ->{
                        LiveDatingForAudienceActivity.start(baseActivity, bean)
                    }
                    else->{
                        ToastUtils2.show("该房间不存在!")
                    }
                }
            }
        }
    }

    private fun onBalanceLoaded(balance:RoseBalance){
         // Balance arrives as a string. Empty or below 20 prompts a recharge. Example: "15" opens
         // the dialog, and "20" goes on to enterRoom("1").
         if (balance.balance.isEmpty() || balance.balance.toInt() < 20) {
                ToastUtils2.show("余额不足")
                // Choosing recharge opens RechargeActivity; cancelling does nothing.
                DialogHelper.showConfirmDialog(
                    baseActivity,
                    "专属相亲上麦后将消耗 20玫瑰/分钟，您的余额不足，是否前去充值？",
                    "玫瑰不足提醒",
                    "取消", "去充值", false, false, null,
                    { ActivityNavigator.start(baseActivity,
                        RechargeActivity::class.java) }
                )
            } else {
                enterRoom("1")
            }
    }
    /**
     * Forwards the friend-room count to the host activity.
     */
    private fun onFriendRoomCountLoaded(bean:FriendLiveRoomCountBean){
        updateFriendRoomCount(bean)
    }


    /**
     * Sends a join request for the selected room with the current user id and the given payStatus
     * ("1", "2" or "404" in this class). Nothing is sent when no room is selected.
     */
    private fun enterRoom(payStatus:String) {
        mSelectedData?.apply {
            val userId = UserInfoManager.loadUserId()
            viewModel.sendGuestApplyJoinRoom(userId, payStatus, this.roomName)
        }
    }

    /**
     * 更新发现 好友房间人数
     */
    fun updateFriendRoomCount(bean: FriendLiveRoomCountBean?){
        // Only updates the count when hosted by MainActivity; any other host ignores it.
        if (activity is MainActivity)
            (activity as MainActivity).setFriendRoomCount(bean)
    }


    /**
     * 加载房间列表数据
     */
    private  fun loadRooms(page:Int) {
        // Results arrive through the blindRoomList and refreshFinished observers.
        viewModel.loadBlindList(page,mRoomTypeFilter)
    }


    /**
     * Rebuilds mRooms from a page. On page 1 with no rooms, the list becomes a single banner row,
     * or the error view if there are no banners. On a later empty page, only load-more is finished
     * and the existing rows stay. A non-empty page 1 clears the rows first, while a later page is
     * appended.
     */
    private fun updateList(list:List<RoomListDataBean>?) {
        if (list.isNullOrEmpty()) {
            if(mPage==1){
                mRooms.clear()
                mBinding.refreshLayout.finishRefresh()
                //检查是否有 banner 数据
                if (mBanners.isNotEmpty()) {
                    ViewUtils.show(mBinding.recyclerView)
                    ViewUtils.gone(mBinding.llError)
                    //如果只有banner数据
                    mRooms.add(
                        RoomListDataBean(messageType = 1, bannerList = mBanners)
                    )
                    adapter.notifyDataSetChanged()
                } else {
                    ViewUtils.gone(mBinding.recyclerView)
                    ViewUtils.show(mBinding.llError)
                }
            }else{
                mBinding.refreshLayout.finishLoadMore()
            }
            return
        }

        if (mPage == 1) {
            mBinding.refreshLayout.finishRefresh()
            mRooms.clear()
            ViewUtils.show(mBinding.recyclerView)
            ViewUtils.gone(mBinding.llError)
        } else {
            mBinding.refreshLayout.finishLoadMore()
        }
        mRooms.addAll(list)
        //交友模块只在第一页添加交友专区列表数据
        if (mRoomTypeFilter == "MAKEFRIEND") {
            if (mPage == 1 && mRecommendRooms.isNotEmpty()) {
                //第一页数据，并且交友专区列表数据不为空
                //判断数据长度，决定插入位置
                if (mRooms.size >= 4) {
                    //数据不少于4个则插入到下标4的位置
                    mRooms.add(
                        4,
                        RoomListDataBean(messageType = 2, hotList = mRecommendRooms)
                    )
                } else {
                    //数据少于四个，则插入mRooms最末尾
                    mRooms.add(
                        RoomListDataBean(messageType = 2, hotList = mRecommendRooms)
                    )
                }
            }
        } else {
            //其它模块只在第一页添加banner数据
            if (mPage == 1) {
                if (mBanners.isNotEmpty()) {
                    // The same index-4 rule as the recommend row.
                    if (mRooms.size >= 4) {
                        //数据不少于4个则插入到下标4的位置
                        mRooms.add(4, RoomListDataBean(messageType = 1, bannerList = mBanners))
                    } else {
                        mRooms.add(RoomListDataBean(messageType = 1, bannerList = mBanners))
                    }
                }
            }
        }

        // The whole grid is redrawn, because rows may have been cleared, inserted or appended.
        adapter.notifyDataSetChanged()
    }

    /**
     * 当前包厢为收费房间弹窗提示
     */
    private fun showExclusiveEnterDialog() {
        // No dialog is shown without a selected room.
        mSelectedData?:let{
            return
        }
        val builder = AlertDialog.Builder(baseActivity)
        builder.setContentView(R.layout.dialog_exclusive_room_enter_tip)
        // Sex "2" joins with payStatus "2". Anyone else triggers a balance fetch, which continues
        // in onBalanceLoaded.
        builder.setOnClickListener(R.id.tvOk) { _, dialog ->
            if (UserInfoManager.loadSex() == "2") {
                //sex为"2"时免费加入房间
                enterRoom("2")
            } else {
                viewModel.fetchRoseBalance(mSelectedData!!.roomId)
            }
            dialog.dismiss()
        }
        val dialog = builder.create()
        //需要改变文字部分样式
        val tvPayContent:TextView = dialog.getView(R.id.tvPayContent)
        // The dialog text mirrors the click rule: free for sex "2", otherwise 20 roses per minute.
        if (UserInfoManager.loadSex() == "2") {
            //sex为"2"时免费加入房间
            tvPayContent.text = "免费相亲"
            tvPayContent.setTextColor(resources.getColor(R.color.color_333333))
        } else {
            //否则上麦需要消耗玫瑰
            tvPayContent.text = "上麦后消耗20玫瑰/分钟"
            tvPayContent.setTextColor(resources.getColor(R.color.color_999999))
        }
        dialog.show()
    }

    /**
     * Confirming sends a join request with payStatus "404" for the selected room.
     */
    private fun showTrainApplyDialog() {
        val builder = AlertDialog.Builder(baseActivity)
        builder.setContentView(R.layout.dialog_train_apply_enter_room)
        builder.setOnClickListener(R.id.tvOk) { _, dialog ->
            enterRoom("404")
            dialog.dismiss()
        }
        builder.create().show()
    }

}
