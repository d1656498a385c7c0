/*
 * Covers the invite list and the poster screen it leads to. The first test gets from the main
 * screen's wallet tab to the list and checks that an invitee created with the signed-in user as
 * inviter shows up. The second test starts with no invitees, so the empty view shows, and it
 * follows "去邀请" to the poster and shares it to WeChat. Shares are checked through the record kept
 * by WeChatApp and the last toast.
 */
package com.pelviza.live.wallet

import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.invite.InviteShareActivity
import com.pelviza.live.blinddate.page.invite.MyInviteListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.tencent.mm.WeChatApp

/** My invite list and my invite poster (J81). */
class InviteShareTest : WalletTestBase() {

    @Test
    fun myInviteListFromTheWalletTabShowsMyInvitees() {
        val me = signInNew()
        // Creating a user whose inviterId is my userId is what makes them appear in my list. Their
        // nick, age and city are joined in the row as "小红 | 26岁 杭州".
        newUser("inviterId" to str(me, "userId"), "nickName" to "小红", "age" to "26", "city" to "杭州")
        val main = start<MainActivity>()
        click(main.findViewById(R.id.tvTabWallet))
        click(main.findViewById(R.id.inviteContainer))
        // The wallet tab must be selected before inviteContainer is clicked. The click only
        // records the intent to start, so the list screen is started from it by hand.
        val intent = nextScreen(main)!!
        assertEquals(MyInviteListActivity::class.java.name, intent.component?.className)

        val list = start<MyInviteListActivity>(intent)

        assertTrue(await { rows(list.binding.recyclerView).any { texts(it).contains("小红 | 26岁 杭州") } })
        // With one invitee loaded, the empty view must be hidden.
        assertEquals(View.GONE, list.binding.flEmpty.visibility)
        // with invitees listed, 去邀请 still leads to my poster
        tap(list.binding.llGoInvite)
        assertEquals(InviteShareActivity::class.java.name, nextScreen(list)?.component?.className)
    }

    @Test
    fun withNoInviteesTheListLeadsToMyPosterWhichSharesToWechat() {
        signInNew()
        val list = start<MyInviteListActivity>()
        // A freshly signed-in user has no invitees, so the list settles on the empty view.
        assertTrue(await { list.binding.flEmpty.visibility == View.VISIBLE })

        click(list.binding.llGoInvite)
        val intent = nextScreen(list)!!
        assertEquals(InviteShareActivity::class.java.name, intent.component?.className)
        val poster = start<InviteShareActivity>(intent)

        click(poster.binding.tvShareWx)
        assertEquals("分享成功!", lastToast())
        // The share goes to a chat, which the recorded share entry shows with its "chat: " prefix.
        assertTrue(WeChatApp.shares().last().startsWith("chat: "))
    }
}
