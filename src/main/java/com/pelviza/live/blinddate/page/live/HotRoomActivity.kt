/*
 * Pages through the hot-recommended rooms in a two-column grid. The refresh listener asks the view
 * model for a page of "HOTRECOMMEND" rooms. The rooms come back through blindRoomList, and a
 * failure is reported through loadFinished. The page counter is shared between the listener and
 * both observers. The observers use it to decide whether to replace or append, and they move it
 * back after a failure.
 */
package com.pelviza.live.blinddate.page.live

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.opensource.svgaplayer.SVGAParser
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityHotRoomBinding
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.page.live.adapter.BlindListAdapter
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.LiveRoomEnterHelper
import unnamed.gone
import unnamed.show

/**
 * All hot-recommended rooms ("more" on the blind-date list's hot card), a page at a time; a tap
 * enters the room.
 */
class HotRoomActivity : CommonActivity<ActivityHotRoomBinding, ViewModelBlindList>(ActivityHotRoomBinding::inflate) {

    private val rooms = ArrayList<RoomListDataBean>()
    private lateinit var adapter: BlindListAdapter
    /**
     * 1-based; raised before a load-more request and lowered when loadFinished reports a failure.
     */
    private var page = 1

    override fun createViewModel(): ViewModelBlindList = ViewModelProvider(this)[ViewModelBlindList::class.java]

    override fun initView() {
        mBinding.barView.apply(BarView.Builder().setTitle("热门推荐")) { finish() }
        adapter = BlindListAdapter(this, rooms, SVGAParser(this))
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerView.adapter = adapter
        // The list ignores touches while a refresh or load-more is running.
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        // The automatic refresh fires onRefresh, which makes the first request.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun isToolbarEnabled(): Boolean = false

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.loadBlindList(page, "HOTRECOMMEND")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The pre-increment makes the observer see the new page number when the result
                // arrives.
                viewModel.loadBlindList(++page, "HOTRECOMMEND")
            }
        })
        adapter.setOnItemClickListener { position ->
            val room = rooms.getOrNull(position) ?: return@setOnItemClickListener
            LiveRoomEnterHelper(this).enterLiveRoom(room.roomId, room.roomType, "热门推荐")
        }
    }

    override fun observeData() {
        viewModel.blindRoomList.observe(this) { list ->
            if (page == 1) {
                rooms.clear()
                mBinding.refreshLayout.finishRefresh()
            } else if (list.isEmpty()) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Only entries with messageType 0 are kept. The empty check above looks at the
            // unfiltered list, so a page holding only other entries does not end paging.
            rooms.addAll(list.filter { it.messageType == 0 })
            adapter.notifyDataSetChanged()
            if (rooms.isEmpty()) mBinding.llError.show() else mBinding.llError.gone()
        }
        viewModel.loadFinished.observe(this) { ok ->
            if (!ok) {
                // Step back so the next load-more retries the page that failed.
                if (page > 1) page--
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }
}
