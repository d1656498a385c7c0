package com.pelviza.live.roomfeatures

import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.helper.gift.GiftDialogFragment
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J95: the user card opened from a chat line, and a report made from it. */
class UserCardTest : FeatureTestBase() {

    @Test
    fun cardOfAChatterOpensTheReportOfThatUser() {
        person("20180", "小雨", "2")
        person("20181", "阿哲")
        val room = enter<LiveThreeForAudienceActivity>(liveRoom("HALL", "20180"), "20181")
        chatAs("20180", room.getChatRoomId(),
            mapOf("messageType" to -4, "text" to "欢迎", "userId" to "20180", "nickName" to "小雨", "chatroomId" to room.getChatRoomId()))
        await { chatLines(room).lastOrNull()?.text == "欢迎" }
        val chat = room.mBinding.liveChatView.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        click(chat.row(chatLines(room).lastIndex).findViewById(R.id.headViewLayer))
        val card = latestDialog()!!
        await { card.isShowing }
        assertEquals("小雨", card.findViewById<TextView>(R.id.tvUserName).text.toString())

        click(card.findViewById(R.id.ivReport))
        val next = awaitNext(room)!!
        assertEquals(ReportActivity::class.java.name, next.component!!.className)
        assertEquals("20180", next.getStringExtra("key_user_id"))
    }

    /** J95/J29: in the gold room the owner's tap on a friend's seat shows the server's card of him (发消息), not the seat's data. */
    @Test
    fun goldSeatTapShowsTheServersCard() {
        person("20182", "小雨", "2")
        person("20183", "阿哲")
        callAs("20182", "api/friend/makeFriend", mapOf("userId" to "20183"))
        val room = enter<LiveAngelForAudienceActivity>(liveRoom("GLODSEVENANGEL", "20182", "20183"), "20182")
        await { room.getSeatUsers().any { it.userId == "20183" } }
        tap(room.findViewById<android.view.View>(R.id.guest1).findViewById(R.id.infoContainer))
        assertTrue(await { latestDialog()?.findViewById<TextView>(R.id.tvSend)?.text?.toString() == "发消息" })
        assertEquals("阿哲", latestDialog()!!.findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    /** J95/J101: in the three room the owner's tap on a friend's seat shows the server's card of him; its 送礼物 opens the gift panel to him. */
    @Test
    fun threeSeatTapShowsTheServersCardWhoseGiftGoesToHim() {
        person("20184", "小雨", "2")
        person("20185", "阿哲")
        callAs("20184", "api/friend/makeFriend", mapOf("userId" to "20185"))
        val room = enter<LiveThreeForAudienceActivity>(liveRoom("HALL", "20184", "20185"), "20184")
        await { room.getSeatUsers().any { it.userId == "20185" } }
        tap(room.findViewById(R.id.view_male_guest))
        assertTrue(await { latestDialog()?.findViewById<TextView>(R.id.tvSend)?.text?.toString() == "发消息" })
        tap(latestDialog()!!.findViewById(R.id.tvSendGift))
        assertEquals("阿哲", room.shownFragment<GiftDialogFragment>().nickNameView.text.toString())
    }
}
