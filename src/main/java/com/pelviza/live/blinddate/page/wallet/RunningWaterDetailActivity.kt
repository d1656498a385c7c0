/*
 * Shows four record pages, keyed EARN, BILL, CONSUME and WITHDRAW, in a ViewPager under a
 * MagicIndicator tab strip, and opens on the page named by a page-type string. start puts that
 * string in the intent extras under "keyPageType", and initData reads it back. If it is missing,
 * initData closes the screen. Otherwise it fills the titles and fragments lists, gives the
 * fragments to the pager, and then calls setupIndicator to build the tabs and pick the first page
 * shown. Tab index i shows titles[i] and switches to fragments[i], so both lists must keep the
 * same order. The view model is created, but observeData registers nothing.
 */
package com.pelviza.live.blinddate.page.wallet

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivityRunningWaterDetailBinding
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.pelviza.live.lib.common.widget.adapter.FragmentPagerAdapter
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.ActivityNavigator
import unnamed.click
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastUtils2
import com.pelviza.live.lib.common.widget.magicindicator.ViewPagerHelper
import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * 流水明细
 */
class RunningWaterDetailActivity : CommonActivity<ActivityRunningWaterDetailBinding, ViewModelWallet>(ActivityRunningWaterDetailBinding::inflate) {

    /**
     * Assigned only in setupIndicator, so it must not be read before initData has run that call.
     */
    private lateinit var mIndicatorView: MagicIndicator

    /**
     * Parallel to fragments: the title at each index labels the fragment at the same index.
     */
    private val titles: MutableList<String> = ArrayList()
    private val fragments = ArrayList<Fragment>()

    /**
     * 跳转到哪一页：EARN、BILL、CONSUME、WITHDRAW
     */
    private var pageType = ""

    companion object {
        /**
         * The extra key must match the one initData reads, or every launch ends at the error
         * toast.
         */
        fun start(activity: Activity, pageType: String) {
            val bundle = Bundle()
            bundle.putString("keyPageType", pageType)
            ActivityNavigator.start(activity, RunningWaterDetailActivity::class.java, bundle)
        }
    }

    override fun initData() {

        //参数
        pageType = intent.getStringExtra("keyPageType") ?: ""
        // Covers both a missing extra and an empty string; the activity finishes before any pager
        // or tab setup happens.
        if (pageType.isEmpty()) {
            ToastUtils2.show("参数异常!")
            finish()
            return
        }

        //标题
        titles.clear()
        // The order here must match the fragment order below and the index mapping in
        // setupIndicator's when block.
        titles.add(getString(R.string.page_title_earn_detail))
        titles.add(getString(R.string.recharge_record))
        titles.add(getString(R.string.consume_record))
        titles.add(getString(R.string.withdarw_record))

        //Fragment
        fragments.clear()
        // Fragment positions are EARN 0, BILL 1, CONSUME 2, WITHDRAW 3; setupIndicator relies on
        // these same indices.
        fragments.add(RunningWaterFragment.newInstance("EARN"))
        fragments.add(RunningWaterFragment.newInstance("BILL"))
        fragments.add(RunningWaterFragment.newInstance("CONSUME"))
        fragments.add(RunningWaterFragment.newInstance("WITHDRAW"))

        mBinding.viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        // With four pages, a limit of 3 keeps every page alive once it is created, so switching
        // tabs does not rebuild any fragment.
        mBinding.viewPager.offscreenPageLimit = 3
        setupIndicator(pageType)
    }

    override fun createViewModel() = ViewModelProvider(this)[ViewModelWallet::class.java]

    override fun observeData() {
    }

    fun setupIndicator(pageType: String) {
        mIndicatorView = mBinding.indicatorView
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            // Sizes the tab strip from titles, so a title added without a matching fragment would
            // produce a tab with no page behind it.
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FE49A2))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CustomPagerTitleView(context)
                val dp = UIUtil.dip2px(context, 5.0)
                simplePagerTitleView.setPadding(dp, 0, dp, 0)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999))
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_333333))
                simplePagerTitleView.setSelectedTextSize(16f)
                simplePagerTitleView.setNormalTextSize(16f)
                simplePagerTitleView.setTypeface(null, Typeface.BOLD)
                // Only moves the pager; the bound helper then moves the indicator to match.
                simplePagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            // Every tab gets weight 1.0, so the four titles share the strip width equally.
            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1.0f
            }
        }

        mIndicatorView.navigator = navigator

        // Forwards the pager's scroll and selection events to the indicator, so swipes move the
        // highlight line.
        ViewPagerHelper.bind(mIndicatorView, mBinding.viewPager)

        // Sets the start page without animation and notifies the indicator directly as well. For
        // example, "BILL" selects index 1. Any other non-empty string matches no branch and leaves
        // the pager on its default first page.
        when (pageType) {
            "WITHDRAW" -> {
                mIndicatorView.onPageSelected(3)
                mBinding.viewPager.setCurrentItem(3, false)
            }
            "BILL" -> {
                mIndicatorView.onPageSelected(1)
                mBinding.viewPager.setCurrentItem(1, false)
            }
            "EARN" -> {
                mIndicatorView.onPageSelected(0)
                mBinding.viewPager.setCurrentItem(0, false)
            }
            "CONSUME" -> {
                mIndicatorView.onPageSelected(2)
                mBinding.viewPager.setCurrentItem(2, false)
            }
            else -> {
            }
        }
    }

    /**
     * Pads the title bar view for the status bar, uses dark status-bar icons (with 0.2 alpha as
     * the fallback) and sets a white navigation bar.
     */
    override fun initImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        immersionBar.titleBar(titleBarView())
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarColor(R.color.white)
        return immersionBar
    }

    override fun initListener() {
        // The back icon only closes this screen; no result is returned to the caller.
        mBinding.ivBack.click {
            finish()
        }
    }
}
