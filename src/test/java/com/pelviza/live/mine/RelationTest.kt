/*
 * Seeds couples, gifts and auction records straight into the server's seed data, then checks the
 * lover, guard and auction-relation pages built from them. The couple and auction helpers append
 * JsonObjects to seed arrays; couple returns its record so tests can watch loveStatus change in
 * place. Pages are reached either from the Mine tab or through each activity's static start with a
 * user id, which lets a different logged-in user view someone else's page. Rows are read through
 * rowChild, and the auction tab is found by its text with findText.
 */
package com.pelviza.live.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.backend.MineRoutes
import com.pelviza.live.blinddate.page.live.UserAuctionRelationActivity
import com.pelviza.live.blinddate.page.live.relation.GuardListActivity
import com.pelviza.live.blinddate.page.live.relation.LoverInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J27 (lover info and unbinding), J28 (guard list), J29 (auction relations). */
class RelationTest : AppTest() {

    /**
     * Builds a LOVING record between initiator and acceptor; the loveId is "L" followed by both
     * ids. The level and release price are stored as strings, and the record is returned as the
     * same object the seed holds.
     */
    private fun couple(initiator: JsonObject, acceptor: JsonObject, releasePrice: Int): JsonObject {
        val love = JsonObject().apply {
            addProperty("loveId", "L" + initiator.id + acceptor.id)
            addProperty("initiatorId", initiator.id); addProperty("acceptorId", acceptor.id)
            addProperty("loveStatus", "LOVING"); addProperty("level", "2"); addProperty("releasePrice", releasePrice.toString())
        }
        store.seed.getAsJsonArray("loves").add(love)
        return love
    }

    /**
     * The await result is ignored, so a page that never fills in fails later at the caller's own
     * assertions, not here.
     */
    private fun openMyLover(): LoverInfoActivity {
        val (main, mine) = openMineTab()
        click(mine.binding.lllover)
        val page = follow(nextScreen(main), LoverInfoActivity::class.java)
        await { page.findViewById<TextView>(R.id.tvFromName).text.isNotEmpty() }
        return page
    }

    @Test
    fun acceptorPaysTheReleasePriceToUnbind() {
        val him = freshUser("nickName" to "发起人")
        // Worked case: a balance of 300 minus the 120 release price leaves the 180 asserted below.
        val me = freshUser("nickName" to "接受者", "balance" to 300)
        val love = couple(him, me, 120)
        loginAs(me.id)
        val page = openMyLover()
        assertEquals("发起人", page.findViewById<TextView>(R.id.tvFromName).text.toString())
        // The logged-in user's own place is labelled "我" rather than by nickname.
        assertEquals("我", page.findViewById<TextView>(R.id.tvToName).text.toString())
        click(page.findViewById(R.id.tvUnbind))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The acceptor's confirm button states the release price.
        assertEquals("解除(120 玫瑰)", dialog.findViewById<TextView>(R.id.tvOk).text.toString())
        click(dialog.findViewById(R.id.tvOk))
        assertTrue(await { lastToast() == "解除绑定成功" })
        assertEquals("RELIEVED", love["loveStatus"].asString)
        assertEquals(180, me["balance"].asInt)
        // After unbinding, the emptied place shows "虚位以待" and the unbind button is hidden.
        assertEquals("虚位以待", page.findViewById<TextView>(R.id.tvFromName).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.tvUnbind).visibility)
    }

    @Test
    fun acceptorWithoutEnoughRosesKeepsTheCouple() {
        val him = freshUser("nickName" to "他")
        // A balance of 50 is short of 520, so the server refuses; the status, the balance and the
        // button all stay as they were.
        val me = freshUser("nickName" to "没钱了", "balance" to 50)
        val love = couple(him, me, 520)
        loginAs(me.id)
        val page = openMyLover()
        click(page.findViewById(R.id.tvUnbind))
        confirmLatestDialog()
        assertTrue(await { lastToast() == "玫瑰余额不足，请先充值" })
        assertEquals("LOVING", love["loveStatus"].asString)
        assertEquals(50, me["balance"].asInt)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvUnbind).visibility)
    }

    @Test
    fun initiatorUnbindsAfterAPlainConfirmation() {
        // The initiator's balance of 10 is far below 520 yet the unbind succeeds and 10 remains,
        // so only the acceptor pays the release price.
        val me = freshUser("nickName" to "我先提的", "balance" to 10)
        val her = freshUser("nickName" to "她")
        val love = couple(me, her, 520)
        loginAs(me.id)
        val page = openMyLover()
        click(page.findViewById(R.id.tvUnbind))
        // The initiator gets a plain confirmation text instead of a price button.
        assertEquals("确认与 TA 解除情侣关系?", org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        confirmLatestDialog()
        assertTrue(await { lastToast() == "解除绑定成功" })
        assertEquals("RELIEVED", love["loveStatus"].asString)
        assertEquals(10, me["balance"].asInt)
        // From the initiator's side it is the partner's place, tvToName, that is cleared.
        assertEquals("虚位以待", page.findViewById<TextView>(R.id.tvToName).text.toString())
    }

    @Test
    fun anotherCouplesPageOffersNoUnbinding() {
        val a = freshUser("nickName" to "甲")
        val b = freshUser("nickName" to "乙")
        couple(a, b, 520)
        // Logs in as a third user who belongs to neither side of the couple.
        loginAs(freshUser("nickName" to "路人").id)
        val (main, _) = openMineTab()
        LoverInfoActivity.start(main, a.id)
        val page = follow(nextScreen(main), LoverInfoActivity::class.java)
        assertTrue(await { page.findViewById<TextView>(R.id.tvToName).text.toString() == "乙" })
        assertEquals(View.GONE, page.findViewById<View>(R.id.tvUnbind).visibility)
        assertEquals("TA的情侣", page.barView!!.titleView.text.toString())
    }

    @Test
    fun guardListPutsTheTopThreeGiversOnTheBoard() {
        val me = freshUser("nickName" to "被守护")
        val givers = (1..4).map { freshUser("nickName" to "守护$it") }
        // By the trailing totals the ranking is 520, 156, 10, 5: 守护2, 守护1 and 守护3 fill the three
        // places and 守护4 is the only row in the list below.
        MineRoutes.recordGift(store, givers[0].id, me.id, "2", 3)   // 156
        MineRoutes.recordGift(store, givers[1].id, me.id, "3", 1)   // 520
        MineRoutes.recordGift(store, givers[2].id, me.id, "1", 10)  // 10
        MineRoutes.recordGift(store, givers[3].id, me.id, "1", 5)   // 5
        loginAs(me.id)
        val (main, mine) = openMineTab()
        click(mine.binding.llGuard)
        val page = follow(nextScreen(main), GuardListActivity::class.java)
        assertTrue(await { page.findViewById<TextView>(R.id.firstTvNick).text.toString() == "守护2" })
        assertEquals("520玫瑰", page.findViewById<TextView>(R.id.firstTvRose).text.toString())
        assertEquals("守护1", page.findViewById<TextView>(R.id.secondTvNick).text.toString())
        assertEquals("守护3", page.findViewById<TextView>(R.id.thirdTvNick).text.toString())
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The list holds only the givers ranked after the top three.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("守护4", (rowChild(list, 0, R.id.tvNickName) as TextView).text.toString())
    }

    @Test
    fun guardBoardKeepsEmptyPlacesForFewGivers() {
        val me = freshUser("nickName" to "守护少")
        val giver = freshUser("nickName" to "唯一守护")
        // With a single giver, second and third places show the placeholder and the list stays
        // empty.
        MineRoutes.recordGift(store, giver.id, me.id, "1", 1)
        loginAs(me.id)
        val (main, _) = openMineTab()
        GuardListActivity.start(main, me.id)
        val page = follow(nextScreen(main), GuardListActivity::class.java)
        assertTrue(await { page.findViewById<TextView>(R.id.firstTvNick).text.toString() == "唯一守护" })
        assertEquals("虚位以待", page.findViewById<TextView>(R.id.secondTvNick).text.toString())
        assertEquals("虚位以待", page.findViewById<TextView>(R.id.thirdTvNick).text.toString())
        assertEquals(0, page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    private fun auction(buyer: JsonObject, seller: JsonObject, price: Int) {
        // Seeds an auction record with the relation label, the closing price and a fixed expireAt
        // value.
        store.seed.getAsJsonArray("auctionRelations").add(JsonObject().apply {
            addProperty("buyerId", buyer.id); addProperty("sellerId", seller.id); addProperty("relation", "守护")
            addProperty("closingPrice", price); addProperty("expireAt", 4102444800000)
        })
    }

    private fun names(page: UserAuctionRelationActivity): List<String> {
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Returns the nickname shown in every adapter row, in adapter order.
        return (0 until list.adapter!!.itemCount).map { (rowChild(list, it, R.id.tvNickName) as TextView).text.toString() }
    }

    @Test
    fun myAuctionRelationsAreSplitIntoTabsByRole() {
        val me = freshUser("nickName" to "拍卖主角")
        val x = freshUser("nickName" to "买家X")
        val y = freshUser("nickName" to "卖家Y")
        val z = freshUser("nickName" to "买家Z")
        // me sells to X for 100 and to Z for 200, and buys from Y for 300.
        auction(x, me, 100); auction(me, y, 300); auction(z, me, 200)
        loginAs(me.id)
        val (main, _) = openMineTab()
        UserAuctionRelationActivity.start(main, me.id)
        val page = follow(nextScreen(main), UserAuctionRelationActivity::class.java)
        // The first tab lists the buyers of me, highest closing price first: Z at 200, then X at
        // 100.
        assertTrue(await { names(page) == listOf("买家Z", "买家X") })
        assertEquals(View.GONE, page.binding.tvEmpty.visibility)
        // The other tab is located by its title text and holds the records where me is the buyer.
        val tab = findText(page.binding.indicator, page.getString(R.string.page_title_auction_relation))
        click(tab)
        assertEquals(listOf("卖家Y"), names(page))
    }

    @Test
    fun anotherUsersAuctionRelationsAreShownTogether() {
        val her = freshUser("nickName" to "她的拍卖")
        val x = freshUser("nickName" to "出价100")
        val y = freshUser("nickName" to "出价300")
        auction(x, her, 100); auction(her, y, 300)
        loginAs(freshUser("nickName" to "围观").id)
        val (main, _) = openMineTab()
        UserAuctionRelationActivity.start(main, her.id)
        val page = follow(nextScreen(main), UserAuctionRelationActivity::class.java)
        // On another user's page both roles share one list, ordered by price 300 then 100, and the
        // tab bar is hidden.
        assertTrue(await { names(page) == listOf("出价300", "出价100") })
        assertEquals(View.GONE, page.findViewById<View>(R.id.containerTab).visibility)
    }

    @Test
    fun failedAuctionLoadStopsTheSpinner() {
        loginAs(freshUser("nickName" to "看拍卖").id)
        val (main, _) = openMineTab()
        // This id belongs to no seeded user, so the server answers with "用户不存在".
        UserAuctionRelationActivity.start(main, "99999999")
        val page = follow(nextScreen(main), UserAuctionRelationActivity::class.java)
        assertTrue(await { lastToast() == "用户不存在" })
        assertFalse(page.binding.swipeRefresh.isRefreshing)
    }

    /**
     * Depth-first search for the first TextView showing exactly [text]. runCatching swallows the
     * error from a subtree with no match and moves on, while a match returns straight out of this
     * function. It throws IllegalStateException when nothing matches.
     */
    private fun findText(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) runCatching { return findText(root.getChildAt(i), text) }
        error("no view shows $text")
    }
}
