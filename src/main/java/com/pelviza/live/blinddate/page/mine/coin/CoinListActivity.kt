/*
 * Builds a screen with two swipeable pages, each a CoinDetailListFragment created with its own
 * type string, and a tab bar above them that follows the pager. initView fills the fragment list,
 * gives it to the ViewPager through FragmentPagerAdapter, then calls initIndicator. initIndicator
 * builds a CommonNavigator whose adapter makes one bold title view per entry of tabTitles and a
 * single rounded line indicator. It then uses ViewPagerHelper to link the MagicIndicator to the
 * same ViewPager. Tabs and pages are matched only by index, so tabTitles and fragments must stay
 * in the same order and length.
 */
package com.pelviza.live.blinddate.page.mine.coin

import android.content.Context
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivityCoinListBinding
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.pelviza.live.lib.common.widget.adapter.FragmentPagerAdapter
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil
import com.pelviza.live.lib.common.widget.magicindicator.ViewPagerHelper
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView
import unnamed.ViewUtils

class CoinListActivity : CommonActivity<ActivityCoinListBinding, ViewModelWallet>(ActivityCoinListBinding::inflate) {
    /**
     * Matched to pages by position: index 0 goes with the "ADD" fragment and index 1 with
     * "WITHDRAW". The tab count comes from this array's size, not from fragments.
     */
    private val tabTitles = arrayOf("收益明细", "提现明细")
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun initView() {
        // Cleared first so that a repeated initView leaves exactly two pages instead of appending
        // a second pair.
        fragments.clear()
        fragments.add(CoinDetailListFragment.newInstance("ADD"))
        fragments.add(CoinDetailListFragment.newInstance("WITHDRAW"))
        mBinding.viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        initIndicator()
    }

    override fun createViewModel(): ViewModelWallet {
        // Passing the activity as owner scopes the ViewModel to this activity, so the same
        // instance survives configuration changes.
        return ViewModelProvider(this).get(ViewModelWallet::class.java)
    }

    override fun initListener() {
        ViewUtils.click(mBinding.ivBack) { finish() }
    }

    override fun initData() {}

    /**
     * Assigned only inside initIndicator, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mIndicatorView: MagicIndicator

    fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = CustomPagerTitleView(context)
                // The 20 is in dp: dip2px turns it into pixels for the left and right padding of
                // each tab, and top and bottom padding stay 0.
                val count = 20
                val padding: Int = UIUtil.dip2px(context, count.toDouble())
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0)
                colorTransitionPagerTitleView.setText(tabTitles[index])
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999))
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_333333))
                // Selected and normal sizes are both 16, so switching tabs changes only the text
                // color, not the size.
                colorTransitionPagerTitleView.setSelectedTextSize(16f)
                colorTransitionPagerTitleView.setNormalTextSize(16f)
                colorTransitionPagerTitleView.setTypeface(null, Typeface.BOLD)
                colorTransitionPagerTitleView.setOnClickListener {
                    // Tapping a tab only moves the pager; the indicator and the title colors then
                    // follow through the ViewPagerHelper binding.
                    mBinding.viewPager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY makes the line use the fixed 20dp lineWidth instead of the title's
                // width. The 2dp radius is half the 4dp height, which gives the line fully rounded
                // ends.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                // The two ends of the line use different easing curves, so during a swipe the line
                // stretches and then catches up rather than sliding as a rigid bar.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(
                    ContextCompat.getColor(
                        context, R.color.color_FE49A2
                    )
                )
                return indicator
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                // Every tab gets the same weight of 1.
                return 1.0f
            }
        })
        mIndicatorView = mBinding.indicatorView
        // The navigator is set before bind, so the indicator already has its titles when it starts
        // getting pager scroll events.
        mIndicatorView.navigator = commonNavigator
        ViewPagerHelper.bind(mIndicatorView, mBinding.viewPager)
    }
}
