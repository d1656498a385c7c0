/*
 * Tests the song room: user cards opened from chat or from seats, ordering and starting songs, the
 * song queue, and the nine-seat layout. chatterCard seeds an owner and a guest, optionally making
 * them friends through the server. It enters as the owner, posts a chat line as the guest and taps
 * that line's head to open the guest's card. Extra data (auction relations, loves, gift records,
 * songs) is seeded or chosen through the API before entering, so the room loads it. Queue state is
 * read from the room's "ktv" object through queue().
 */
package com.pelviza.live.roomfeatures

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveSingForAudienceActivity
import com.pelviza.live.blinddate.page.live.RomMemberManagerActivity
import com.pelviza.live.blinddate.page.live.dialog.SongRoomOptionSettingDialog
import com.pelviza.live.blinddate.page.live.ktv.ChooseSongDialog
import com.pelviza.live.blinddate.page.live.ktv.SongsFragment
import com.pelviza.live.blinddate.page.live.ktv.dialog.SongPlayListDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J113 the song room (and the owner's invitation to an empty seat), J114 a song ordered there, J115 the song queue (a song started from it). */
class SingTest : FeatureTestBase() {

    /** The song room's owner [ownerId] opens the card of [guestId] (阿哲, a friend or not) from his chat line. */
    private fun chatterCard(ownerId: String, guestId: String, friends: Boolean): Pair<LiveSingForAudienceActivity, android.app.Dialog> {
        person(ownerId, "小雨", "2")
        person(guestId, "阿哲")
        // Friendship is made before the room opens, so the card loads it.
        if (friends) callAs(ownerId, "api/friend/makeFriend", mapOf("userId" to guestId))
        val room = enter<LiveSingForAudienceActivity>(liveRoom("SING", ownerId), ownerId)
        chatAs(guestId, room.getChatRoomId(),
            mapOf("messageType" to -4, "text" to "你好", "userId" to guestId, "nickName" to "阿哲", "chatroomId" to room.getChatRoomId()))
        assertTrue(await { chatLines(room).lastOrNull()?.text == "你好" })
        // The chat's RecyclerView is taken as the first child of liveChatView.
        val chat = room.getBinding().liveChatView.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // The newest line's position in chatLines is used as its adapter position. If that row is
        // not laid out, findViewHolderForAdapterPosition gives null and the !! fails the test.
        tap(chat.findViewHolderForAdapterPosition(chatLines(room).lastIndex)!!.itemView.findViewById(R.id.headViewLayer))
        // The name is checked as well as isShowing, so an earlier dialog cannot pass for the
        // guest's card.
        assertTrue(await { latestDialog()?.isShowing == true && latestDialog()!!.findViewById<TextView>(R.id.tvUserName)?.text?.toString() == "阿哲" })
        return room to latestDialog()!!
    }

    /** J25/J95: a friend's card reads 发消息, and its 拉黑 → 确定 blocks him (and so ends the friendship). */
    @Test
    fun ownerBlocksAChatterFromTheCard() {
        val (_, card) = chatterCard("20239", "20240", friends = true)
        assertEquals("发消息", card.findViewById<TextView>(R.id.tvSend).text.toString())
        tap(card.findViewById(R.id.ivDialogBlack))
        tap(latestDialog()!!.findViewById(R.id.tvOk))
        // blacks may be missing before the block, so the check uses ?. and compares with true.
        assertTrue(await { store.users["20239"]!!.getAsJsonArray("blacks")?.any { it.asString == "20240" } == true })
        // After the block, 20240 is expected to be gone from the owner's friends.
        assertTrue(store.users["20239"]!!.getAsJsonArray("friends").none { it.asString == "20240" })
        assertTrue(await { lastToast() == "操作成功!" })
    }

    /** J95: the card reads age, city and the server's 拍卖关系, and for one not a friend 送礼物加好友, which adds the friend; her own card offers none of 举报, 拉黑, 踢出, @ and 送礼物加好友. */
    @Test
    fun cardOfAStrangerReadsAsTheOtherRoomsAndAddsAFriend() {
        // Seeds an auction relation with the guest as buyer and the owner as seller, which the
        // card later shows as tvAuctionName.
        store.seed.getAsJsonArray("auctionRelations").add(JsonObject().apply {
            addProperty("buyerId", "20244"); addProperty("sellerId", "20243"); addProperty("relation", "守护")
            addProperty("closingPrice", 1314); addProperty("expireAt", 4102444800000)
        })
        val (room, card) = chatterCard("20243", "20244", friends = false)
        assertEquals("26", card.findViewById<TextView>(R.id.tvAge).text.toString())
        assertEquals("杭州", card.findViewById<TextView>(R.id.cityView).text.toString())
        assertEquals("守护", card.findViewById<TextView>(R.id.tvAuctionName).text.toString())
        val send = card.findViewById<TextView>(R.id.tvSend)
        assertEquals("送礼物加好友", send.text.toString())
        tap(send)
        // Tapping 送礼物加好友 should put the guest into the owner's friends.
        assertTrue(await { store.users["20243"]!!.getAsJsonArray("friends")?.any { it.asString == "20244" } == true })
        assertTrue(await { lastToast() == "操作成功!" })

        // Then taps the owner's own seat to open her card.
        tap(room.findViewById<View>(R.id.viewOwner).findViewById(R.id.userInfoContainer))
        assertTrue(await { latestDialog()?.isShowing == true && latestDialog()!!.findViewById<TextView>(R.id.tvUserName).text.toString() == "小雨" })
        // On her own card, none of these five controls may be on screen.
        assertTrue(listOf(R.id.ivReport, R.id.ivDialogBlack, R.id.tvKickOut, R.id.tvEit, R.id.tvSend).none { latestDialog()!!.findViewById<View>(it).isShown })
    }

    /** J95: another person's seat shows his card from the server: a friend's 发消息, his 恋人 and his top giver as 守护. */
    @Test
    fun seatCardComesFromTheServer() {
        person("20245", "小雨", "2")
        person("20246", "阿哲")
        person("20247", "阿明")
        callAs("20245", "api/friend/makeFriend", mapOf("userId" to "20246"))
        // 20246 is the initiator of a LOVING love with the owner, so the guest's card names 小雨 as
        // lover.
        store.seed.getAsJsonArray("loves").add(JsonObject().apply {
            addProperty("initiatorId", "20246"); addProperty("acceptorId", "20245"); addProperty("loveStatus", "LOVING")
        })
        // 20247 is the only giver to 20246, so 阿明 is expected as the guard.
        store.seed.getAsJsonArray("giftRecords").add(JsonObject().apply {
            addProperty("fromUserId", "20247"); addProperty("toUserId", "20246"); addProperty("giftId", "20"); addProperty("giftNum", 1)
        })
        val room = enter<LiveSingForAudienceActivity>(liveRoom("SING", "20245", "20246"), "20245")
        // guest1 is expected to hold 20246, the second person listed for the room.
        val seat = room.findViewById<View>(R.id.guest1).findViewById<View>(R.id.userInfoContainer)
        assertTrue(await { seat.isShown })
        tap(seat)
        assertTrue(await { latestDialog()?.isShowing == true && latestDialog()!!.findViewById<TextView>(R.id.tvUserName).text.toString() == "阿哲" })
        val card = latestDialog()!!
        assertEquals("发消息", card.findViewById<TextView>(R.id.tvSend).text.toString())
        assertEquals("小雨", card.findViewById<TextView>(R.id.tvLoverName).text.toString())
        assertEquals("阿明", card.findViewById<TextView>(R.id.tvGuardName).text.toString())
    }

    private fun queue(room: JsonObject) = room(room.get("roomId").asString).getAsJsonObject("ktv")?.getAsJsonArray("queue")

    @Test
    fun seatedGuestOrdersASongThatStandsInTheQueue() {
        person("20230", "小雨", "2")
        person("20231", "阿哲")
        val sing = liveRoom("SING", "20230", "20231")
        val room = enter<LiveSingForAudienceActivity>(sing, "20231")
        // The guest is listed in the room, so the test waits until the app sees him seated before
        // ordering.
        await { room.isOnSeat() }
        click(room.getBinding().llGuestChoose)
        val choose = room.shownFragment<ChooseSongDialog>()
        var page: SongsFragment? = null
        // The song pages are added to the dialog as child fragments. The first SongsFragment is
        // captured inside the await once it exists.
        await { page = choose.childFragmentManager.fragments.filterIsInstance<SongsFragment>().firstOrNull(); page != null }
        val songs = page!!.getBinding().recyclerView
        await { (songs.adapter?.itemCount ?: 0) > 0 }
        click(songs.row(0).findViewById(R.id.ivOrder))
        // queue() is null until the room has a ktv queue, so the await compares with ?. and waits
        // for one entry.
        await { queue(sing)?.size() == 1 }
        val entry = queue(sing)!![0].asJsonObject
        assertEquals("20231", entry.get("singerUserId").asString)
        assertEquals("晴天小调", entry.get("songName").asString)

        click(room.getBinding().lrcControlView.binding.songListText)
        val list = room.shownFragment<SongPlayListDialog>().getBinding().recyclerView
        await { list.adapter!!.itemCount == 1 }
        // The queue row shows the name after a 歌曲： prefix.
        assertEquals("歌曲：晴天小调", list.row(0).findViewById<TextView>(R.id.tvSongName).text.toString())
    }

    @Test
    fun ownerInvitesToAnEmptySeat() {
        person("20232", "小雨", "2")
        val room = enter<LiveSingForAudienceActivity>(liveRoom("SING", "20232"), "20232")
        // Tapping an empty seat as owner is expected to fire the intent for
        // RomMemberManagerActivity.
        click(room.findViewById<View>(R.id.guest1).findViewById(R.id.seatSingContainer))
        val invite = awaitNext(room)!!
        assertEquals(RomMemberManagerActivity::class.java.name, invite.component!!.className)
    }

    @Test
    fun singerStartsFromTheQueueAndTheListClosesQuietly() {
        person("20233", "小雨", "2")
        person("20234", "阿哲")
        val sing = liveRoom("SING", "20233", "20234")
        // The guest chooses song 60001 before entering, so the queue already holds one entry.
        callAs("20234", "api/song/singOperate", mapOf("roomName" to sing.get("roomId").asString, "songCode" to "60001", "singOperate" to "CHOOSESONG"))
        val room = enter<LiveSingForAudienceActivity>(sing, "20234")
        click(room.getBinding().lrcControlView.binding.songListText)
        val dialog = room.shownFragment<SongPlayListDialog>()
        val list = dialog.getBinding().recyclerView
        await { list.adapter!!.itemCount == 1 }
        click(list.row(0).findViewById(R.id.ivSingNow))
        // Both conditions are awaited together: the server has a "singing" entry and the list
        // dialog has been removed.
        assertTrue(await { room(sing.get("roomId").asString).getAsJsonObject("ktv").has("singing") && !dialog.isAdded })
        settle()
        // Settling first lets late work finish; a "Job was cancelled" toast after the dialog
        // closes fails the test.
        assertTrue(lastToast() != "Job was cancelled")
    }

    @Test
    fun ownerSeesTheGuestsSongAndTheQueue() {
        person("20235", "小雨", "2")
        person("20236", "阿哲")
        val sing = liveRoom("SING", "20235", "20236")
        val roomId = sing.get("roomId").asString
        // Five songs are chosen, then chooseId "1" is started. The queue count is expected to read
        // 4, one fewer than the five chosen.
        for (code in listOf(60007, 60002, 60003, 60004, 60005)) callAs("20236", "api/song/singOperate", mapOf("roomName" to roomId, "songCode" to "$code", "singOperate" to "CHOOSESONG"))
        callAs("20236", "api/song/singOperate", mapOf("roomName" to roomId, "chooseId" to "1", "singOperate" to "STARTSING"))
        val room = enter<LiveSingForAudienceActivity>(sing, "20235")
        val panel = room.getBinding().lrcControlView.binding
        assertTrue(await { panel.songNameText.isShown })
        assertEquals("歌曲：一起去看海", panel.songNameText.text.toString())
        // J113: the whole title reads: its line is as wide as its characters, each an em
        assertTrue(panel.songNameText.width >= panel.songNameText.textSize * panel.songNameText.text.length)
        assertEquals("阿哲", panel.singerNameText.text.toString())
        assertEquals("已点歌单4", panel.songListText.text.toString())
        assertTrue(!panel.idleText.isShown)
        tap(panel.songOptionImage)
        // This only checks that the option dialog comes up.
        room.shownFragment<SongRoomOptionSettingDialog>()
    }

    @Test
    fun nineSeatRoomShowsItsEmptySeatsAndSeatsAnApplicant() {
        person("20237", "小雨", "2")
        person("20238", "阿哲")
        val sing = liveRoom("NINESING", "20237")
        val room = enter<LiveSingForAudienceActivity>(sing, "20238")
        val slide = room.getBinding().slideQuickView
        // band is the vertical pixel range slideQuickView covers in the window, from its top to
        // top plus height.
        val band = IntArray(2).also { slide.getLocationInWindow(it) }[1].let { it until it + slide.height }
        // Seats nine1 to nine8 must each show their index, 1 to 8 in order.
        listOf(R.id.nine1, R.id.nine2, R.id.nine3, R.id.nine4, R.id.nine5, R.id.nine6, R.id.nine7, R.id.nine8).forEachIndexed { i, id ->
            val seat = room.findViewById<View>(id)
            val number = seat.findViewById<TextView>(R.id.tvSeatIndex)
            assertTrue(number.isShown)
            assertEquals("${i + 1}", number.text.toString())
            // Each seat's vertical centre must lie outside band, so the slide view does not cover
            // the middle of any seat.
            assertTrue(IntArray(2).also { seat.getLocationInWindow(it) }[1] + seat.height / 2 !in band)
        }

        tap(room.getBinding().llGuestApplyEnter)
        // The apply tap must leave exactly one entry in the room's applies.
        assertTrue(await { sing.getAsJsonArray("applies")?.size() == 1 })
        callAs("20237", "api/liveRoom/applyOperate", mapOf("roomId" to sing.get("roomId").asString, "userId" to "20238", "type" to 2))
        assertTrue(await { room.isOnSeat() })
        // Once seated, the apply entry is no longer shown.
        assertTrue(!room.getBinding().llGuestApplyEnter.isShown)
    }
}
