/*
 * Checks the entry rules of an exclusive room reached from the Blind tab's list: a logged-in user
 * taps the room's row, a tip dialog shows the price, and confirming it either files an application
 * into the room's JSON or is refused. Each test starts from a fresh EXCLUSIVE room owned by 10003,
 * created in openExclusiveRoom. It reads the outcome back from that same JsonObject, so applies()
 * and the seats array show what the app's requests changed. Balance, sex and seats are set before
 * logging in because the dialog text and the request's result depend on them.
 */
package com.pelviza.live.rooms

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** J92: an exclusive room opens only for the users in it; others apply — women free, others with 20 roses. */
class ExclusiveEntryTest : RoomTestBase() {
    /**
     * The room's JSON as newRoom returned it; tests both edit it (seats) and read it back
     * (applies) to see the effect of the app's requests.
     */
    private lateinit var exclusive: JsonObject

    @Before
    fun openExclusiveRoom() {
        exclusive = newRoom("EXCLUSIVE", "10003")
    }


    /**
     * Re-reads the room's applications on every call and yields an empty list while the room has
     * no applies array, so emptiness checks work before anyone has applied.
     */
    private fun applies() = exclusive.getAsJsonArray("applies")?.map { it.asJsonObject } ?: emptyList()

    /** Taps the exclusive room on the Blind tab's exclusive list; returns the main screen. */
    private fun tapExclusiveRoom(): android.app.Activity {
        val (main, page) = blindList("EXCLUSIVE")
        // The row index is the position of this room's id in the page's mRooms, so the row tapped
        // belongs to this test's room and not to another listed one.
        click(page.getBinding().row(page.mRooms.indexOfFirst { it.roomId == exclusive.get("roomId").asString }))
        return main
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun withoutEnoughRosesTheApplyIsRefusedAndRechargeOffered() {
        // A balance of 10 is below the 20 roses the tip asks for, which is what drives this test
        // down the refusal path.
        store.users["10002"]!!.addProperty("balance", 10)
        loginAs("10002")
        val main = tapExclusiveRoom()
        val tip = latestDialog()
        assertEquals("上麦后消耗20玫瑰/分钟", tip.getView<TextView>(R.id.tvPayContent).text.toString())
        click(tip.getView(R.id.tvOk))
        await { lastToast() == "余额不足" }
        assertEquals("余额不足", lastToast())
        assertTrue(latestDialog().getView<TextView>(R.id.tvContent).text.contains("余额不足"))
        // A refused application must leave the room's applies empty and launch no room screen from
        // the main screen.
        assertTrue(applies().isEmpty())
        assertNull(nextScreen(main))
    }

    @Test
    fun withEnoughRosesTheApplyIsSent() {
        loginAs("10002")
        tapExclusiveRoom()
        click(latestDialog().getView(R.id.tvOk))
        assertTrue(await { applies().isNotEmpty() })
        assertEquals("10002", applies().single().get("userId").asString)
        // payStatus is 1 for a paying applicant, against 2 for the free applicant in
        // womenApplyFree.
        assertEquals("1", applies().single().get("payStatus").asString)
    }

    @Test
    fun womenApplyFree() {
        // sex 2 with a balance of 0: the application still goes through, so for this user the
        // balance is not checked against the price.
        val woman = store.newUser("10090").apply { addProperty("sex", "2"); addProperty("balance", 0) }
        loginAs(woman.get("userId").asString)
        tapExclusiveRoom()
        val tip = latestDialog()
        assertEquals("免费相亲", tip.getView<TextView>(R.id.tvPayContent).text.toString())
        click(tip.getView(R.id.tvOk))
        assertTrue(await { applies().isNotEmpty() })
        assertEquals("2", applies().single().get("payStatus").asString)
    }

    @Test
    fun ownerSeesAnApplicantFromOutsideInTheList() {
        // The applicant applies through the API rather than through the UI; only the owner's side
        // is driven on screen.
        callAs("10002", "api/liveRoom/guestApplyJoin", mapOf("roomName" to exclusive.get("roomName").asString, "position" to "1"))
        val room = open<LiveThreeForAudienceActivity>(tapRoom("10003", exclusive.get("roomId").asString, "EXCLUSIVE"))
        click(room.findViewById(R.id.maleMemberContainer))
        val list = Robolectric.buildActivity(LiveRoomOnlineMemberActivity::class.java, awaitNext(room)!!).setup().get()
            .findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(await { (list.adapter?.itemCount ?: 0) > 1 })
        // The applicant is expected in row 1, so the wait asks for more than one row before
        // reading it.
        assertEquals("阿哲", list.row(1).findViewById<TextView>(R.id.tvNickName).text.toString())
    }

    @Test
    fun aSeatedGuestEntersDirectly() {
        // Seating 10002 on position 1 in the room's JSON before login makes the tap open the room
        // screen directly, with no tip dialog.
        exclusive.getAsJsonArray("seats").add(JsonObject().apply { addProperty("position", "1"); addProperty("userId", "10002"); addProperty("muted", "0") })
        loginAs("10002")
        val main = tapExclusiveRoom()
        assertEquals(LiveThreeForAudienceActivity::class.java.name, awaitNext(main)?.component?.className)
    }
}
