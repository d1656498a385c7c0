/*
 * Tests the nearby feed's ad setting and the review controls of patrol users. Patrol tests mark
 * the logged-in user with isPatrol, set the key_administrator_patrol preference, and add dynamics
 * with status 2, which then show pass and delete buttons in their rows. Passing changes the stored
 * status to 1 and keeps the row, while deleting removes both the row and the stored dynamic. The
 * last test sends two deletes before the first answer is shown and checks that each removes its
 * own row.
 */
package com.pelviza.live.near

import android.os.Looper
import android.view.View
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.dynamic.UserDynamicListActivity
import com.pelviza.live.blinddate.page.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import unnamed.PreferenceStore

class NearFeedTest : AppTest() {
    @Test
    fun nearTabShowsTheFeedWhileAdsLoadNone() {
        loginAs("10003")
        PreferenceStore.put("key_other_ad", "1")
        addDynamic("10002", "周末去爬山的有吗")
        val list = nearFeed().second.binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "周末去爬山的有吗") })
        // Counts only the row views laid out at this moment; none holds an ad container.
        assertEquals(0, (0 until list.childCount).count { list.getChildAt(it).findViewById<View>(R.id.containerAd) != null })
    }

    /** A patrol user passes one awaiting dynamic and deletes another, right in the feed. */
    @Test
    fun patrolPassesAndDeletesAwaitingDynamics() {
        // loginAs returns the user's record, so the patrol flag is set on it before the feed
        // opens.
        loginAs("10901").addProperty("isPatrol", "1")
        PreferenceStore.put("key_administrator_patrol", true)
        val passed = addDynamic("10002", "待审核的第一条", status = 2)
        val deleted = addDynamic("10002", "待审核的第二条", status = 2)
        val list = nearFeed().second.binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "待审核的第一条") })

        click(rowView(list, "待审核的第一条", R.id.tvAdminPass)!!)
        // Passing sets the stored status to 1 and hides the row's review controls while the row
        // itself stays.
        assertTrue(awaitDrawn { dynamic(passed)!!["status"].asInt == 1 && rowView(list, "待审核的第一条", R.id.checkContainer)?.visibility == View.GONE })
        click(rowView(list, "待审核的第二条", R.id.tvAdminDel)!!)
        assertTrue(awaitDrawn { !listShows(list, "待审核的第二条") })
        assertNull(dynamic(deleted))
    }

    /** With the unread-message header above the rows, a review acts on the row that was tapped. */
    @Test
    fun reviewUnderTheMessageHeaderActsOnTheTappedRow() {
        loginAs("10902").addProperty("isPatrol", "1")
        PreferenceStore.put("key_administrator_patrol", true)
        // The seeded interaction adds the message header as an extra row above the dynamics.
        addInteraction("10902", "10002", addDynamic("10902", "我自己的动态"), "赞了你的动态")
        val older = addDynamic("10002", "较早的待审核", status = 2)
        val newest = addDynamic("10002", "最新的待审核", status = 2)
        val list = nearFeed().second.binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "1条新消息") && listShows(list, "最新的待审核") })

        click(rowView(list, "最新的待审核", R.id.tvAdminPass)!!)
        assertTrue(awaitDrawn { rowView(list, "最新的待审核", R.id.checkContainer)?.visibility == View.GONE })
        // Passing the newest row leaves the older row's review controls in place.
        assertEquals(View.VISIBLE, rowView(list, "较早的待审核", R.id.checkContainer)?.visibility)
        click(rowView(list, "较早的待审核", R.id.tvAdminDel)!!)
        // After deleting the older row the header is still shown.
        assertTrue(awaitDrawn { !listShows(list, "较早的待审核") && listShows(list, "1条新消息") })
        assertNull(dynamic(older))
        assertEquals(1, dynamic(newest)!!["status"].asInt)
    }

    /** A patrol deletes a row, and then the one below it before the first answer is shown: each goes. */
    @Test
    fun twoDeletesSentTogetherTakeAwayTheirOwnRows() {
        loginAs("10903").addProperty("isPatrol", "1")
        PreferenceStore.put("key_administrator_patrol", true)
        // Maps each text to the id of its dynamic; all three belong to the patrol user, so they
        // appear in that user's own list.
        val ids = listOf("第一条", "第二条", "第三条").associateBy({ "待审核的$it" }) { addDynamic("10903", "待审核的$it", status = 2) }
        val main = start<MainActivity>()
        click(main.findViewById(R.id.tvTabMine))
        click(main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.llDynamic)
        val list = follow(main, UserDynamicListActivity::class.java).binding.recyclerView
        assertTrue(awaitDrawn { list.childCount == 3 })

        val top = (0..1).map { list.getChildAt(it) }
        // The row views and their texts are captured before any delete, since the rows' contents
        // can change afterwards.
        val deleted = top.map { row -> texts(row).first { it in ids } }
        // The clock is moved 600 ms ahead before each tap, so the taps fall at different system
        // times.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        top[0].findViewById<View>(R.id.tvAdminDel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Waits in real time, up to 250 × 20 ms = 5 s, until the first dynamic leaves the store;
        // the main looper is not idled, so its answer is not yet shown when the second row is
        // tapped.
        repeat(250) { if (dynamic(ids.getValue(deleted[0])) != null) Thread.sleep(20) }
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        top[1].findViewById<View>(R.id.tvAdminDel).performClick()
        assertTrue(awaitDrawn { list.childCount == 1 })
        // One row is left, and neither deleted text shows.
        assertEquals(emptyList<String>(), deleted.filter { listShows(list, it) })
    }
}
