package unnamed

import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

/** The three-seat room's view taps and the channel's users. */
interface LiveRoomViewClickListener {
    /** The male ("1") or female ("2") guest list was tapped. */
    fun onMemberListClick(position: String, sex: String) {}

    // the channel's users
    fun onRtcUserEvent(uid: Int, state: Int) {}
    fun onRtcUserOfflineReason(uid: Int, reason: Int) {}
    fun onMicrophoneMuteChanged(uid: Int, mute: Boolean) {}
    fun onVideoStateChanged(uid: Int, isVideoEnabled: Boolean) {}
    fun onVolumeIndication(i: Int, volume: Int, level: Int, flag: Int) {}
    fun onSeatUpdate(state: Int, reason: Int) {}

    // room
    fun onMicMuteChanged(payloadBean: PayloadRoomApplyBlind) {}
    fun onHallAnchorReady() {}
    fun onExit() {}
    fun setupViews() {}
    fun refreshSeatViews() {}
    fun stopAnimations() {}
    fun showBigEnterAnim(bigEnterAnimBean: PayloadRoomApplyBlind) {}
    fun onReceiveChatMessage(liveChatBean: LiveChatBean) {}
}
