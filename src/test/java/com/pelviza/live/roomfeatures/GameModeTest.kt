/*
 * Seats three users in a gold room and checks the dice throws in its chat. One test throws from
 * the game panel as a seated guest. The other pushes throws as another user and checks that the
 * room shows only the throw whose chatroomId is its own. Both read the room's chat through
 * chatLines and wait until the last line has message type -13, the type every throw in this file
 * carries.
 */
package com.pelviza.live.roomfeatures

import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J133 the gold room's game panel: a seated guest throws the dice, and the room shows the throws of its own chat room. */
class GameModeTest : FeatureTestBase() {

    private fun goldRoom(userId: String): LiveAngelForAudienceActivity {
        person("20460", "小雨", "2")
        person("20461", "小美", "2")
        person("20462", "阿哲", "1")
        // All three users are seated, so whichever of them enters counts as a seated guest.
        return enter(liveRoom("GLODSEVENANGEL", "20460", "20461", "20462"), userId)
    }

    @Test
    fun seatedGuestThrowsTheDiceFromTheGamePanel() {
        val room = goldRoom("20461")
        click(room.mBinding.bottomContainer.tvChat)
        // The game panel can only be switched to once the chat input is open.
        click(room.mBinding.ivPanelSwitch)
        assertEquals(View.VISIBLE, room.mBinding.panelViewGame.visibility)

        click(room.findViewById(R.id.ivGameCraps))
        assertTrue(await { chatLines(room).lastOrNull()?.messageType == -13 })
        val line = chatLines(room).last()
        assertEquals("1", line.gameType)
        // The result arrives as a string, so it is checked against "1" to "6"; the message shows
        // the actual value when the check fails.
        assertTrue(line.gameResult, line.gameResult in (1..6).map { it.toString() })
        assertEquals("20461", line.userId)
    }

    @Test
    fun throwsOfAnotherChatRoomAreNotShown() {
        val room = goldRoom("20462")
        val throwIn = { chatRoomId: String, result: String ->
            chatAs("20461", room.getChatRoomId(), mapOf("messageType" to -13,
                "gameType" to "2", "gameResult" to result, "userId" to "20461", "nickName" to "小美", "chatroomId" to chatRoomId))
        }
        // Both throws go to the room's real chat room and differ only in their chatroomId field,
        // so the room has to filter on that field.
        throwIn("another_room", "paper")
        throwIn(room.getChatRoomId(), "rock")
        assertTrue(await { chatLines(room).lastOrNull()?.messageType == -13 })
        // The "paper" throw from the other room must be absent, even though the "rock" throw after
        // it has arrived.
        assertTrue(chatLines(room).none { it.gameResult == "paper" })

        val line = chatLines(room).last()
        assertEquals(-13, line.messageType)
        assertEquals("rock", line.gameResult)
        assertEquals("小美", line.nickName)
    }
}
