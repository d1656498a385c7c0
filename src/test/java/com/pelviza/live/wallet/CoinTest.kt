/*
 * Tests the gold coin page for a new user given a gold balance. The page shows the balance, its
 * cash worth and today's income, and withdraws to a bound WeChat account. A withdrawal lowers the
 * stored gold and adds a record on the WITHDRAW page of the records screen. With no union id the
 * page opens the auth center instead, and below the minimum the server's message appears as a
 * toast while the gold stays unchanged.
 */
package com.pelviza.live.wallet

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelviza.live.blinddate.page.mine.auth.AuthCenterActivity
import com.pelviza.live.blinddate.page.mine.coin.CoinActivity
import com.pelviza.live.blinddate.page.mine.coin.CoinDetailListFragment
import com.pelviza.live.blinddate.page.mine.coin.CoinListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Gold coins (J48): income, withdrawal to the bound WeChat and the records. */
class CoinTest : WalletTestBase() {

    /**
     * Builds gold records in the shape the test user stores them: an ADD list holding one
     * gift-share entry stamped with the current time, so it counts as today's income.
     */
    private fun goldEarnedToday(amount: String) = JsonObject().apply {
        add("ADD", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("title", "礼物分成")
                addProperty("amount", amount)
                addProperty("dateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                addProperty("status", "")
            })
        })
    }

    @Test
    fun coinPageShowsGoldAndWithdrawsToTheBoundWechat() {
        val me = signInNew("gold" to 23000, "unionid" to "wx-coin", "goldRecords" to goldEarnedToday("500"))
        val coins = start<CoinActivity>()
        awaitText(coins.binding.coinText, "23000")
        // 23000 gold shows as about 2.30元, so 10000 gold make one yuan.
        assertEquals("约2.30元", coins.binding.cashText.text.toString())
        assertEquals("500", coins.binding.incomeTodayText.text.toString())

        click(coins.binding.withdrawText)

        // Only whole yuan are withdrawn: 2 yuan take 20000 of the 23000 gold, leaving 3000, and
        // the record reads 提现2元.
        awaitText(coins.binding.coinText, "3000")
        assertEquals(3000, num(me, "gold"))
        click(coins.binding.llHis)
        val records = start<CoinListActivity>(nextScreen(coins))
        // WITHDRAW is the pager's second page; selecting it lets its fragment be created before it
        // is looked up by its page type.
        records.binding.viewPager.currentItem = 1
        val withdrawn = records.supportFragmentManager.fragments.filterIsInstance<CoinDetailListFragment>()
            .single { it.arguments?.getString("key_page_type") == "WITHDRAW" }
        assertTrue(await { rows(withdrawn.binding.recyclerView).any { texts(it).contains("提现2元") } })
    }

    @Test
    fun withdrawingWithoutBoundWechatOpensTheAuthCenter() {
        val me = signInNew("gold" to 23000)
        val coins = start<CoinActivity>()
        awaitText(coins.binding.coinText, "23000")

        click(coins.binding.withdrawText)

        assertEquals("提现前请先绑定微信", lastToast())
        assertEquals(AuthCenterActivity::class.java.name, nextScreen(coins)?.component?.className)
        // The stored gold is unchanged because no withdrawal took place.
        assertEquals(23000, num(me, "gold"))
    }

    @Test
    fun withdrawingLessThanTheMinimumShowsTheServersMessage() {
        val me = signInNew("gold" to 5000, "unionid" to "wx-poor")
        val coins = start<CoinActivity>()
        awaitText(coins.binding.coinText, "5000")

        click(coins.binding.withdrawText)

        // 5000 gold is only 0.50 yuan, under the one-yuan minimum that the message names.
        assertTrue(await { lastToast() == "金币不足，满1元可提现" })
        assertEquals(5000, num(me, "gold"))
    }
}
