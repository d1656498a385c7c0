/*
 * Exercises the owner's wishes in the three-seat room through WishDetailDialog and the room JSON,
 * where wishes are kept in an array per owner id. Each test sets its wishes either through the
 * dialog's slots and gift grid or directly with api/wish/setWishList. Gifts then arrive by a tap
 * on the support button or by api/gift/sendGift. The checks read giftId, needNum, completeNum and
 * wishId from that array, and compare them with the slot texts in the dialog.
 */
package com.pelviza.live.roomfeatures

import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J131: the owner's wishes in the three-seat room: set by the owner, supported by the audience. */
class WishTest : FeatureTestBase() {

    /**
     * Null when there is no wishes object or no entry for the owner, so the `?.` conditions in
     * `await` stay false until something is saved.
     */
    private fun wishes(hall: JsonObject, ownerId: String): JsonArray? =
        hall.getAsJsonObject("wishes")?.getAsJsonArray(ownerId)

    @Test
    fun ownerSetsAWishFromTheRoom() {
        person("20140", "小雨", "2")
        val hall = liveRoom("HALL", "20140")
        val room = enter<LiveThreeForAudienceActivity>(hall, "20140")
        click(room.mBinding.wishView)
        val dialog = room.shownFragment<WishDetailDialog>()
        click(dialog.getBinding().ivWishCreate)
        // Item1's holder opens the gift grid; its row 1 is saved as giftId "2", and option five
        // gives needNum 5.
        click(dialog.getBinding().item1.findViewById(R.id.containerHolder))
        val grid = dialog.getBinding().recyclerWish
        await { grid.adapter!!.itemCount > 0 }
        tapRow(grid, 1)
        click(dialog.getBinding().tvOptionFive)
        click(dialog.getBinding().tvSelectConfirm)
        await { wishes(hall, "20140")?.size() == 1 }
        val wish = wishes(hall, "20140")!![0].asJsonObject
        assertEquals("2", wish.get("giftId").asString)
        assertEquals(5, wish.get("needNum").asInt)

        // the same gift again in the second slot is a wish of its own
        click(dialog.getBinding().item2.findViewById(R.id.containerHolder))
        // Choosing the same row for item2 with option ten makes a second wish: the slots read /5
        // and /10, and the two wishIds differ.
        tapRow(grid, 1)
        click(dialog.getBinding().tvOptionTen)
        click(dialog.getBinding().tvSelectConfirm)
        val slots = listOf(dialog.getBinding().item1, dialog.getBinding().item2)
        val needs = { slots.map { it.findViewById<android.widget.TextView>(R.id.tvNeedCnt).text.toString() } }
        assertTrue(await { needs() == listOf("/5", "/10") })
        assertEquals(2, wishes(hall, "20140")!!.map { it.asJsonObject.get("wishId").asString }.distinct().size)

        // after the saves the owner's chat line shows once
        dialog.dismiss()
        // The second `settle` after the line first appears lets a repeated line show up before the
        // count.
        settle()
        room.findViewById<EditText>(R.id.etInput).setText("许个愿")
        click(room.findViewById(R.id.tvSendMessage))
        await { chatLines(room).any { it.text == "许个愿" } }
        settle()
        assertEquals(1, chatLines(room).count { it.text == "许个愿" })
    }

    @Test
    fun viewerSupportsTheWishWithItsGift() {
        person("20142", "小雨", "2")
        person("20143", "阿哲", "1", 300)
        val hall = liveRoom("HALL", "20142")
        // The wish (gift 2, needNum 3) is stored before the viewer enters, so the dialog shows it
        // in item1 with a support button.
        assertEquals(200, callAs("20142", "api/wish/setWishList", mapOf("roomName" to hall.get("roomId").asString,
            "wishList" to listOf(mapOf("giftId" to "2", "needNum" to 3)))).get("code").asInt)
        val room = enter<LiveThreeForAudienceActivity>(hall, "20143")
        click(room.mBinding.wishView)
        val dialog = room.shownFragment<WishDetailDialog>()
        val send = dialog.getBinding().item1.findViewById<TextView>(R.id.ivSend)
        assertTrue(await { send.isShown })
        assertEquals("助力", send.text.toString())
        tap(send)
        // One tap on support adds 1 to completeNum, and the viewer's balance must then read 248.
        await { wishes(hall, "20142")!![0].asJsonObject.get("completeNum").asInt == 1 }
        assertEquals(1, wishes(hall, "20142")!![0].asJsonObject.get("completeNum").asInt)
        assertEquals(248, balance("20143"))
        // Only checks that the last toast is not the send-failure text.
        assertTrue(lastToast() != "消息发送失败")
    }

    /** Two wishes of one gift: a gift fills the first not yet full, and the one left after the owner removes the other keeps its own id and progress. */
    @Test
    fun wishesOfOneGiftKeepTheirOwnProgress() {
        person("20144", "小雨", "2")
        person("20145", "阿哲")
        val hall = liveRoom("HALL", "20144")
        val roomId = hall.get("roomId").asString
        callAs("20144", "api/wish/setWishList", mapOf("roomName" to roomId,
            "wishList" to listOf(mapOf("giftId" to "2", "needNum" to 1), mapOf("giftId" to "2", "needNum" to 8))))
        // Sends 1 and then 3 of gift 2. The single gift fills the first wish (need 1), so all
        // three go to the second, giving completeNum [1, 3].
        for (n in listOf(1, 3)) callAs("20145", "api/gift/sendGift", mapOf("roomName" to roomId, "giftId" to "2", "giftNum" to n, "toUserId" to "20144"))
        assertEquals(listOf(1, 3), wishes(hall, "20144")!!.map { it.asJsonObject.get("completeNum").asInt })
        // `kept` is the second wish's id; after item1 is removed, that wish must survive with the
        // same id and 3 of 8.
        val kept = wishes(hall, "20144")!![1].asJsonObject.get("wishId").asString

        val room = enter<LiveThreeForAudienceActivity>(hall, "20144")
        click(room.mBinding.wishView)
        val dialog = room.shownFragment<WishDetailDialog>()
        // Edit mode shows the close button on item1.
        tap(dialog.getBinding().ivWishEdit)
        tap(dialog.getBinding().item1.findViewById(R.id.ivClose))
        assertTrue(await { wishes(hall, "20144")!!.size() == 1 })
        assertEquals(kept, wishes(hall, "20144")!![0].asJsonObject.get("wishId").asString)
        val slot = dialog.getBinding().item1
        // The remaining wish moves into item1 and keeps its progress.
        assertTrue(await { slot.findViewById<TextView>(R.id.tvCompleteCnt).text.toString() == "3" })
        assertEquals("/8", slot.findViewById<TextView>(R.id.tvNeedCnt).text.toString())
    }
}
