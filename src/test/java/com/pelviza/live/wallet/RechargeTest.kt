/*
 * Checks that a rose recharge only creates an unpaid order until the payment provider marks it
 * paid. Each test signs in a user with a known balance, picks a plan and pay type, and taps pay.
 * It then checks the single stored order and the toast, and that the balance has not changed.
 * Activities built through a controller are paused and resumed to make the screen reload the
 * balance, once before and once after markPaid.
 */
package com.pelviza.live.wallet

import com.pelviza.live.blinddate.page.live.LiveRechargeActivity
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Recharging roses (J46, and J47 inside a live room): the server makes an order, the pay SDK answers
 * unpaid, and the roses arrive only when the payment provider reports the order paid.
 */
class RechargeTest : WalletTestBase() {

    @Test
    fun rechargeMakesAnUnpaidOrderAndTheRosesArriveOnlyWhenPaid() {
        val me = signInNew("balance" to 100)
        // Built through a controller, not start, so the test can pause and resume the screen to
        // make it fetch the balance again.
        val controller = Robolectric.buildActivity(RechargeActivity::class.java).setup()
        val page = controller.get()
        awaitText(page.binding.tvTotalRose, "100")
        val rules = rows(page.binding.recyclerView)
        // Four plans, and the second one (index 1) is the 300-rose plan.
        assertEquals(4, rules.size)
        assertTrue(texts(rules[1]).contains("300玫瑰"))

        click(rules[1])
        click(page.binding.tvRecharge)

        assertTrue(await { orders(me).isNotEmpty() })
        val order = orders(me).single()
        assertEquals("WECHATPAY", str(order, "payType"))
        // The second plan is stored with productId "2", and WeChat Pay is the default pay type.
        assertEquals("2", str(order, "productId"))
        assertEquals("UNPAID", str(order, "status"))
        assertTrue(await { lastToast() == "支付失败" })
        assertEquals(100, num(me, "balance"))
        // Reloading before payment must still show 100, which shows the unpaid order added
        // nothing.
        controller.pause().resume()
        settle()
        assertEquals("100", page.binding.tvTotalRose.text.toString())

        markPaid(str(order, "orderId"))
        controller.pause().resume()
        // 100 + 310 = 410, so paying the product "2" order adds 310 roses even though the row
        // reads 300.
        awaitText(page.binding.tvTotalRose, "410")
    }

    @Test
    fun alipayOrderStaysUnpaidAndTheBalanceStays() {
        val me = signInNew("balance" to 100)
        val page = start<RechargeActivity>()
        rows(page.binding.recyclerView)
        // Only the pay type changes here. No plan is clicked, and the order still carries
        // productId "1".
        page.binding.rbAlipay.isChecked = true

        click(page.binding.tvRecharge)

        assertTrue(await { orders(me).isNotEmpty() })
        assertEquals("ALIPAY", str(orders(me).single(), "payType"))
        assertEquals("1", str(orders(me).single(), "productId"))
        assertTrue(await { lastToast() == "支付失败" })
        assertEquals(100, num(me, "balance"))
    }

    @Test
    fun liveRoomRechargeNeedsAPayTypeAndLeavesTheBalanceUntilPaid() {
        val me = signInNew("balance" to 30)
        val controller = Robolectric.buildActivity(LiveRechargeActivity::class.java).setup()
        val page = controller.get()
        awaitText(page.binding.rvRoseCount, "30")
        assertEquals(4, rows(page.binding.rechargeRecyclerView).size)

        // With no pay type chosen, the screen refuses with a toast and creates no order.
        click(page.binding.tvPay)
        assertEquals("请选择支付方式", lastToast())
        assertTrue(orders(me).isEmpty())

        page.binding.rbWx.isChecked = true
        click(page.binding.tvPay)

        assertTrue(await { orders(me).isNotEmpty() })
        val order = orders(me).single()
        assertEquals("1", str(order, "productId"))
        assertTrue(await { lastToast() == "支付失败" })
        assertEquals(30, num(me, "balance"))

        markPaid(str(order, "orderId"))
        controller.pause().resume()
        // 30 + 60 = 90, so the paid product "1" order adds 60 roses to the balance.
        awaitText(page.binding.rvRoseCount, "90")
    }
}
