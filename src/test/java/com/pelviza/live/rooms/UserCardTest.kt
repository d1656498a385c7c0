/*
 * Checks the card the room owner opens from a chat line. Setup adds a HALL room owned by 10003 and
 * posts 10002's livePosition for it to the server. Each test then enters as the owner, has 10002
 * send a chat line from another phone, and taps that line's avatar. From there the tests read the
 * card's texts and open the report screen, block the guest after confirming, or kick him out,
 * checking the outcome in the server's store.
 */
package com.pelviza.live.rooms

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.LiveChatView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J95: the card of a user who spoke in the room, with its report and (for the owner) kick-out. */
class UserCardTest : RoomTestBase() {
    /**
     * Set anew before each test; roomId reads from it each time, so it always follows the room
     * just added.
     */
    private lateinit var hall: JsonObject
    private val roomId get() = hall.get("roomId").asString

    @Before
    fun openHall() {
        hall = newRoom("HALL", "10003")
        // Sent as 10002 before any screen opens; the kick-out test later expects 10002 to be
        // absent from the room's members.
        callAs("10002", "api/liveRoom/livePosition", mapOf("roomId" to roomId))
    }


    /** The owner is in the room and 阿哲 says hello; the owner taps 阿哲's avatar in the chat. */
    private fun openGuestCard(): Pair<BaseLiveActivity, AlertDialog> {
        val room = enterRoom<BaseLiveActivity>("10003", roomId)
        // The line is sent through the room's own chat room id and event format, so it arrives on
        // the owner's screen as a chat line.
        chatAs("10002", room.getChatRoomId(),
            mapOf("messageType" to -4, "text" to "你好", "userId" to "10002", "nickName" to "阿哲", "chatroomId" to room.getChatRoomId()))
        assertTrue(await { chatLines(room).lastOrNull()?.text == "你好" })
        val chat = (room.findViewById<LiveChatView>(R.id.liveChatView).getChildAt(0) as RecyclerView)
        // The newest line is the last row. row() lays out the list so a view exists for it even
        // when earlier rows fill the screen.
        click(chat.row(chatLines(room).lastIndex).findViewById(R.id.headViewLayer))
        // The card is taken from Robolectric's latest dialog, so it must be an AlertDialog that is
        // already showing before it is returned.
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return room to ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The word a card shows on [icon]: a shown text laid over it. */
    private fun wordOn(icon: android.view.View): String? = (icon.parent as android.view.ViewGroup).let { box ->
        (0 until box.childCount).map { box.getChildAt(it) }.filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.width > 0 && it.left == icon.left && it.top == icon.top }?.text?.toString()
    }

    @Test
    fun cardShowsTheUserAndReportOpens() {
        val (room, card) = openGuestCard()
        assertEquals("阿哲", card.getView<TextView>(R.id.tvUserName).text.toString())
        // J29: a friend, who holds the owner's 守护 from an auction
        assertEquals("发消息", card.getView<TextView>(R.id.tvSend).text.toString())
        assertEquals("守护", card.getView<TextView>(R.id.tvAuctionName).text.toString())
        assertEquals("小雨", card.getView<TextView>(R.id.tvLoverName).text.toString())
        // The card's icons carry their labels as TextViews placed at the icon's exact left and top
        // in the same parent; wordOn finds them that way.
        assertEquals("举报", wordOn(card.getView(R.id.ivReport)))
        assertEquals("拉黑", wordOn(card.getView(R.id.ivDialogBlack)))
        assertEquals("踢出", wordOn(card.getView(R.id.tvKickOut)))
        // The tap only asks for a screen; nextScreen reads that intent, and the report screen is
        // never started.
        tap(card.getView(R.id.ivReport))
        val report = nextScreen(room)!!
        assertEquals(ReportActivity::class.java.name, report.component?.className)
    }

    @Test
    fun ownerBlocksTheGuestFromTheCard() {
        val (_, card) = openGuestCard()
        tap(card.getView(R.id.ivDialogBlack))
        click((ShadowDialog.getLatestDialog() as AlertDialog).getView(R.id.tvOk))
        // Blocking needs the OK of the confirm dialog and is stored on the owner's user, in a
        // blacks list.
        assertTrue(await { store.users["10003"]!!.getAsJsonArray("blacks")?.any { it.asString == "10002" } == true })
    }

    @Test
    fun ownerKicksOutFromTheCard() {
        val (_, card) = openGuestCard()
        tap(card.getView(R.id.tvKickOut))
        // A kick adds the guest to the room's kicked array in the store, and members() must no
        // longer list him.
        assertTrue(await { hall.getAsJsonArray("kicked")?.any { it.asString == "10002" } == true })
        assertTrue(!members(roomId).contains("10002"))
    }
}
