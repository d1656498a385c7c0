package com.pelviza.live.roomfeatures

import android.os.Looper
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import unnamed.UserInfoManager

/** J107: a man's good feeling for the owner, and the lover lock of two seated users. */
class GoodFeelingTest : FeatureTestBase() {

    @Test
    fun manExpressesGoodFeelingWithTheRoomsRoses() {
        person("20190", "小雨", "2")
        person("20191", "阿哲", "1", 500)
        val room = enter<LiveThreeForAudienceActivity>(liveRoom("HALL", "20190"), "20191")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        val ask = latestDialog()!!
        assertTrue(ask.isShowing)
        assertEquals("x50", ask.findViewById<android.widget.TextView>(R.id.tvGoodOptionCount).text.toString())
        val series = seriesLines(room.mBinding.giftSeriesView)
        click(ask.findViewById(R.id.goodOptionContainer))
        // the roses show in the room's gift series, and the send did not fail
        assertTrue(await { series.contains("阿哲 送 小雨 玫瑰") })
        assertTrue(lastToast() != "消息发送失败")
        await { balance("20191") == 450 }
        assertEquals(450, balance("20191"))
    }

    @Test
    fun lockedLoversTakeEachOthersName() {
        person("20192", "小雨", "2")
        person("20193", "小美", "2")
        person("20194", "阿哲", "1")
        val hall = liveRoom("HALL", "20192", "20194", "20193")
        val room = enter<LiveThreeForAudienceActivity>(hall, "20194")
        await { room.getSeatUsers().size >= 3 }
        // 小美 agrees to be 阿哲's lover; the server tells the room, which shows the lock a moment later
        assertEquals(200, callAs("20193", "api/liveRoom/agreeLover", mapOf("roomId" to hall.get("roomId").asString, "fromUserId" to "20194")).get("code").asInt)
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); UserInfoManager.getLoverNickName() == "小美" }
        assertEquals("小美", UserInfoManager.getLoverNickName())
    }
}
