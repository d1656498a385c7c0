/*
 * Drives the points screens the way a user does and checks both the screen and the signed-in
 * user's stored record. Each test signs in a fresh user with the fields it needs, starts the
 * exchange, task or record screen, then clicks rows and dialog buttons. Results are read from the
 * dialog, the visible totals, the stored numbers and the intent of the next screen. Lists fill in
 * asynchronously, so each test waits for text or rows before it asserts.
 */
package com.pelviza.live.wallet

import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.mine.integral.IntegralExchangeActivity
import com.pelviza.live.blinddate.page.mine.integral.IntegralRecordDetailListActivity
import com.pelviza.live.blinddate.page.mine.integral.IntegralTaskListActivity
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Points: exchanging them for prizes (J86), the tasks that earn them (J87) and their records (J88). */
class IntegralTest : WalletTestBase() {

    /**
     * Picks the first prize row whose texts include name, and throws NoSuchElementException if no
     * row matches, so a renamed prize fails here rather than at the click.
     */
    private fun prizeRow(page: IntegralExchangeActivity, name: String) =
        rows(page.binding.recyclerView).first { texts(it).contains(name) }

    /**
     * Reads the outcome line of the dialog that is showing. This assumes the latest dialog is an
     * AlertDialog, and the cast throws otherwise.
     */
    private fun resultText(): String = (latestDialog() as AlertDialog).getView<TextView>(R.id.tvResult).text.toString()

    @Test
    fun exchangingAPrizeWithEnoughPointsSpendsThemAndGivesTheAward() {
        // Starting at 150 points and 0 roses: the 10-rose prize takes the points from 150 to 50,
        // so it costs 100, and it adds 10 to balance.
        val me = signInNew("points" to 150, "balance" to 0)
        val page = start<IntegralExchangeActivity>()
        awaitText(page.binding.tvTotalCount, "150")
        // Two prize rows are expected from the points catalogue, and prizeRow below looks them up
        // by name.
        assertEquals(2, rows(page.binding.recyclerView).size)

        click(prizeRow(page, "10支玫瑰"))

        assertTrue(await { latestDialog()?.isShowing == true })
        assertEquals("兑换成功", resultText())
        // The shown total and the stored points must agree, which shows the screen took the new
        // total after the exchange and did not keep its old count.
        assertEquals("50", page.binding.tvTotalCount.text.toString())
        assertEquals(50, num(me, "points"))
        assertEquals(10, num(me, "balance"))
    }

    @Test
    fun withoutEnoughPointsTheExchangeFailsAndOffersTheTasks() {
        // freeCards starts at 0 so that the assertion below proves a failed exchange grants
        // nothing.
        val me = signInNew("points" to 150, "freeCards" to 0)
        val page = start<IntegralExchangeActivity>()
        awaitText(page.binding.tvTotalCount, "150")

        // 150 points is not enough for this prize, so the dialog reports "兑换失败" and both stored
        // counts stay as they were.
        click(prizeRow(page, "上麦卡1张"))

        assertTrue(await { latestDialog()?.isShowing == true })
        assertEquals("兑换失败", resultText())
        assertEquals(150, num(me, "points"))
        assertEquals(0, num(me, "freeCards"))
        // The failure dialog's OK button sends the user to the task list and closes the exchange
        // screen.
        click((latestDialog() as AlertDialog).getView(R.id.tvOk))
        assertEquals(IntegralTaskListActivity::class.java.name, nextScreen(page)?.component?.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aTaskOpensTheScreenWhereItIsDone() {
        signInNew()
        val exchange = start<IntegralExchangeActivity>()
        // The top area of the exchange screen opens the task list, and that intent is started to
        // get the task screen.
        click(exchange.binding.clTop)
        val tasks = start<IntegralTaskListActivity>(nextScreen(exchange))
        // Waits until all three task rows have loaded, because the rows arrive asynchronously.
        assertTrue(await { rows(tasks.binding.recyclerView).size == 3 })

        click(rows(tasks.binding.recyclerView).first { texts(it).contains("充值玫瑰") })

        assertEquals(RechargeActivity::class.java.name, nextScreen(tasks)?.component?.className)
        assertTrue(tasks.isFinishing)
    }

    @Test
    fun exchangeAndGainRecordsAreListedApart() {
        // Builds one point record in the form the record screens list, with the point change as a
        // signed string.
        fun record(title: String, points: String) = JsonObject().apply {
            addProperty("title", title)
            addProperty("points", points)
            addProperty("addTime", "2024-05-01 10:00:00")
        }
        // One record goes in each bucket. The assertions below check that each record screen shows
        // only its own bucket.
        signInNew("pointRecords" to JsonObject().apply {
            add("exchange", JsonArray().apply { add(record("10支玫瑰", "-100")) })
            add("gain", JsonArray().apply { add(record("充值得积分", "+30")) })
        })
        val exchange = start<IntegralExchangeActivity>()
        // The right-hand title bar text opens the records. From the exchange screen it leads to
        // the exchange records, and from the task list it leads to the gain records.
        click(exchange.barView!!.rightTextView)
        val exchanged = start<IntegralRecordDetailListActivity>(nextScreen(exchange))
        val tasks = start<IntegralTaskListActivity>()
        click(tasks.barView!!.rightTextView)
        val gained = start<IntegralRecordDetailListActivity>(nextScreen(tasks))

        // Joins every row's texts into one string, so a plain contains check covers the whole
        // list.
        val shown = { page: IntegralRecordDetailListActivity -> rows(page.binding.recyclerView).joinToString { texts(it) } }
        assertTrue(await { shown(exchanged).contains("10支玫瑰") })
        // Not awaited, because the exchange list has already loaded by the time the line above
        // passes.
        assertFalse(shown(exchanged).contains("充值得积分"))
        assertTrue(await { shown(gained).contains("+30") })
        assertFalse(shown(gained).contains("10支玫瑰"))
    }
}
