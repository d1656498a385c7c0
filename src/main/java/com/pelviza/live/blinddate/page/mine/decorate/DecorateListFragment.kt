/*
 * Shows one decoration category as a three-column grid, either as the user's owned items (mine
 * mode) or as the store listing, and keeps it in step with ViewModelUser. newInstance packs the
 * decoration type and center type into the arguments, and initView reads them back to pick the
 * mode, set the top banners and build the adapter over listData. Pull-to-refresh, the view model's
 * refresh flag and a MessageBus event all end in reloadData, whose result arrives in onDataLoaded.
 * That method rebuilds listData, toggles the empty view, builds the good-ID filter chips and
 * copies the items marked in use into UserInfoManager.
 */
package com.pelviza.live.blinddate.page.mine.decorate

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentDecorateListBinding
import com.pelviza.live.blinddate.entity.mine.DecorateItem
import com.pelviza.live.blinddate.entity.mine.DecorateListBean
import com.pelviza.live.blinddate.page.dialog.decorate.DecorateEffectPreviewDialog
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.recyclerview.GridSectionAverageGapItemDecoration
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.ActivityNavigator
import unnamed.DensityUtils
import unnamed.FlagUtils
import unnamed.MessageBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils
import unnamed.HttpClient

/**
 * The fragment also serves as the adapter's switch listener: initView passes `this` as the
 * adapter's last constructor argument, so switch flips land in onSwitchChanged.
 */
class DecorateListFragment() : CommonFragment<FragmentDecorateListBinding, ViewModelUser>(FragmentDecorateListBinding::inflate),
    DecorateCenterAdapter.OnItemSwitchListener {

    //顶级类型
    private var decorateType: String = ""

    //二级分类
    private var centerType: String = ""

    // 数据来源
    private var listBean: DecorateListBean?= null

    //行为模式
    private var isMineMode : Boolean = false
    /**
     * Text of the selected good-ID filter chip. Each load of the store list sets it to the first
     * category, a chip tap replaces it, and either way it is passed to filterItems.
     */
    private var selectedFilter : String = ""

    private lateinit var adapter: DecorateCenterAdapter
    /**
     * Backing list for the grid, mixing header rows and real items. It is handed to the adapter
     * once in initView and afterwards only cleared and refilled in place, each time followed by
     * notifyDataSetChanged.
     */
    private val listData: ArrayList<DecorateItem> = ArrayList()

    /**
     * Optional observer set through setOnDecorateListDataChangeListener. onDataLoaded notifies it
     * only when decorateType is "VEHICLE".
     */
    private var listener: OnDecorateListDataChangeListener?= null

    override fun createViewModel() =
        ViewModelProvider(this)[ViewModelUser::class.java]

    override fun initView() {
        // These keys must match the ones written in newInstance, otherwise both fields stay empty
        // and the check below closes the screen.
        arguments?.let {
            val arg1 = it.getString("KEY_DECORATE_TYPE")
            decorateType = arg1 ?: ""
            val arg2 = it.getString("key_fragment_center_type")
            centerType = arg2 ?: ""
        }

        // If either argument is missing, a toast is shown and the host activity is finished. The
        // return skips adapter creation, so nothing below runs.
        if (decorateType.isEmpty() || centerType.isEmpty()) {
            ToastUtils2.show("参数异常!")
            getHostActivity().finish()
            return
        }
        // Mine mode applies only for the exact value "PAGE_MINE_DECORATE". Any other non-empty
        // center type gives the store layout.
        isMineMode = centerType == "PAGE_MINE_DECORATE"

       // Banner visibility per type. For good IDs, mine mode hides the buy banner here and leaves
       // the mine banner for onDataLoaded to show. For RIGHTCENTER, only the store mode shows the
       // container with tvRightTips. All other types hide all three containers.
       if (decorateType == "GOODUSERID") {
           ViewUtils.show(binding.containerTopNoDesc)

           if (isMineMode) {
               ViewUtils.gone(binding.containerBuyTopNoDesc)
           }else {
               ViewUtils.gone(binding.containerMineTopNoDesc)
               ViewUtils.show(binding.containerBuyTopNoDesc)
           }
       }else if (decorateType == "RIGHTCENTER") {
           if (isMineMode) {
               ViewUtils.gone(binding.containerTopNoDesc)
           }else {
               ViewUtils.show(binding.containerTopNoDesc)
               ViewUtils.show(binding.tvRightTips)
               ViewUtils.gone(binding.containerBuyTopNoDesc)
               ViewUtils.gone(binding.containerMineTopNoDesc)
           }
       }else{
           ViewUtils.gone(binding.containerTopNoDesc)
           ViewUtils.gone(binding.containerBuyTopNoDesc)
           ViewUtils.gone(binding.containerMineTopNoDesc)
       }

        adapter = DecorateCenterAdapter(R.layout.item_decorate_layout_title,
            R.layout.item_decorate_list_normal_item, listData, isMineMode, decorateType, this)

        val recyclerView = binding.recyclerView
        // Three columns per row. Header rows share this grid, so how wide they appear depends on
        // the adapter.
        recyclerView.layoutManager = GridLayoutManager(getHostActivity(), 3 )
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(GridSectionAverageGapItemDecoration(10f, 10f, 14f,0f ))
        // Load-more is switched off below, so pull-to-refresh is the only gesture that reaches the
        // view model. Content touches are disabled while a load is running.
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setDisableContentWhenLoading(true)
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initListeners() {
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        // Only ivRightInstruction is registered for child clicks, so onItemChildClick only ever
        // sees that view id.
        adapter.addChildClickViewIds(R.id.ivRightInstruction)
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position)}
        adapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position)}

        ViewUtils.click(binding.tvTopNoDesc) {
            // The explanation page URL is the HTTP client's base URL plus a fixed h5 path, with
            // the current user token appended as the userToken query value.
            WebViewActivity.start(getHostActivity(),
                "${HttpClient.get().baseUrl}h5/agreement/goodIdExplain.html?userToken=" + UserInfoManager.getUserToken(), "")
        }
    }

    override fun observeViewModel() {
        // Any emission of this result, whatever its Boolean value, triggers a full reload of the
        // list.
        viewModel.mysteryDecorateResult.observe(this) { onRefreshRequested(it) }
        viewModel.getLoadCompleteEvent().observe(this) { onLoadingFinished(it) }
        viewModel.getRechargeEvent().observe(this) { onRechargeRequested(it) }
        viewModel.decorateListData.observe(this) { onDataLoaded(it)}
        // The payload is cast to String, and onRefreshKeyEvent reloads only when it equals the
        // same key string.
        MessageBus.get("key_refresh_decorate_list").observe(this) { onRefreshKeyEvent(it as String)}
    }

    override fun isLazyLoadEnabled() = false

    /**
     * Starts the refresh layout's own refresh rather than finishing it, which fires the listener
     * set in initListeners and so reloads the data.
     */
    override fun stopRefresh() {
        binding.refreshLayout.autoRefresh()
    }

    override fun onSwitchChanged(viewId: Int, checked: Boolean, item: DecorateItem) {
        // The value sent is the opposite of the item's current state. For example, an item with
        // isDefault "1" sends "0", and any other value, null included, sends "1".
        var isDefault = "1" //开启
        if (item.isDefault == "1") {
            isDefault = "0" //关闭
        }

        if (viewId == R.id.switchMysteryOpen) {
            viewModel.updateDecorateStatus(decorateType, item.id, isDefault)
        }

        // The visibility switch toggles between "3" and "4". It sends "4" when the current status
        // is "3" and "3" otherwise, using the same status parameter of updateDecorateStatus.
        if (viewId == R.id.switchMysteryVisible) {
            var isShow = "3"
            if (item.isAdvancedMysteryManShowLivingStatus == "3") {
                isShow = "4"
            }
            viewModel.updateDecorateStatus(decorateType, item.id, isShow)
        }
    }

    /** 刷新数据接口 **/
    private fun onRefresh(refreshLayout: RefreshLayout) {
        reloadData()
    }


    /**
     * Only asks the view model to fetch the list for this type. The response arrives through
     * decorateListData in onDataLoaded, and loading completion arrives through onLoadingFinished.
     */
    fun reloadData() {
        viewModel.loadDecorateList(decorateType)
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: DecorateItem = listData[position]
        val category = item.category
        // Header rows carry only a title, so tapping them does nothing.
        if (item.isHeader) {
            return
        }

        if (isMineMode) {
            // In mine mode, categories for which FlagUtils.isMysteryMan returns true open no
            // preview.
            if (FlagUtils.isMysteryMan(category)) {
                return
            }
        }

        //预览
        DecorateEffectPreviewDialog.newInstance( item, decorateType)
            .show(childFragmentManager, "DecorateEffectPreviewDialog")

    }

    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Guards against a stale position after listData has been cleared and refilled.
        if (position >= listData.size || position < 0)
            return;

        val category = listData[position].category
        val id = view.id
        if (id == R.id.ivRightInstruction) {
            showRightTipsDialog(category)

        }
    }

    /**
     * Rebuilds listData from the cached listBean. For any type other than "GOODUSERID", the list
     * is simply left empty and refreshed.
     */
    private fun filterItems(categotyStr:String) {
        listData.clear()

        // No data has been loaded yet, so the grid is shown empty.
        if (listBean == null) {
            adapter.notifyDataSetChanged()
            return
        }

        val myList = listBean!!.myList
        val centerList = listBean!!.centerList

        if (decorateType == "GOODUSERID") {
            if (isMineMode) {
                if (myList.isNotEmpty()) {
                    val showUseTags = ArrayList<DecorateItem>()
                    for (item in myList) {
                        if ("1" == item.isDefault) {
                            showUseTags.add(item)
                        }
                    }

                    val showNoUseTags = ArrayList<DecorateItem>()
                    for (item in myList) {
                        if ("1" != item.isDefault) {
                            showNoUseTags.add(item)
                        }
                    }

                    if (showUseTags.isNotEmpty()) {
                        listData.add(DecorateItem(headerTitle = "使用中:"))
                        listData.addAll(showUseTags)
                    }

                    if (showNoUseTags.isNotEmpty()) {
                        listData.add(DecorateItem(headerTitle = "未使用:"))
                        listData.addAll(showNoUseTags)
                    }
                }
            } else {
                // In store mode, only center items whose category equals the chip text are shown.
                // An empty filter string leaves the grid empty.
                if (categotyStr.isNotEmpty()) {
                    val newItems: MutableList<DecorateItem> = ArrayList()
                    for (item in centerList) {
                        if (item.category == categotyStr) {
                            newItems.add(item)
                        }
                    }
                    if (newItems.isNotEmpty()) {
                        listData.addAll(newItems)
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun showRightTipsDialog(category:String?) {
        var layoutResId:Int = 0
        // Only categories "1" and "2" have a tips layout. Anything else, null included, keeps the
        // value 0.
        when(category) {
            "1" -> layoutResId = R.layout.dialog_right_tips_level1
            "2" -> layoutResId = R.layout.dialog_right_tips_level2
        }

        // The value 0 marks an unmapped category: the user gets a toast and no dialog is opened.
        if (layoutResId == 0) {
            ToastUtils2.show("配置出错")
            return
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setContentView(layoutResId)
        builder.setCancelable(true)
        builder.show()
    }

    fun onRefreshRequested(value: Boolean?) {
        reloadData()
    }

    /**
     * Both load-more and refresh are finished, so the spinner stops whichever gesture started the
     * request.
     */
    fun onLoadingFinished(value: Boolean?) {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    fun onRefreshKeyEvent(s:String?) {
        if (s == "key_refresh_decorate_list") {
            reloadData()
        }
    }

    fun onRechargeRequested(value:Boolean?) {
        ActivityNavigator.start(this, RechargeActivity::class.java)
    }

    /**
     * Caches the bean first, because the filter chips below call filterItems, which reads
     * listBean.
     */
    fun onDataLoaded(bean: DecorateListBean) {
        listBean = bean;
        binding.refreshLayout.finishRefresh()
        val myList = bean.myList
        val centerList = bean.centerList
        val banner = bean.banner
        val goodUserIdCategory = bean.goodUserIdCategory

        // The listener receives the raw bean before listData is rebuilt.
        if (decorateType == "VEHICLE") {
           listener?.onDecorateListDataChanged(bean)
        }

        listData.clear()
        // The empty view depends on the mode: mine mode checks the user's own list, and store mode
        // checks the center list.
        if (isMineMode) {
            if (myList.isEmpty()) {
                ViewUtils.gone(binding.refreshLayout)
                ViewUtils.show(binding.llError)
                binding.tvError.text = "您还未拥有任何装扮"
            } else {
                ViewUtils.show(binding.refreshLayout)
                ViewUtils.gone(binding.llError)
            }
        }else {
            if (centerList.isEmpty()) {
                ViewUtils.gone(binding.refreshLayout)
                ViewUtils.show(binding.llError)
                // Only RIGHTCENTER gets the coming-soon text, its own colour and a top icon. Other
                // types show the generic no-data text.
                if (decorateType == "RIGHTCENTER") {
                    binding.tvError.text = "精彩权益即将上线，敬请期待"
                    binding.tvError.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_D39150))
                    val drawable = resources.getDrawable(R.drawable.ic_right_center_empty, null)
                    binding.tvError.setCompoundDrawablePadding(DensityUtils.dp2px(context, 4.0))
                    binding.tvError.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                }else{
                    binding.tvError.text = "暂无数据"
                }
            }else {
                ViewUtils.show(binding.refreshLayout)
                ViewUtils.gone(binding.llError)
            }
        }

        if (decorateType == "GOODUSERID") {
            if (isMineMode) {
                ViewUtils.show(binding.containerMineTopNoDesc)
                if (myList.isNotEmpty()) {
                    ViewUtils.show(binding.containerMineTopNoDesc)
                    val discountCn = myList[0].discountCn
                    // If the item has no discount text, the literal "6" is formatted into the
                    // banner string instead.
                    if (discountCn.length > 0) {
                        binding.containerMineTopNoDesc.text = StringFormatUtil.format(getString(R.string.text_good_user_id_rew_buy_discount_text), discountCn)
                    }else {
                        binding.containerMineTopNoDesc.text = StringFormatUtil.format(getString(R.string.text_good_user_id_rew_buy_discount_text), "6")
                    }

                    // Items are split into in-use and unused groups, each under its own header.
                    // For example, isDefault values "1", "0" and null give: in-use header, first
                    // item, unused header, second item, third item, because null does not equal
                    // "1".
                    val showUseTags = ArrayList<DecorateItem>()
                    for (item in myList) {
                        if ("1" == item.isDefault) {
                            showUseTags.add(item)
                        }
                    }

                    val showNoUseTags = ArrayList<DecorateItem>()
                    for (item in myList) {
                        if ("1" != item.isDefault) {
                            showNoUseTags.add(item)
                        }
                    }

                    if (showUseTags.isNotEmpty()) {
                        listData.add(DecorateItem(headerTitle = "使用中:"))
                        listData.addAll(showUseTags)
                    }

                    if (showNoUseTags.isNotEmpty()) {
                        listData.add(DecorateItem(headerTitle = "未使用:"))
                        listData.addAll(showNoUseTags)
                    }
                }
            }else {
                ViewUtils.gone(binding.containerMineTopNoDesc)
                // Clearing the chips first stops each reload from adding a second set of chips.
                binding.topNoContainer.removeAllViews()
                if (goodUserIdCategory.isNotEmpty()) {
                    for (i in goodUserIdCategory.indices) {
                        val categoryStr = goodUserIdCategory[i]
                        val view = layoutInflater.inflate(R.layout.item_filter_good_user_id,
                            binding.topNoContainer, false)
                        binding.topNoContainer.addView(view)
                        val tvContent = view.findViewById<TextView>(R.id.tvContent)
                        tvContent.text = categoryStr

                        // Only the first chip starts selected, and it fills listData through
                        // filterItems. With no categories, no chips are added and the grid stays
                        // empty.
                        if (i == 0) {
                            view.isSelected = true
                            selectedFilter = categoryStr
                            filterItems(selectedFilter)
                        }else {
                            view.isSelected = false
                        }

                        // A tap deselects every chip, selects this one and filters by its captured
                        // category text.
                        ViewUtils.click(view) {
                            val childCount = binding.topNoContainer.childCount;
                            for (j in 0 until childCount) {
                                val childAt = binding.topNoContainer.getChildAt(j);
                                childAt.isSelected = false
                            }
                            view.isSelected = true
                            selectedFilter = categoryStr
                            filterItems(selectedFilter)
                        }

                    }
                }
            }
        }else {
            // Every type except GOODUSERID follows the same rule: mine mode groups owned items
            // under in-use and unused headers, and store mode shows the whole center list.
            if (isMineMode) {
                if (myList.isNotEmpty()) {
                    val showUseTags = ArrayList<DecorateItem>()
                    for (item in myList) {
                        if ("1" == item.isDefault) {
                            showUseTags.add(item)
                        }
                    }

                    val showNoUseTags = ArrayList<DecorateItem>()
                    for (item in myList) {
                        if ("1" != item.isDefault) {
                            showNoUseTags.add(item)
                        }
                    }

                    if (showUseTags.isNotEmpty()) {
                        listData.add(DecorateItem(headerTitle = "使用中:"))
                        listData.addAll(showUseTags)
                    }

                    if (showNoUseTags.isNotEmpty()) {
                        listData.add(DecorateItem(headerTitle = "未使用:"))
                        listData.addAll(showNoUseTags)
                    }
                }
            }else {
                if (centerList.isNotEmpty()) {
                    listData.addAll(centerList)
                }
            }
        }


        // This runs for every branch, including the empty ones, so stale rows are always cleared
        // from the grid.
        adapter.notifyDataSetChanged()

        for (item in listData) {
            // Items marked "1" are written to UserInfoManager for this type. If several items are
            // marked, the last one in the list is written last.
            if ("1" == item.isDefault) {
                when(decorateType) {
                    "CHATBUBBLE" -> UserInfoManager.setChatBubbleUrl(item.iconUrl)
                    "VEHICLE" -> {
                        UserInfoManager.setComingEffectsUrl(item.svgaUrl)
                        UserInfoManager.setComingEffectsPagUrl(item.pagUrl)
                    }
                    "AVATARSTROKE" -> {
                        UserInfoManager.setAvatarStrokeUrl(item.svgaUrl)
                        UserInfoManager.setAvatarStrokeIconUrl(item.iconUrl)
                    }
                    "GOODUSERID" -> {
                        // The name is stored only if it is non-empty and all digits. The emptiness
                        // check matters because TextUtils.isDigitsOnly returns true for an empty
                        // string.
                        if (item.name.isNotEmpty() && TextUtils.isDigitsOnly(item.name))
                            UserInfoManager.setGoodUserId(item.name)
                        if (item.goodUserIdImageUrl.isNotEmpty())
                            UserInfoManager.setGoodUserIdImageUrl(item.goodUserIdImageUrl)
                    }
                    "RIGHTCENTER" -> UserInfoManager.setMysteryMan(item.category)
                }
            }
        }

    }


    fun setOnDecorateListDataChangeListener(listener: OnDecorateListDataChangeListener) {
        this.listener = listener
    }


    companion object {
        /**
         * Writes the two keys that initView reads back. Both values must be non-empty, or the
         * screen closes on start.
         */
        fun newInstance(decorateType: String, centerType: String): DecorateListFragment {
            val args = Bundle().apply {
            putString("KEY_DECORATE_TYPE", decorateType)
            putString("key_fragment_center_type", centerType)
            }
            return DecorateListFragment().apply {
            arguments = args
            }
        }
    }

    /**
     * Callback for hosts that need the raw bean. It is invoked only for the "VEHICLE" type.
     */
    interface OnDecorateListDataChangeListener {
        fun onDecorateListDataChanged(bean: DecorateListBean)
    }

}
