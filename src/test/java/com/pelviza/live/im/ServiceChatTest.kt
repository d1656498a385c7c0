/*
 * Opens chats from two places outside the message tab: the Mine tab's customer service row and the
 * private-message sheet of a live room. The first test sends a text to user 10000 and checks it
 * reaches the history without a user-not-found toast. The second sends a private message first so
 * a conversation exists, enters a live room through LiveRoomEnterHelper, builds the room from the
 * intent it started and taps that conversation in the room's sheet.
 */
package com.pelviza.live.im

import android.widget.ListView
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.imkit.LiveChatListFragment
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import com.pelviza.live.blinddate.page.mine.MineFragment
import com.pelviza.live.near.awaitDrawn
import com.pelviza.live.near.awaitScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import unnamed.ConversationLauncher
import unnamed.LiveRoomEnterHelper

/** Chats opened from outside the message tab: customer service (Mine tab) and a live room's private messages. */
class ServiceChatTest : ImTest() {
    @Test
    fun mineTabOpensTheCustomerServiceChat() {
        loginAs("10003")
        val main = start<MainActivity>()
        click(main.findViewById(R.id.tvTabMine))
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        click(mine.binding.llCustomerService)
        val chat = openChat(main)
        assertEquals("10000", chat.intent.data!!.getQueryParameter("targetId"))
        send(chat, "怎么充值")
        assertEquals("怎么充值", history("10000").last())
        // ShadowToast records each toast shown, so this fails if the not-found toast appeared at
        // any point.
        assertFalse(ShadowToast.showedToast("用户不存在"))
    }

    /** In a live room, the private-message button lists my conversations; a tap opens the chat. */
    @Test
    fun inRoomPrivateMessageListOpensAChat() {
        signIn("10003")
        // Creates the conversation that the room's list must later show.
        send(openChatWith("10002"), "在房间里私聊")
        val main = start<MainActivity>()
        LiveRoomEnterHelper(main).enterLiveRoom("2", "SEVENFRIEND", "测试")
        assertTrue(awaitScreen(main))
        val intent = nextScreen(main)!!
        assertEquals(LiveSevenForAudienceActivity::class.java.name, intent.component!!.className)
        // The room is built by hand from the started intent, so it is destroyed in finally; the
        // base class closes only chats opened by openChat.
        val controller = Robolectric.buildActivity(LiveSevenForAudienceActivity::class.java, intent).setup()
        try {
            val room = controller.get()
            // Lets the room settle for 1500 ms before its button is tapped.
            settle(1500)
            click(room.mBinding.bottomContainer.ivPrivateChat)
            val sheet = room.supportFragmentManager.findFragmentByTag("ChatListFragment") as LiveChatListFragment
            // The sheet holds a single child fragment whose view is the kit ListView of
            // conversations.
            val list = sheet.childFragmentManager.fragments.single().view as ListView
            assertTrue(awaitDrawn { listPosition(list, "在房间里私聊") >= 0 })
            tapItem(list, listPosition(list, "在房间里私聊"))
            assertEquals("10002", openChat(room).intent.data!!.getQueryParameter("targetId"))
            // Opening a chat from the sheet must also dismiss the sheet.
            assertFalse(sheet.isAdded)
        } finally {
            controller.pause().stop().destroy()
            settle()
        }
    }

    /**
     * Starts a fresh home screen, asks the launcher for a private chat with [userId] with an empty
     * style argument, and opens the chat it asked for.
     */
    private fun openChatWith(userId: String) = run {
        val host = start<MainActivity>()
        ConversationLauncher.openPrivateConversationWithStyle(host, userId, "")
        openChat(host)
    }
}
