/*
 * Walks the owner's invite flow in a hall room: a second user applies for seat 1 through the API,
 * the owner's screen shows the apply count, and tapping the male seat's apply icon opens the
 * member manager, whose invite button seats that user. The livePosition call in setup puts 10002
 * into the room first, so the manager's list has someone to invite. The checks run on both sides:
 * the room's JSON gains the seat, the manager closes, and the owner's screen updates the seat name
 * and the apply count.
 */
package com.pelviza.live.rooms

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.live.RomMemberManagerActivity
import com.pelviza.live.blinddate.widget.view.HeadView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/** J98: the owner invites a member of the room to an empty guest seat. */
class InviteGuestTest : RoomTestBase() {
    private lateinit var hall: JsonObject
    /**
     * Read from the JSON each time, so it follows whatever roomId newRoom assigned.
     */
    private val roomId get() = hall.get("roomId").asString

    @Before
    fun openHall() {
        hall = newRoom("HALL", "10003")
        callAs("10002", "api/liveRoom/livePosition", mapOf("roomId" to roomId))
    }


    @Test
    fun ownerInvitesAMemberToTheMaleSeat() {
        callAs("10002", "api/liveRoom/applySeat", mapOf("roomId" to roomId, "position" to "1"))
        val room = enterRoom<BaseLiveActivity>("10003", roomId)
        val applies = room.findViewById<TextView>(R.id.tvMaleApplyCount)
        assertTrue(await { applies.text.toString() == "1申请" })
        click(room.findViewById<View>(R.id.view_male_guest).findViewById(R.id.ivSeatApplyBlind))
        val intent = awaitNext(room)!!
        assertEquals(RomMemberManagerActivity::class.java.name, intent.component?.className)

        val invite = Robolectric.buildActivity(RomMemberManagerActivity::class.java, intent).setup().get()
        settle()
        val list = invite.findViewById<RecyclerView>(R.id.recyclerView)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        val guest = list.row(0)
        assertEquals("阿哲", guest.findViewById<TextView>(R.id.tvNickName).text.toString())
        // 阿哲 has no picture: his row shows the default head
        assertTrue(await { guest.findViewById<HeadView>(R.id.headView).headImage.drawable != null })
        click(guest.findViewById(R.id.tvInvite))
        assertTrue(await { hall.getAsJsonArray("seats")?.any { it.asJsonObject.get("userId").asString == "10002" } == true })
        // single() also asserts that the invite produced exactly one seat, and that it is position
        // 1.
        assertEquals("1", hall.getAsJsonArray("seats").single().asJsonObject.get("position").asString)
        assertTrue(invite.isFinishing)
        // the owner's room shows the invited guest on the seat
        val maleSeat = room.findViewById<View>(R.id.view_male_guest)
        assertTrue(await { maleSeat.findViewById<TextView>(R.id.tvSeatName).text.toString() == "阿哲" })
        // seated, he no longer applies
        assertTrue(await { applies.text.toString() == "0申请" })
    }
}
