package com.pelviza.live.roomfeatures

import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J97: the gold room's owner controls its seats: frees a guest's seat, opens the apply list. */
class SeatControlTest : FeatureTestBase() {

    @Test
    fun ownerFreesAGuestsSeat() {
        person("20600", "小雨", "2")
        person("20601", "阿哲")
        val gold = liveRoom("GLODSEVENANGEL", "20600", "20601")
        val room = enter<LiveAngelForAudienceActivity>(gold, "20600")
        await { room.getSeatUsers().any { it.userId == "20601" } }
        click(room.findViewById<View>(R.id.guest1).findViewById(R.id.ivStopLive))
        assertTrue(await { gold.getAsJsonArray("seats").size() == 0 })
    }

    @Test
    fun ownerOpensTheApplyList() {
        person("20602", "小雨", "2")
        val room = enter<LiveAngelForAudienceActivity>(liveRoom("GLODSEVENANGEL", "20602"), "20602")
        click(room.mBinding.llOwnerApplyList)
        assertEquals(LiveRoomOnlineMemberActivity::class.java.name, awaitNext(room)?.component?.className)
    }
}
