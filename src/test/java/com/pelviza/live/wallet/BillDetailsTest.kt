/*
 * Tests the wallet's bill details screen, reached from the wallet tab. A new user gets records of
 * four kinds. The screen opens on its first page, and each kind's page lists only the current
 * month's records with their signed amounts. Picking another month in the date picker reloads the
 * page for that month, and a month with no records shows the empty view. Rows are read back as the
 * texts of each list row.
 */
package com.pelviza.live.wallet

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.wallet.RunningWaterDetailActivity
import com.pelviza.live.blinddate.page.wallet.RunningWaterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime

/** The bill details of the wallet tab (J43): four record kinds, one month at a time. */
class BillDetailsTest : WalletTestBase() {

    private fun openBillDetails(): RunningWaterDetailActivity {
        val main = start<MainActivity>()
        click(main.findViewById(R.id.tvTabWallet))
        click(main.findViewById(R.id.tvBillDetail))
        // The button only asks to start the screen; the test checks that intent and starts the
        // screen itself.
        val intent: Intent = nextScreen(main)!!
        assertEquals(RunningWaterDetailActivity::class.java.name, intent.component?.className)
        return start(intent)
    }

    private fun page(activity: RunningWaterDetailActivity, kind: String): RunningWaterFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<RunningWaterFragment>()
            .single { it.arguments?.getString("keyPageType") == kind }

    /**
     * Joins each row's texts with line breaks, so contains() can match a title or an amount in any
     * row.
     */
    private fun shown(page: RunningWaterFragment): String = rows(page.binding.recyclerView).joinToString("\n") { texts(it) }

    @Test
    fun billDetailsListEachKindOfThisMonth() {
        val me = signInNew()
        addRecord(me, "EARN", "礼物收益", "12.50")
        // Two months back always falls in another month than the current one, so this record must
        // not be listed.
        addRecord(me, "EARN", "旧的收益", "5.00", LocalDateTime.now().minusMonths(2))
        addRecord(me, "BILL", "充值30元", "310")
        addRecord(me, "CONSUME", "送礼物", "20")
        addRecord(me, "WITHDRAW", "提现", "50")

        val bills = openBillDetails()

        // The pager opens on EARN, its first kind.
        assertEquals(0, bills.binding.viewPager.currentItem)
        val earn = page(bills, "EARN")
        assertTrue(await { shown(earn).contains("礼物收益") })
        // Each kind formats its amount its own way, with a sign and unit, as the expected strings
        // of the following checks show.
        assertTrue(shown(earn).contains("+12.50元"))
        assertFalse(shown(earn).contains("旧的收益"))
        assertTrue(await { shown(page(bills, "BILL")).contains("+310支") })
        assertTrue(await { shown(page(bills, "CONSUME")).contains("-20支") })
        assertTrue(await { shown(page(bills, "WITHDRAW")).contains("提现50元") })
    }

    @Test
    fun pickingAnotherMonthListsThatMonthsRecords() {
        val me = signInNew()
        val old = LocalDateTime.now().minusMonths(2)
        addRecord(me, "EARN", "本月收益", "1.00")
        addRecord(me, "EARN", "旧的收益", "5.00", old)
        val earn = page(openBillDetails(), "EARN")
        assertTrue(await { shown(earn).contains("本月收益") })

        click(earn.binding.tvTimeFilter)
        val picker = latestDialog() as DatePickerDialog
        // DatePicker months count from 0, hence monthValue - 1; the day is 1 because only the
        // month matters.
        picker.datePicker.updateDate(old.year, old.monthValue - 1, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(await { shown(earn).contains("旧的收益") })
        assertFalse(shown(earn).contains("本月收益"))
        // The filter label shows the year and a two-digit month, so a month value of 3 appears as
        // 03月.
        assertEquals("${old.year}年${"%02d".format(old.monthValue)}月", earn.binding.tvTimeFilter.text.toString())
    }

    @Test
    fun aMonthWithoutRecordsShowsTheEmptyView() {
        signInNew()
        val consume = page(openBillDetails(), "CONSUME")
        // An empty month hides the refresh layout holding the list and shows flEmpty in its place.
        assertTrue(await { consume.binding.refreshLayout.visibility == View.GONE })
        assertEquals(View.VISIBLE, consume.binding.flEmpty.visibility)
        assertEquals(0, rows(consume.binding.recyclerView).size)
    }
}
