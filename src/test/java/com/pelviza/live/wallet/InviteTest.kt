/*
 * Covers the invite screens reached from the wallet tab and the daily invite tasks. Each test
 * signs in a fresh user and often creates invitees that point to that user through inviterId. It
 * then reaches a screen from the main wallet tab, or from a hand-built intent, and checks labels,
 * clipboard, WeChat shares, server-side events and the stored user fields. Server-side changes are
 * read under the store lock or awaited, because requests complete asynchronously. When a test
 * checks that nothing changed, it settles instead of awaiting.
 */
package com.pelviza.live.wallet

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.invite.BeInvitedInfoActivity
import com.pelviza.live.blinddate.page.invite.InviteFriendsActivity
import com.pelviza.live.blinddate.page.invite.InviteIncomeInfoActivity
import com.pelviza.live.blinddate.page.invite.InviteIncomeLisActivity
import com.pelviza.live.blinddate.page.live.discount.RoomCardCouponActivity
import com.pelviza.live.blinddate.page.task.DayTaskActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.tencent.mm.WeChatApp
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Invites (J77–J80) and the daily invite tasks (J82). */
class InviteTest : WalletTestBase() {

    /**
     * The current local time in the date-time format the invite records use, so an invitee counts
     * toward today's invites.
     */
    private fun today() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    /** The screen the wallet tab opens for the view with [id]. */
    private fun fromWalletTab(id: Int): Intent {
        val main = start<MainActivity>()
        click(main.findViewById(R.id.tvTabWallet))
        click(main.findViewById(id))
        return nextScreen(main)!!
    }

    /**
     * Finds the one view whose text contains text anywhere in the window. single() throws if there
     * is no such view or more than one.
     */
    private fun word(page: InviteFriendsActivity, text: String): View =
        ArrayList<View>().also { page.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /**
     * Opens the invite list directly, skipping the screens before it. type picks the list, and
     * checkPermission tells the page whether to offer approval.
     */
    private fun inviteList(type: String, checkPermission: String) =
        Intent(RuntimeEnvironment.getApplication(), InviteIncomeLisActivity::class.java)
            .putExtra(InviteIncomeLisActivity.KEY_PAGE_TYPE, type)
            .putExtra(InviteIncomeLisActivity.KEY_PAGE_AMOUNT, "1")
            .putExtra(InviteIncomeLisActivity.KEY_HAS_PERMISSION, checkPermission)

    @Test
    fun inviteFriendsShowsMyCodeAndPostersCopiesTheCodeAndSharesToWechat() {
        val me = signInNew()
        val intent = fromWalletTab(R.id.ivInviteFriend)
        assertEquals(InviteFriendsActivity::class.java.name, intent.component?.className)
        val page = start<InviteFriendsActivity>(intent)
        awaitText(page.binding.uidText, str(me, "inviteCode"))
        // Three posters, with the middle one (index 1) shown first.
        assertEquals(3, page.binding.pager.adapter!!.count)
        assertEquals(1, page.binding.pager.currentItem)

        click(page.binding.llCode)
        val clip = (page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Clicking the code area copies the invite code to the clipboard, and the first clip item
        // must equal the stored code.
        assertEquals(str(me, "inviteCode"), clip.getItemAt(0).text.toString())

        // a finger on the words under the share icons shares too
        val shared = WeChatApp.shares().size
        tap(word(page, "分享小程序"))
        assertEquals(shared + 1, WeChatApp.shares().size)
        // Sharing also logs an event for my userId with position "1", which is the poster shown
        // when sharing. It is awaited because the event is sent asynchronously.
        assertTrue(await { synchronized(store) { store.events.any { str(it, "userId") == str(me, "userId") && str(it, "position") == "1" } } })
        tap(word(page, "分享海报"))
        // The poster share is awaited, unlike the mini program share above, so it may complete
        // later.
        assertTrue(await { WeChatApp.shares().size == shared + 2 })
    }

    @Test
    fun myInviteDataSumsMyInvitesAndListsMyInvitees() {
        // 6.6 in income is shown as "6.60" with two decimals, and 20 points as "20".
        val me = signInNew("inviteIncome" to "6.6", "invitePoints" to 20)
        newUser("inviterId" to str(me, "userId"), "nickName" to "小明", "inviteDate" to today())
        val page = start<InviteIncomeInfoActivity>(fromWalletTab(R.id.llMyInviteData))
        // One invitee with today's date gives a user count of "1".
        awaitText(page.binding.inviteUserNumText, "1")
        assertEquals("6.60", page.binding.inviteTotalIncomeText.text.toString())
        assertEquals("20", page.binding.inviteIntegralText.text.toString())

        // The user count area opens the invitee list.
        click(page.binding.containerUserNum)

        val list = start<InviteIncomeLisActivity>(nextScreen(page))
        assertTrue(await { rows(list.binding.recyclerView).any { texts(it).contains("小明") } })
    }

    @Test
    fun approvingAnInviteesApplicationGrantsThemLiveRooms() {
        // hasCheckPermission "1" lets the server accept the approval. The next test leaves it
        // unset and is refused.
        val me = signInNew("hasCheckPermission" to "1")
        val invitee = newUser("inviterId" to str(me, "userId"), "nickName" to "申请人", "liveApplyStatus" to "1")
        val list = start<InviteIncomeLisActivity>(inviteList("USER", "1"))
        assertTrue(await { rows(list.binding.recyclerView).size == 1 })
        val pass = rows(list.binding.recyclerView).single().findViewById<TextView>(R.id.tvPass)
        assertEquals("通过", pass.text.toString())

        click(pass)
        // Approval needs the dialog's confirmation. The invitee's status moves from "1" to "2" and
        // the button text changes.
        click((latestDialog() as AlertDialog).getView<View>(R.id.tvOk))

        assertTrue(await { str(invitee, "liveApplyStatus") == "2" })
        assertTrue(await { rows(list.binding.recyclerView).single().findViewById<TextView>(R.id.tvPass).text.toString() == "已通过" })
    }

    @Test
    fun anApprovalTheServerRefusesLeavesTheApplicationOpen() {
        // No hasCheckPermission here, so the server refuses the approval even though the list was
        // opened with approval offered.
        val me = signInNew()
        val invitee = newUser("inviterId" to str(me, "userId"), "liveApplyStatus" to "1")
        val list = start<InviteIncomeLisActivity>(inviteList("USER", "1"))
        assertTrue(await { rows(list.binding.recyclerView).size == 1 })

        click(rows(list.binding.recyclerView).single().findViewById(R.id.tvPass))
        click((latestDialog() as AlertDialog).getView<View>(R.id.tvOk))
        // There is nothing to await when nothing should change, so the test settles pending work
        // before checking that the status and label stayed.
        settle()

        assertEquals("1", str(invitee, "liveApplyStatus"))
        assertEquals("通过", rows(list.binding.recyclerView).single().findViewById<TextView>(R.id.tvPass).text.toString())
    }

    @Test
    fun beInvitedShowsMyInviterAndOpensTheirConversation() {
        val inviter = newUser("nickName" to "介绍人")
        signInNew("inviterId" to str(inviter, "userId"))
        val intent = fromWalletTab(R.id.llInvite)
        assertEquals(BeInvitedInfoActivity::class.java.name, intent.component?.className)
        val page = start<BeInvitedInfoActivity>(intent)
        awaitText(page.binding.tvNickName, "介绍人")
        // The inviter's userId is shown after the "ID：" prefix.
        assertEquals("ID：" + str(inviter, "userId"), page.binding.tvUserId.text.toString())

        // J80: a finger on the word 私聊 under the icon opens the chat too
        tap(page.binding.tvOk)

        val chat = nextScreen(page)!!
        // The chat opens through a URI whose path and targetId query point to the inviter's
        // private conversation.
        assertEquals("/conversation/private", chat.data?.path)
        assertEquals(str(inviter, "userId"), chat.data?.getQueryParameter("targetId"))
    }

    @Test
    fun dayTaskAwardsACouponOnceTodaysInvitesAreDone() {
        val me = signInNew()
        // One invitee dated today is enough to make the first daily task claimable.
        newUser("inviterId" to str(me, "userId"), "inviteDate" to today())
        val coupons = start<RoomCardCouponActivity>()
        click(coupons.binding.tvDayTask)
        val intent = nextScreen(coupons)!!
        assertEquals(DayTaskActivity::class.java.name, intent.component?.className)
        // Opening the daily tasks also closes the coupon screen.
        assertTrue(coupons.isFinishing)
        val tasks = start<DayTaskActivity>(intent)
        assertTrue(await { rows(tasks.binding.recyclerView).size == 2 })
        val action = { i: Int -> rows(tasks.binding.recyclerView)[i].findViewById<TextView>(R.id.tvAction) }
        assertEquals("领取", action(0).text.toString())
        assertEquals("去邀请", action(1).text.toString())

        click(action(0))

        // The claim adds exactly one coupon to my stored list. The size is read under the store
        // lock, and it is null until the list exists.
        assertTrue(await { synchronized(store) { me.getAsJsonArray("coupons")?.size() } == 1 })
        assertEquals("领取成功，优惠券已放入卡包", lastToast())
        assertTrue(await { action(0).text.toString() == "已领取" })
        // The second task's "去邀请" shares straight away, as the toast shows.
        click(action(1))
        assertEquals("分享成功!", lastToast())
    }
}
