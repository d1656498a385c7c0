/*
 * Runs the zodiac guess game from the owner's game entrance in the seven-seat room and checks the
 * room's "zodiac" object. The owner starts the game and picks a seated promoter by nickname. The
 * promoter's card choice goes straight to the server API as her. The owner then stops the game
 * from the gaming icon's dialog, and the state must end as "OVER".
 */
package com.pelviza.live.roomfeatures

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.dialog.game.SelectZodiaGuessPromoterDialog
import com.pelviza.live.blinddate.page.dialog.game.ZodiacGuessStateDialog
import com.pelviza.live.blinddate.page.dialog.pk.GameSettingStartDialog
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J132: the zodiac guess game the owner runs in the seven-seat room. */
class ZodiacTest : FeatureTestBase() {

    /**
     * Null until a game exists, which is how the test waits for the start.
     */
    private fun game(room: JsonObject): JsonObject? = room(room.get("roomId").asString).getAsJsonObject("zodiac")

    @Test
    fun ownerStartsAGameWithASeatedPromoterAndStopsIt() {
        person("20280", "小雨", "2")
        person("20281", "小美", "2")
        person("20282", "阿哲")
        val seven = liveRoom("SEVENFRIEND", "20280", "20281", "20282")
        val room = enter<LiveSevenForAudienceActivity>(seven, "20280")
        click(room.mBinding.ivGameEntrance)
        val setting = room.shownFragment<GameSettingStartDialog>()
        click(setting.getBinding().ivZoDiacStart)
        var pick: SelectZodiaGuessPromoterDialog? = null
        // The promoter picker lives in the setting dialog's child fragment manager, not the
        // activity's. The lambda assigns `pick` so later lines can use it.
        await { pick = setting.childFragmentManager.fragments.filterIsInstance<SelectZodiaGuessPromoterDialog>().firstOrNull(); pick != null }
        val rows = pick!!.getBinding().recyclerView
        await { (rows.adapter?.itemCount ?: 0) >= 2 }
        // The promoter's row is found by the 小美 nickname, not by a fixed index.
        val promoter = (0 until rows.adapter!!.itemCount).first { rows.row(it).findViewById<TextView>(R.id.tvNickName).text.toString() == "小美" }
        tap(rows.row(promoter).findViewById(R.id.headView))
        click(pick!!.getBinding().ivConfirm)
        await { game(seven) != null }
        // questionUserId must be the chosen promoter.
        assertEquals("20281", game(seven)!!.get("questionUserId").asString)

        // the promoter picks the card on her phone: the server tells the room that the round began
        assertEquals(200, callAs("20281", "api/zodiacGame/selectCard", mapOf("roomId" to seven.get("roomId").asString, "keyId" to "3")).get("code").asInt)
        // The card is picked by an API call as 20281; the owner's screen showing
        // ZodiacGuessStateDialog shows the room reacted to it.
        assertTrue(await { room.supportFragmentManager.fragments.any { it is ZodiacGuessStateDialog } })
        click(room.mBinding.ivGamingZodiac)
        // tvStop in the dialog opened from the gaming icon ends the game.
        click(latestDialog()!!.findViewById<View>(R.id.tvStop))
        await { game(seven)!!.get("state").asString == "OVER" }
        assertEquals("OVER", game(seven)!!.get("state").asString)
    }
}
