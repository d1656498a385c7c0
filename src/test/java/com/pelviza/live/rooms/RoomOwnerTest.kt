/*
 * Tests going live as a new owner. configure logs in as 10092, opens the create screen from the
 * Blind tab's start button and picks a room type by its tag; each test then taps create and checks
 * where that leads. The next screen depends on the type and on the owner's certification: a room
 * screen for EXCLUSIVE and TWOPEOPLEROOM, the card-buy screen for SING and HALL, and the auth
 * center when certification is 0. Success is read from the store's rooms through ownRoom, which is
 * null while this owner has no room. The controller is kept in a field so one test can stop and
 * restart the same screen.
 */
package com.pelviza.live.rooms

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveConfigActivity
import com.pelviza.live.blinddate.page.live.LiveDatingForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import com.pelviza.live.blinddate.page.live.RoomCardBuyActivity
import com.pelviza.live.blinddate.page.mine.RoomCardExchangeActivity
import com.pelviza.live.blinddate.page.mine.auth.AuthCenterActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** J93 / J106 / J55: going live from the Blind tab (after the real-name verification), and closing the room as its owner. */
class RoomOwnerTest : RoomTestBase() {
    /**
     * newOwner creates this user before each test with sex 2 and certification 1; tests that need
     * the verification missing set certification to 0 afterwards.
     */
    private val ownerId = "10092"

    @Before
    fun newOwner() {
        store.newUser(ownerId).apply { addProperty("nickName", "主持人"); addProperty("sex", "2"); addProperty("certification", "1") }
    }


    /**
     * Returns the first room in store.rooms whose ownerId is this owner, or null if there is none.
     * When the owner already has a room, the checks that follow expect that first entry to carry
     * the new live's values.
     */
    private fun ownRoom(): JsonObject? = store.rooms.map { it.asJsonObject }.firstOrNull { it.get("ownerId").asString == ownerId }

    /**
     * lateinit, so configure must run before any use; kept so a test can pause, stop and restart
     * the very screen it configured.
     */
    private lateinit var setup: ActivityController<LiveConfigActivity>

    /** The Blind tab's start button opens the create-room screen; the room type [type] is picked there. */
    private fun configure(type: String): LiveConfigActivity {
        loginAs(ownerId)
        val (main, _) = blindList("BLINDDATE")
        click(main.findViewById(R.id.tvStartLive))
        // Only the launched intent's target is checked; the screen is then built by Robolectric
        // without that intent.
        assertEquals(LiveConfigActivity::class.java.name, nextScreen(main)?.component?.className)
        setup = Robolectric.buildActivity(LiveConfigActivity::class.java).setup()
        val config = setup.get()
        val types = config.findViewById<ViewGroup>(R.id.flRoomType)
        // The type buttons are filled in after the screen loads, so the wait comes before the
        // pick.
        await { types.childCount > 0 }
        // Buttons are matched by their tag against the type; single fails if no button or several
        // buttons carry it.
        click((0 until types.childCount).map { types.getChildAt(it) }.single { it.tag == type })
        return config
    }

    @Test
    fun createExclusiveRoomAndOpenItAsOwner() {
        // the owner's room of the last live, whose muted member and auto-agree went with it
        newRoom("HALL", ownerId).apply {
            addProperty("livingStatus", "CLOSED")
            add("muted", com.google.gson.JsonArray().apply { add("10002") })
            addProperty("autoAgree", "1")
        }
        val config = configure("EXCLUSIVE")
        config.findViewById<EditText>(R.id.etRoomName).setText("周末专属")
        click(config.findViewById(R.id.tvCreateRoom))
        val intent = awaitNext(config)!!
        val room = ownRoom()!!
        assertEquals("LIVING", room.get("livingStatus").asString)
        assertEquals("EXCLUSIVE", room.get("roomType").asString)
        assertEquals("周末专属", room.get("title").asString)
        // The generated room name is all digits; the RTC channel checked below is named by it.
        assertTrue(room.get("roomName").asString.all { it.isDigit() })
        // muted empty and autoAgree absent: the previous live's mute list and auto-agree do not
        // carry into the new one.
        assertEquals(0, room.getAsJsonArray("muted").size())
        assertEquals(null, room.get("autoAgree"))

        assertEquals(LiveThreeForAudienceActivity::class.java.name, intent.component?.className)
        val live = open<LiveThreeForAudienceActivity>(intent)
        assertEquals(room.get("roomName").asString, rtcChannel())
        // The owner is already on a seat when the new room opens.
        assertTrue(live.isOnSeat())
    }

    @Test
    fun createDatingRoomAndOpenItAsOwner() {
        val config = configure("TWOPEOPLEROOM")
        click(config.findViewById(R.id.tvCreateRoom))
        val intent = awaitNext(config)!!
        assertEquals("TWOPEOPLEROOM", ownRoom()!!.get("roomType").asString)
        assertEquals(LiveDatingForAudienceActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun songRoomNeedsItsRoomCard() {
        val config = configure("SING")
        assertEquals(View.VISIBLE, config.findViewById<View>(R.id.buyContainer).visibility)
        click(config.findViewById(R.id.tvCreateRoom))
        val buy = nextScreen(config)!!
        assertEquals(RoomCardBuyActivity::class.java.name, buy.component?.className)
        // Without the card nothing is created; the buy screen is the only result.
        assertNull(ownRoom())
    }

    /** J55: without the real-name verification the room isn't created; the dialog leads to the auth center. */
    @Test
    fun goingLiveNeedsTheRealNameVerification() {
        store.users[ownerId]!!.addProperty("certification", "0")
        val config = configure("EXCLUSIVE")
        click(config.findViewById(R.id.tvCreateRoom))
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        click(ask.getView(R.id.tvOk))
        assertEquals(AuthCenterActivity::class.java.name, nextScreen(config)?.component?.className)
        // Confirming the dialog only leads to the auth center; no room exists afterwards.
        assertNull(ownRoom())
    }

    /** J89: "more free cards" on the setup screen opens the room-card exchange. */
    @Test
    fun moreFreeCardsOpensTheExchange() {
        val config = configure("HALL")
        val more = config.findViewById<TextView>(R.id.tvFreeCardMore)
        // The label is the exchange page's title followed by " >".
        assertEquals(config.getString(R.string.page_title_live_exchange) + " >", more.text.toString())
        tap(more)
        assertEquals(RoomCardExchangeActivity::class.java.name, nextScreen(config)?.component?.className)
    }

    /** J90: the type picked stays when the user comes back from the verification the setup sent them to. */
    @Test
    fun pickedTypeStaysAfterTheVerification() {
        store.users[ownerId]!!.addProperty("certification", "0")
        val config = configure("TWOPEOPLEROOM")
        click(config.findViewById(R.id.tvCreateRoom))
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getView(R.id.tvOk))
        assertEquals(AuthCenterActivity::class.java.name, nextScreen(config)?.component?.className)
        // Pausing and stopping, then restarting, starting and resuming, mimics leaving for the
        // auth center and coming back to the same activity instance, so the picked type has to
        // survive in that instance.
        setup.pause().stop()
        // Certification is granted while the screen is stopped, so the second create succeeds.
        store.users[ownerId]!!.addProperty("certification", "1")
        setup.restart().start().resume()
        settle()
        click(config.findViewById(R.id.tvCreateRoom))
        assertEquals(LiveDatingForAudienceActivity::class.java.name, awaitNext(config)?.component?.className)
        assertEquals("TWOPEOPLEROOM", ownRoom()!!.get("roomType").asString)
    }

    @Test
    fun threeSeatRoomNeedsARoomCard() {
        val config = configure("HALL")
        assertEquals(View.VISIBLE, config.findViewById<View>(R.id.buyContainer).visibility)
        click(config.findViewById(R.id.tvCreateRoom))
        assertEquals(RoomCardBuyActivity::class.java.name, nextScreen(config)?.component?.className)
        assertNull(ownRoom())
    }

    @Test
    fun ownerClosesTheRoom() {
        val config = configure("EXCLUSIVE")
        click(config.findViewById(R.id.tvCreateRoom))
        val live = open<LiveThreeForAudienceActivity>(awaitNext(config)!!)
        click(live.findViewById(R.id.ivLiveRoomClose))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        click(confirm.getView(R.id.tv_ok))
        // Closing is confirmed in the store, where the owner's room becomes CLOSED.
        assertTrue(await { ownRoom()!!.get("livingStatus").asString == "CLOSED" })
        assertNull(rtcChannel())
        // the owner stays on the live's summary, and shares its picture from there
        assertTrue(await { live.mBinding.containerCalc.visibility == View.VISIBLE })
        // The summary's income reads 0 for this fresh live.
        assertEquals("0", live.mBinding.incomeText.text.toString())
        click(live.mBinding.tvShareCalc)
        // The launched intent wraps the actual share intent in EXTRA_INTENT, and that inner
        // intent's text is expected to name a png picture.
        val share = nextScreen(live)!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith(".png"))
        // Unlike an audience member leaving, the owner's screen stays open on the summary after
        // closing.
        assertTrue(!live.isFinishing)
    }
}
