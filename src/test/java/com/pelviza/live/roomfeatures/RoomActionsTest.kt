/*
 * Covers three room actions: sharing a room, a viewer joining the owner's fan group, and the
 * announcement surviving a freed seat. Outcomes are read from the fake server's stored JSON and
 * from what the app hands on. The fan-group test advances Robolectric's main looper by 61 seconds,
 * so a prompt due after a minute fires without a real wait.
 */
package com.pelviza.live.roomfeatures

import android.os.Looper
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.imkit.LiveGroupMemberActivity
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.tencent.mm.WeChatApp
import org.robolectric.Robolectric

/** J103 share, J104 the owner's fan group, J108 the owner's room update. */
class RoomActionsTest : FeatureTestBase() {

    @Test
    fun shareCountsOnTheServer() {
        person("20200", "小雨", "2")
        person("20201", "阿哲")
        val hall = liveRoom("HALL", "20200")
        val room = enter<LiveThreeForAudienceActivity>(hall, "20201")
        click(room.mBinding.bottomContainer.ivShare)
        // The server writes a "shares" count onto the stored room. The test waits for the field,
        // then expects exactly 1 after one tap.
        await { hall.has("shares") }
        assertEquals(1, hall.get("shares").asInt)
        // the room's card reaches WeChat
        assertTrue(await { WeChatApp.shares().lastOrNull() == "chat: test HALL" })
    }

    @Test
    fun audienceJoinsTheOwnersFanGroupAfterAMinute() {
        person("20202", "阿哲")
        // The owner 10003 is not created with person() here; the group G1001 checked below is
        // looked up in the store's seed.
        val hall = liveRoom("HALL", "10003")
        val room = enter<LiveThreeForAudienceActivity>(hall, "20202")
        assertEquals("G1001", room.getGroupId())
        // Idling 61 seconds moves just past one minute, so the delayed join prompt runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val ask = latestDialog()!!
        assertTrue(ask.isShowing)
        click(ask.findViewById(R.id.tvJoinGroup))
        // single() fails if the seed has no group G1001 or more than one.
        val group = store.seed.getAsJsonArray("groups").map { it.asJsonObject }.single { it.get("groupId").asString == "G1001" }
        await { group.getAsJsonArray("members").any { it.asJsonObject.get("userId").asString == "20202" } }
        assertTrue(group.getAsJsonArray("members").any { it.asJsonObject.get("userId").asString == "20202" })

        click(room.mBinding.llGroup)
        val members = awaitNext(room)!!
        assertEquals(LiveGroupMemberActivity::class.java.name, members.component!!.className)
        // The member screen gets its group through the key_group_id extra.
        assertEquals("G1001", members.getStringExtra("key_group_id"))
        val list = Robolectric.buildActivity(LiveGroupMemberActivity::class.java, members).setup().get()
        assertTrue(await { list.findViewById<TextView>(R.id.tvTitle).text.toString() == "杭州单身交友群" })
    }

    @Test
    fun ownerRoomKeepsItsAnnouncementWhenASeatIsFreed() {
        person("20203", "小雨", "2")
        person("20204", "阿哲")
        val seven = liveRoom("SEVENFRIEND", "20203", "20204").apply { addProperty("announcement", "欢迎来玩") }
        enter<LiveSevenForAudienceActivity>(seven, "20203")
        // the owner takes the guest off the seat: the room reloads its seats, and its announcement stays
        callAs("20203", "api/liveRoom/leaveSeat", mapOf("roomId" to seven.get("roomId").asString, "userId" to "20204"))
        // Gives the room time to reload its seats before the stored announcement is read.
        settle(1500)
        assertEquals("欢迎来玩", seven.get("announcement").asString)
    }
}
