/*
 * Drives the home screen's bottom tabs. Each tab click must leave exactly one visible page of the
 * right class and select the tab. A new intent sent to the running home screen must return it to
 * the room tab. Two messages sent from another phone must show a count of 2 on the message tab.
 * Pages are told apart from library helper fragments by having a container id.
 */
package com.pelviza.live.shell

import android.content.Intent
import android.view.View
import com.pelviza.live.AppTest
import com.pelviza.live.OtherPhone
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.imkit.MessageFragment
import com.pelviza.live.blinddate.page.live.BlindNavFragment
import com.pelviza.live.blinddate.page.mine.MineFragment
import com.pelviza.live.blinddate.page.near.NearFragment
import com.pelviza.live.blinddate.page.wallet.WalletNavFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The home screen's five tabs and the unread count on the message tab (J11). */
class MainTabsTest : AppTest() {

    /** The tab pages: the fragments in the page containers (helper fragments of libraries have no id). */
    private fun MainActivity.pages() = supportFragmentManager.fragments.filter { it.id != 0 }

    /**
     * single fails when no page or more than one page is visible, so this also checks that
     * switching tabs hides the previous page.
     */
    private fun MainActivity.shownPage() = pages().single { !it.isHidden }

    @Test
    fun eachTabShowsItsPage() {
        loginAs("10003")
        val main = start<MainActivity>()
        val b = main.binding
        assertTrue(main.shownPage() is BlindNavFragment)
        // The list ends on the Blind tab, so the loop also checks switching back to the first
        // page.
        for ((tab, page) in listOf(
            b.tvTabNear to NearFragment::class.java, b.tvTabWallet to WalletNavFragment::class.java,
            b.tvTabMessage to MessageFragment::class.java, b.tvTabMine to MineFragment::class.java,
            b.tvTabBlind to BlindNavFragment::class.java
        )) {
            click(tab)
            assertEquals(page, main.shownPage().javaClass)
            assertTrue(tab.isSelected)
        }
        // Only five pages exist after visiting the tabs, so revisiting a tab adds no new fragment.
        assertEquals(5, main.pages().size)
    }

    @Test
    fun reopeningHomeGoesBackToTheRoomTab() {
        loginAs("10003")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        click(main.binding.tvTabMine)
        // newIntent delivers the intent to the running activity without recreating it, so main
        // still refers to the same screen.
        controller.newIntent(Intent(main, MainActivity::class.java))
        settle()
        assertTrue(main.shownPage() is BlindNavFragment)
        assertTrue(main.binding.tvTabBlind.isSelected)
    }

    @Test
    fun messageTabCountsUnreadMessages() {
        // The sender must exist in the store before its phone can send.
        store.newUser("10972")
        loginAs("10971")
        val main = start<MainActivity>()
        assertEquals(View.GONE, main.binding.tvMsgCnt.visibility)

        // another user writes to this one from their phone
        OtherPhone(server, "10972").use {
            // Two separate messages from 10972 to the logged-in user make the expected count of 2.
            it.sendText(1, "10971", "你好")
            it.sendText(1, "10971", "在吗")
        }

        assertTrue(await { main.binding.tvMsgCnt.visibility == View.VISIBLE })
        assertEquals("2", main.binding.tvMsgCnt.text.toString())
    }
}
