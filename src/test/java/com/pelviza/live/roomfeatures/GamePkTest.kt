package com.pelviza.live.roomfeatures

import android.view.View
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.dialog.pk.GameSettingStartDialog
import com.pelviza.live.blinddate.page.dialog.pk.SelectPKMemberDialog
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J126 the owner of a seven-seat angel room sets up a red/blue game PK from the game entrance, and leaves the game mode. */
class GamePkTest : FeatureTestBase() {

    private fun pk(room: JsonObject): JsonObject? = room(room.get("roomId").asString).getAsJsonObject("pk")

    /** The seven-seat angel room of 20360 (allowed to open games) with two guests, opened by its owner, and its game settings on the game tab. */
    private fun gameSettings(): Triple<JsonObject, LiveSevenForAudienceActivity, GameSettingStartDialog> {
        person("20360", "小雨", "2")
        person("20361", "小美", "2")
        person("20362", "阿哲", "1")
        val angel = liveRoom("SEVENANGEL", "20360", "20361", "20362").apply { addProperty("canOpenGame", "1") }
        val room = enter<LiveSevenForAudienceActivity>(angel, "20360")
        click(room.mBinding.ivGameEntrance)
        val game = room.shownFragment<GameSettingStartDialog>()
        click(game.getBinding().rbDanmu)
        assertTrue(game.getBinding().pileViewRed.isShown)
        return Triple(angel, room, game)
    }

    /** Picks the guest on seat [position] for [pile]'s side in the member picker the pile opens. */
    private fun pick(game: GameSettingStartDialog, pile: View, position: Int) {
        click(pile)
        var picker: SelectPKMemberDialog? = null
        await { picker = game.childFragmentManager.fragments.filterIsInstance<SelectPKMemberDialog>().lastOrNull(); picker != null }
        val seat = listOf(R.id.ownerContainer, R.id.containerPos1, R.id.containerPos2)[position]
        tap(picker!!.getBinding().seatPkPanel.findViewById<View>(seat).findViewById(R.id.headView))
        click(picker!!.getBinding().tvOk)
    }

    @Test
    fun ownerStartsARedBlueGameBetweenTwoSeatedGuestsThenLeavesTheGameMode() {
        val (angel, room, game) = gameSettings()
        pick(game, game.getBinding().pileViewRed, 1)
        pick(game, game.getBinding().pileViewBlue, 2)
        click(game.getBinding().tvStartPk)

        assertTrue(await { pk(angel) != null })
        assertEquals("DANMUGAME", pk(angel)!!.get("pkType").asString)
        val sides = pk(angel)!!.getAsJsonArray("userPkData").map { it.asJsonObject }.associate { it.get("userId").asString to it.get("pkUserGroup").asString }
        assertEquals(mapOf("20361" to "REDGROUP", "20362" to "BLUEGROUP"), sides)
        assertTrue(await { !game.isAdded })

        // the server tells the room's chat room that the game started
        assertTrue(await { room.mBinding.fireReceiverView.visibility == View.VISIBLE })
        assertEquals(View.GONE, room.mBinding.ivGameEntrance.visibility)

        click(room.findViewById(R.id.ivExitGame))
        click(latestDialog()!!.findViewById(R.id.tvOk))
        assertTrue(await { pk(angel)!!.get("pkStatus").asString == "2" })
        assertFalse(room.isFinishing)
        assertEquals(View.GONE, room.mBinding.fireReceiverView.visibility)
        assertEquals(View.VISIBLE, room.mBinding.ivGameEntrance.visibility)
    }

    @Test
    fun aGameWithOneSideEmptyIsNotStarted() {
        val (angel, _, game) = gameSettings()
        pick(game, game.getBinding().pileViewRed, 1)
        click(game.getBinding().tvStartPk)

        assertEquals(game.getString(R.string.text_loss_multi_members), lastToast())
        assertNull(pk(angel))
    }
}
