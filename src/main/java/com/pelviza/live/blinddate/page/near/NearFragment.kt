package com.pelviza.live.blinddate.page.near

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentNearBinding
import com.pelviza.live.blinddate.page.dynamic.DynamicInteractiveMessageActivity
import com.pelviza.live.blinddate.page.near.viewModel.ViewModelNear
import com.pelviza.live.blinddate.page.bindMainTabStrip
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
        bindMainTabStrip(childFragmentManager, mBinding.viewPager, mBinding.indicatorView, tabTitles, pages)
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
