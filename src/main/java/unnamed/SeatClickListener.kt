package unnamed

import com.pelviza.live.blinddate.entity.live.ShortUserInfo

/**
 * Taps on the seats of the seven- and nine-seat rooms (video seats, voice seats, song seats).
 * The rose and gift-head taps go to the room's [sendRoseGift] and [onGiftRankClick]; the other taps
 * do nothing unless the room handles them.
 */
interface SeatClickListener {
    fun sendRoseGift(seatShortUserInfo: ShortUserInfo)
    fun onGiftRankClick(seatShortUserInfo: ShortUserInfo)
    fun onEarnInfoClick(userInfo: ShortUserInfo) {}
    fun onStopLiveClick(userInfo: ShortUserInfo) {}
    fun onCameraToggle(isOpen: Boolean) {}
    fun onMicrophoneClick(userInfo: ShortUserInfo) {}
    fun onInfoContainerClick(userInfo: ShortUserInfo) {}
    fun onSeatClick(seatShortUserInfo: ShortUserInfo) {}
    fun onChooseSong(userInfo: ShortUserInfo) {}
    fun onHotRankClick() {}

    /** The room owner tapped the empty seat [position]. */
    fun onSeatInviteClick(position: String) {}

    /** Someone other than the owner tapped the empty seat [position]. */
    fun onEmptySeatClick(position: String) {}
}
