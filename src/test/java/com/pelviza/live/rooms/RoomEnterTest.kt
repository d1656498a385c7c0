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

    /** J91/J110: the three-seat room opens from its card; the audience joins its chat room and RTC channel. */
    @Test
    fun enterThreeRoomAsAudience() {
        val intent = tapRoom("10002", "1")
        assertEquals(LiveThreeForAudienceActivity::class.java.name, intent.component?.className)
        val room = open<LiveThreeForAudienceActivity>(intent)
        assertEquals("1", room.getRoomId())
        // the room's name is its number, which also names its RTC channel
        assertEquals("100001", room.getRoomName())
        assertEquals(room.getRoomName(), rtcChannel())
        assertTrue(members("1").contains("10002"))
        room.findViewById<EditText>(R.id.etInput).setText("你好")
        click(room.findViewById(R.id.tvSendMessage))
        assertEquals("你好", chatLines(room).last().text)
    }

    /** J91/J111: the seven-seat friends room opens from its card. */
    @Test
    fun enterSevenRoomAsAudience() {
        val intent = tapRoom("10003", "2")
        assertEquals(LiveSevenForAudienceActivity::class.java.name, intent.component?.className)
        val room = open<LiveSevenForAudienceActivity>(intent)
        assertEquals("2", room.getRoomId())
        assertEquals("100002", room.mBinding.tvRoomTitle.text.toString())
    }

    /** J113 / J119: the song and dating rooms welcome with their owner's name. */
    @Test
    fun songAndDatingRoomsWelcomeInTheirOwnersName() {
        for ((roomId, owner) in listOf("3" to "晚晴", "5" to "苏禾")) {
            val room = enterRoom<BaseLiveActivity>("10002", roomId)
            val welcome = chatLines(room).first { it.systemContent == room.getRoomInfo()!!.roomWelcome }
            assertEquals(owner, welcome.systemTitle)
        }
    }

    /** J91/J112: the gold angel room opens from its card. */
    @Test
    fun enterAngelRoomAsAudience() {
        val angel = newRoom("GLODSEVENANGEL", "10002")
        val intent = tapRoom("10003", angel.get("roomId").asString)
        assertEquals(LiveAngelForAudienceActivity::class.java.name, intent.component?.className)
        val room = open<LiveAngelForAudienceActivity>(intent)
        assertEquals(angel.get("roomId").asString, room.getRoomId())
    }

    /** J106: the audience leaves after confirming; the screen ends and the RTC channel and chat room are left. */
    @Test
    fun audienceLeavesTheRoom() {
        val room = enterRoom<LiveThreeForAudienceActivity>("10002", "1")
        click(room.findViewById(R.id.ivLiveRoomClose))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("退出房间", confirm.getView<TextView>(R.id.text_title).text.toString())
        click(confirm.getView(R.id.tv_ok))
        assertTrue(room.isFinishing)
        assertNull(rtcChannel())
        assertTrue(await { !members("1").contains("10002") })
    }
}
