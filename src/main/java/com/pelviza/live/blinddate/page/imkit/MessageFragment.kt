/*
 * Builds the message tab: four child pages, one per title, bound to a pager and tab strip through
 * the child fragment manager.
 */
package com.pelviza.live.blinddate.page.imkit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentMessageBinding
import com.pelviza.live.blinddate.page.imkit.message.CustomChatListFragmentWrapper
import com.pelviza.live.blinddate.page.imkit.viewModel.ViewModelMessage
import com.pelviza.live.blinddate.page.bindMainTabStrip

/**
 * The home screen's message tab: conversations, friends, groups and visitors, one page each under
 * a tab strip.
 */
class MessageFragment :
    CommonFragment<FragmentMessageBinding, ViewModelMessage>(FragmentMessageBinding::inflate) {

    private val tabTitles = arrayOf("消息", "好友", "群组", "访客")

    override fun createViewModel(): ViewModelMessage = ViewModelProvider(this)[ViewModelMessage::class.java]

    override fun initView() {
        // The page order matches tabTitles.
        val pages = listOf<Fragment>(
            CustomChatListFragmentWrapper(), FriendListFragment(), GroupListFragment(), VisitListFragment()
        )
        // The child fragment manager is passed so the pages belong to this fragment rather than to
        // the activity.
        bindMainTabStrip(childFragmentManager, mBinding.viewPager, mBinding.indicatorView, tabTitles, pages)
    }

    /**
     * The base class is told this page does not load lazily.
     */
    override fun isLazyLoad(): Boolean = false
}
