package com.pelviza.live.roomfeatures

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J97: the gold room's owner controls its seats: frees a guest's seat, opens the apply list; J100 a guest's camera. */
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

    /** J97: a seat the owner frees in the three room asks no viewer's app to apply for a seat. */
    @Test
    fun aFreedSeatAsksNoViewerForASeat() {
        person("20607", "小雨", "2")
        person("20608", "阿哲")
        person("20609", "小美", "2")
        val hall = liveRoom("HALL", "20607", "20608")
        enter<LiveThreeForAudienceActivity>(hall, "20609")
        callAs("20607", "api/liveRoom/leaveSeat", mapOf("roomId" to hall.get("roomId").asString, "userId" to "20608"))
        settle(1500)
        assertEquals(0, hall.getAsJsonArray("applies")?.size() ?: 0)
    }

    /** J97: the three room's owner takes a guest off his seat with the seat menu's 下麦. */
    @Test
    fun ownerTakesAGuestOffWithTheSeatMenu() {
        person("20610", "小雨", "2")
        person("20611", "阿哲")
        val hall = liveRoom("HALL", "20610", "20611")
        val room = enter<LiveThreeForAudienceActivity>(hall, "20610")
        val seat = room.findViewById<View>(R.id.view_male_guest)
        assertTrue(await { seat.findViewById<TextView>(R.id.tvSeatName).text.toString() == "阿哲" })
        assertEquals(View.INVISIBLE, seat.findViewById<View>(R.id.ivSeatApplyBlind).visibility)
        tap(seat.findViewById(R.id.ivSeatMore))
        tap(latestDialog()!!.findViewById(R.id.operateCloseSeat))
        assertTrue(await { hall.getAsJsonArray("seats").size() == 0 })
        assertTrue(await { seat.findViewById<View>(R.id.ivSeatApplyBlind).visibility == View.VISIBLE })
    }

    /** J95/J97/J99: a seated guest the owner kicks out is put out of the RTC channel on his own phone: off his seat, and the others see him go. */
    @Test
    fun aKickedGuestsPhoneLeavesHisSeat() {
        person("20612", "小雨", "2")
        person("20613", "阿哲")
        val hall = liveRoom("HALL", "20612")
        val room = enter<LiveThreeForAudienceActivity>(hall, "20613")
        val peer = RtcPeer(hall.get("roomName").asString)
        try {
            callAs("20612", "api/liveRoom/applyOperate", mapOf("roomId" to hall.get("roomId").asString, "userId" to "20613", "type" to 2))
            assertTrue(await { room.isOnSeat() && peer.joined.contains(20613) })
            callAs("20612", "api/liveRoom/operateSeatUser", mapOf("roomId" to hall.get("roomId").asString, "userId" to "20613", "type" to "1"))
            assertTrue(await { !room.isOnSeat() && peer.wentOffline.contains(20613) })
            assertEquals(View.VISIBLE, room.findViewById<View>(R.id.view_male_guest).findViewById<View>(R.id.ivSeatApplyBlind).visibility)
        } finally {
            peer.leave()
        }
    }

    /** J95/J97/J99: in the seven room too, the kicked guest's own phone empties his seat. */
    @Test
    fun aKickedSevenRoomGuestsOwnSeatEmpties() {
        person("20614", "小雨", "2")
        person("20615", "阿哲")
        val seven = liveRoom("SEVENFRIEND", "20614")
        val room = enter<LiveSevenForAudienceActivity>(seven, "20615")
        val info = room.findViewById<View>(R.id.guest1).findViewById<View>(R.id.infoContainer)
        callAs("20614", "api/liveRoom/applyOperate", mapOf("roomId" to seven.get("roomId").asString, "userId" to "20615", "type" to 2, "position" to "1"))
        assertTrue(await { room.isOnSeat() && info.visibility == View.VISIBLE })
        callAs("20614", "api/liveRoom/operateSeatUser", mapOf("roomId" to seven.get("roomId").asString, "userId" to "20615", "type" to "1"))
        assertTrue(await { !room.isOnSeat() })
        assertTrue(await { info.visibility == View.GONE })
    }

    @Test
    fun ownerOpensTheApplyList() {
        person("20602", "小雨", "2")
        val room = enter<LiveAngelForAudienceActivity>(liveRoom("GLODSEVENANGEL", "20602"), "20602")
        click(room.mBinding.llOwnerApplyList)
        assertEquals(LiveRoomOnlineMemberActivity::class.java.name, awaitNext(room)?.component?.className)
    }

    /** J97 / J132: the server names the room's managers: a manager opens a chatter's card, and the gold room's owner (a manager of it) is asked before leaving by the back key. */
    @Test
    fun managersOpenCardsAndTheOwnersBackAsksToClose() {
        person("20604", "小雨", "2")
        person("20605", "阿哲")
        person("20606", "小美", "2")
        val seven = liveRoom("SEVENFRIEND", "20604").apply { add("managers", JsonArray().apply { add("20605") }) }
        val room = enter<LiveSevenForAudienceActivity>(seven, "20605")
        chatAs("20606", room.getChatRoomId(),
            mapOf("messageType" to -4, "text" to "你好", "userId" to "20606", "nickName" to "小美", "chatroomId" to room.getChatRoomId()))
        assertTrue(await { chatLines(room).lastOrNull()?.text == "你好" })
        val chat = room.mBinding.liveChatView.getChildAt(0) as RecyclerView
        tap(chat.findViewHolderForAdapterPosition(chatLines(room).lastIndex)!!.itemView.findViewById(R.id.headViewLayer))
        val card = latestDialog()!!
        assertTrue(await { card.isShowing })
        assertEquals("小美", card.findViewById<TextView>(R.id.tvUserName).text.toString())

        val owner = enter<LiveAngelForAudienceActivity>(liveRoom("GLODSEVENANGEL", "20604"), "20604")
        owner.onBackPressed()
        assertFalse(owner.isFinishing)
        assertTrue(latestDialog()!!.isShowing)
    }

    /** J100: a mystery owner's camera switch starts as the camera is, so the first tap already switches it for the others, and the owner stays on. */
    @Test
    fun mysteryOwnersCameraSwitchFollowsTheCamera() {
        person("20603", "小雨", "2").addProperty("mysteryMan", "1")
        val hall = liveRoom("HALL", "20603")
        val room = enter<LiveThreeForAudienceActivity>(hall, "20603")
        val peer = RtcPeer(hall.get("roomName").asString)
        try {
            val camera = room.findViewById<View>(R.id.view_owner).findViewById<View>(R.id.ivCameraStatus)
            assertTrue(await { camera.visibility == View.VISIBLE })
            assertEquals(rtcCameraOn(), camera.isSelected)
            val on = camera.isSelected
            click(camera)
            assertEquals(!on, peer.videoEnabled[20603])
            assertEquals(!on, rtcCameraOn())
            click(camera)
            assertEquals(on, peer.videoEnabled[20603])
            assertFalse(peer.wentOffline.contains(20603))
        } finally {
            peer.leave()
        }
    }
}
