/*
 * Shows one user's dynamics in a pull-to-refresh list with paging, and lets the viewer open,
 * upvote, enter a live room from, or moderate each item. The refresh callbacks set page and ask
 * ViewModelUser for that page. The list observer then replaces or extends dataList, which the
 * adapter shares by reference, and ends the refresh or load-more state. MessageBus events from
 * other screens patch a single row, drop a row by index or reload page 1. Moderation results
 * remove or mark rows found by timelineId.
 */
package com.pelviza.live.blinddate.page.dynamic

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityUserDynamicListBinding
import com.pelviza.live.blinddate.entity.dynamic.CheckDynamicContent
import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.near.DynamicDetailActivity
import com.pelviza.live.blinddate.page.near.DynamicPublishActivity
import com.pelviza.live.blinddate.page.near.adapter.DynamicListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DensityUtils
import unnamed.ActivityNavigator
import unnamed.ImagePreviewDialog
import unnamed.LiveRoomEnterHelper
import unnamed.MessageBus
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ToastUtils2
import unnamed.UpvotePresenter
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.click
import unnamed.show

class UserDynamicListActivity :
    CommonActivity<ActivityUserDynamicListBinding, ViewModelUser>(ActivityUserDynamicListBinding::inflate) {

    companion object {
        /**
         * Packs the user id under "key_user_id", the same key parseIntentParams reads back; an
         * empty id makes the new screen close at once.
         */
        fun launch(activity: Activity, userId: String) {
            val bundle = Bundle()
            bundle.putString("key_user_id", userId)
            ActivityNavigator.start(activity, UserDynamicListActivity::class.java, bundle)
        }
    }

    private lateinit var adapter: DynamicListAdapter
    /**
     * Created in initView; while it is null, the `?.` makes an upvote tap do nothing.
     */
    private var presenter: UpvotePresenter? = null
    /**
     * Page number of the request last sent; the list observer reads it to decide between replacing
     * the list (page 1) and appending to it.
     */
    private var page = 1

    /** The last page whose list arrived; load-more asks for the page after it. */
    private var loadedPage = 0
    /**
     * Backing list handed to DynamicListAdapter, so every change here is followed by a notify call
     * on the adapter.
     */
    private val dataList = ArrayList<DynamicItem>()
    private val dynamicHelper by lazy { ImagePreviewDialog(this) }
    private val liveRoomHelper by lazy { LiveRoomEnterHelper(this) }

    private var userId = ""

    /**
     * Reads userId, so it expects parseIntentParams to have filled it; the create button shows
     * only when the list belongs to the logged-in user.
     */
    override fun initView() {
        if (userId == UserInfoManager.loadUserId()) {
            mBinding.ivDynamicCreate.show()
        } else {
            mBinding.ivDynamicCreate.gone()
        }
        mBinding.recyclerView.run {

            layoutManager = LinearLayoutManager(context)
            // Also stores the adapter in the activity field, because the listeners and observers
            // use it outside this block.
            adapter = DynamicListAdapter(context, dataList).also { this@UserDynamicListActivity.adapter = it }


            val dividerItem =
                HorizontalDividerItemDecoration.Builder(context).run {

                    // Half-dp divider line, inset 90dp on the left and 15dp on the right.
                    size(DensityUtils.dp2px(0.5f).toInt())
                    margin(
                        DensityUtils.dp2px(90f).toInt(),
                        DensityUtils.dp2px(15f).toInt()
                    )
                    color(resources.getColor(R.color.color_EEEEEE))
                    build()
                }
            addItemDecoration(dividerItem)
        }

        adapter.setPhotoPageHelper(dynamicHelper)
        // Blocks touches on the content while more items load, so rows can't be tapped while the
        // list is about to change.
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        presenter = UpvotePresenter(this)
        // The first load goes through onRefresh rather than a direct request, so it resets page to
        // 1 and shows the refresh header.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun createViewModel() = ViewModelProvider(this).get(ViewModelUser::class.java)

    private fun requestDynamicList(page: Int) {
        viewModel.requestUserDynamicList(page, userId)
    }

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        return builder.apply {
            title(
                if (userId == UserInfoManager.loadUserId()) {
                    "我的动态"
                } else {
                    "动态"
                }
            )
            showBack(true)
        }
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestDynamicList(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Built from loadedPage rather than page, which only moves when a list arrives:
                // with pages 1 and 2 loaded, if no list comes back for page 3, loadedPage stays 2
                // and the next load-more asks for 3 again.
                page = loadedPage + 1
                requestDynamicList(page)
            }
        })

        // position indexes dataList directly, which matches the rows because the adapter was given
        // this same list.
        adapter.setOnItemChildClickListener { _, view, position ->
            val dynamicItem = dataList[position]
            when (view.id) {
                R.id.dynamicRoot -> {
                    DynamicDetailActivity.launch(
                        this,
                        dynamicItem.timelineId,
                        position
                    )
                }
                R.id.tvUpvote -> {
                    presenter?.upvote(dynamicItem)
                }
                R.id.ivLivingType -> {
                    // Enters only when the item is live and has both a room type and a room id;
                    // otherwise a tap on the icon does nothing.
                    if (dynamicItem.livingStatus == "LIVING" && dynamicItem.liveRoomType.isNotEmpty() && dynamicItem.roomId.isNotEmpty()) {
                        liveRoomHelper.enterLiveRoom(
                            dynamicItem.roomId,
                            dynamicItem.liveRoomType,
                            "用户动态列表"
                        )
                    }
                }
                R.id.tvAdminDel -> {
                    // The second argument picks the action, 0 to delete and 1 to pass, the same
                    // values the check observer below branches on as statusResult.
                    viewModel.checkDynamic(dynamicItem.timelineId, 0, position)
                }
                R.id.tvAdminPass -> {
                    viewModel.checkDynamic(dynamicItem.timelineId, 1, position)
                }
            }
        }

        mBinding.ivDynamicCreate.click {
            DynamicPublishActivity.launch(this)
        }
    }

    override fun observeData() {
        // Ends both the refresh and the load-more animation on every finish signal, whichever of
        // the two was running.
        viewModel.loadFinishLiveData().observe(this, Observer {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        })

        viewModel.userDynamicListLiveData().observe(this, Observer {
            // Records the page that has now arrived; it is the base for the next load-more.
            loadedPage = page
            if (it.isNullOrEmpty()) {
                // An empty first page clears the list so that items from an earlier load don't
                // remain; an empty later page marks the end and stops further load-more.
                if (page == 1) {
                    dataList.clear()
                    adapter.notifyDataSetChanged()
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (page == 1) {
                    dataList.clear()
                    mBinding.refreshLayout.finishRefresh()
                    // A fresh first page also calls loadAdminPatrol on the adapter and scrolls
                    // back to the top before the new items are added.
                    adapter.loadAdminPatrol()
                    mBinding.recyclerView.scrollToPosition(0)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                dataList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        })

        MessageBus.get("key_dynamic_item_upvote")
            .observe(this, Observer { item ->
                item as DynamicItem
                // Scans the whole list; if several rows share the timelineId, the last one wins.
                var position = -1
                var itemValue: DynamicItem? = null

                // 获取当前位置
                dataList.indices.forEach {
                    if (dataList[it].timelineId == item.timelineId) {
                        position = it
                        itemValue = dataList[position]
                    }
                }

                // 更新数据
                if (position != -1 && itemValue != null) {
                    itemValue!!.also { itemValue = it }.run {
                        isPraise = item.isPraise
                        // The count is derived from the event's own praiseNum: an event with
                        // praiseNum 5 and isPraise 1 sets the row to 6, and with isPraise 0 sets
                        // it to 4.
                        praiseNum = if (item.isPraise == 0) {
                            item.praiseNum - 1
                        } else {
                            item.praiseNum + 1
                        }
                    }

                    adapter.notifyItemChanged(position)
                }
            })

        // 通知刷新列表数据
        MessageBus.get("key_dynamic_list_position")
            .observe(this, Observer {
                it as Int
                // An index at or past the end is ignored; the index is applied to dataList as it
                // is now.
                if (it < dataList.size) {
                    dataList.removeAt(it)
                    adapter.notifyItemRemoved(it)
                }
            })

        // 接受到发布动态推送后请求最新数据
        MessageBus.get("key_refresh_list_after_publish_dynamic")
            .observe(this, Observer {
                it as String
                // Only a payload equal to the key itself triggers the reload; setting page to 1
                // makes the list observer replace the rows instead of appending.
                if ("key_refresh_list_after_publish_dynamic" == it) {
                    page = 1
                    requestDynamicList(page)
                }
            })

        // 管理员审核结果
        viewModel.checkDynamicLiveData().observe(this, Observer<CheckDynamicContent> { result ->
            // The row is found by its dynamic: an earlier removal may have moved it up since
            // the check was sent.
            val position = dataList.indexOfFirst { it.timelineId == result.timelineId }
            if (position == -1) return@Observer
            // Any other status value leaves the list untouched.
            when (result.statusResult) {
                0 -> {
                    dataList.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    ToastUtils2.show("删除成功")
                }
                1 -> {
                    ToastUtils2.show("审核通过")
                    // Marks the row as passed in place and redraws just that row, without
                    // reloading the list.
                    dataList[position].status = 1
                    adapter.notifyItemChanged(position)
                }
            }
        })
    }

    override fun parseIntentParams(): Boolean {
        // A missing extra becomes empty, which shows a toast and finishes the screen; super's
        // result is returned in either case.
        userId = intent.getStringExtra("key_user_id") ?: ""
        if (userId.isEmpty()) {
            ToastUtils2.show("参数异常!")
            finish()
        }
        return super.parseIntentParams()
    }
}
