package com.pelviza.live.blinddate.page

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.databinding.ActivityMainBinding
import com.pelviza.live.blinddate.entity.live.FriendLiveRoomCountBean
import com.pelviza.live.blinddate.page.imkit.MessageFragment
import com.pelviza.live.blinddate.page.live.BlindListFragment
import com.pelviza.live.blinddate.page.mine.MineFragment
import com.pelviza.live.blinddate.page.near.DynamicListFragment
import com.pelviza.live.blinddate.page.wallet.WalletNavFragment
import io.rong.imkit.manager.IUnReadMessageObserver
import unnamed.IMManager

/**
 * The home screen: five tabs (blind-date rooms, near, wallet, messages, mine), each page made on
 * its first selection and kept; the message tab shows the unread count, and the floating view
 * shows how many friends are live.
 */
class MainActivity : BaseViewBindingActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    private val pages = HashMap<Int, Fragment>()
    private var currentTab: TextView? = null
    private val unreadObserver = IUnReadMessageObserver { count -> showUnreadCount(count) }

    override fun initView() {
        mBinding.floatingRecommend.root.visibility = View.GONE
        mBinding.tvMsgCnt.visibility = View.GONE
        selectTab(mBinding.tvTabBlind)
    }

    override fun initListener() {
        for (tab in listOf(mBinding.tvTabBlind, mBinding.tvTabNear, mBinding.tvTabWallet, mBinding.tvTabMessage, mBinding.tvTabMine)) {
            tab.setOnClickListener { selectTab(tab) }
        }
    }

    override fun initData() {
        IMManager.getInstance().connectIm()
        IMManager.getInstance().addUnReadObserver(IMManager.conversationTypes, unreadObserver)
    }

    /** Reopened (route "/home/blindList"): back on the blind-date tab. */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        selectTab(mBinding.tvTabBlind)
    }

    private fun createPage(tab: TextView): Fragment = when (tab) {
        mBinding.tvTabNear -> com.pelviza.live.blinddate.page.near.NearFragment()
        mBinding.tvTabWallet -> WalletNavFragment()
        mBinding.tvTabMessage -> MessageFragment()
        mBinding.tvTabMine -> MineFragment()
        else -> com.pelviza.live.blinddate.page.live.BlindNavFragment()
    }

    private fun selectTab(tab: TextView) {
        if (tab == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        pages.values.forEach { transaction.hide(it) }
        val page = pages[tab.id]
        if (page == null) {
            val created = createPage(tab)
            pages[tab.id] = created
            val container = if (tab == mBinding.tvTabMessage) mBinding.messageContainer else mBinding.contentContainer
            transaction.add(container.id, created)
        } else {
            transaction.show(page)
        }
        transaction.commitAllowingStateLoss()
        val onMessage = tab == mBinding.tvTabMessage
        mBinding.messageContainer.visibility = if (onMessage) View.VISIBLE else View.GONE
        mBinding.contentContainer.visibility = if (onMessage) View.GONE else View.VISIBLE
        currentTab?.isSelected = false
        currentTab?.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        tab.isSelected = true
        tab.setTextColor(ContextCompat.getColor(this, R.color.color_FD8B27))
        currentTab = tab
    }

    private fun showUnreadCount(count: Int) {
        mBinding.tvMsgCnt.visibility = if (count > 0) View.VISIBLE else View.GONE
        mBinding.tvMsgCnt.text = if (count > 99) "99+" else count.toString()
    }

    /** Shows how many friends are in a live room, or hides the floating view when [bean] is null. */
    fun setFriendRoomCount(bean: FriendLiveRoomCountBean?) {
        if (bean == null) mBinding.floatingRecommend.root.visibility = View.GONE
        else mBinding.floatingRecommend.root.bindRoomCount(bean)
    }

    override fun onDestroy() {
        IMManager.getInstance().removeUnReadObserver(unreadObserver)
        super.onDestroy()
    }
}
