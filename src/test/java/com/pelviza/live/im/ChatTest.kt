package com.pelviza.live.im

import android.content.Intent
import android.content.pm.PermissionGroupInfo
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import com.google.gson.JsonArray
import com.pelviza.live.R
import com.pelviza.live.blinddate.CustomApplication
import com.pelviza.live.blinddate.page.imkit.ChatActivity
import com.pelviza.live.blinddate.page.imkit.FriendListFragment
import com.pelviza.live.blinddate.page.imkit.message.CustomChatListFragmentWrapper
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import com.pelviza.live.near.awaitDrawn
import com.pelviza.live.near.clickInDialog
import com.pelviza.live.near.clickText
import com.pelviza.live.near.latestDialog
import com.pelviza.live.near.listShows
import com.pelviza.live.near.row
import com.pelviza.live.near.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceStore

class ChatTest : ImTest() {

    /** The friends page lists 阿哲; a tap opens the private chat with him through the rong:// route. */
    private fun chatWithFriend(): ChatActivity {
        val (main, messages) = openMessageTab(page = 1)
        val friends = messages.childFragmentManager.fragments.filterIsInstance<FriendListFragment>().single()
        val list = friends.binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "阿哲") })
        click(row(list, "阿哲")!!)
        return openChat(main)
    }

    @Test
    fun friendsPageOpensAPrivateChat() {
        loginAs("10003")
        val chat = chatWithFriend()
        assertEquals("10002", chat.intent.data!!.getQueryParameter("targetId"))
        assertEquals("阿哲", chat.intent.data!!.getQueryParameter("title"))
    }

    /** 小雨 writes to 阿哲; signed in as 阿哲 the conversation is listed and opens on the text. */
    @Test
    fun textSentInAPrivateChatReachesTheOtherSide() {
        loginAs("10003")
        send(chatWithFriend(), "今晚有空吗")
        assertEquals("今晚有空吗", history("10002").last())

        loginAs("10002")
        // the app's start for a user who accepted the agreement: the IM kit gets the app's user-info provider
        (RuntimeEnvironment.getApplication() as CustomApplication).initThirdPartySdk()
        val (main, messages) = openMessageTab()
        val conversations = messages.childFragmentManager.fragments.filterIsInstance<CustomChatListFragmentWrapper>().single().view as ListView
        assertTrue(awaitDrawn { listPosition(conversations, "今晚有空吗") >= 0 })
        tapItem(conversations, listPosition(conversations, "今晚有空吗"))
        val chat = openChat(main)
        assertEquals("10003", chat.intent.data!!.getQueryParameter("targetId"))
        // the line is named by its sender's name, as the app's user-info provider gives it
        assertTrue(awaitDrawn { texts(chat.conversation().requireView()).any { it == "小雨: 今晚有空吗" } })
    }

    @Test
    fun longPressDeletesAConversation() {
        loginAs("10003")
        send(chatWithFriend(), "删掉这段聊天")
        val (_, messages) = openMessageTab()
        val conversations = messages.childFragmentManager.fragments.filterIsInstance<CustomChatListFragmentWrapper>().single().view as ListView
        assertTrue(awaitDrawn { listPosition(conversations, "删掉这段聊天") >= 0 })
        val position = listPosition(conversations, "删掉这段聊天")
        conversations.onItemLongClickListener.onItemLongClick(conversations, conversations.getChildAt(position), position, 0)
        settle()
        clickInDialog("删除")
        assertTrue(awaitDrawn { listPosition(conversations, "删掉这段聊天") < 0 })
        assertEquals("删除成功", lastToast())
        assertEquals(emptyList<String>(), history("10002"))
    }

    @Test
    fun aUserWhoBlockedMeCannotBeMessaged() {
        loginAs("10003")
        store.users["10002"]!!.add("blacks", JsonArray().apply { add("10003") })
        try {
            send(chatWithFriend(), "还在生气吗")
            assertEquals("拉黑状态未解除,不能进行此操作", lastToast())
            assertTrue("还在生气吗" !in history("10002"))
        } finally {
            store.users["10002"]!!.remove("blacks")
        }
    }

    /** A user who takes messages from friends only: a stranger writing from the home page is refused. */
    @Test
    fun friendsOnlyUserRefusesAStranger() {
        signIn("10931")
        (store.users["10932"] ?: store.newUser("10932")).apply { addProperty("nickName", "只收好友"); addProperty("privateChatStatus", "0") }
        val home = start<UserHomeActivity>(Intent().putExtra("key_user_id", "10932"))
        click(home.binding.llChat)
        send(openChat(home), "你好")
        assertEquals("你还不是对方好友,不能进行此操作", lastToast())
        assertTrue(history("10932").isEmpty())
    }

    /** Ticking "don't remind me" in the content warning sends later texts without asking. */
    @Test
    fun contentWarningCanBeTurnedOff() {
        loginAs("10003")
        val chat = chatWithFriend()
        chat.conversation().extension.inputEditText.setText("第一句")
        clickText(chat.conversation().requireView(), "发送")
        val warning = latestDialog()
        click(warning.findViewById(R.id.llIgnore))
        click(warning.findViewById(R.id.tvConfirm))
        assertTrue(PreferenceStore.get("KEY_IGNORE_WARNING_MSG_TEXT", false))

        chat.conversation().extension.inputEditText.setText("第二句")
        clickText(chat.conversation().requireView(), "发送")
        assertEquals(listOf("第一句", "第二句"), history("10002").takeLast(2))
        assertTrue(warning === latestDialog())
    }

    /** Voice input asks for the microphone first; declining it leaves a notice and records nothing. */
    @Test
    fun voiceInputWithoutTheMicrophoneIsRefused() {
        loginAs("10003")
        // the device's permission group, which the permission prompt names
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addPermissionGroupInfo(PermissionGroupInfo().apply { name = "android.permission-group.MICROPHONE"; labelRes = android.R.string.untitled })
        val chat = chatWithFriend()
        voiceButton(chat).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        settle()
        clickInDialog("取消")
        assertEquals("缺少必要权限!", lastToast())
    }

    /** With the microphone, holding the voice button three seconds sends a three-second clip. */
    @Test
    fun heldVoiceButtonSendsAClipOfThatLength() {
        loginAs("10003")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val chat = chatWithFriend()
        val voice = voiceButton(chat)
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        settle()
        assertEquals("松开 发送", (voice as android.widget.TextView).text.toString())
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 3200, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(await { history("10002").lastOrNull() == "[VoiceMessage]" })
        assertTrue(awaitDrawn { texts(chat.conversation().requireView()).any { it.endsWith("[语音] 3秒") } })
    }

    private fun voiceButton(chat: ChatActivity): View =
        ArrayList<View>().also { chat.conversation().requireView().findViewsWithText(it, "按住 说话", View.FIND_VIEWS_WITH_TEXT) }.single()
}
