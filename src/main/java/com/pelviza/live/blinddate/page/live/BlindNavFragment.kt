package com.pelviza.live.blinddate.page.live

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentBlindNavBinding
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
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

/**
 * The blind-date tab: one room list page per list type under a tab strip, and the entry for
 * starting one's own room.
 */
class BlindNavFragment : CommonFragment<FragmentBlindNavBinding, ViewModelBlindList>(FragmentBlindNavBinding::inflate) {

    private val tabTitles = arrayOf("相亲", "交友", "约会", "专属")
    private val listTypes = arrayOf("BLINDDATE", "MAKEFRIEND", "DATING", "EXCLUSIVE")

    override fun createViewModel(): ViewModelBlindList = ViewModelProvider(this)[ViewModelBlindList::class.java]

    override fun initView() {
        val pages = listTypes.map { BlindListFragment.newInstance(it) }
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
        // The red packet entry has no action on this tab, so it stays hidden.
        mBinding.ivFloatRedView.gone()
    }

    override fun initListener() {
        mBinding.tvStartLive.click { LiveConfigActivity.start(mActivity) }
    }

    override fun isLazyLoad(): Boolean = false
}
