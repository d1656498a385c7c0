/*
 * Drives the dating room end to end. Each test seeds users and rooms in the server's store with
 * person and liveRoom, enters a room as one user through enter, and then acts either on the screen
 * or straight against the server with callAs as another user. Checks read both sides: the room
 * JSON that liveRoom returned, which the server keeps changing (seats, applies, datingPks), and
 * the room's views. Tests use await wherever a server push or a network answer has to arrive
 * first. Robolectric records the screens a room asks for but does not start them, so their intents
 * are taken with awaitNext and the activities are built by hand.
 */
package com.pelviza.live.roomfeatures

import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.dialog.pk.DatingPkHisLisDialog
import com.pelviza.live.blinddate.page.dialog.pk.DatingPkStartDialog
import com.pelviza.live.blinddate.page.live.DatingPkFriListFragment
import com.pelviza.live.blinddate.page.live.LiveDatingForAudienceActivity
import com.pelviza.live.blinddate.page.live.RomMemberManagerActivity
import com.pelviza.live.blinddate.page.live.seven.LiveGiftRankActivity
import com.pelviza.live.blinddate.widget.view.HeadView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J119 the dating room, J120 its host's PK with another dating room. */
class DatingTest : FeatureTestBase() {

    @Test
    fun audienceAppliesToBeTheGuest() {
        // Sex "2" makes the owner a woman; the audience member below keeps the default "1".
        person("20245", "小雨", "2")
        person("20246", "阿哲")
        val dating = liveRoom("TWOPEOPLEROOM", "20245")
        val room = enter<LiveDatingForAudienceActivity>(dating, "20246")
        click(room.mBinding.llApplyEnter)
        // Both checks read the same room object the store holds, so they see what the server did
        // after the tap.
        val seated = { dating.getAsJsonArray("seats").any { it.asJsonObject.get("userId").asString == "20246" } }
        val applied = { dating.getAsJsonArray("applies")?.any { it.asJsonObject.get("userId").asString == "20246" } == true }
        // Either outcome counts, because the server may seat the applicant at once or only record
        // the application.
        await { seated() || applied() }
        assertTrue(seated() || applied())
    }

    /** J106: the host's close reaches the audience, whose room shows the date's end. */
    @Test
    fun hostsCloseEndsTheDateForTheAudience() {
        person("20247", "小雨", "2")
        person("20248", "阿哲")
        val dating = liveRoom("TWOPEOPLEROOM", "20247")
        val room = enter<LiveDatingForAudienceActivity>(dating, "20248")
        // The owner closes the room on the server, not on a screen, so the audience's view can
        // only change through the server's push.
        assertEquals(200, callAs("20247", "api/liveRoom/closeRoom", mapOf("roomId" to dating.get("roomId").asString)).get("code").asInt)
        assertTrue(await { room.mBinding.llDatingOver.visibility == View.VISIBLE })
        assertEquals("约会已结束", lastToast())
    }

    /** The seated guest's 退出房间 → 确定 takes her off the seat and out of the members the host may invite. */
    @Test
    fun guestWhoLeavesIsNoLongerAMember() {
        person("20700", "阿哲")
        person("20701", "小雨", "2")
        // 20701 starts on seat 1, the guest seat, so she is seated as soon as she enters.
        val dating = liveRoom("TWOPEOPLEROOM", "20700", "20701")
        val room = enter<LiveDatingForAudienceActivity>(dating, "20701")
        assertTrue(await { room.isOnSeat() })
        click(room.mBinding.ivLiveRoomClose)
        // The close button asks for confirmation in the app's own AlertDialog, whose OK view is
        // reached through getView.
        click((latestDialog() as com.pelviza.live.lib.common.widget.dialog.AlertDialog).getView(R.id.tvOk))
        assertTrue(room.isFinishing)
        // The leave requests run after the activity finishes, so the store is read only after this
        // wait.
        settle(1500)
        assertEquals(0, dating.getAsJsonArray("seats").size())
        assertEquals(emptyList<String>(), members(dating.get("roomId").asString))
        // J119: coming back, she is counted online, and so is one who enters after her
        val again = enter<LiveDatingForAudienceActivity>(dating, "20701")
        // Her own entry is the only one counted, so the watcher count starts at "1".
        assertTrue(await { again.mBinding.tvWatcher.text.toString() == "1" })
        person("20702", "老王")
        // livePosition joins 20702 on the server alone, without a screen, and the open room should
        // count it as a second watcher.
        callAs("20702", "api/liveRoom/livePosition", mapOf("roomId" to dating.get("roomId").asString))
        assertTrue(await { again.mBinding.tvWatcher.text.toString() == "2" })
    }

    @Test
    fun withAGuestOnTheApplyEntryGoes() {
        person("20247", "小雨", "2")
        person("20248", "阿哲")
        person("20249", "老王")
        // The owner plus 20248 on seat 1 fill the guest seat, so a third user has nothing to apply
        // for.
        val room = enter<LiveDatingForAudienceActivity>(liveRoom("TWOPEOPLEROOM", "20247", "20248"), "20249")
        assertTrue(await { room.mBinding.llApplyEnter.visibility == View.GONE })
    }

    @Test
    fun aUserOnAVoiceSeatShowsThere() {
        person("20265", "小雨", "2")
        person("20266", "阿哲")
        person("20267", "老李")
        person("20268", "老王")
        // Seats 1 and 2 are both taken here, and the check below looks only at the view seat1.
        val room = enter<LiveDatingForAudienceActivity>(liveRoom("TWOPEOPLEROOM", "20265", "20266", "20267"), "20268")
        val voiceSeat = room.findViewById<View>(R.id.seat1)
        assertTrue(await { voiceSeat.findViewById<View>(R.id.iv_seat_status).isShown })
    }

    @Test
    fun hostInvitesAMemberWhoTakesTheGuestSeatOnBothPhones() {
        person("20242", "小雨", "2")
        person("20243", "阿哲")
        val dating = liveRoom("TWOPEOPLEROOM", "20242")
        // 20243 joins before the host enters, so he is already among the members the invite list
        // loads.
        callAs("20243", "api/liveRoom/livePosition", mapOf("roomId" to dating.get("roomId").asString))
        val room = enter<LiveDatingForAudienceActivity>(dating, "20242")
        val guestName = room.findViewById<View>(R.id.view_guest).findViewById<TextView>(R.id.tvSeatName)
        tap(room.findViewById<View>(R.id.view_owner).findViewById(R.id.ivInvite))
        val intent = awaitNext(room)!!
        assertEquals(RomMemberManagerActivity::class.java.name, intent.component!!.className)
        covered(room) {
            // The member screen is built from the intent the room made, so it receives the room's
            // own extras.
            val invite = Robolectric.buildActivity(RomMemberManagerActivity::class.java, intent).setup().get()
            val list = invite.findViewById<RecyclerView>(R.id.recyclerView)
            await { (list.adapter?.itemCount ?: 0) > 0 }
            tap(list.row(0).findViewById(R.id.tvInvite))
            // The invite screen finishing is the sign that the invitation went through.
            assertTrue(await { invite.isFinishing })
        }
        // A single seat in the store, at position "1", shows that the invited member took the
        // guest seat.
        assertEquals("1", dating.getAsJsonArray("seats").single().asJsonObject.get("position").asString)
        assertTrue(await { guestName.text.toString() == "阿哲" })

        // the guest's phone: the host's invitation seats them
        person("20244", "老王")
        // A second room of 20242 is made for the guest side, so this part does not depend on the
        // room above.
        val other = enter<LiveDatingForAudienceActivity>(liveRoom("TWOPEOPLEROOM", "20242"), "20244")
        // The host invites on the server, and only the push to 20244's phone can seat 20244 there.
        callAs("20242", "api/liveRoom/inviteSeat", mapOf("roomId" to other.getRoomId(), "userIds" to listOf("20244"), "position" to "1"))
        assertTrue(await { other.isOnSeat() })
    }

    @Test
    fun duringAPkTheHostsTopSendersOpenThePksGiftRank() {
        person("20256", "小雨", "2")
        person("20257", "小美", "2")
        person("20258", "阿哲")
        // The PK partner needs a room of her own before the host starts the PK against her.
        liveRoom("TWOPEOPLEROOM", "20257")
        val mine = liveRoom("TWOPEOPLEROOM", "20256")
        val roomName = mine.get("roomName").asString
        callAs("20256", "api/meetingPk/invitePkAction", mapOf("roomName" to roomName, "pkAction" to "STARTPK", "userId" to "20257"))
        // The gift is sent before the host enters, so the top senders strip gets its data from the
        // server when the room loads.
        callAs("20258", "api/gift/sendGift", mapOf("roomName" to roomName, "giftId" to "2", "giftNum" to 1, "toUserId" to listOf("20256"), "giftType" to "NOTFREE"))
        val room = enter<LiveDatingForAudienceActivity>(mine, "20256")
        val senders = room.findViewById<View>(R.id.view_owner).findViewById<View>(R.id.threeGiftHeadContainer)
        assertTrue(await { senders.isShown })
        // the sender has no picture: the strip shows the default head
        assertTrue(await { senders.findViewById<HeadView>(R.id.threeFirstHead).headImage.drawable != null })
        // another takes a seat: the seats are bound again and the senders stay
        person("20259", "老王")
        // Seating 20259 rebinds every seat, and that is the step the senders strip has to survive.
        callAs("20256", "api/liveRoom/inviteSeat", mapOf("roomId" to mine.get("roomId").asString, "userIds" to listOf("20259"), "position" to "2"))
        assertTrue(await { room.getSeatUsers().any { it.userId == "20259" } })
        settle()
        assertTrue(senders.isShown)
        tap(senders.findViewById(R.id.threeFirstHead))
        val rank = awaitNext(room)!!
        assertEquals(LiveGiftRankActivity::class.java.name, rank.component!!.className)
        assertEquals("20256", rank.getStringExtra("key_user_id"))
        // The PK id extra is required and must not be empty, so the rank opened is the PK's rank.
        assertTrue(rank.getStringExtra("key_dating_pk_id")!!.isNotEmpty())
        // J120: the rank shows the sender with no picture with the default head
        val list = Robolectric.buildActivity(LiveGiftRankActivity::class.java, rank).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        // One row is expected, for the single sender, and its head must still get the default
        // drawable.
        assertTrue(await { (list.adapter?.itemCount ?: 0) == 1 && list.row(0).findViewById<HeadView>(R.id.headView).headImage.drawable != null })
    }

    @Test
    fun hostInvitesAFriendsRoomToAPkThatItsHistoryShows() {
        // The friends array on the host's user record is what fills the PK friend list.
        person("20240", "小雨", "2").add("friends", JsonArray().apply { add("20241") })
        person("20241", "小美", "2")
        liveRoom("TWOPEOPLEROOM", "20241")
        val mine = liveRoom("TWOPEOPLEROOM", "20240")
        val room = enter<LiveDatingForAudienceActivity>(mine, "20240")
        click(room.mBinding.bottomContainer.ivPk)
        val start = room.shownFragment<DatingPkStartDialog>()
        var friends: DatingPkFriListFragment? = null
        // The friend list is a child fragment that the dialog adds later, so the test polls for
        // it.
        await { friends = start.childFragmentManager.fragments.filterIsInstance<DatingPkFriListFragment>().firstOrNull(); friends != null }
        val list = friends!!.getBinding().recyclerView
        await { (list.adapter?.itemCount ?: 0) == 1 }
        click(list.row(0).findViewById(R.id.tvInvitePk))
        val pks = { store.seed.getAsJsonArray("datingPks")?.map { it.asJsonObject } ?: emptyList() }
        // The inviting host is stored as the red side and the invited friend as the blue side.
        await { pks().any { it.get("redUserId").asString == "20240" && it.get("blueUserId").asString == "20241" } }

        // the invitation closed the PK dialog; the host opens it again for the history
        await { !start.isAdded }
        click(room.mBinding.bottomContainer.ivPk)
        val again = room.shownFragment<DatingPkStartDialog>()
        click(again.getBinding().ivPkHis)
        var history: DatingPkHisLisDialog? = null
        await { history = again.childFragmentManager.fragments.filterIsInstance<DatingPkHisLisDialog>().firstOrNull(); history != null }
        val rows = history!!.getBinding().recyclerView
        await { (rows.adapter?.itemCount ?: 0) == 1 }
        // The one history row names the opponent, 小美, not the host.
        assertEquals("小美", rows.row(0).findViewById<TextView>(R.id.tvNickName).text.toString())
    }
}
