/*
 * Drives the home screen's wallet tab against the test server's user store, and checks what the
 * tab shows and where its buttons lead. Each test seeds users and wallet records through the base
 * class and signs one of them in. It then starts MainActivity, switches to the wallet tab and
 * reads the tab's view binding. The withdraw and rose-exchange tests follow the button to the next
 * screen's intent, fetch that intent's URL, and check that the page served for the token names the
 * signed-in user.
 */
package com.pelviza.live.wallet

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.wallet.WalletNavFragment
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import java.time.LocalDateTime

/** The wallet tab of the home screen (J42) and the withdraw and rose-exchange pages it opens (J44, J45). */
class WalletTabTest : WalletTestBase() {

    private fun openWalletTab(): Pair<MainActivity, WalletNavFragment> {
        val main = start<MainActivity>()
        click(main.findViewById(R.id.tvTabWallet))
        // single() fails the test unless exactly one WalletNavFragment is attached after the tab
        // click.
        return main to main.supportFragmentManager.fragments.filterIsInstance<WalletNavFragment>().single()
    }

    @Test
    fun walletTabShowsEarningsInviteIncomeAndCopiesServiceWechat() {
        val inviter = newUser("nickName" to "老王")
        // The balance and invite income are stored unpadded, so "88.5" and "3.2" must come back
        // formatted to two decimals.
        val me = signInNew("cashBalance" to "88.5", "inviteIncome" to "3.2", "inviterId" to str(inviter, "userId"))
        addRecord(me, "EARN", "礼物收益", "12.50")
        // Dated two months back, this record counts toward the total income (12.50 + 5.00 = 17.50)
        // but not toward this month's income, which holds only 12.50.
        addRecord(me, "EARN", "礼物收益", "5.00", LocalDateTime.now().minusMonths(2))
        // This user names the signed-in one as inviter, which makes the invited-user count 1.
        newUser("inviterId" to str(me, "userId"))

        val (main, tab) = openWalletTab()

        // Only this first check waits for the data to arrive; the figures below are read once,
        // after the balance shows.
        assertTrue(await { tab.binding.tvMoney.text.toString() == "88.50" })
        assertEquals("17.50", tab.binding.tvTotalIncome.text.toString())
        assertTrue(tab.binding.tvMonthIncome.text.toString().contains("12.50"))
        assertEquals("3.20", tab.binding.tvInviteTotalMoney.text.toString())
        assertEquals("1", tab.binding.tvInviteTotalUser.text.toString())
        assertEquals("老王", tab.binding.tvInviteNickName.text.toString())

        click(tab.binding.llWx)
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text only has to appear somewhere within the customer-number label, which may
        // hold more text around it.
        assertTrue(tab.binding.tvCustomerNo.text.toString().contains(clip.getItemAt(0).text))
    }

    @Test
    fun withdrawOpensTheWithdrawPageAsTheSignedInUser() {
        signInNew("nickName" to "提现人")
        val (main, tab) = openWalletTab()

        click(tab.binding.ivWithdraw)

        val page = nextScreen(main)!!
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("提现", page.getStringExtra("key_title"))
        val url = page.getStringExtra("key_url")!!
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/withdraw.html?userToken="))
        // Fetching the page from the test server shows that the token in the URL belongs to the
        // signed-in user, whose nick name the page prints.
        assertTrue(URL(url).readText().contains("提现人"))
        assertOpens(page)
    }

    @Test
    fun roseExchangeOpensTheExchangePageAsTheSignedInUser() {
        signInNew("nickName" to "换花人")
        val (main, tab) = openWalletTab()

        click(tab.binding.ivRoseExchange)

        val page = nextScreen(main)!!
        assertEquals("玫瑰兑换", page.getStringExtra("key_title"))
        val url = page.getStringExtra("key_url")!!
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/roseExchange.html?userToken="))
        assertTrue(URL(url).readText().contains("换花人"))
    }

    /** The web screen takes the intent and shows the caller's title. */
    private fun assertOpens(page: Intent) {
        val web = start<WebViewActivity>(page)
        assertEquals(page.getStringExtra("key_title"), web.binding.title.text.toString())
    }
}
