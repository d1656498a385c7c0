package com.pelviza.live.rooms

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.live.blinddate.page.live.SearchActivity
import com.pelviza.live.blinddate.page.rec.LiveRoomForFriendActivity
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.viewpager.widget.ViewPager
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.invite.InviteFriendsActivity
import com.pelviza.live.blinddate.page.live.HotRoomActivity
import com.pelviza.live.blinddate.page.live.LiveDatingForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveSingForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.lib.common.widget.banner.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BlindTabTest : RoomTestBase() {

    /** J12: the Blind tab lists the live rooms with the banner row; the banners open their pages. */
    @Test
    fun blindDateListShowsLiveRoomsAndBanners() {
        loginAs("10002")
        val (main, page) = blindList("BLINDDATE")
        val rooms = page.mRooms.filter { it.messageType == 0 }.map { it.roomId }
        assertTrue(rooms.containsAll(listOf("1", "2")))
        val bannerRow = page.mRooms.indexOfFirst { it.messageType == 1 }
        assertEquals(3, page.mRooms[bannerRow].bannerList.size)
        val grid = page.getBinding().recyclerView.layoutManager as GridLayoutManager
        assertEquals(grid.spanCount, grid.spanSizeLookup.getSpanSize(bannerRow))

        val pager = page.getBinding().row(bannerRow).findViewById<BannerView>(R.id.bannerView).getChildAt(0) as ViewPager
        click(pager.getChildAt(0))
        val web = nextScreen(main)!!
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        click(pager.getChildAt(1))
        assertEquals(InviteFriendsActivity::class.java.name, nextScreen(main)?.component?.className)
    }

    /** J113 / J119: the seeded song rooms and dating room are on the Blind tab, and a tap enters them. */
    @Test
    fun songAndDatingRoomsAreListedAndEntered() {
        loginAs("10002")
        val (_, page) = blindList("BLINDDATE")
        assertTrue(page.mRooms.map { it.roomId }.containsAll(listOf("3", "4", "5")))
        assertEquals(LiveSingForAudienceActivity::class.java.name, tapRoom("10002", "3").component?.className)
        assertEquals(LiveDatingForAudienceActivity::class.java.name, tapRoom("10002", "5", "DATING").component?.className)
    }

    /** J12: the make-friend list puts the recommended block into the grid; J13: its "more" opens the hot rooms. */
    @Test
    fun makeFriendListHasRecommendBlockAndMoreOpensHotRooms() {
        loginAs("10003")
        val (main, page) = blindList("MAKEFRIEND")
        await { page.mRooms.any { it.messageType == 2 } }
        val block = page.mRooms.indexOfFirst { it.messageType == 2 }
        assertTrue(page.mRooms[block].hotList.any { it.roomId == "2" })
        click(page.getBinding().row(block).findViewById<View>(R.id.ivHotMore))
        assertEquals(HotRoomActivity::class.java.name, nextScreen(main)?.component?.className)
    }

    /** J13: the hot room list shows the live rooms and a tap enters one. */
    @Test
    fun hotRoomsListAndEnter() {
        loginAs("10002")
        val hot = start<HotRoomActivity>()
        val recycler = hot.findViewById<RecyclerView>(R.id.recyclerView)
        await { (recycler.adapter?.itemCount ?: 0) >= 2 }
        click(recycler.row(0))
        assertEquals(LiveThreeForAudienceActivity::class.java.name, awaitNext(hot)?.component?.className)
    }

    /** J14: searching an ID shows the user's card with the room they are live in; a tap on the card enters it. */
    @Test
    fun searchByIdShowsLiveUserAndEntersRoom() {
        loginAs("10002")
        val search = start<SearchActivity>()
        val input = search.findViewById<EditText>(R.id.etSearch)
        // the seeded host 小雨 (ids avoid 10001, which the app takes for no one)
        input.setText("10003")
        click(search.findViewById(R.id.llQuickContainer))
        await { search.findViewById<View>(R.id.llContent).visibility == View.VISIBLE }
        assertEquals("大厅", search.findViewById<TextView>(R.id.tvRoomType).text.toString())
        click(search.findViewById(R.id.itemView))
        assertEquals(LiveThreeForAudienceActivity::class.java.name, awaitNext(search)?.component?.className)
    }

    /** J14: an ID that matches no one shows the empty result. */
    @Test
    fun searchUnknownIdShowsEmpty() {
        loginAs("10003")
        val search = start<SearchActivity>()
        search.findViewById<EditText>(R.id.etSearch).setText("99999")
        click(search.findViewById(R.id.llQuickContainer))
        assertTrue(await { search.findViewById<View>(R.id.rlEmpty).visibility == View.VISIBLE })
        assertEquals(View.GONE, search.findViewById<View>(R.id.llContent).visibility)
    }

    /** J15: page 1 of the Blind list shows how many friends are live; the floating entry opens their rooms, and a tap enters one. */
    @Test
    fun friendsLiveCountAndFriendRooms() {
        loginAs("10003")
        val (main, _) = blindList("BLINDDATE")
        val floating = main.findViewById<View>(R.id.floatingRecView)
        assertTrue(await { floating.visibility == View.VISIBLE })
        assertEquals("1人正在相亲", main.findViewById<TextView>(R.id.floatTvDes).text.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        floating.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        floating.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(LiveRoomForFriendActivity::class.java.name, nextScreen(main)?.component?.className)

        val friends = start<LiveRoomForFriendActivity>()
        val recycler = friends.findViewById<RecyclerView>(R.id.recyclerView)
        await { (recycler.adapter?.itemCount ?: 0) > 0 }
        click(recycler.row(0))
        assertEquals(LiveSevenForAudienceActivity::class.java.name, awaitNext(friends)?.component?.className)
    }
}
