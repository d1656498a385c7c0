/*
 * Drives the gold room's two-room PK from the owner's PK button and checks each room's "pk"
 * object. `entrance` enters a room as its owner and hands it to `entranceOf`, which asserts the PK
 * button is visible, clicks it and returns the entrance dialog. In every pairing test one room
 * accepts PKs automatically, so the start pairs the two rooms without a second person acting.
 * Across the tests the starting room ends up recorded as the blue room and the accepting one as
 * the red room.
 */
package com.pelviza.live.roomfeatures

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.dialog.spring.SpringTwoRoomPkEntranceDialog
import com.pelviza.live.blinddate.page.dialog.spring.SpringTwoRoomPkResultDialog
import com.pelviza.live.blinddate.page.dialog.spring.SpringTwoRoomPkStartDialog
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J125 the owner of a gold room starts a two-room PK from the bottom bar's PK button, follows it on the float, sees its result; auto-accept; the PK hours. */
class SpringPkTest : FeatureTestBase() {

    /**
     * The return type is non-null, so the first test awaits `has("pk")` before reading it.
     */
    private fun pk(room: JsonObject): JsonObject = room(room.get("roomId").asString).getAsJsonObject("pk")

    /**
     * A missing key gives "", so a comparison fails on its value instead of throwing.
     */
    private fun str(o: JsonObject, key: String) = o.get(key)?.asString ?: ""

    /** [ownerId]'s gold room, opened by its owner, with its two-room PK entrance open. */
    private fun entrance(gold: JsonObject, ownerId: String): SpringTwoRoomPkEntranceDialog = entranceOf(enter(gold, ownerId))

    private fun entranceOf(room: LiveAngelForAudienceActivity): SpringTwoRoomPkEntranceDialog {
        // A hidden PK button fails here, before any click is made.
        assertEquals(View.VISIBLE, room.mBinding.bottomContainer.ivPk.visibility)
        click(room.mBinding.bottomContainer.ivPk)
        return room.shownFragment()
    }

    @Test
    fun ownersPkMeetsARoomThatAcceptsPks() {
        person("20560", "小雨", "2")
        person("20561", "小美", "2")
        // With autoReceiptPk "1" this room takes the PK that the gold room starts below.
        val other = liveRoom("GLODSEVENANGEL", "20561").apply { addProperty("autoReceiptPk", "1") }
        val gold = liveRoom("GLODSEVENANGEL", "20560")
        val dialog = entrance(gold, "20560")
        click(dialog.getBinding().btnEnable)

        assertTrue(await { room(gold.get("roomId").asString).has("pk") })
        assertEquals("TWOROOMPK", str(pk(gold), "pkType"))
        // Once paired, both rooms' pk objects have pkStatus "1".
        assertEquals("1", str(pk(gold), "pkStatus"))
        assertEquals("1", str(pk(other), "pkStatus"))
        assertEquals(str(other, "roomId"), str(pk(gold), "redRoomId"))
        assertEquals(str(gold, "roomId"), str(pk(other), "blueRoomId"))
        assertTrue(await { !dialog.isAdded })
    }

    @Test
    fun runningPkShowsOnTheFloatAndTheRoomWithMoreRosesWins() {
        person("20566", "小雨", "2")
        person("20567", "小美", "2")
        person("20568", "阿哲", "1", 2000)
        val other = liveRoom("GLODSEVENANGEL", "20567").apply { addProperty("autoReceiptPk", "1") }
        val gold = liveRoom("GLODSEVENANGEL", "20566")
        val room = enter<LiveAngelForAudienceActivity>(gold, "20566")
        click(entranceOf(room).getBinding().btnEnable)
        // the PK's start shows as it begins
        room.shownFragment<SpringTwoRoomPkStartDialog>()
        assertTrue(await { room.mBinding.floatPkView.root.visibility == View.VISIBLE })
        assertEquals("小美", room.mBinding.floatPkView.otherNickNameText.text.toString())
        // the 5-minute PK counts down its seconds
        val time = room.mBinding.floatPkView.root.findViewById<TextView>(R.id.lfsgp_tvTime)
        assertTrue(await { time.text.isNotEmpty() })
        // The text ends in "s". For a five-minute PK it must read 290 to 300, which allows up to
        // ten seconds to pass before the check; the text doubles as the failure message.
        assertTrue(time.text.toString(), time.text.toString().removeSuffix("s").toLong() in 290..300)

        val gift = callAs("20568", "api/gift/sendGift", mapOf("roomName" to str(gold, "roomId"), "giftId" to "3",
            "giftNum" to 1, "toUserId" to listOf("20566"), "giftType" to "NOTFREE"))
        assertEquals(gift.toString(), 200, gift.get("code").asInt)
        // The other room's owner stops the PK. The gold room, which received the gift, must show
        // +amount from its own pk object in the color_F4382F color.
        callAs("20567", "api/meetingPk/stopPk", mapOf("roomName" to str(other, "roomName"), "punish" to 1, "pkType" to "TWOROOMPK"))
        val result = room.shownFragment<SpringTwoRoomPkResultDialog>()
        assertEquals("+${str(pk(gold), "amount")}荣耀值", result.getBinding().tvScore.text.toString())
        assertEquals(room.getColor(R.color.color_F4382F), result.getBinding().tvScore.currentTextColor)
    }

    @Test
    fun autoAcceptLetsTheNextStartingRoomMeetThisOne() {
        person("20562", "小雨", "2")
        person("20563", "小美", "2")
        val gold = liveRoom("GLODSEVENANGEL", "20562")
        val other = liveRoom("GLODNINEANGEL", "20563")
        val dialog = entrance(gold, "20562")
        // Touching the switch turns on auto-accept on the server; afterwards a start from the
        // nine-seat gold room pairs with this one.
        touch(dialog.getBinding().switchRev)
        assertTrue(await { str(room(str(gold, "roomId")), "autoReceiptPk") == "1" })

        val start = callAs("20563", "api/meetingPk/startPk", mapOf("roomName" to str(other, "roomName"), "pkType" to "TWOROOMPK"))
        assertEquals(start.toString(), 200, start.get("code").asInt)
        assertEquals("1", str(pk(gold), "pkStatus"))
        assertEquals(str(gold, "roomId"), str(pk(other), "redRoomId"))
    }

    @Test
    fun outsideItsHoursThePkCannotStart() {
        person("20564", "小雨", "2")
        // Next hour wraps from 23 to 0. With start and end both set to it, the current hour is
        // outside the window: at 14:xx the window is 15:00-15:59.
        val next = (Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 1) % 24
        val gold = liveRoom("GLODSEVENANGEL", "20564").apply {
            addProperty("twoRoomPkStartTime", next)
            addProperty("twoRoomPkEndTime", next)
        }
        val dialog = entrance(gold, "20564")

        // Outside the window the enable button is gone and the disable button and hour text show.
        assertEquals(View.GONE, dialog.getBinding().btnEnable.visibility)
        assertEquals(View.VISIBLE, dialog.getBinding().btnDisable.visibility)
        assertEquals("每天$next:00-$next:59可发起PK", dialog.getBinding().tvTimeDesc.text.toString())
    }
}
