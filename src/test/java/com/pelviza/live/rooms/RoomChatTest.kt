/*
 * Tests a room's chat as an audience member sees it: lines sent from the input, lines pushed into
 * the chat room by another user, a mention line, closing the input panel in the seven-seat and
 * gold rooms, and the patrol-mode block. Most tests use a hall room owned by 10003, entered as
 * 10002 through enterHall, and read the shown lines through chatLines. A mention starts with a
 * post to a MessageBus key, which fills the input before the test appends its own text. Patrol
 * mode is a PreferenceStore flag, set for one test only.
 */
package com.pelviza.live.rooms

import android.view.View
import android.widget.EditText
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import unnamed.MessageBus
import unnamed.PreferenceStore

/** J94: the room's chat through the IM chat room the audience joined. */
class RoomChatTest : RoomTestBase() {
    private lateinit var hall: JsonObject

    @Before
    fun openHall() {
        hall = newRoom("HALL", "10003")
    }


    private fun enterHall(): LiveThreeForAudienceActivity = enterRoom("10002", hall.get("roomId").asString)

    private fun send(room: LiveThreeForAudienceActivity, text: String) {
        room.findViewById<EditText>(R.id.etInput).setText(text)
        click(room.findViewById(R.id.tvSendMessage))
    }

    @Test
    fun ownLineAndOthersLinesShow() {
        val room = enterHall()
        send(room, "大家好")
        val own = chatLines(room).last()
        assertEquals("大家好", own.text)
        assertEquals("阿哲", own.nickName)

        // The pushed message carries type -4, its sender and the chat room id read from the
        // screen, so it lands in the chat room this screen joined.
        chatAs("10003", room.getChatRoomId(),
            mapOf("messageType" to -4, "text" to "欢迎", "userId" to "10003", "nickName" to "小雨", "chatroomId" to room.getChatRoomId()))
        await { chatLines(room).last().text == "欢迎" }
        assertEquals("欢迎", chatLines(room).last().text)
        assertEquals("小雨", chatLines(room).last().nickName)
    }

    @Test
    fun mentionLineShowsTheMentionOnceWithTheSender() {
        val room = enterHall()
        MessageBus.get("key_send_chat_room_eit_message").post("@小雨 ")
        // Settled before the input is read, so the posted mention is already in it when the text
        // is appended.
        settle()
        val input = room.findViewById<EditText>(R.id.etInput)
        input.setText(input.text.toString() + "你好")
        click(room.findViewById(R.id.tvSendMessage))
        val line = chatLines(room).last()
        // The mention is kept in eit apart from the text, so the line shows it once.
        assertEquals(-6, line.messageType)
        assertEquals("@小雨 ", line.eit)
        assertEquals("你好", line.text)
        assertEquals("阿哲", line.nickName)
    }

    /** In the seven-seat and the gold room a tap outside the open input closes it and reaches nothing under it; the bar's close icon is there again. */
    @Test
    fun tapOutsideTheInputClosesIt() {
        // Both room types run the same steps; the type is passed as each assertion's message, so a
        // failure names the room it came from.
        for (type in listOf("SEVENFRIEND", "GLODSEVENANGEL")) {
            val other = newRoom(type, "10003")
            val room = enterRoom<BaseLiveActivity>("10002", other.get("roomId").asString)
            val panel = room.findViewById<View>(R.id.pannelLayout)
            tap(room.findViewById(R.id.tv_chat))
            tap(room.findViewById(R.id.etInput))
            assertEquals(type, View.VISIBLE, panel.visibility)
            // The tap lands on the seat area under the open panel; it must only close the panel,
            // and the applies check below proves that it started no application.
            tap(room.findViewById(R.id.sevenView))
            assertEquals(type, View.GONE, panel.visibility)
            // A room without an applies array counts as zero applications.
            assertEquals(type, 0, other.getAsJsonArray("applies")?.size() ?: 0)
            tap(room.findViewById(R.id.ivCloseLive))
            assertTrue(type, ShadowDialog.getLatestDialog()?.isShowing == true)
        }
    }

    /** J94 / J112: the gold room's input opened by 说点什么 alone closes on a tap on a seat, and back closes only the input. */
    @Test
    fun goldInputOpenedAloneCloses() {
        val room = enterRoom<BaseLiveActivity>("10002", newRoom("GLODSEVENANGEL", "10003").get("roomId").asString)
        val panel = room.findViewById<View>(R.id.pannelLayout)
        tap(room.findViewById(R.id.tv_chat))
        tap(room.findViewById(R.id.guest1))
        assertEquals(View.GONE, panel.visibility)
        tap(room.findViewById(R.id.tv_chat))
        val dialog = ShadowDialog.getLatestDialog()
        // Back with the input open must only hide the panel: the latest dialog stays the same one
        // and the screen keeps running.
        room.onBackPressed()
        assertEquals(View.GONE, panel.visibility)
        assertTrue(ShadowDialog.getLatestDialog() === dialog && !room.isFinishing)
    }

    @Test
    fun patrolModeCannotChat() {
        val room = enterHall()
        PreferenceStore.put("key_administrator_patrol", true)
        try {
            val before = chatLines(room).size
            send(room, "大家好")
            assertEquals("巡查模式,发消息功能不可用!", lastToast())
            assertEquals(before, chatLines(room).size)
        } finally {
            // Reset even when an assertion fails, so the flag does not carry into later tests.
            PreferenceStore.put("key_administrator_patrol", false)
        }
    }
}
