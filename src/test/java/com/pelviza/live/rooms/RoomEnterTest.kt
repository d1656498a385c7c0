package com.pelviza.live.rooms

import android.content.Intent
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.widget.TextView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import com.pelviza.live.R
import org.robolectric.Robolectric

class RoomEnterTest : RoomTestBase() {

    /** Taps the card of room [roomId] on the Blind tab and returns the screen it asks for. */
    private fun tapRoom(roomId: String, list: String = "BLINDDATE"): Intent {
        val (main, page) = blindList(list)
        val position = page.mRooms.indexOfFirst { it.roomId == roomId }
        click(page.getBinding().row(position))
        return awaitNext(main)!!
    }

    /** J91/J110: the three-seat room opens from its card; the audience joins its chat room and RTC channel. */
    @Test
    fun enterThreeRoomAsAudience() {
        loginAs("10002")
        val intent = tapRoom("1")
        assertEquals(LiveThreeForAudienceActivity::class.java.name, intent.component?.className)
        val room = open<LiveThreeForAudienceActivity>(intent)
        assertEquals("1", room.getRoomId())
        assertEquals("room_10001", rtcChannel())
        assertTrue(members("1").contains("10002"))
        room.findViewById<EditText>(R.id.etInput).setText("你好")
        click(room.findViewById(R.id.tvSendMessage))
        assertEquals("你好", chatLines(room).last().text)
    }

    /** J91/J111: the seven-seat friends room opens from its card. */
    @Test
    fun enterSevenRoomAsAudience() {
        loginAs("10001")
        val intent = tapRoom("2")
        assertEquals(LiveSevenForAudienceActivity::class.java.name, intent.component?.className)
        val room = open<LiveSevenForAudienceActivity>(intent)
        assertEquals("2", room.getRoomId())
    }

    /** J91/J112: the gold angel room opens from its card. */
    @Test
    fun enterAngelRoomAsAudience() {
        val angel = newRoom("GLODSEVENANGEL", "10002")
        try {
            loginAs("10001")
            val intent = tapRoom(angel.get("roomId").asString)
            assertEquals(LiveAngelForAudienceActivity::class.java.name, intent.component?.className)
            val room = open<LiveAngelForAudienceActivity>(intent)
            assertEquals(angel.get("roomId").asString, room.getRoomId())
        } finally {
            closeRoom(angel)
        }
    }

    /** J106: the audience leaves after confirming; the screen ends and the RTC channel and chat room are left. */
    @Test
    fun audienceLeavesTheRoom() {
        loginAs("10002")
        val room = open<LiveThreeForAudienceActivity>(tapRoom("1"))
        click(room.findViewById(R.id.ivLiveRoomClose))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("退出房间", confirm.getView<TextView>(R.id.text_title).text.toString())
        click(confirm.getView(R.id.tv_ok))
        assertTrue(room.isFinishing)
        assertNull(rtcChannel())
    }
}
