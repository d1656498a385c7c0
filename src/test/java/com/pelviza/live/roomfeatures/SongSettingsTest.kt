/*
 * Drives the song room's owner settings and the singer's music controls through the screens, then
 * checks the outcome in the room JSON that `room(...)` returns. `ownerMenu` opens the settings
 * menu as the owner. `overtakeDialog` and `giftDialog` build on it and return only after their
 * dialog shows its starting state, a price text of 10 or three gift rows, so each test starts from
 * known values. `singing` seats a guest, sends the song order through the API, enters, confirms
 * the offered start and waits for ktv to hold "singing". The music-settings and lyrics tests
 * depend on that state. Every test uses its own user ids.
 */
package com.pelviza.live.roomfeatures

import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.LiveSingForAudienceActivity
import com.pelviza.live.blinddate.page.live.dialog.SongOverTakePriceSettingDialog
import com.pelviza.live.blinddate.page.live.dialog.SongRoomOptionSettingDialog
import com.pelviza.live.blinddate.page.live.ktv.dialog.ChangeGiftForPlaySong
import com.pelviza.live.blinddate.page.live.ktv.dialog.MusicSettingDialog
import com.pelviza.live.blinddate.page.live.ktv.dialog.SendSongGiftDialog
import com.pelviza.live.blinddate.page.live.ktv.dialog.SongPlayListDialog
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.dialog.ConfirmCancelDialog
import io.agora.musiccontentcenter.IAgoraMusicContentCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** J116 the queue-jump price, J117 the gift for ordering songs (both from the owner's settings menu), J118 the singer's music settings and lyrics. */
class SongSettingsTest : FeatureTestBase() {

    /**
     * Looks the room up by the roomId in `sing` on each call, so it can sit inside `await`
     * conditions; a null result or a missing key is what the refusal tests assert to show nothing
     * was saved.
     */
    private fun ktv(sing: JsonObject): JsonObject? = room(sing.get("roomId").asString).getAsJsonObject("ktv")

    /**
     * Lets toast checks compare against the app's own string resources instead of copied literals.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Owner [ownerId] in a new song room of theirs, with the settings menu opened from the lyrics panel. */
    private fun ownerMenu(ownerId: String): Triple<JsonObject, LiveSingForAudienceActivity, SongRoomOptionSettingDialog> {
        person(ownerId, "小雨", "2")
        val sing = liveRoom("SING", ownerId)
        val room = enter<LiveSingForAudienceActivity>(sing, ownerId)
        // The options image on the lyrics control panel opens the menu; the `shownFragment` type
        // argument is inferred from the Triple's third type.
        click(room.getBinding().lrcControlView.binding.songOptionImage)
        return Triple(sing, room, room.shownFragment())
    }

    private fun overtakeDialog(ownerId: String): Pair<JsonObject, SongOverTakePriceSettingDialog> {
        val (sing, room, menu) = ownerMenu(ownerId)
        click(menu.getBinding().containerOverTakeSetting)
        val dialog = room.shownFragment<SongOverTakePriceSettingDialog>()
        // 10 is the price the dialog loads, and the label checks in the tests below count from it.
        await { dialog.getBinding().etPrice.text.toString() == "10" }
        return sing to dialog
    }

    private fun giftDialog(ownerId: String): Pair<JsonObject, ChangeGiftForPlaySong> {
        val (sing, room, menu) = ownerMenu(ownerId)
        click(menu.getBinding().containerGiftSetting)
        val dialog = room.shownFragment<ChangeGiftForPlaySong>()
        // Three rows must be present before tests tap rows by index 0 and 1.
        await { dialog.getBinding().recyclerView.adapter!!.itemCount == 3 }
        return sing to dialog
    }

    @Test
    fun ownerSetsTheQueueJumpPrice() {
        val (sing, dialog) = overtakeDialog("20300")
        // The label shows one more than the field: 10 in the field reads 11, and after
        // `setText("25")` it reads 26, so the label follows the text as it changes.
        assertEquals("当前插队价格：11玫瑰", dialog.getBinding().tvOverTakeDes.text.toString())
        dialog.getBinding().etPrice.setText("25")
        assertEquals("当前插队价格：26玫瑰", dialog.getBinding().tvOverTakeDes.text.toString())
        click(dialog.getBinding().ivConfirm)
        // The saved overtakePrice is the entered 25, not the 26 the label shows.
        await { ktv(sing)?.get("overtakePrice")?.asInt == 25 }
        assertEquals(25, ktv(sing)!!.get("overtakePrice").asInt)
        await { !dialog.isAdded }
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aQueueJumpPriceOfZeroIsRefused() {
        val (sing, dialog) = overtakeDialog("20301")
        dialog.getBinding().etPrice.setText("0")
        click(dialog.getBinding().ivConfirm)
        // Zero is refused with a toast; overtakePrice stays absent and the dialog stays open.
        assertEquals("底价不能为0", lastToast())
        assertNull(ktv(sing)?.get("overtakePrice"))
        assertTrue(dialog.isAdded)
    }

    @Test
    fun ownerChangesTheGiftForOrderingSongs() {
        val (sing, dialog) = giftDialog("20302")
        assertEquals("玫瑰", dialog.getBinding().tvGiftName.text.toString())
        // Row 1 holds a gift other than the current one; confirming it saves chooseGiftId "2" and
        // shows the success toast.
        tapRow(dialog.getBinding().recyclerView, 1)
        click(dialog.getBinding().ivConfirm)
        await { ktv(sing)?.get("chooseGiftId")?.asString == "2" }
        assertEquals("2", ktv(sing)!!.get("chooseGiftId").asString)
        assertEquals("更换成功", lastToast())
    }

    @Test
    fun choosingTheGiftAlreadyRequiredSendsNothing() {
        val (sing, dialog) = giftDialog("20303")
        // Confirming with no row tapped gives the "select a new gift" message. Tapping row 0, the
        // gift already required, gives the "no need to set" message. chooseGiftId is never
        // written.
        click(dialog.getBinding().ivConfirm)
        assertEquals(string(R.string.text_please_select_new_order_gift), lastToast())
        tapRow(dialog.getBinding().recyclerView, 0)
        click(dialog.getBinding().ivConfirm)
        assertEquals(string(R.string.text_not_need_set_order_song_gift), lastToast())
        assertNull(ktv(sing)?.get("chooseGiftId"))
    }

    @Test
    fun aGuestGetsNoRoomSettings() {
        person("20304", "小雨", "2")
        person("20305", "阿哲")
        val room = enter<LiveSingForAudienceActivity>(liveRoom("SING", "20304", "20305"), "20305")
        click(room.getBinding().lrcControlView.binding.songOptionImage)
        // For a seated guest the same image opens no menu; the check covers every fragment, not
        // just the top one.
        assertTrue(room.supportFragmentManager.fragments.none { it is SongRoomOptionSettingDialog })
    }

    @Test
    fun aListenerSeesTheGuestsAndOrdersASongForOneWithTheGift() {
        person("20306", "小雨", "2")
        person("20307", "阿哲")
        person("20308", "小林", "2")
        person("20309", "老王")
        // 20309 is not among the ids passed to `liveRoom`, so it enters as a listener, while 20307
        // and 20308 are the two guests.
        val sing = liveRoom("SING", "20306", "20307", "20308")
        val room = enter<LiveSingForAudienceActivity>(sing, "20309")
        tap(room.getBinding().lrcControlView.binding.songListText)
        tap(room.shownFragment<SongPlayListDialog>().getBinding().ivSendSongGiftPage)
        val dialog = room.shownFragment<SendSongGiftDialog>().getBinding()
        // Rebuilds the seat list on every call: the first child of `seatPanelView` is a row whose
        // children are the seat groups. The result is empty while that row is absent, so it can be
        // polled.
        val guests = { (dialog.seatPanelView.getChildAt(0) as? ViewGroup)?.let { row -> (0 until row.childCount).map { row.getChildAt(it) as ViewGroup } } ?: emptyList() }
        assertTrue(await { guests().size == 2 })
        // In each seat group child 1 is the name label and child 0 the HeadView.
        val names = guests().map { it.getChildAt(1) as TextView }
        assertEquals(setOf("阿哲", "小林"), names.map { it.text.toString() }.toSet())
        // Both names must be visible and every avatar must already have a drawable.
        assertTrue(names.all { it.isShown } && guests().all { (it.getChildAt(0) as HeadView).headImage.drawable != null })

        // Tapping 小林's avatar picks her; the send label is the second child of `ivSend`'s parent.
        tap(guests().single { (it.getChildAt(1) as TextView).text.toString() == "小林" }.getChildAt(0))
        val sendLabel = (dialog.ivSend.parent as ViewGroup).getChildAt(1) as TextView
        assertEquals("送礼点歌", sendLabel.text.toString())
        tap(sendLabel)
        // The queue entry must name 20308 as singer and the listener 20309 as chooser.
        assertTrue(await { ktv(sing)?.getAsJsonArray("queue")?.any { it.asJsonObject.get("singerUserId").asString == "20308" && it.asJsonObject.get("chooserUserId").asString == "20309" } == true })
    }

    /** Guest [guestId] on a seat of a new song room, singing [songCode] (ordered before entering, started when offered). */
    private fun singing(guestId: String, songCode: String): LiveSingForAudienceActivity {
        person("20310", "小雨", "2")
        person(guestId, "阿哲")
        val sing = liveRoom("SING", "20310", guestId)
        // The CHOOSESONG operation is sent as the guest, with the room's id as roomName and the
        // given songCode.
        callAs(guestId, "api/song/singOperate", mapOf("roomName" to sing.get("roomId").asString, "songCode" to songCode, "singOperate" to "CHOOSESONG"))
        val room = enter<LiveSingForAudienceActivity>(sing, guestId)
        click(room.shownFragment<ConfirmCancelDialog>().getBinding().btnConfirm)
        // `settle()` runs after the server shows the singing state and before any test touches the
        // singer's controls.
        await { ktv(sing)?.has("singing") == true }
        settle()
        return room
    }

    private fun openMusicSettings(room: LiveSingForAudienceActivity): MusicSettingDialog {
        // The config image on the lyrics panel opens the music settings; the dialog type is taken
        // from the return type.
        tap(room.getBinding().lrcControlView.binding.songConfigImage)
        return room.shownFragment()
    }

    @Test
    fun singerTunesTheSongAndTheRoomKeepsTheSettings() {
        val room = singing("20311", "60002")
        val first = openMusicSettings(room)
        // Mic at 80 and the studio preset are set in the first dialog. After it closes, a newly
        // opened dialog must show 80 on the bar and in its text, with studio checked.
        first.getBinding().seekBarMic.progress = 80
        click(first.getBinding().studio)
        click(first.getBinding().ivFinish)
        await { !first.isAdded }

        val again = openMusicSettings(room)
        assertEquals(80, again.getBinding().seekBarMic.progress)
        assertEquals("80", again.getBinding().tvMicVolume.text.toString())
        assertEquals(R.id.studio, again.getBinding().radioGroup.checkedRadioButtonId)
    }

    @Test
    fun aSingleTrackSongKeepsItsOriginalVocals() {
        val room = singing("20312", "60006")
        val dialog = openMusicSettings(room)
        // For song 60006 the music bar is disabled, and turning the original switch off does not
        // hold: after `settle` it is checked again.
        assertFalse(dialog.getBinding().seekBarMusic.isEnabled)
        dialog.getBinding().switchOriginal.isChecked = false
        settle()
        assertTrue(dialog.getBinding().switchOriginal.isChecked)
    }

    @Test
    fun turningTheOriginalVocalsOffPlaysTheAccompaniment() {
        val room = singing("20314", "60005")
        val dialog = openMusicSettings(room)
        // For song 60005 a single tap turns the switch off, and `songManager` then reports it is
        // not on the original track.
        tap(dialog.getBinding().switchOriginal)
        assertFalse(dialog.getBinding().switchOriginal.isChecked)
        assertFalse(room.songManager!!.isOriginalTrack)
    }

    @Test
    fun aSongCachedFromBeforeStartsForItsSinger() {
        // 60007 is preloaded on a content center created with null before the room starts singing;
        // the singer's config image must still show.
        IAgoraMusicContentCenter.create(null).preload(60007, null)
        val room = singing("20315", "60007")
        assertTrue(room.getBinding().lrcControlView.binding.songConfigImage.isShown)
    }

    @Test
    fun theSingersLyricsFollowTheSong() {
        val room = singing("20313", "60001")
        val panel = room.getBinding().lrcControlView.binding
        val lyrics = panel.lrcView
        // The current lyric line is read from `contentDescription`; advancing the shadow clock 70
        // seconds must move it to a later line.
        assertTrue(await { lyrics.contentDescription == "窗外的阳光刚刚好" })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(70))
        assertTrue(await { lyrics.contentDescription == "我们走在放学的路上" })
        assertTrue(lyrics.isShown)
        // The lyrics' right edge (window x plus width) must not pass the control container's left
        // edge.
        val lyricsEnd = IntArray(2).also { lyrics.getLocationInWindow(it) }[0] + lyrics.width
        assertTrue(lyricsEnd <= IntArray(2).also { panel.controlContainer.getLocationInWindow(it) }[0])

        // Skipping and confirming with OK must remove "singing" from ktv.
        tap(panel.skipImage)
        tap(latestDialog()!!.findViewById(R.id.tvOk))
        // `this.room(...)` reaches the base-class lookup, because the local `room` value shadows
        // that name here.
        assertTrue(await { !this.room(room.getRoomId()).getAsJsonObject("ktv").has("singing") })
    }
}
