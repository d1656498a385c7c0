package com.pelviza.live.blinddate.page.near

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentNearBinding
import com.pelviza.live.blinddate.page.dynamic.DynamicInteractiveMessageActivity
import com.pelviza.live.blinddate.page.near.viewModel.ViewModelNear
import com.pelviza.live.lib.common.widget.adapter.FragmentPagerAdapter
import com.pelviza.live.lib.common.widget.magicindicator.ViewPagerHelper
import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * The Near tab: the dynamic feed and the nearby people as two pages under a tab strip. The
 * filter entry shows on the people page, the interaction-message entry on the feed page.
 */
class NearFragment : CommonFragment<FragmentNearBinding, ViewModelNear>(FragmentNearBinding::inflate) {

    private val tabTitles = arrayOf("动态", "附近的人")
    private val dynamicListFragment = DynamicListFragment()
    private val nearbyPersonFragment = NearbyPersonFragment()

    override fun createViewModel(): ViewModelNear = ViewModelProvider(this)[ViewModelNear::class.java]

    override fun initView() {
        val pages = listOf<Fragment>(dynamicListFragment, nearbyPersonFragment)
        mBinding.viewPager.adapter = FragmentPagerAdapter(childFragmentManager, pages)
        mBinding.viewPager.offscreenPageLimit = pages.size
        val navigator = CommonNavigator(mContext)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = CustomPagerTitleView(context)
                val padding = UIUtil.dip2px(context, 12.0)
                title.setPadding(padding, 0, padding, 0)
                title.text = tabTitles[index]
                title.normalColor = ContextCompat.getColor(context, R.color.color_999999)
                title.selectedColor = ContextCompat.getColor(context, R.color.color_333333)
                title.normalTextSize = 16f
                title.selectedTextSize = 18f
                title.setTypeface(null, Typeface.BOLD)
                title.setOnClickListener { mBinding.viewPager.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FE49A2))
                return indicator
            }
        })
        mBinding.indicatorView.navigator = navigator
        ViewPagerHelper.bind(mBinding.indicatorView, mBinding.viewPager)
        mBinding.tvNearbyFilter.text = "筛选"
        viewModel.isFilterVisible.value = false
    }

    override fun initListener() {
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.isFilterVisible.value = position == 1
            }
        })
        mBinding.tvNearbyFilter.click { nearbyPersonFragment.showFilterDialog() }
        mBinding.ivDynamicMessage.click { DynamicInteractiveMessageActivity.start(baseActivity) }
    }

    override fun initObserver() {
        viewModel.isFilterVisible.observe(viewLifecycleOwner) { filter ->
            if (filter == true) {
                mBinding.tvNearbyFilter.show()
                mBinding.ivDynamicMessage.gone()
            } else {
                mBinding.tvNearbyFilter.gone()
                mBinding.ivDynamicMessage.show()
            }
        }
    }

    override fun isLazyLoad(): Boolean = false
}
