/*
 * Tests the PK feature of a gold room from the owner's side. Each case seeds an owner and two
 * guests, opens the room as the owner, then acts through the room's dialogs or through server
 * calls made as a named user. Results are checked on screen and in the fake server's room JSON,
 * which pk() re-reads by room id on every call. Order matters in the first test: the gift is sent
 * after the PK has started so that the contributor list can count it.
 */
package com.pelviza.live.roomfeatures

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.dialog.pk.AuctionPKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.SinglePKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.TeamPKSettingDialog
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J122 the owner starts a PK, J123 sees its contributors and ends it, J124 closes an auction. */
class PkTest : FeatureTestBase() {

    /**
     * Returns null until the server has attached a "pk" object to the room. This is why the tests
     * await a non-null value before reading pkType or pkStatus.
     */
    private fun pk(room: JsonObject): JsonObject? = room(room.get("roomId").asString).getAsJsonObject("pk")

    /** The gold room of 20260 with two guests, opened by its owner. */
    private fun ownersRoom(): Pair<JsonObject, LiveAngelForAudienceActivity> {
        person("20260", "小雨", "2")
        person("20261", "小美", "2")
        // Of the three people, only the giver gets a fourth argument. The gift calls below are
        // made as this user.
        person("20262", "阿哲", "1", 2000)
        val gold = liveRoom("GLODSEVENANGEL", "20260", "20261", "20262")
        // Pairs the seeded room JSON with the activity opened as 20260, so each test can check
        // server state and UI side by side.
        return gold to enter(gold, "20260")
    }

    @Test
    fun ownerStartsASinglePkThenEndsItFromItsContributors() {
        val (gold, room) = ownersRoom()
        click(room.mBinding.containerPkTime)
        val setting = room.shownFragment<TeamPKSettingDialog>()
        // Waits until containerPkTime in the settings dialog holds more than one child before
        // pressing start.
        await { setting.getBinding().containerPkTime.childCount > 1 }
        click(setting.getBinding().tvStartPk)
        await { pk(gold) != null }
        // A start with the dialog's defaults is expected to give a SINGLE PK whose userPkData has
        // two entries.
        assertEquals("SINGLE", pk(gold)!!.get("pkType").asString)
        assertEquals(2, pk(gold)!!.getAsJsonArray("userPkData").size())
        // the server tells the room's chat room that the PK started: the owner's room shows the PK bar
        assertTrue(await { room.mBinding.containerPKing.visibility == View.VISIBLE })

        // a gift after the PK event: the list, loaded when it opens, counts it
        assertEquals(200, callAs("20262", "api/gift/sendGift", mapOf("roomName" to gold.get("roomId").asString, "giftId" to "2",
            "giftNum" to 1, "toUserId" to listOf("20261"), "giftType" to "NOTFREE")).get("code").asInt)
        // The same containerPkTime view opened the settings dialog before the PK. With the PK
        // running, the test expects it to open the contributor list instead.
        click(room.mBinding.containerPkTime)
        val contributors = room.shownFragment<SinglePKUserListDataDialog>()
        val rows = contributors.getBinding().recyclerView
        // Row count and the first row's tvCount are awaited together, so a half-loaded list cannot
        // satisfy the check.
        assertTrue(await { rows.adapter!!.itemCount == 2 && rows.row(0).findViewById<TextView>(R.id.tvCount).text.toString() == "52" })
        click(contributors.getBinding().tvEnd)
        // Ending goes through a confirm dialog; tvOk on the latest dialog confirms it.
        click(latestDialog()!!.findViewById<View>(R.id.tvOk))
        await { pk(gold)!!.get("pkStatus").asString == "2" }
        assertEquals("2", pk(gold)!!.get("pkStatus").asString)
    }

    @Test
    fun ownerClosesAnAuctionToItsTopBidder() {
        val (gold, room) = ownersRoom()
        // Starts the auction through the API instead of the settings dialog, with 20261 auctioned.
        // Unlike the gift calls, which pass roomId, this call passes the room's roomName.
        val start = callAs("20260", "api/meetingPk/startPk", mapOf("roomName" to gold.get("roomName").asString, "pkType" to "AUCTION",
            "auctionedUserId" to listOf("20261"), "relation" to "CP", "duration" to "7", "startingPrice" to "100"))
        // Passing the whole reply as the message shows the server's answer if the code is not 200.
        assertEquals(start.toString(), 200, start.get("code").asInt)
        assertEquals(200, callAs("20262", "api/gift/sendGift", mapOf("roomName" to gold.get("roomId").asString, "giftId" to "3",
            "giftNum" to 1, "toUserId" to listOf("20261"), "giftType" to "NOTFREE")).get("code").asInt)
        // the server tells the room's chat room of the auction and its bid
        assertTrue(await { room.mBinding.tvAuctionRelation.text.toString() == "CP" })

        click(room.mBinding.containerPkTime)
        val bids = room.shownFragment<AuctionPKUserListDataDialog>()
        // Waits for tvEnd to show the text_chengjiao string before pressing it.
        await { bids.getBinding().tvEnd.text.toString() == room.getString(R.string.text_chengjiao) }
        click(bids.getBinding().tvEnd)
        click(latestDialog()!!.findViewById<View>(R.id.tvOk))
        await { pk(gold)!!.get("pkStatus").asString == "2" }
        // Takes the newest entry of auctionRelations, which closing the auction is expected to
        // have appended.
        val deal = store.seed.getAsJsonArray("auctionRelations").last().asJsonObject
        // 20262 sent the only gift to 20261 during the auction, so the buyer should be 20262.
        assertEquals("20262", deal.get("buyerId").asString)
        assertEquals("CP", deal.get("relation").asString)
    }

    @Test
    fun theSettingsShowOnlyTheChosenTabsStartButton() {
        val (_, room) = ownersRoom()
        click(room.mBinding.containerPkTime)
        val setting = room.shownFragment<TeamPKSettingDialog>().getBinding()
        await { setting.containerPkTime.childCount > 1 }
        // isShown also requires every parent to be visible, so it checks what is actually on
        // screen.
        assertEquals(true, setting.tvStartPk.isShown)
        assertEquals(false, setting.tvStartAuction.isShown)

        // The cast to CommonNavigator reaches the tab title views. The asserts show that index 2
        // is the auction tab, which swaps the start buttons.
        val tabs = setting.indicatorView.navigator as com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
        click(tabs.getPagerTitleView(2) as View)
        assertEquals(true, setting.tvStartAuction.isShown)
        assertEquals(false, setting.tvStartPk.isShown)

        // a floor price too long for a number is capped like any price over the maximum
        setting.etAuctionPrice.setText("12345678901")
        // An eleven-digit floor price is replaced by 99999 as soon as it is typed.
        assertEquals("99999", setting.etAuctionPrice.text.toString())
    }
}
