/*
 * Builds one GiftListFragment page per entry of pageTypes and shows them in a ViewPager with a tab
 * strip built from titles. titles and pageTypes are matched by index, so both lists need the same
 * length and order. Each page reports selections back to this fragment, which forwards them to the
 * listener set by setOnSelectGiftChangeListener. Turning to a page clears the other pages'
 * selections and resets the parent dialog's selectedGift.
 */
package com.pelviza.live.blinddate.helper.gift

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentDecoratePanelBinding
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.page.mine.decorate.DecorateListActivity
import com.pelviza.live.lib.common.widget.adapter.FragmentPagerAdapter
import com.pelviza.live.lib.common.widget.magicindicator.ViewPagerHelper
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView
import unnamed.click

/**
 * The decoration page of the gift panel: avatar frames, cars and chat bubbles, each a
 * [GiftListFragment]; a selection on any of them is passed on to the panel. "Decorate center"
 * opens the decoration shop.
 */
class DecoratePanelFragment :
    CommonFragment<FragmentDecoratePanelBinding, ViewModelGift>(FragmentDecoratePanelBinding::inflate),
    GiftListFragment.OnSelectGiftChangeListener {

    private val titles = listOf("头像框", "座驾", "气泡")
    private val pageTypes = listOf("page_type_stroke", "page_type_vehicle", "page_type_bubble")
    /**
     * Cleared and refilled in initView; the adapter, the page limit and the page-change listener
     * all read this list.
     */
    private val pages = ArrayList<GiftListFragment>()
    /**
     * Null until set; onGiftSelected drops selections while it is null.
     */
    private var listener: GiftListFragment.OnSelectGiftChangeListener? = null

    fun setOnSelectGiftChangeListener(listener: GiftListFragment.OnSelectGiftChangeListener) {
        this.listener = listener
    }

    override fun createViewModel(): ViewModelGift = ViewModelProvider(this)[ViewModelGift::class.java]

    override fun isImmersionBarEnabled(): Boolean = false

    override fun initView() {
        // Clearing first keeps a second initView from doubling the pages.
        pages.clear()
        pageTypes.forEach { type ->
            pages.add(GiftListFragment.newInstance(type).also { it.setOnSelectGiftChangeListener(this) })
        }
        mBinding.viewPager.adapter = FragmentPagerAdapter(childFragmentManager, pages)
        // With the limit equal to the page count, every page stays created while another is shown.
        mBinding.viewPager.offscreenPageLimit = pages.size
        mBinding.viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            // Moving to position 1 clears pages 0 and 2 if they are added; isAdded keeps
            // clearSelection off pages not attached. selectedGift is reset only when the parent
            // fragment is a GiftDialogFragment.
            override fun onPageSelected(position: Int) {
                // A selection belongs to the page shown, as in the panel's own tabs.
                pages.forEachIndexed { index, page -> if (index != position && page.isAdded) page.clearSelection() }
                (parentFragment as? GiftDialogFragment)?.selectedGift = null
            }
        })
        val navigator = CommonNavigator(mContext)
        navigator.adapter = object : CommonNavigatorAdapter() {
            // Tab count comes from titles while the pager's count comes from pages; they match
            // only while titles and pageTypes have the same size.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                CustomPagerTitleView(context).apply {
                    text = titles[index]
                    setNormalColor(ContextCompat.getColor(context, R.color.white))
                    setSelectedColor(ContextCompat.getColor(context, R.color.color_FCDB43))
                    setOnClickListener { mBinding.viewPager.currentItem = index }
                }

            // No indicator is drawn; the selected tab shows only through its colour.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        mBinding.indicatorView.navigator = navigator
        ViewPagerHelper.bind(mBinding.indicatorView, mBinding.viewPager)
    }

    override fun initListener() {
        mBinding.tvDecorateCenter.click { DecorateListActivity.openCenter(mActivity) }
    }

    /**
     * Called by each page, since initView registered this fragment as every page's listener.
     */
    override fun onGiftSelected(giftItemBean: GiftItemBean) {
        listener?.onGiftSelected(giftItemBean)
    }
}
