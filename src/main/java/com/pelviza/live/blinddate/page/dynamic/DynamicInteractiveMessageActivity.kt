/*
 * Shows the user's interactive dynamic messages in a paged list with pull-to-refresh, and opens
 * the dynamic detail page for a tapped message. The refresh layout's listener sets page and asks
 * ViewModelUser to load it. Results come back on two LiveData streams. loadComplete ends the
 * refresh and load-more animations and rolls page back after a failed load-more.
 * interactiveMessageList replaces listData on page 1 and appends on later pages. The adapter is
 * built on that same listData, so notifyDataSetChanged is enough to show the changes. Leaving the
 * screen posts a bus event so that dynamic lists can refresh.
 */
package com.pelviza.live.blinddate.page.dynamic

import android.app.Activity
import android.view.KeyEvent

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityDynamicInteractiveMessageBinding
import com.pelviza.live.blinddate.entity.dynamic.DynamicInteractiveItem
import com.pelviza.live.blinddate.page.dynamic.adapter.DynamicInteractiveMessageAdapter
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.near.DynamicDetailActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import unnamed.DensityUtils
import unnamed.MessageBus
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.gone
import unnamed.ActivityNavigator
import unnamed.show

/**
 * 类描述：    动态消息(互动消息)列表
 */
class DynamicInteractiveMessageActivity :
    CommonActivity<ActivityDynamicInteractiveMessageBinding, ViewModelUser>(
        ActivityDynamicInteractiveMessageBinding::inflate
    ) {

    /**
     * Set only in initRecyclerView. setListeners reads it, so initRecyclerView must run first or
     * the lateinit access throws.
     */
    private lateinit var adapter: DynamicInteractiveMessageAdapter //recyclerview的adapter
    /**
     * Holds the page number last requested. It is raised before a load-more request and lowered
     * again in observeViewModel if that load fails.
     */
    private var page = 1 //翻页的数据

    //数据集
    private var listData: ArrayList<DynamicInteractiveItem> = arrayListOf()

    companion object {
        fun start(activity: Activity) {
            ActivityNavigator.start(activity, DynamicInteractiveMessageActivity::class.java)
        }
    }

    //初始化recyclerview
    override fun initRecyclerView() {
        //recyclerview
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        //adapter
        adapter = DynamicInteractiveMessageAdapter(this, listData)
        //分割线
        val divider =
            HorizontalDividerItemDecoration.Builder(this).size(DensityUtils.dp2px(0.5f).toInt())
                .margin(DensityUtils.dp2px(60f).toInt(), 0)
                .color(mBinding.recyclerView.resources.getColor(R.color.color_E0E0E0)).build()
        //设置adapter
        mBinding.recyclerView.adapter = adapter
        //添加分割线
        mBinding.recyclerView.addItemDecoration(divider)

        //refreshLayout
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        // While a refresh or load is running, touches on the list content are disabled.
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        //不需要自动加载
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        //自动触发下拉刷新
        mBinding.refreshLayout.autoRefresh()
    }

    //初始化使用的ViewModel
    override fun createViewModel(): ViewModelUser {
        return ViewModelProvider(this)[ViewModelUser::class.java]
    }

    /**
     * 加载指定页的互动消息
     */
    private fun loadPage(page: Int) {
        // Nothing is returned here; the outcome arrives through the two observers in
        // observeViewModel.
        mViewModel.loadInteractiveMessages(page)
    }

    //处理返回路径
    override fun onBackPressed() {
        //发送事件，通知动态列表在消息已读后刷新
        MessageBus
            .get("key_refresh_list_after_read_dynamic_msg").post("key_refresh_list_after_read_dynamic_msg")
        // The event is posted before super finishes the activity. The key string is used both as
        // the channel and as the payload.
        super.onBackPressed()
    }

    //处理回退键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key goes through onBackPressed so it posts the same refresh event;
        // returning true skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //初始化toolbar
    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_dynamic_message))
        // The toolbar back button also goes through onBackPressed, for the same event.
        builder.setOnBackClickListener {
            onBackPressed()
        }
        return builder
    }

    //初始化点事件监听
    override fun setListeners() {
        //上拉加载下拉刷新
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {//下拉刷新
                // Resetting to 1 makes the list observer clear listData before adding, so a
                // refresh replaces the list instead of appending.
                page = 1
                loadPage(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {//上拉加载更多
                // The page number is advanced before the request. For example, if loading page 3
                // fails, the loadComplete observer drops it back to 2, and the next load-more asks
                // for 3 again.
                page++
                loadPage(page)
            }
        })

        //adapter点击事件
        adapter.setOnItemClickListener {
            // The click index is used directly on listData, which works because the adapter shows
            // this same list.
            val selectedItem = listData[it]
            // A message's place here is no row of a dynamic list, so no list position is given.
            //进入动态详情页
            DynamicDetailActivity.start(this, selectedItem.timelineId, -1)
        }
    }

    //订阅liveveData
    override fun observeViewModel() {
        //监听刷新
        mViewModel.loadComplete().observe(this) {
            // A page-1 failure leaves page at 1, and a null or true value changes nothing. Both
            // finish calls run whichever action was in progress.
            if (it == false && page > 1) page--
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }

        //监听數據
        mViewModel.interactiveMessageList().observe(this) {
            // A null list counts the same as an empty one.
            if (it.isNullOrEmpty()) {
                if (page == 1) {//如果第一页没有数据
                    // An empty first page shows the empty layout in place of the list.
                    listData.clear()
                    //刷新、加载
                    mBinding.refreshLayout.finishRefresh()
                    //显示空布局
                    mBinding.flEmpty.show()
                    //隐藏recyclerview
                    mBinding.recyclerView.gone()
                } else {//如果大于一页并且没有数据了
                    // An empty later page stops further load-more, and page stays at the number
                    // that came back empty.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (page == 1) {
                    //刷新、加载
                    mBinding.refreshLayout.finishRefresh()
                    // The list is cleared before addAll so that page 1 replaces the old contents.
                    listData.clear()
                    //隐藏空布局
                    mBinding.flEmpty.gone()
                    //显示recyclerview
                    mBinding.recyclerView.show()
                } else {
                    // Later pages end the load-more animation and are appended after the existing
                    // items.
                    mBinding.refreshLayout.finishLoadMore()
                }
                //添加数据
                listData.addAll(it)
                //刷新列表
                adapter.notifyDataSetChanged()
            }
        }
    }
}
