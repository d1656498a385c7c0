/*
 * Callbacks that an angel room screen implements. None has a default body, so each implementer
 * must define all thirteen.
 */
package unnamed

import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.ShortUserInfo

/** The angel room's seat actions and the channel's remote users. */
interface LiveRoomActionListener {
    /**
     * The channel callbacks take numeric uids, while onSeatKick takes a string user id.
     */
    fun onRemoteJoin(uid: Int, elapsed: Int)
    fun onRtcUserLeave(uid: Int, reason: Int)
    fun onChannelEvent(uid: Int, state: Int, reason: Int, elapsed: Int)
    fun onReceiveCoolEnter(coolBean: PayloadRoomApplyBlind)
    fun onMicChanged(payloadBean: PayloadRoomApplyBlind)
    fun onMicEnabled(enabled: Boolean)
    fun onSeatPrivateChat(seatShortUserInfo: ShortUserInfo)
    fun onGiftClick(seatShortUserInfo: ShortUserInfo)
    fun onSeatMute(it: Boolean, userInfo: ShortUserInfo)
    fun onSeatKick(userId: String)
    fun onApplyEnterClick()
    fun onOnlineMemberClick()
    fun onPanelRefresh()
}
