/*
 * Shows, in a centered dialog-sized window, the roses one user received, either in a live room or
 * in a dating PK. initData reads the intent extras and sizes the window, and initView wires the
 * list and starts a refresh. The refresh and load-more listeners call loadRank, which asks the
 * view model for data. observeData then uses the shared page counter to decide whether the result
 * replaces the list, is appended to it, or rolls the page back. The companion functions build the
 * extras bundle this activity reads.
 */
package com.pelviza.live.blinddate.page.live.seven

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivityLiveGiftRankBinding
import com.pelviza.live.blinddate.entity.live.AdmireBean
import com.pelviza.live.blinddate.page.live.adapter.LiveGiftRankAdapter
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.ActivityNavigator
import unnamed.ActivityStackManager
import unnamed.DensityUtils
import unnamed.ToastUtils2
import unnamed.click
import unnamed.gone
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import unnamed.show
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LiveGiftRankActivity :
    CommonActivity<ActivityLiveGiftRankBinding, ViewModelLiveBase>(ActivityLiveGiftRankBinding::inflate) {

    /**
     * Starts at 1. The observers treat page == 1 as "replace the list" and any higher page as
     * "append"; load-more raises it and a failed load lowers it again.
     */
    private var page: Int = 1
    private var userId: String = ""
    private var liveRoomName: String = ""
    private var userName: String = ""
    /**
     * This is the same list handed to the adapter in initView; the observer clears it and appends
     * to it in place before notifying the adapter.
     */
    private val admireItems: ArrayList<AdmireBean.AdmireItem> = arrayListOf()
    private lateinit var adapter: LiveGiftRankAdapter

    /**
     * The dating PK path is taken only when this flag is true and datingPkId is non-empty;
     * otherwise the live-room request is used.
     */
    private var isDatingRoom: Boolean = false
    private var datingPkId:String = ""

    override fun initView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter = LiveGiftRankAdapter(this, admireItems)
        recyclerView.adapter = adapter
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        // autoRefresh triggers the refresh listener registered in initListener, which resets page
        // to 1 and issues the first request.
        mBinding.refreshLayout.autoRefresh()
        mBinding.tvNickName.text = "${userName}收到玫瑰明细"
    }

    override fun createViewModel(): ViewModelLiveBase =
        ViewModelProvider(this)[ViewModelLiveBase::class.java]

    /**
     * The page argument is used only by the live-room request; the dating PK request is sent
     * without it.
     */
    private fun loadRank(page: Int) {
        if (isDatingRoom && datingPkId.isNotEmpty()){
            //心动约会
            mViewModel.getDatingPkGiftRank(datingPkId,userId)
        }else{
            //直播间
            mViewModel.getLiveGiftRank(userId, liveRoomName, page)
        }
    }

    override fun onDestroy() {
        ActivityStackManager.getInstance().remove(this)
        super.onDestroy()
    }

    override fun configImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        applyDefaultImmersionBar(immersionBar)
        return immersionBar
    }

    override fun initListener() {
        mBinding.ivBack.click {
            this.finish()
        }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadRank(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The dating PK request has no pages, so everything arrives with the refresh.
                if (isDatingRoom && datingPkId.isNotEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    return
                }
                // The page is raised before the request. If that page fails, the loadComplete
                // observer lowers it again.
                page++
                loadRank(page)
            }
        })
        adapter.setOnItemClickListener {

        }
    }

    override fun observeData() {
        mViewModel.giftRankData.observe(this) {
            // This check matches loadRank, so the title always names the same kind of total as the
            // request that produced it.
            if (datingPkId.isNotEmpty() && isDatingRoom) {
                mBinding.textRoseTitle.text = getString(R.string.sub_title_recv_dating_pk_total_rose)
            } else {
                mBinding.textRoseTitle.text = getString(R.string.sub_title_recv_total_rose)
            }
            mBinding.tvTotalRose.text = it.total
            // An empty first page clears the list and swaps the refresh layout for the error
            // frame. An empty later page only marks that there is no more data.
            if (it.list.isNullOrEmpty()) {
                if (page == 1) {
                    admireItems.clear()
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.flError.show()
                    mBinding.refreshLayout.gone()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A first page replaces the previous content and restores the list view; later
                // pages append. For example, 20 items from page 2 go after the 20 items from page
                // 1.
                if (page == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    admireItems.clear()
                    mBinding.flError.gone()
                    mBinding.refreshLayout.show()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                admireItems.addAll(it.list)
                adapter.notifyDataSetChanged()
            }
        }
        mViewModel.loadComplete.observe(this) {
            // On failure past page 1 the counter steps back, so the next load-more asks for the
            // same page again. For example, if page 3 fails, page returns to 2 and the next
            // request is for 3. Both finish calls stop whichever indicator is running.
            if (it == false && page > 1) page--
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun initData() {
        ActivityStackManager.getInstance().add(this)
        userId = intent.getStringExtra("key_user_id") ?: ""
        liveRoomName = intent.getStringExtra("key_live_room_name") ?: ""
        userName = intent.getStringExtra("userName") ?: ""
        isDatingRoom = intent.getBooleanExtra("key_is_dating_room", false)
        datingPkId = intent.getStringExtra("key_dating_pk_id") ?: ""
        // Both a user id and a room name are required, which also holds for the dating PK entry
        // point.
        if (userId.isEmpty()) {
            ToastUtils2.show("参数异常!")
            finish()
        } else if (liveRoomName.isEmpty()) {
            ToastUtils2.show("参数异常!")
            finish()
        }
        val attributes = this.window.attributes
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_solid_white_round_10))
        // The window is 90% of the screen width and 500dp tall. For example, a 1080px-wide screen
        // gives a width of 972px.
        attributes.width = (DensityUtils.getScreenWidth() * 0.9).toInt()
        attributes.height = DensityUtils.dp2px(500f).toInt()
        attributes.gravity = Gravity.CENTER
        this.window.attributes = attributes
        super.initData()
    }

    companion object {

        /**
         * Passes the dating flag and PK id. start leaves them out, so the defaults false and ""
         * select the live-room path.
         */
        fun startDatingPk(
            activity: Activity, uid: String,
            nickName: String,
            roomName: String,
            isDatingRoom: Boolean,
            datingPkId: String,
        ) {
            val bundle = Bundle()
            bundle.putString("key_user_id", uid)
            bundle.putString("key_live_room_name", roomName)
            bundle.putString("userName", nickName)
            bundle.putBoolean("key_is_dating_room", isDatingRoom)
            bundle.putString("key_dating_pk_id", datingPkId)
            ActivityNavigator.start(activity, LiveGiftRankActivity::class.java, bundle)
        }

        fun start(
            activity: Activity,
            uid: String,
            nickName: String,
            roomName: String
        ) {
            val bundle = Bundle()
            bundle.putString("key_user_id", uid)
            bundle.putString("key_live_room_name", roomName)
            bundle.putString("userName", nickName)
            ActivityNavigator.start(activity, LiveGiftRankActivity::class.java, bundle)
        }
    }
}
