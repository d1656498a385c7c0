/*
 * Shows a user's auction relations as a pull-to-refresh list, opened with a target uid and closed
 * at once when that uid is missing or empty. Loading asks the view model, and the
 * userAuctionRelation observer fills two cached lists, one per relation kind. It then rebuilds
 * displayData in place, sorted by closingPrice descending; the adapter holds that same list
 * instance. On the signed-in user's own page, a two-tab indicator picks which cached list is
 * shown; on anyone else's page both lists are merged. The observer reads isSelf, which only
 * configureTitleBar sets.
 */
package com.pelviza.live.blinddate.page.live

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityAuctionLelationBinding
import com.pelviza.live.blinddate.entity.live.UserAuctionRelationItem
import com.pelviza.live.blinddate.page.live.adapter.UserAuctionRelationAdapter
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.DensityUtils
import unnamed.ActivityNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil
import unnamed.UserInfoManager
import unnamed.ViewUtils

class UserAuctionRelationActivity : CommonActivity<ActivityAuctionLelationBinding, ViewModelUser>(ActivityAuctionLelationBinding::inflate) {

    /**
     * Renders displayData by reference, so every change clears and refills that list and then
     * calls notifyDataSetChanged.
     */
    private lateinit var mAdapter: UserAuctionRelationAdapter
    /**
     * Stays false until configureTitleBar runs; while false, the observer merges both lists.
     */
    private var isSelf = false
    /**
     * Index of the chosen tab: 0 shows pubishedDatas and any other value shows auctionData. It
     * starts at 0, so the first load on one's own page shows pubishedDatas.
     */
    private var selectedTabType = 0

    /**
     * Never reassigned, only cleared and refilled, because the adapter keeps this exact instance.
     */
    private val displayData = arrayListOf<UserAuctionRelationItem>()

    /**
     * The unsorted selection for the current load, which the observer sorts into displayData.
     */
    private val cacheAllData = arrayListOf<UserAuctionRelationItem>()
    private val pubishedDatas = arrayListOf<UserAuctionRelationItem>()
    private val auctionData = arrayListOf<UserAuctionRelationItem>()

    companion object {
        // Stores the uid under key_target_uid, the key readIntentExtras reads back.
        fun start(activity: Activity, uid: String) {
            val bundle = Bundle()
            bundle.putString("key_target_uid", uid)
            ActivityNavigator.start(activity, UserAuctionRelationActivity::class.java, bundle)
        }
    }

    private var targetUid = ""

    override fun readIntentExtras(): Boolean {
        // A null extra becomes "", so the single empty check below covers both a missing and an
        // empty uid.
        targetUid = intent.getStringExtra("key_target_uid") ?: ""
        if (targetUid.isEmpty()) {
            finish()
        }
        return super.readIntentExtras()
    }

    override fun initViews() {
        // The tab strip is shown only when the page belongs to the signed-in user.
        if (targetUid == UserInfoManager.loadUserId()) {
            ViewUtils.show(mBinding.containerTab)
            initIndicator()
        } else {
            ViewUtils.gone(mBinding.containerTab)
        }
        mAdapter = UserAuctionRelationAdapter(this, displayData)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@UserAuctionRelationActivity)
            adapter = mAdapter
            // A transparent 8dp divider acts only as spacing between items.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@UserAuctionRelationActivity)
                    .color(resources.getColor(R.color.transparent))
                    .size(DensityUtils.dp2px(8f).toInt())
                    .build()
            )
        }
        // Posting waits until the view is attached, so the refresh spinner can show before the
        // first load starts.
        mBinding.swipeRefresh.post {
            mBinding.swipeRefresh.isRefreshing = true
            loadData()
        }
    }

    override fun createViewModel(): ViewModelUser {
        return ViewModelProvider(this)[ViewModelUser::class.java]
    }

    private val tabTitles = arrayListOf<String>()

    /**
     * Order matters: index 0 must be the auctioned title because onTabClicked maps index 0 to
     * pubishedDatas.
     */
    private fun generateTabTitles() {
        tabTitles.clear()
        tabTitles.add(getString(R.string.page_title_auctioned_relation))
        tabTitles.add(getString(R.string.page_title_auction_relation))
    }

    fun initIndicator() {
        generateTabTitles()
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = 2
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(ContextCompat.getColor(context, R.color.color_CC4FE3))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return CustomPagerTitleView(context).apply {
                    text = tabTitles[index]
                    normalColor = ContextCompat.getColor(context, R.color.color_999999)
                    selectedColor = ContextCompat.getColor(context, R.color.color_333333)
                    // Both sizes are equal, so selecting a tab changes only its colour.
                    selectedTextSize = 15f
                    normalTextSize = 15f
                    setTypeface(null, Typeface.BOLD)
                    setOnClickListener {
                        onTabClicked(commonNavigator, index, this@UserAuctionRelationActivity, it)
                    }
                }
            }

            // Every title gets weight 1, so the tabs share the width equally.
            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1f
            }

        }
        mBinding.indicator.navigator = commonNavigator
    }

    private fun onTabClicked(
        commonNavigator: CommonNavigator,
        index: Int,
        activity: UserAuctionRelationActivity,
        it: View
    ) {
        // No pager is attached, so the navigator is moved to the tapped index by hand.
        commonNavigator.onPageSelected(index)
        commonNavigator.notifyDataSetChanged()
        activity.displayData.clear()
        activity.selectedTabType = index
        // Sorts a copy, so the cached list keeps its order; closingPrice values 100, 300, 200
        // display as 300, 200, 100.
        if (index == 0) {
            activity.displayData.addAll(activity.pubishedDatas.sortedByDescending { it.closingPrice })
        } else {
            activity.displayData.addAll(activity.auctionData.sortedByDescending { it.closingPrice })
        }
        activity.mAdapter.notifyDataSetChanged()
    }

    override fun loadData() {
        // Nothing is returned here; the result arrives through the userAuctionRelation observer.
        viewModel.getUserAuctionRelationList(targetUid)
    }

    override fun configureTitleBar(builder: BarView.Builder): BarView.Builder {
        // The same ownership check as in initViews also fixes isSelf for the observer.
        if (targetUid == UserInfoManager.loadUserId()) {
            isSelf = true
            builder.setTitle("我的拍卖关系")
        } else {
            isSelf = false
            builder.setTitle("TA的拍卖关系")
        }
        return builder
    }

    override fun bindRefreshListener() {
        // A refresh reloads both lists, and selectedTabType keeps the current tab applied when the
        // data arrives.
        mBinding.swipeRefresh.setOnRefreshListener { loadData() }
    }

    override fun observeViewModel() {
        // Any loading-state emission stops the spinner, so a failed load does not leave it
        // spinning.
        viewModel.loadingState.observe(this@UserAuctionRelationActivity) {
            if (mBinding.swipeRefresh.isRefreshing) {
                mBinding.swipeRefresh.isRefreshing = false
            }
        }

        viewModel.userAuctionRelation.observe(this@UserAuctionRelationActivity) {
            if (mBinding.swipeRefresh.isRefreshing) {
                mBinding.swipeRefresh.isRefreshing = false
            }

            val userAuctionedRelationVoList = it.userAuctionedRelationVoList
            val userAuctionRelationVoList = it.userAuctionRelationVoList

            // Both caches are replaced on every response, so later tab taps reuse them without a
            // new request.
            pubishedDatas.clear()
            pubishedDatas.addAll(userAuctionedRelationVoList)

            auctionData.clear()
            auctionData.addAll(userAuctionRelationVoList)

            cacheAllData.clear()
            // On one's own page only the selected tab's list is shown; for others both lists are
            // joined and then sorted together as one list.
            if (isSelf) {
                if (selectedTabType == 0) {
                    cacheAllData.addAll(pubishedDatas)
                } else {
                    cacheAllData.addAll(auctionData)
                }
            } else {
                cacheAllData.addAll(pubishedDatas)
                cacheAllData.addAll(auctionData)
            }

            displayData.clear()
            displayData.addAll(cacheAllData.sortedByDescending { it.closingPrice })
            mAdapter.notifyDataSetChanged()
        }

    }
}
