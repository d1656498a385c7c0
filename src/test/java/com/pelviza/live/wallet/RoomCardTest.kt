/*
 * Covers room cards got by exchanging free cards, and room cards bought with a coupon. The tests
 * sign in a user, act on the exchange, history, coupon or buy screens, and read the stored user
 * and coupons. The coupon choice goes from RoomCardCouponActivity back to the buy screen by
 * passing its result intent through the shadow of the buying activity. A paid purchase changes
 * stored state only after markPaid, and the card and coupon checks on either side of that call
 * show this.
 */
package com.pelviza.live.wallet

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelviza.live.blinddate.page.live.RoomCardBuyActivity
import com.pelviza.live.blinddate.page.live.discount.RoomCardCouponActivity
import com.pelviza.live.blinddate.page.mine.RoomCardExchangeActivity
import com.pelviza.live.blinddate.page.mine.RoomCardExchangeListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Room cards: exchanged for free cards, with their history (J89), or bought with a coupon (J90). */
class RoomCardTest : WalletTestBase() {

    /**
     * True once the user's roomCardExpire object has an entry named kind, and false if that object
     * is missing. It reads under the store lock because server requests change users on other
     * threads.
     */
    private fun cardDays(user: JsonObject, kind: String): Boolean = synchronized(store) {
        user.getAsJsonObject("roomCardExpire")?.has(kind) == true
    }

    @Test
    fun exchangingFreeCardsForARoomCardAddsItsDaysAndIsRecorded() {
        val me = signInNew("sex" to "1", "freeCards" to 3)
        val page = start<RoomCardExchangeActivity>()
        awaitText(page.binding.tvFreeCard, "3")
        // Two options in the three-person container. The first one costs one free card.
        assertEquals(2, page.binding.flThreeContainer.childCount)

        click(page.binding.flThreeContainer.getChildAt(0))
        click(page.binding.tvExchange)

        // 3 free cards minus 1 leaves 2, and the three-person entry appears under roomCardExpire.
        assertTrue(await { num(me, "freeCards") == 2 })
        assertTrue(cardDays(me, "three"))
        awaitText(page.binding.tvFreeCard, "2")
        assertEquals("兑换成功!", lastToast())
        // The subtitle in the title bar opens the exchange history, whose row records the card and
        // its "-1张上麦卡" cost.
        click(page.barView!!.subTitleView)
        val history = start<RoomCardExchangeListActivity>(nextScreen(page))
        assertTrue(await { rows(history.binding.recyclerView).any { texts(it).contains("三人房间卡1天") && texts(it).contains("-1张上麦卡") } })
    }

    @Test
    fun anExchangeNeedsAChoiceAndEnoughFreeCards() {
        val me = signInNew("sex" to "1", "freeCards" to 3)
        val page = start<RoomCardExchangeActivity>()
        awaitText(page.binding.tvFreeCard, "3")

        // Exchanging with nothing selected only shows a toast.
        click(page.binding.tvExchange)
        assertEquals("请选择要兑换的选项", lastToast())
        // The second seven-day option costs more than the 3 cards held, so the server rejects it
        // and nothing is stored.
        click(page.binding.flSevenContainer.getChildAt(1))
        click(page.binding.tvExchange)

        assertTrue(await { lastToast() == "上麦卡不足" })
        assertEquals(3, num(me, "freeCards"))
        assertFalse(cardDays(me, "seven"))
    }

    @Test
    fun usedAndExpiredCouponsCannotBeChosen() {
        fun coupon(id: String, status: String, expireAt: LocalDate) = JsonObject().apply {
            addProperty("myCouponId", id)
            addProperty("title", "上麦卡优惠券")
            addProperty("quota", 8)
            addProperty("type", "ROOMCARDDISCOUNT")
            addProperty("status", status)
            addProperty("expireAt", expireAt.toString())
        }
        signInNew("coupons" to JsonArray().apply {
            // One coupon is already used (status "1"). The other is unused but expired yesterday,
            // so neither can be chosen.
            add(coupon("C-used", "1", LocalDate.now().plusDays(3)))
            add(coupon("C-old", "0", LocalDate.now().minusDays(1)))
        })
        val coupons = start<RoomCardCouponActivity>()
        assertTrue(await { rows(coupons.binding.recyclerView).size == 2 })

        // Clicks every row and then confirms. Since neither coupon can be selected, the result
        // carries value 0 and no coupon id.
        rows(coupons.binding.recyclerView).forEach { click(it) }
        click(coupons.binding.tvOk)

        val chosen = shadowOf(coupons).resultIntent
        assertEquals(0, chosen.getIntExtra("key_coupon_value", -1))
        assertEquals("", chosen.getStringExtra("key_coupon_id"))
    }

    @Test
    fun aRoomCardBoughtWithACouponArrivesOnlyOnceThePaymentDoes() {
        val coupon = JsonObject().apply {
            addProperty("myCouponId", "C-wallet-1")
            addProperty("title", "上麦卡优惠券")
            addProperty("quota", 8)
            addProperty("type", "ROOMCARDDISCOUNT")
            addProperty("status", "0")
            addProperty("expireAt", LocalDate.now().plusDays(3).toString())
        }
        val me = signInNew("coupons" to JsonArray().apply { add(coupon) })
        val buy = start<RoomCardBuyActivity>(
            Intent(RuntimeEnvironment.getApplication(), RoomCardBuyActivity::class.java)
                .putExtra("key_room_card_id", 31).putExtra("key_live_room_type", "HALL")
                .putExtra("key_live_room_card_name", "1天").putExtra("key_has_coupon", true).putExtra("key_card_price", "30")
        )
        // The card price 30 is shown before any coupon is applied.
        assertEquals("¥30.0", buy.binding.tvTotalCount.text.toString())

        click(buy.binding.containerCoupon)
        // The coupon screen is started for a result, so the test starts it from that intent and
        // feeds its result back with receiveResult.
        val pick = shadowOf(buy).nextStartedActivityForResult
        val coupons = start<RoomCardCouponActivity>(pick.intent)
        assertTrue(await { rows(coupons.binding.recyclerView).size == 1 })
        click(rows(coupons.binding.recyclerView).single())
        click(coupons.binding.tvOk)
        shadowOf(buy).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(coupons).resultIntent)
        // A quota of 8 takes 80% of the price: 30 becomes 24.00, and the discount shown is 30 − 24
        // = 6.00.
        assertEquals("¥24.00", buy.binding.tvTotalCount.text.toString())
        assertEquals("¥6.00", buy.binding.tvDiscountValue.text.toString())

        click(buy.binding.tvPay)

        assertTrue(await { orders(me).isNotEmpty() })
        val order = orders(me).single()
        // The order carries the discounted money and the chosen coupon id.
        assertEquals("24.00", str(order, "money"))
        assertEquals("C-wallet-1", str(order, "userCouponId"))
        assertTrue(await { lastToast() == "支付失败" })
        // Until payment, there is no card and the coupon stays unused ("0").
        assertFalse(cardDays(me, "three"))
        assertEquals("0", str(coupon, "status"))

        markPaid(str(order, "orderId"))
        // markPaid grants the card and marks the coupon used at once, so no waiting is needed.
        assertTrue(cardDays(me, "three"))
        assertEquals("1", str(coupon, "status"))
    }
}
