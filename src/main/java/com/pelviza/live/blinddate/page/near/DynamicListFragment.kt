package com.pelviza.live.blinddate.page.near

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentDynamicListBinding
import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import com.pelviza.live.blinddate.page.dynamic.DynamicInteractiveMessageActivity
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.near.adapter.DynamicListAdapterKt
import com.kc.openset.ad.OSETInformationCache
import com.kc.openset.listener.OSETNativeAd
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.launch
import unnamed.DensityUtils
import unnamed.DynamicUpvoteHelper
import unnamed.ImagePreviewDialog
import unnamed.LiveRoomEnterHelper
import unnamed.MessageBus
import unnamed.PreferenceStore
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.SimpleNativeAdListener
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.click

/**
 * @description 动态列表
 */
class DynamicListFragment :
    CommonFragment<FragmentDynamicListBinding, ViewModelUser>(FragmentDynamicListBinding::inflate) {

    /**
     * Assigned in initView, so initView must run before initListener uses it.
     */
    private lateinit var adapter: DynamicListAdapterKt

    private val liveRoomHelper by lazy { LiveRoomEnterHelper(baseActivity) }

    //点赞
    private var upvoteHelper: DynamicUpvoteHelper? = null

    private val adHelper by lazy { ImagePreviewDialog(baseActivity) }

    //是否已经准备好
    private var isReady: Boolean = false

    //是否正在刷新
    private var isRefreshing: Boolean = false

    //当前页码
    private var page = 1

    // The last page whose list arrived; load-more asks for the page after it.
    private var loadedPage = 0

    //数据集合
    private val dataList = ArrayList<DynamicItem>()

    //广告缓存
    private val pendingAds = ArrayList<DynamicItem>()

    //消息数量Header
    private var messageHeaderView: View? = null

    //消息数量
    private var unreadMessageCount = 0

    //消息数量View
    private var messageCountView: TextView? = null

    /** The scope the ad loads run in; cancelled with the fragment. */
    private val adScope get() = lifecycleScope

    override fun createViewModel(): ViewModelUser = ViewModelProvider(this)[ViewModelUser::class.java]

    override fun initListener() {
        //刷新、加载更多监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Records that this load is a pull refresh, which insertAds checks.
                isRefreshing = true
                page = 1
                requestPageData(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefreshing = false
                // Counted from the last page that arrived, so a page whose request failed is
                // asked for again.
                page = loadedPage + 1
                requestPageData(page)
            }
        })
        //RecyclerView子View点击
        adapter.setOnItemChildClickListener { _, view, position ->
            val headerCount = binding.recyclerView.headerCount
            // Adapter positions include header rows, so the header count is subtracted to index
            // dataList; with the message header shown, position 1 is dataList[0].
            val currentPos = position - headerCount
            val item = dataList[currentPos]
            when (view.id) {
                R.id.dynamicRoot -> {
                    //动态详情
                    DynamicDetailActivity.start(baseActivity, item.timelineId, currentPos)
                }
                R.id.tvUpvote -> {
                    //点赞
                    upvoteHelper?.upvote(item)
                }
                R.id.ivDislikeAd -> {
                    //减少此类广告
                    ToastUtils2.show(getString(R.string.text_dislike_ad))
                    // The toast always shows, but only ad rows are removed.
                    if(item.isAd && item.nativeAd != null){
                        dataList.remove(item)
                        adapter.notifyItemRemoved(currentPos + binding.recyclerView.headerCount)
                    }
                }
                R.id.ivLivingType -> {
                    //直播中，点击跳转直播间
                    if (item.livingStatus == "LIVING"
                        && item.liveRoomType.isNotEmpty()
                        && item.roomId.isNotEmpty()) {
                        liveRoomHelper.enterLiveRoom(item.roomId, item.liveRoomType, "附近动态列表")
                    }
                }
                R.id.tvAdminPass -> {
                    //同意
                    viewModel.auditDynamic(item.timelineId, 1, currentPos)
                }
                R.id.tvAdminDel -> {
                    //删除
                    viewModel.auditDynamic(item.timelineId, 0, currentPos)
                }
            }
        }
        //发布动态
        binding.ivDynamicCreate.click {
            DynamicPublishActivity.start(baseActivity)
        }
    }

    override fun initObserver() {
        viewModel.refreshFinished().observe(this) {
            //刷新完成
            onFinishRefresh(it)
        }
        viewModel.messageCountData().observe(this) {
            //消息刷新
            unreadMessageCount = it.count
            updateMessageHeader()
        }
        viewModel.dynamicListData().observe(this) {
            //刷新列表
            isRefreshing = false
            loadedPage = page
            // An empty first page empties the list, while an empty later page only marks the end.
            // page is not rolled back.
            if (it == null || it.isEmpty()) {
                if (page == 1) {
                    dataList.clear()
                    adapter.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A new first page replaces the list and jumps back to the top.
                if (page == 1) {
                    dataList.clear()
                    binding.refreshLayout.finishRefresh()
                    adapter.resetState()
                    updateMessageHeader()
                    binding.recyclerView.scrollToPosition(0)
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                dataList.addAll(it)
                //插入缓存好的广告数据
                insertAds()
                adapter.notifyDataSetChanged()
            }
        }
        //点赞或取消刷新
        MessageBus.get<DynamicItem>("key_dynamic_item_upvote").observe(this) {
            var newData: DynamicItem? = null
            var pos = -1
            // Keeps the last row whose timelineId matches.
            for (i in dataList.indices) {
                if (dataList[i].timelineId == it.timelineId) {
                    newData = dataList[i]
                    pos = i
                }
            }
            if (pos != -1 && newData != null) {
                // The new count is the event's praiseNum moved one step toward the new state: 10
                // with isPraise 1 becomes 11, and with 0 becomes 9.
                newData.praiseNum = if (it.isPraise == 0) {
                    it.praiseNum - 1
                } else {
                    it.praiseNum + 1
                }
                newData.isPraise = it.isPraise
                //刷新列表点赞状态
                adapter.notifyItemChanged(pos + binding.recyclerView.headerCount)
            }
        }
        //删除某条动态
        MessageBus.get<Int>("key_dynamic_list_position").observe(this) { delPos ->
            if (delPos < dataList.size) {
                dataList.removeAt(delPos)
                adapter.notifyItemRemoved(delPos + binding.recyclerView.headerCount)
            }
        }
        //管理员审核动态结果
        viewModel.checkResultData().observe(this) { result ->
            val position = dataList.indexOfFirst { it.timelineId == result.timelineId }
            if (position == -1) return@observe
            when (result.statusResult) {
                0 -> {
                    dataList.removeAt(position)
                    adapter.notifyItemRemoved(position + binding.recyclerView.headerCount)
                    ToastUtils2.show("删除成功")
                }
                1 -> {
                    ToastUtils2.show("审核通过")
                    dataList[position].status = 1
                    adapter.notifyItemChanged(position + binding.recyclerView.headerCount)
                }
            }
        }
        //发布动态成功后刷新
        MessageBus.get<String>("key_refresh_list_after_publish_dynamic").observe(this) {
            // Reacts only when the payload equals the key string itself.
            if ("key_refresh_list_after_publish_dynamic" == it) {
                page = 1
                requestPageData(page)
            }
        }
        //阅读消息后刷新
        MessageBus.get<String>("key_refresh_list_after_read_dynamic_msg").observe(this) {
            if ("key_refresh_list_after_read_dynamic_msg" == it) {
                //重新获取消息
                viewModel.requestMessageCount()
            }
        }
    }

    override fun loadData() {
        binding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        this.isReady = true
        //设置状态栏颜色一致
        val statusBar = ImmersionBar.with(this)
        statusBar.statusBarColor(R.color.white)
        statusBar.statusBarDarkFont(true, 0.2f)
        statusBar.navigationBarColor(R.color.white)
        statusBar.init()

        //数据适配器
        adapter = DynamicListAdapterKt(baseActivity, dataList)
        //RecyclerView
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DynamicListFragment.adapter
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(baseActivity)
                    .size(DensityUtils.dp2px(0.5f).toInt())
                    .margin(
                        DensityUtils.dp2px(55f).toInt(),
                        DensityUtils.dp2px(15f).toInt()
                    )
                    .color(resources.getColor(R.color.color_EEEEEE))
                    .build()
            )
        }
        adapter.setPreviewDialog(adHelper)
        //加载时禁止操作内容
        binding.refreshLayout.setDisableContentWhenLoading(true)
        //能否加载更多
        binding.refreshLayout.setEnableLoadMore(true)
        //能否刷新
        binding.refreshLayout.setEnableRefresh(true)
        //点赞
        upvoteHelper = DynamicUpvoteHelper(baseActivity)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isReady skips this until the view has been set up.
        if (!hidden && isReady) {
            //重新获取消息
            viewModel.requestMessageCount()
        }
    }

    private fun updateMessageHeader() {
        if (unreadMessageCount > 0) {
            // Inflates and adds the header only once. Later calls just update the count text.
            if (binding.recyclerView.headerCount < 1) {
                messageHeaderView = LayoutInflater.from(baseActivity).inflate(
                    R.layout.header_dynamic_interactive_message_count,
                    binding.recyclerView, false
                )
                binding.recyclerView.addHeaderView(messageHeaderView)
                messageCountView = messageHeaderView?.findViewById(R.id.tvMsgCount)
                //跳转互动消息列表
                messageHeaderView?.click {
                    DynamicInteractiveMessageActivity.start(baseActivity)
                }
            }
            messageCountView?.text = "${unreadMessageCount}条新消息"
        } else {
            // The header is only detached here. Since headerCount then drops below 1, a later
            // positive count inflates a new one.
            if (messageHeaderView != null) {
                binding.recyclerView.removeHeaderView(messageHeaderView)
            }
        }
    }

    /**
     * 广告加载回调
     */
    private fun onNativeAdLoaded(ad: OSETNativeAd?) {}

    /**
     * 插入缓存好的广告数据
     */
    private fun insertAds() {
        // Runs only for a first page that has already arrived. Ads that load during a pull refresh
        // or load-more stay in pendingAds until the page 1 observer calls this again.
        if (page == 1 && !isRefreshing) {
            // The lock is the class object, so it is shared by every instance of this fragment.
            synchronized(DynamicListFragment::class.java) {
                // Each add shifts later rows by one, so the three inserts leave ads at final
                // indices 4, 15 and 19. With 20 rows and three queued ads the list grows to 23.
                if (dataList.size >= 20) {//列表足够长时在固定位置插入广告
                    //第5个位置
                    if (dataList[4].nativeAd == null && pendingAds.isNotEmpty()) {
                        dataList.add(4, pendingAds.removeAt(0))
                    }
                    //第16个位置
                    if (dataList[15].nativeAd == null && pendingAds.isNotEmpty()) {
                        dataList.add(15, pendingAds.removeAt(0))
                    }
                    //第20个位置
                    if (dataList[19].nativeAd == null && pendingAds.isNotEmpty()) {
                        dataList.add(19, pendingAds.removeAt(0))
                    }
                }
            }
            // Notifies even when no ad was inserted.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 请求广告
     */
    private fun loadNativeAd(fetchListener: SimpleNativeAdListener) {
        // Ads are sized to the list's current width and 217dp high.
        OSETInformationCache.getInstance()
            .setWidth(binding.recyclerView.width)
            .setHeight(DensityUtils.dp2px(217f).toInt())
            .setUserId(UserInfoManager.getUserId())
            .setPosId("YOUR_NATIVE_AD_POS_ID")
            .setOSETVideoListener(fetchListener)
            .loadAd(requireActivity())
    }

    private fun requestAdData(page: Int) {
        // Ads are requested only when the stored "key_other_ad" value is "1".
        val positiveAd = PreferenceStore.get("key_other_ad", "")
        if (positiveAd == "1"
            && page == 1) {
            // Clearing the queue on page 1 keeps ads from an earlier load out of the fresh list.
            pendingAds.clear()
            val scope = adScope
            // Three separate loads, one for each ad slot. Each success queues its ad and retries
            // insertion on its own.
            scope.launch {
                loadNativeAd(object : SimpleNativeAdListener() {
                    override fun loadSuccess(ad: OSETNativeAd?) {
                        onNativeAdLoaded(ad)
                        if (ad != null) {
                            pendingAds.add(DynamicItem(isAd = true, nativeAd = ad))
                            //刷新列表数据
                            insertAds()
                        }
                    }
                })
            }
            scope.launch {
                loadNativeAd(object : SimpleNativeAdListener() {
                    override fun loadSuccess(ad: OSETNativeAd?) {
                        onNativeAdLoaded(ad)
                        if (ad != null) {
                            pendingAds.add(DynamicItem(isAd = true, nativeAd = ad))
                            //刷新列表数据
                            insertAds()
                        }
                    }
                })
            }
            scope.launch {
                loadNativeAd(object : SimpleNativeAdListener() {
                    override fun loadSuccess(ad: OSETNativeAd?) {
                        onNativeAdLoaded(ad)
                        if (ad != null) {
                            pendingAds.add(DynamicItem(isAd = true, nativeAd = ad))
                            //刷新列表数据
                            insertAds()
                        }
                    }
                })
            }
        }
    }

    /**
     * 页面数据
     */
    private fun requestPageData(page: Int) {
        // Only a first page reloads the message count and ads.
        if (page == 1) {
            //重新获取消息
            viewModel.requestMessageCount()
            //请求广告
            requestAdData(page)
        }
        //重新请求列表
        viewModel.requestDynamicList(page)
    }

    /**
     * 刷新完成
     */
    private fun onFinishRefresh(it: Boolean?) {
        // Both are finished because the signal does not say which kind of load ended.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }
}
