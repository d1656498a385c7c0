/*
 * Wires a ViewPager of fragment pages to a MagicIndicator tab strip. The pager gets a
 * FragmentPagerAdapter over pages. The navigator builds one bold title for each entry of tabTitles
 * and a rounded line under the current title. ViewPagerHelper then makes the indicator follow the
 * pager's scrolling and selection. The strip takes its count from tabTitles while the pager takes
 * its count from pages, so both must have the same size.
 */
package com.pelviza.live.blinddate.page

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.pelviza.live.R
import com.pelviza.live.lib.common.widget.adapter.FragmentPagerAdapter
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator
import com.pelviza.live.lib.common.widget.magicindicator.ViewPagerHelper
import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView

/**
 * The pages of a main tab (Blind, Near, Message) under their tab strip: [pages] in the order of
 * [tabTitles], all kept alive; a tapped title selects its page.
 */
fun bindMainTabStrip(fragmentManager: FragmentManager, viewPager: ViewPager, indicatorView: MagicIndicator, tabTitles: Array<String>, pages: List<Fragment>) {
    viewPager.adapter = FragmentPagerAdapter(fragmentManager, pages)
    // With three pages, a limit of 3 keeps every other page in reach from any position, so swiping
    // never destroys a page.
    viewPager.offscreenPageLimit = pages.size
    val navigator = CommonNavigator(viewPager.context)
    navigator.setAdapter(object : CommonNavigatorAdapter() {
        // This count must match pages.size, because each title index is also used as a page index.
        override fun getCount(): Int = tabTitles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val title = CustomPagerTitleView(context)
            // 12 dp of horizontal padding on each side, converted to pixels for the current screen
            // density.
            val padding = UIUtil.dip2px(context, 12.0)
            title.setPadding(padding, 0, padding, 0)
            title.text = tabTitles[index]
            title.normalColor = ContextCompat.getColor(context, R.color.color_999999)
            title.selectedColor = ContextCompat.getColor(context, R.color.color_333333)
            // The normal and selected text sizes are 16 and 18; the grey colours above pair with
            // them.
            title.normalTextSize = 16f
            title.selectedTextSize = 18f
            title.setTypeface(null, Typeface.BOLD)
            // A tap jumps to the page with the same index as the title.
            title.setOnClickListener { viewPager.currentItem = index }
            return title
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY draws the line at the fixed lineWidth of 20 dp instead of the title's
            // width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
            indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
            indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
            indicator.setColors(ContextCompat.getColor(context, R.color.color_FE49A2))
            return indicator
        }
    })
    indicatorView.navigator = navigator
    // Bound last, after the navigator is attached, so the indicator can follow the pager's scroll
    // offset and selected page.
    ViewPagerHelper.bind(indicatorView, viewPager)
}
