package com.pelviza.live.roomfeatures

import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import org.junit.Assert.assertEquals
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
}
