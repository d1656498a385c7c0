/*
 * Checks the visitors page: user 10002 opens the home page of 10003, then 10003 signs in, opens
 * page 3 of the message tab, and tapping the visitor's row must start a chat whose target is
 * 10002.
 */
package com.pelviza.live.im

import android.content.Intent
import com.pelviza.live.AppTest
import com.pelviza.live.blinddate.page.imkit.VisitListFragment
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import com.pelviza.live.near.awaitDrawn
import com.pelviza.live.near.listShows
import com.pelviza.live.near.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VisitorsTest : ImTest() {
    /** 阿哲 looks at 小雨's home page; 小雨's visitors page lists him, and a tap opens a chat with him. */
    @Test
    fun visitorsPageListsWhoViewedMeAndOpensAChat() {
        loginAs("10002")
        // Only starting the page is done here; no tap on it is needed for the visit to be listed.
        start<UserHomeActivity>(Intent().putExtra("key_user_id", "10003"))

        loginAs("10003")
        val (main, messages) = openMessageTab(page = 3)
        val list = messages.childFragmentManager.fragments.filterIsInstance<VisitListFragment>().single().binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "阿哲") })
        click(row(list, "阿哲")!!)
        assertEquals("10002", openChat(main).intent.data!!.getQueryParameter("targetId"))
    }
}
