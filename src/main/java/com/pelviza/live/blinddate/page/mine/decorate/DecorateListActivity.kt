/*
 * Shows a tabbed screen of decoration lists, one DecorateListFragment per category, in one of two
 * modes carried by a string extra: the decorate center or the user's own decorations. parseIntent
 * stores the mode in centerType, which is then passed to every fragment and checked by
 * configureBar and the banner callback, so it must be read before setupPages and configureBar run.
 * The six fragments are added in the same order as titles, so tab index i always shows fragment i.
 * Only the vehicle fragment's data drives the banner.
 */
package com.pelviza.live.blinddate.page.mine.decorate

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityDecorateListBinding
import com.pelviza.live.blinddate.entity.mine.DecorateListBean
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.lib.common.widget.adapter.FragmentPagerAdapter
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView
import unnamed.GlideRequests
import unnamed.LogHelper
import unnamed.UserInfoManager
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.click
import unnamed.invisible
import unnamed.ActivityNavigator
import unnamed.show
import com.gyf.immersionbar.ImmersionBar
import com.pelviza.live.lib.common.widget.magicindicator.ViewPagerHelper
import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 *  描述：我的装饰列表
 */
class DecorateListActivity : CommonActivity<ActivityDecorateListBinding, ViewModelUser>(ActivityDecorateListBinding::inflate) {

    /** 页面标题 */
    private val titles: ArrayList<String> = arrayListOf("权益中心", "座驾", "头像框", "聊天气泡", "靓号", "个人主页")

    /** fragments */
    private val fragments = ArrayList<Fragment>()

    /** 中心类型 */
    private var centerType = ""

    /**
     * Both entry points go through launch, so the bundle key always matches the one parseIntent
     * reads.
     */
    companion object Launcher {

        /** 装饰中心 */
        fun openCenter(activity: Activity) {
            launch(activity, "PAGE_DECORATE_CENTER")
        }


        /** 我的装饰 */
        fun openMine(activity: Activity) {
            launch(activity, "PAGE_MINE_DECORATE")
        }

        /**
         * Any centerType other than "PAGE_DECORATE_CENTER" gives the my-decorations layout: no
         * banner and no right-hand bar action.
         */
        private fun launch(activity: Activity, centerType: String) {
            val bundle = Bundle()
            bundle.putString("KEY_CENTER_TYPE", centerType)
            ActivityNavigator.start(activity, DecorateListActivity::class.java, bundle)
        }
    }

    override fun setupPages() {
        // The !! throws if the drawable cannot be loaded, so the resource must exist.
        setPageBackground(ContextCompat.getDrawable(this, R.drawable.ic_decorate_bg)!!)
        // Clearing first keeps a repeated call from appending a second set of six pages. The order
        // of the adds must stay in step with titles.
        fragments.clear()
        fragments.add(DecorateListFragment.newInstance("RIGHTCENTER", centerType))
        // Kept in a variable because it is the only fragment that gets the data-change listener
        // below.
        val vehicleFragment = DecorateListFragment.newInstance("VEHICLE", centerType)
        fragments.add(vehicleFragment)
        fragments.add(DecorateListFragment.newInstance("AVATARSTROKE", centerType))
        fragments.add(DecorateListFragment.newInstance("CHATBUBBLE", centerType))
        fragments.add(DecorateListFragment.newInstance("GOODUSERID", centerType))
        fragments.add(DecorateListFragment.newInstance("HOMEPAGE", centerType))
        mBinding.viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild their fragments.
        mBinding.viewPager.offscreenPageLimit = 3
        vehicleFragment.setOnDecorateListDataChangeListener(object : DecorateListFragment.OnDecorateListDataChangeListener {
            // Runs each time the vehicle tab's list data changes. It shows the banner only when in
            // center mode and the image URL is non-empty, and hides it in every other case.
            override fun onDecorateListDataChanged(dataBean: DecorateListBean) {
                // 只有装饰中心显示banner
                if (centerType == "PAGE_DECORATE_CENTER") {
                    val banner = dataBean.banner
                    if (banner.imageUrl.isNotEmpty()) {
                        // 设置banner
                        mBinding.ivBanner.show()
                        GlideRequests.with(this@DecorateListActivity).load(banner.imageUrl).into(mBinding.ivBanner)

                        // 点击打开网页
                        val jumpUrl = banner.jumpUrl
                        // The click handler is set again on every data change, so it always uses
                        // the latest jumpUrl. An empty jumpUrl makes the tap do nothing. Otherwise
                        // the stored user token is appended after a "?" as the userToken query
                        // value.
                        mBinding.ivBanner.click {
                            if (jumpUrl.isNotEmpty()) {
                                WebViewActivity.start(this@DecorateListActivity, jumpUrl + "?userToken=${UserInfoManager.loadUserToken()}", "")
                            }
                        }
                    } else {
                        mBinding.ivBanner.invisible()
                    }
                } else {
                    mBinding.ivBanner.invisible()
                }
            }
        })
        setupIndicator()
        LogHelper.instance.decorate()
    }

    override fun createViewModel(): ViewModelUser =
        ViewModelProvider(this)[ViewModelUser::class.java]

    private fun setupIndicator() {
        mBinding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own widths and the strip can scroll. Pivot
        // scroll keeps the selected title moved into view.
        commonNavigator.isAdjustMode = false
        commonNavigator.isEnablePivotScroll = true
        val navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = CustomPagerTitleView(context)
                pagerTitleView.text = titles[index]
                pagerTitleView.normalColor = ContextCompat.getColor(this@DecorateListActivity, R.color.alpha60_white)
                pagerTitleView.selectedColor = ContextCompat.getColor(this@DecorateListActivity, R.color.white)
                pagerTitleView.selectedTextSize = 20f
                pagerTitleView.normalTextSize = 14f
                pagerTitleView.setTypeface(null, Typeface.BOLD)
                // Tapping a title selects the pager page with the same index. This relies on
                // titles and fragments having matching order and size.
                pagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    // 固定线宽模式
                    mode = 2
                    // Sizes are given in dp and converted to pixels for this context. For example,
                    // the 17 dp line width gives about 51 px at 3x density.
                    lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 17.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(ContextCompat.getColor(this@DecorateListActivity, R.color.color_9349F8))
                }
                return indicator
            }
        }
        commonNavigator.adapter = navigatorAdapter
        mBinding.magicIndicator.navigator = commonNavigator
        // Links pager scrolling to the indicator, so swiping the pager moves the tab underline.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    /**
     * In center mode the right-hand text opens a new instance of this screen in my-decorations
     * mode, stacked on top of this one. In the other mode the right text is set to empty and there
     * is no click action.
     */
    override fun configureBar(builder: BarView.Builder): BarView.Builder {
        if (centerType == "PAGE_DECORATE_CENTER") {
            builder.setTitle(getString(R.string.page_title_decorate_center))
            builder.setTitleColor(R.color.white)
            builder.setBackIcon(R.drawable.bar_arrow_back_white)
            builder.setBarBackgroundColor(R.color.transparent)
            builder.setRightText(getString(R.string.text_my_decorate))
            builder.setRightTextColor(R.color.color_9349F8)
            builder.setRightClickListener { Launcher.openMine(this) }
            builder.setShowDivider(false)
        } else {
            builder.setTitle(getString(R.string.text_my_decorate))
            builder.setRightText("")
            builder.setTitleColor(R.color.white)
            builder.setBackIcon(R.drawable.bar_arrow_back_white)
            builder.setBarBackgroundColor(R.color.transparent)
            builder.setShowDivider(false)
        }
        return builder
    }

    override fun configureImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        // A transparent status bar lets the page background drawn in setupPages show behind it.
        immersionBar.transparentStatusBar()
        immersionBar.navigationBarColor(R.color.white)
        return immersionBar
    }

    /**
     * A missing or null extra becomes "". In that case finish() is called, but the result of
     * super.parseIntent() is still returned, so the base class decides whether setup continues.
     */
    override fun parseIntent(): Boolean {
        centerType = intent.getStringExtra("KEY_CENTER_TYPE") ?: ""
        if (centerType.isEmpty()) {
            finish()
        }
        return super.parseIntent()
    }

    override fun initListener() {}

    override fun initObserver() {}
}
