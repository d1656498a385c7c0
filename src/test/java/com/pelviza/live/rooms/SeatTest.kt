package com.pelviza.live.rooms

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.widget.CompoundButton
import android.widget.TextView
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity

/** J96 / J97 / J100: a guest applies for a seat, the owner agrees, and the guest uses mic and camera. */
class SeatTest : RoomTestBase() {
    private lateinit var hall: JsonObject

    @Before
    fun openHall() {
        hall = newRoom("HALL", "10003")
    }


    private val roomId get() = hall.get("roomId").asString

    private fun applies(room: JsonObject = hall) = room.getAsJsonArray("applies")?.map { it.asJsonObject.get("userId").asString } ?: emptyList()

    private fun seats(room: JsonObject) = room.getAsJsonArray("seats")?.map { it.asJsonObject.get("userId").asString } ?: emptyList()

    private fun enterHall(): LiveThreeForAudienceActivity = enterRoom("10002", roomId)

    @Test
    fun guestAppliesAndOwnerAgrees() {
        val room = enterHall()
        val maleSeat = room.findViewById<View>(R.id.view_male_guest)
        click(maleSeat.findViewById(R.id.ivSeatApplyBlind))
        assertTrue(await { applies().contains("10002") })

        val peer = RtcPeer(hall.get("roomName").asString)
        try {
            val answer = callAs("10003", "api/liveRoom/applyOperate", mapOf("roomId" to roomId, "userId" to "10002", "type" to 2))
            assertEquals(200, answer.get("code").asInt)
            assertTrue(await { room.isOnSeat() })
            assertTrue(seats(hall).contains("10002"))
            // the guest sits on his seat with his mic, the apply entry goes, and he publishes to the others in the channel
            assertTrue(await { maleSeat.findViewById<TextView>(R.id.tvSeatName).text.toString() == "阿哲" })
            assertEquals(View.VISIBLE, maleSeat.findViewById<View>(R.id.ivSeatMicrophone).visibility)
            assertEquals(View.GONE, room.findViewById<View>(R.id.llApplyEnter).visibility)
            assertTrue(await { peer.joined.contains(10002) })
        } finally {
            peer.leave()
        }
    }

    /** J96: a guest of the three room applies with its 申请上麦 pill, for the seat of his sex. */
    @Test
    fun guestAppliesFromThePill() {
        val room = enterHall()
        tap(room.findViewById(R.id.llApplyEnter))
        assertTrue(await { applies().contains("10002") })
    }

    /** J111 / J112: a guest of the seven-seat and the gold room applies with the room's 申请上麦 entry; agreed, he sits on his own seat and publishes. */
    @Test
    fun guestAppliesFromTheApplyEntry() {
        for (type in listOf("SEVENFRIEND", "GLODSEVENANGEL")) {
            val other = newRoom(type, "10003")
            val room = enterRoom<BaseLiveActivity>("10002", other.get("roomId").asString)
            tap(room.findViewById(R.id.llGuestApplyEnter))
            assertTrue(type, await { applies(other).contains("10002") })
            val peer = RtcPeer(other.get("roomName").asString)
            try {
                callAs("10003", "api/liveRoom/applyOperate", mapOf("roomId" to other.get("roomId").asString, "userId" to "10002", "type" to 2))
                val seat = room.findViewById<View>(R.id.guest1)
                assertTrue(type, await { seat.findViewById<TextView>(R.id.tvNickName).text.toString() == "阿哲" })
                assertTrue(type, await { peer.joined.contains(10002) })
            } finally {
                peer.leave()
            }
        }
    }

    /** The owner of a seven-seat friends room lets applies in by themselves (J97, J111). */
    @Test
    fun ownerTurnsOnAutoAgree() {
        val seven = newRoom("SEVENFRIEND", "10002")
        val room = enterRoom<BaseLiveActivity>("10002", seven.get("roomId").asString)
        val switch = room.findViewById<CompoundButton>(R.id.switchAgree)
        switch.isPressed = true
        switch.isChecked = true
        assertTrue(await { seven.get("autoAgree")?.asString == "1" })

        callAs("10003", "api/liveRoom/applySeat", mapOf("roomId" to seven.get("roomId").asString, "position" to "3"))
        assertTrue(seats(seven).contains("10003"))
        assertTrue(await { room.getSeatUsers().any { it.userId == "10003" } })
    }

    /** Another user's application reaches the owner of a seven-seat friends room (J96). */
    @Test
    fun guestsApplicationReachesTheOwner() {
        val seven = newRoom("SEVENFRIEND", "10002")
        val room = enterRoom<LiveSevenForAudienceActivity>("10002", seven.get("roomId").asString)
        assertEquals(200, callAs("10003", "api/liveRoom/applySeat", mapOf("roomId" to seven.get("roomId").asString, "position" to "2")).get("code").asInt)
        assertTrue(await { room.mBinding.tvOwnerApplyListDes.text.startsWith("1申请") })
    }

    /** J100: the owner's mic and camera switches reach the others in the RTC channel. */
    @Test
    fun micAndCameraReachTheOthers() {
        val seven = newRoom("SEVENFRIEND", "10002")
        val room = enterRoom<BaseLiveActivity>("10002", seven.get("roomId").asString)
        val peer = RtcPeer(seven.get("roomName").asString)
        try {
            settle()
            val ownerSeat = room.findViewById<View>(R.id.view_owner)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            click(ownerSeat.findViewById(R.id.ivSeatMicrophone))
            assertEquals(true, peer.audioMuted[10002])
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            click(ownerSeat.findViewById(R.id.ivSeatMicrophone))
            assertEquals(false, peer.audioMuted[10002])

            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            click(ownerSeat.findViewById(R.id.ivCameraStatus))
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            click(ownerSeat.findViewById(R.id.ivCameraStatus))
            assertEquals(false, peer.videoEnabled[10002])
        } finally {
            peer.leave()
        }
    }
}
