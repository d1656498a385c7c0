package com.pelviza.live.lib.common.widget.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter as AndroidxFragmentPagerAdapter

/**
 * Pages of a ViewPager from a fixed list of fragments; only the current page is resumed.
 */
class FragmentPagerAdapter<T : Fragment>(fragmentManager: FragmentManager, private val fragments: List<T>) :
    AndroidxFragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): T = fragments[position]

    override fun getCount(): Int = fragments.size
}
