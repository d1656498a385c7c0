package com.pelviza.live.blinddate.page.live

import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentBlindNavBinding
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.pelviza.live.blinddate.page.bindMainTabStrip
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
        bindMainTabStrip(childFragmentManager, mBinding.viewPager, mBinding.indicatorView, tabTitles, pages)
        // The red packet entry has no action on this tab, so it stays hidden.
        mBinding.ivFloatRedView.gone()
    }

    override fun initListener() {
        mBinding.tvStartLive.click { LiveConfigActivity.start(mActivity) }
    }

    override fun isLazyLoad(): Boolean = false
}
