package unnamed

import com.pelviza.live.blinddate.entity.live.ShortUserInfo

/** Taps on the seats of the three-seat room. */
interface LiveSeatItemClickListener {
    fun sendRoseGift(seatShortUserInfo: ShortUserInfo)
    fun onGiftRankClick(seatShortUserInfo: ShortUserInfo)
    fun onSeatSelected(seatShortUserInfo: ShortUserInfo)
    fun onSeatMicrophoneClick(seatShortUserInfo: ShortUserInfo)
    fun showSeatOperateMenu(seatShortUserInfo: ShortUserInfo)
    fun onSeatApply(seatShortUserInfo: ShortUserInfo)
    fun updateSeatMute(mute: Boolean, userInfo: ShortUserInfo)
    fun onUserDataClick(userInfo: ShortUserInfo) {}
    fun onCameraClick(isOpen: Boolean) {}
    fun onStopLiveClick(userInfo: ShortUserInfo) {}

    /** A viewer tapped "apply" on the empty seat [position] ([sex] is the seat's sex). */
    fun onApplyBlind(position: String, sex: String) {}
    fun onApplyClick(position: String) {}
}
