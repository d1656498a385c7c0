package com.pelviza.live.rooms

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import unnamed.RoomListener

/** J96 / J97 / J100: a guest applies for a seat, the owner agrees, and the guest uses mic and camera. */
class SeatTest : RoomTestBase() {
    private lateinit var hall: JsonObject

    @Before
    fun openHall() {
        hall = newRoom("HALL", "10001")
    }

    @After
    fun closeHall() {
        closeRoom(hall)
    }

    private val roomId get() = hall.get("roomId").asString

    private fun applies() = hall.getAsJsonArray("applies")?.map { it.asJsonObject.get("userId").asString } ?: emptyList()
    private fun seated() = hall.getAsJsonArray("seats")?.map { it.asJsonObject.get("userId").asString } ?: emptyList()

    private fun enterHall(): LiveThreeForAudienceActivity {
        loginAs("10002")
        val (main, page) = blindList("BLINDDATE")
        await { page.mRooms.any { it.roomId == roomId } }
        click(page.getBinding().row(page.mRooms.indexOfFirst { it.roomId == roomId }))
        return open(awaitNext(main)!!)
    }

    @Test
    fun guestAppliesAndOwnerAgrees() {
        val room = enterHall()
        val maleSeat = room.findViewById<View>(R.id.view_male_guest)
        click(maleSeat.findViewById(R.id.ivSeatApplyBlind))
        assertTrue(await { applies().contains("10002") })

        val answer = callAs("10001", "api/liveRoom/applyOperate", mapOf("roomId" to roomId, "userId" to "10002", "type" to 2))
        assertEquals(200, answer.get("code").asInt)
        receiveRoomEvent(room.getChatRoomId(), "10001", RoomListener.EVENT_SEAT_CHANGED, mapOf("roomName" to roomId))
        assertTrue(await { room.isOnSeat() })
        assertTrue(seated().contains("10002"))
    }
}
