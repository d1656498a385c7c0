/*
 * Tests red packs in live rooms. A third user sends a pack through the server, and the viewer
 * grabs it either from its line in the room's chat or from the floating pack's dialog. sendPack
 * returns the server's redPackId; packLine waits for that id to reach the chat and finds its row.
 * Grabbers start with 10 as their fourth person() argument, and each balance check compares
 * against that 10.
 */
package com.pelviza.live.roomfeatures

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.live.blinddate.page.dialog.red.PlatformRedDialog
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveSingForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.pelviza.live.blinddate.widget.view.LiveChatView
import org.junit.Test

/** J128 a red pack grabbed from the room's chat, J129 the room's floating red pack. */
class RedPackTest : FeatureTestBase() {

    /** [senderId] sends a 100-rose red pack into the room [roomId] from the sender's phone; its id. */
    private fun sendPack(senderId: String, roomId: String): String {
        // Sends the pack as senderId; roomName carries the room's id here.
        val answer = callAs(senderId, "api/redPack/sendRoseRedPack", mapOf("roomName" to roomId, "id" to "1"))
        assertEquals(answer.toString(), 200, answer.get("code").asInt)
        // The pack's id, which the chat lines and the store's redPacks are later matched against.
        return answer.getAsJsonObject("data").get("redPackId").asString
    }

    /** [senderId] sends a pack into [room] ([roomId]); the server puts its line into the room's chat: the chat list and the line's row. */
    private fun packLine(room: BaseLiveActivity, senderId: String, roomId: String): Pair<RecyclerView, Int> {
        val packId = sendPack(senderId, roomId)
        // The line arrives by chat message, so the test waits for it before looking for its row.
        assertTrue(await { chatLines(room).any { it.redPackId == packId } })
        // The first child of LiveChatView is taken as the chat's RecyclerView.
        val chat = room.findViewById<LiveChatView>(R.id.liveChatView).getChildAt(0) as RecyclerView
        // If the pack appears on more than one line, the last one is used. Its index in chatLines
        // serves as the row position for tapRow.
        return chat to chatLines(room).indexOfLast { it.redPackId == packId }
    }

    @Test
    fun packFromTheChatIsGrabbedOnce() {
        person("20150", "小雨", "2")
        person("20151", "阿哲", "1", 10)
        person("20152", "老王", "1")
        val hall = liveRoom("HALL", "20150")
        val room = enter<LiveThreeForAudienceActivity>(hall, "20151")
        val (chat, line) = packLine(room, "20152", hall.get("roomId").asString)

        tapRow(chat, line)
        // the user's own share of the pack is shown
        assertTrue(await { balance("20151") > 10 && lastToast() == "红包领取成功(${balance("20151") - 10}玫瑰)" })
        val afterGrab = balance("20151")

        // A second tap on the same line must give the already-grabbed toast and leave the balance
        // unchanged.
        tapRow(chat, line)
        await { lastToast() == "你已经领过这个红包了" }
        assertEquals("你已经领过这个红包了", lastToast())
        assertEquals(afterGrab, balance("20151"))
    }

    @Test
    fun packInTheSongRoomsChatIsGrabbed() {
        person("20156", "小雨", "2")
        person("20157", "阿哲", "1", 10)
        person("20158", "老王", "1")
        val sing = liveRoom("SING", "20156")
        val room = enter<LiveSingForAudienceActivity>(sing, "20157")
        val (chat, line) = packLine(room, "20158", sing.get("roomId").asString)
        tapRow(chat, line)
        assertTrue(await { balance("20157") > 10 && lastToast() == "红包领取成功(${balance("20157") - 10}玫瑰)" })
    }

    @Test
    fun floatingPackOpensAndIsGrabbedInItsDialog() {
        person("20153", "小雨", "2")
        person("20154", "阿哲", "1", 10)
        person("20155", "老王", "1")
        val gold = liveRoom("GLODSEVENANGEL", "20153")
        // The pack is sent before the viewer enters, so it already exists on the server when the
        // room loads.
        val packId = sendPack("20155", gold.get("roomId").asString)
        val room = enter<LiveAngelForAudienceActivity>(gold, "20154")
        // a gift line in the room brings the room's red pack up
        chatAs("20155", room.getChatRoomId(), mapOf("messageType" to -5,
            "giftId" to 20, "giftName" to "玫瑰", "giftNum" to 1, "giftPlayType" to "DOUBLEHIT", "toUserId" to "20153",
            "userId" to "20155", "nickName" to "老王", "chatroomId" to room.getChatRoomId()))
        val float = room.mBinding.redFloat.floatRootView
        assertTrue(await { float.visibility == View.VISIBLE })
        touch(float)
        val dialog = room.shownFragment<PlatformRedDialog>()
        // The grab button may appear only after the dialog loads, so the test waits before
        // clicking it.
        await { dialog.getBinding().ivGrab.visibility == View.VISIBLE }
        click(dialog.getBinding().ivGrab)
        // One row in the grab list means this single grab was recorded.
        await { dialog.getBinding().recyclerGrab.adapter!!.itemCount == 1 }
        assertTrue(balance("20154") > 10)
        // single() fails if the pack id matches no pack or more than one. The first grab recorded
        // must be the viewer's.
        assertEquals("20154", store.seed.getAsJsonArray("redPacks").map { it.asJsonObject }
            .single { it.get("redPackId").asString == packId }.getAsJsonArray("grabs")[0].asJsonObject.get("userId").asString)
    }
}
