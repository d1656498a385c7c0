package com.pelviza.live.im

import android.content.Intent
import com.pelviza.live.blinddate.page.imkit.LiveChatListFragment
import com.pelviza.live.blinddate.page.login.LoginActivity
import com.pelviza.live.blinddate.page.mine.MineFragment
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import androidx.fragment.app.FragmentActivity
import android.widget.ListView
import com.pelviza.live.near.awaitDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.IMManager
import unnamed.UserInfoManager

class ServiceChatTest : ImTest() {
    @Test
    fun mineTabOpensTheCustomerServiceChat() {
        loginAs("10001")
        val main = start<MainActivity>()
        click(main.findViewById(R.id.tvTabMine))
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        click(mine.binding.llCustomerService)
        val chat = openChat(main)
        assertEquals("10000", chat.intent.data!!.getQueryParameter("targetId"))
        send(chat, "怎么充值")
        assertEquals("怎么充值", history("10000").last())
        assertFalse(ShadowToast.showedToast("用户不存在"))
    }

    /** The room's private-message list shows my conversations; a tap opens the chat. */
    @Test
    fun inRoomPrivateMessageListOpensAChat() {
        signIn("10001")
        send(openChatWith("10002"), "在房间里私聊")
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LiveChatListFragment().show(room.supportFragmentManager, "ChatListFragment")
        settle()
        val sheet = room.supportFragmentManager.findFragmentByTag("ChatListFragment") as LiveChatListFragment
        val list = sheet.childFragmentManager.fragments.single().view as ListView
        assertTrue(awaitDrawn { listPosition(list, "在房间里私聊") >= 0 })
        tapItem(list, listPosition(list, "在房间里私聊"))
        assertEquals("10002", openChat(room).intent.data!!.getQueryParameter("targetId"))
        assertFalse(sheet.isAdded)
    }

    private fun openChatWith(userId: String) = run {
        val host = start<MainActivity>()
        unnamed.ConversationLauncher.openPrivateConversationWithStyle(host, userId, "")
        openChat(host)
    }

    @Test
    fun signingInOnAnotherDeviceSendsMeToLoginWithANotice() {
        signIn("10001")
        IMManager.getInstance().onChanged(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("key_show_account_offline_dialog", false))
        assertTrue(await { UserInfoManager.loadUserId() == "" })
    }

    @Test
    fun aBlockedAccountIsSignedOutOfImToo() {
        signIn("10001")
        IMManager.getInstance().onChanged(ConnectionStatus.CONN_USER_BLOCKED)
        settle()
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(login.getBooleanExtra("key_show_account_against_rule_dialog", false))
        assertNotEquals("10001", io.rong.imlib.RongIMClient.getInstance().currentUserId)
    }
}
