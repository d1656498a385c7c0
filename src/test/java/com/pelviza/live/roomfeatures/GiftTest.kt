/*
 * Sends gifts from the three-seat room's gift panel as 20101 to the owner 20100 and checks the
 * result on screen and in the store. panelWith enters the room, opens the panel, waits for the
 * first page's gifts and taps one of them by name. Each test then presses send and compares the
 * balance, the chat lines, the gift series strip and the toasts. Three cases are covered: a paid
 * send, a pick that must not carry over to another tab, and a gift the balance cannot cover.
 */
package com.pelviza.live.roomfeatures

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.opensource.svgaplayer.SVGAImageView
import com.pelviza.live.blinddate.helper.gift.GiftDialogFragment
import com.pelviza.live.blinddate.helper.gift.GiftListFragment
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J101: gifts sent from a room's gift panel. */
class GiftTest : FeatureTestBase() {

    /** Opens the three-seat room of 20100 as 20101 and picks [giftName] on the panel's first page. */
    private fun panelWith(giftName: String, roses: Int): Pair<LiveThreeForAudienceActivity, GiftDialogFragment> {
        person("20100", "小雨", "2")
        person("20101", "阿哲", "1", roses)
        val room = enter<LiveThreeForAudienceActivity>(liveRoom("HALL", "20100"), "20101")
        click(room.mBinding.bottomContainer.ivGift)
        val panel = room.shownFragment<GiftDialogFragment>()
        val page = panel.fragments[0] as GiftListFragment
        await { page.getBinding().recyclerView.adapter?.itemCount ?: 0 > 0 }
        val gifts = page.mViewModel.giftDisplayLiveData.value!!.giftList
        // The row is found by name in the view model's gift list, so the test does not depend on
        // the gifts' order.
        tapRow(page.getBinding().recyclerView, gifts.indexOfFirst { it.giftName == giftName })
        return room to panel
    }

    @Test
    fun giftFromThePanelReachesTheOwnerAndPlaysItsEffect() {
        val (room, panel) = panelWith("爱心", 1000)
        assertEquals("小雨", panel.nickNameView.text.toString())
        // The strip listener is attached before sending, because seriesLines only records lines
        // added after that point.
        val series = seriesLines(room.mBinding.giftSeriesView)
        click(panel.sendGiftView)
        // the gift series strip shows the gift, and the send did not fail
        assertTrue(await { series.contains("阿哲 送 小雨 爱心") })
        assertFalse(lastToast() == "消息发送失败")
        // Starting from 1000, the test expects one 爱心 to leave 948, so the send costs 52 roses.
        await { balance("20101") == 948 }
        assertEquals(948, balance("20101"))
        await { chatLines(room).any { it.giftName == "爱心" } }
        val line = chatLines(room).last { it.giftName == "爱心" }
        assertEquals("20100", line.toUserId)
        // the gift's effect played on the room and its end was heard
        val effect = room.mBinding.animView.getChildAt(0) as SVGAImageView
        // The effect counts as finished once it stops animating and has released its drawable.
        await { !effect.isAnimating }
        assertFalse(effect.isAnimating)
        assertTrue(effect.drawable == null)
    }

    @Test
    fun aGiftPickedOnOneTabIsNotSentFromTheNext() {
        val (room, panel) = panelWith("爱心", 1000)
        val tabs = ArrayList<View>()
        panel.magicIndicator.findViewsWithText(tabs, panel.tabTitles[1], View.FIND_VIEWS_WITH_TEXT)
        tap(tabs.single())
        // The test waits for the pager to reach the second tab, because the pick must be dropped
        // when the tab changes.
        await { panel.viewPager.currentItem == 1 }
        click(panel.sendGiftView)
        settle()
        // An unchanged balance of 1000 and no 爱心 line together show that nothing was sent.
        assertEquals(1000, balance("20101"))
        assertFalse(chatLines(room).any { it.giftName == "爱心" })
    }

    @Test
    fun giftBeyondTheBalanceIsRefusedAndCostsNothing() {
        val (_, panel) = panelWith("跑车", 100)
        click(panel.sendGiftView)
        // 跑车 costs more than the 100 roses given, so the server's refusal shows up as a toast.
        await { lastToast() == "玫瑰余额不足，请先充值" }
        assertEquals("玫瑰余额不足，请先充值", lastToast())
        assertEquals(100, balance("20101"))
        // the sending spinner, which no tap can cancel, is gone again
        settle()
        // The sending spinner is recognised as a showing dialog whose content view is a
        // ProgressBar, and none may remain.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ProgressBar })
    }
}
