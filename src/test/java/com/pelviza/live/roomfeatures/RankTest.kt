/*
 * Checks a room's rank screens. Each test seeds people and a room, has one user send a gift
 * through give(), and opens a rank screen from the room as the giver or the owner. Screens the
 * room starts as activities are built by Robolectric from the intent the room fired, which
 * awaitNext returns. Dialog ranks are read from the fragment the room shows. Every check compares
 * displayed text.
 */
package com.pelviza.live.roomfeatures

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import com.pelviza.live.blinddate.page.live.dialog.RoomHotRecRankDialog
import com.pelviza.live.blinddate.page.live.list.AngelRankActivity
import com.pelviza.live.blinddate.page.live.seven.LiveGiftRankActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** J102: the ranks of a room: who gave a user what, the angels, the hot-recommend rank and the crowns. */
class RankTest : FeatureTestBase() {

    /** [from] gives [count] of gift [giftId] to [to] in [room], from the giver's own phone. */
    private fun give(room: JsonObject, from: String, to: String, giftId: String, count: Int) {
        // Sends the gift as the giver to one recipient, passing the room's roomId as roomName,
        // with type NOTFREE.
        val answer = callAs(from, "api/gift/sendGift", mapOf("roomName" to room.get("roomId").asString, "giftId" to giftId,
            "giftNum" to count, "toUserId" to listOf(to), "giftType" to "NOTFREE"))
        // A non-200 code fails here with the server's full reply as the message, before any screen
        // is opened.
        assertEquals(answer.toString(), 200, answer.get("code").asInt)
    }

    @Test
    fun giftRankOfTheOwnerListsWhoGaveWhat() {
        person("20160", "小雨", "2")
        person("20161", "阿哲")
        val hall = liveRoom("HALL", "20160")
        give(hall, "20161", "20160", "2", 3)
        val room = enter<LiveThreeForAudienceActivity>(hall, "20161")
        // The gift-head container inside the owner's view opens the gift rank for the owner.
        click(room.findViewById<View>(R.id.view_owner).findViewById(R.id.threeGiftHeadContainer))
        // Robolectric does not start the next activity by itself. The test builds it from the
        // intent the room fired, and setup() runs it to resumed.
        val rank = Robolectric.buildActivity(LiveGiftRankActivity::class.java, awaitNext(room)).setup().get()
        val list = rank.findViewById<RecyclerView>(R.id.recyclerView)
        await { list.adapter!!.itemCount == 1 }
        // tvTotalRose shows the total for the three gifts of id "2" that 20161 sent.
        assertEquals("156", rank.findViewById<TextView>(R.id.tvTotalRose).text.toString())
        assertEquals("阿哲", list.row(0).findViewById<TextView>(R.id.tvNickName).text.toString())
    }

    @Test
    fun angelRankShowsTheGiversLevelsAndHotRankTheRoomsPlace() {
        person("20162", "小雨", "2")
        person("20163", "阿哲")
        val seven = liveRoom("SEVENANGEL", "20162")
        give(seven, "20163", "20162", "3", 1)
        val room = enter<LiveSevenForAudienceActivity>(seven, "20163")
        click(room.findViewById(R.id.imageViewRank))
        val angels = Robolectric.buildActivity(AngelRankActivity::class.java, awaitNext(room)).setup().get()
        val list = angels.findViewById<RecyclerView>(R.id.recyclerView)
        await { list.adapter!!.itemCount == 1 }
        // A single gift of id "3" gives this amount and the distance to the next angel level.
        assertEquals("520玫瑰", list.row(0).findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("距中级天使还差794玫瑰", list.row(0).findViewById<TextView>(R.id.tvDesc).text.toString())

        click(room.findViewById(R.id.ivHotRank))
        val hot = room.shownFragment<RoomHotRecRankDialog>()
        // The expected place comes from the same endpoint the dialog uses, so no rank number is
        // fixed in the test.
        val place = callAs("20163", "api/liveRoom/hotRecRankList", mapOf("roomId" to seven.get("roomId").asString))
            .getAsJsonObject("data").get("rank").asString
        await { hot.getBinding().tvCurrentRank.text.toString() == place }
        assertEquals(place, hot.getBinding().tvCurrentRank.text.toString())
    }

    @Test
    fun ownerCrownsTheTopGiverOfASeatedAngel() {
        person("20170", "小雨", "2")
        person("20171", "小美", "2")
        person("20172", "阿哲", "1", 2000)
        // 20170 owns the room and 20171 is the second person listed; 20172 gives to 20171 but is
        // not listed.
        val gold = liveRoom("GLODSEVENANGEL", "20170", "20171")
        give(gold, "20172", "20171", "3", 1)
        val room = enter<LiveAngelForAudienceActivity>(gold, "20170")
        val upgrade = room.findViewById<View>(R.id.ivUpgrade)
        // ivUpgrade is clicked only once it is selected, which it becomes after the room has
        // loaded.
        await { upgrade.isSelected }
        click(upgrade)
        val crowns = latestDialog()!!
        await { crowns.isShowing }
        // A loose check: the angel total only has to contain the digit 1.
        assertTrue(crowns.findViewById<TextView>(R.id.tvAngleTotal).text.toString().contains("1"))
        click(crowns.findViewById(R.id.ivConfirm))
        await { !crowns.isShowing }
        assertFalse(crowns.isShowing)
        // Confirming should add the giver 20172, not the recipient, to the room's "crowned" list.
        assertTrue(room(gold.get("roomId").asString).getAsJsonArray("crowned").map { it.asString }.contains("20172"))
    }
}
