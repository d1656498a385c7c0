/*
 * Covers what the owner can do from a hall room's online member list: mute, add as a friend and
 * kick out a member, plus the owner's online and apply counters. Each test enters as owner 10003
 * after setup has placed 10002 in the room with livePosition. guestRow then opens the member list
 * from the male member area and unfolds the wanted member's row. Results are checked in the room's
 * JSON (muted), in the store's users (friends) and in members(roomId), and each action is also
 * expected to close the list screen.
 */
package com.pelviza.live.rooms

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/** J99: the owner's list of online members and its kick-out; a kicked user can't come back. */
class OnlineMembersTest : RoomTestBase() {
    private lateinit var hall: JsonObject
    private val roomId get() = hall.get("roomId").asString

    @Before
    fun openHall() {
        hall = newRoom("HALL", "10003")
        callAs("10002", "api/liveRoom/livePosition", mapOf("roomId" to roomId))
    }


    /** The owner's member list opened from the room; the row of [name] (阿哲), unfolded. */
    private fun guestRow(room: LiveThreeForAudienceActivity, name: String = "阿哲"): Pair<LiveRoomOnlineMemberActivity, View> {
        click(room.findViewById(R.id.maleMemberContainer))
        val intent = awaitNext(room)!!
        assertEquals(LiveRoomOnlineMemberActivity::class.java.name, intent.component?.className)
        val members = Robolectric.buildActivity(LiveRoomOnlineMemberActivity::class.java, intent).setup().get()
        val list = members.findViewById<RecyclerView>(R.id.recyclerView)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // Finds the only row whose nickname matches; single fails when the name is missing or
        // shown twice, so members in one room need distinct nicknames.
        val guest = (0 until list.adapter!!.itemCount).single { list.row(it).findViewById<TextView>(R.id.tvNickName).text.toString() == name }
        click(list.row(guest))
        // the row as it shows unfolded
        return members to list.row(guest)
    }

    @Test
    fun ownerMutesAMember() {
        val room = enterRoom<LiveThreeForAudienceActivity>("10003", roomId)
        val (members, guest) = guestRow(room)
        tap(guest.findViewById(R.id.tvChat))
        assertTrue(await { members.isFinishing })
        assertEquals(listOf("10002"), hall.getAsJsonArray("muted").map { it.asString })
        // the list opened again shows the member muted
        assertEquals("已禁言", guestRow(room).second.findViewById<TextView>(R.id.tvChat).text.toString())

        // the muted member's line is refused by the room's chat room
        val guestRoom = enterRoom<LiveThreeForAudienceActivity>("10002", roomId)
        guestRoom.findViewById<EditText>(R.id.etInput).setText("大家好")
        click(guestRoom.findViewById(R.id.tvSendMessage))
        assertTrue(await { lastToast() == "消息发送失败" })
    }

    /** 加好友 on a member who is not a friend sends the friend request from the room. */
    @Test
    fun ownerAddsAMemberAsFriend() {
        // A second member enters so that the friend request goes to someone other than the user
        // seated by setup.
        callAs("10021", "api/liveRoom/livePosition", mapOf("roomId" to roomId))
        val room = enterRoom<LiveThreeForAudienceActivity>("10003", roomId)
        val (members, guest) = guestRow(room, "晚晴")
        tap(guest.findViewById(R.id.tvAddFriend))
        assertTrue(members.isFinishing)
        // The friend link is checked on the owner's record in the store, not on the member's.
        assertTrue(await { store.users["10003"]!!.getAsJsonArray("friends").any { it.asString == "10021" } })
    }

    /** J110: the owner's counters follow who enters and who applies. */
    @Test
    fun ownersCountersFollowEntriesAndApplications() {
        val room = enterRoom<LiveThreeForAudienceActivity>("10003", roomId)
        val three = room.mBinding.threeView
        callAs("10021", "api/liveRoom/livePosition", mapOf("roomId" to roomId))
        // Each counter is awaited after the call that should change it; the counters that call
        // should not touch are then read without waiting.
        assertTrue(await { three.findViewById<TextView>(R.id.tvFemaleOnlineCount).text.toString() == "2在线" })
        callAs("10002", "api/liveRoom/applySeat", mapOf("roomId" to roomId, "position" to "1"))
        assertTrue(await { three.findViewById<TextView>(R.id.tvMaleApplyCount).text.toString() == "1申请" })
        assertEquals("1在线", three.findViewById<TextView>(R.id.tvMaleOnlineCount).text.toString())
        assertEquals("0申请", three.findViewById<TextView>(R.id.tvFemaleApplyCount).text.toString())
    }

    @Test
    fun ownerKicksAMemberWhoThenCantReenter() {
        val room = enterRoom<LiveThreeForAudienceActivity>("10003", roomId)
        val (members, guest) = guestRow(room)
        tap(guest.findViewById(R.id.tvKickOut))
        assertTrue(await { !members("$roomId").contains("10002") })
        assertTrue(members.isFinishing)

        enterRoom<LiveThreeForAudienceActivity>("10002", roomId)
        // Re-entry after the kick is refused with a toast, and the user stays out of the room's
        // member set.
        assertEquals("你已被移出该房间", lastToast())
        assertFalse(members(roomId).contains("10002"))
    }
}
