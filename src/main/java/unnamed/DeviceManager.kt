package unnamed

import android.content.res.Resources
import com.google.gson.Gson
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity

/**
 * The open live room's session on this device: its owner (the anchor on seat "0"), the song playing
 * in a song room, the gift-sound switch, and the seat sizes the room views lay out from the screen
 * width. [clear] drops the session when a room is left.
 */
class DeviceManager private constructor() {

    private var anchorItem: LiveAnchorItem? = null
    private var currentMusic: LiveMemberMusicEntity? = null
    private val gson = Gson()

    /** The room owner's user id; empty when no room is open. */
    fun getOwnerId(): String = anchorItem?.userId ?: ""

    fun setAnchorItem(item: LiveAnchorItem) {
        anchorItem = item
    }

    /** true while a live room is open on this device. */
    fun isInRoom(): Boolean = anchorItem != null

    fun getCurrentMusic(): LiveMemberMusicEntity? = currentMusic

    fun setCurrentMusic(music: LiveMemberMusicEntity?) {
        currentMusic = music
    }

    fun updateMusic(music: LiveMemberMusicEntity) {
        currentMusic = music
    }

    /** Whether gift effects play their sound; kept across rooms. */
    fun isGiftMusicOpen(): Boolean = PreferenceStore.get(KEY_GIFT_MUSIC, true)

    fun toggleGiftMusic() {
        PreferenceStore.put(KEY_GIFT_MUSIC, !isGiftMusicOpen())
    }

    fun toJson(value: Any?): String = gson.toJson(value)

    private fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    // seven-seat rooms: three seats a row
    fun getSeatWidth(): Int = screenWidth() / 3
    fun getSeatHeight(): Int = getSeatWidth() * 4 / 3

    // nine-seat rooms: three smaller seats a row
    fun getNineSeatWidth(): Int = screenWidth() / 3
    fun getNineSeatHeight(): Int = getNineSeatWidth()

    // three-seat rooms: the owner above, two guests side by side
    fun getOwnerSeatWidth(): Int = screenWidth() - 2 * getGuestSeatMargin()
    fun getOwnerSeatHeight(): Int = getOwnerSeatWidth() * 9 / 16
    fun getGuestSeatMargin(): Int = DensityUtils.dp2px(10).toInt()
    fun getGuestSeatWidth(): Int = (screenWidth() - 3 * getGuestSeatMargin()) / 2
    fun getGuestSeatHeight(): Int = getGuestSeatWidth() * 4 / 3

    /** Forgets the room's owner and song when the room is left. */
    fun clear() {
        anchorItem = null
        currentMusic = null
    }

    companion object {
        private const val KEY_GIFT_MUSIC = "key_live_gift_music_open"
        private val INSTANCE = DeviceManager()

        @JvmStatic
        fun getInstance(): DeviceManager = INSTANCE
    }
}
