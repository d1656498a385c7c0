/*
 * Declares the seven-seat room's callbacks, grouped as channel users, messages, seats and room
 * state. No method has a body, so an implementer must override every one, including the numbered
 * pairs onTextMessage2, onZodiacGameUpdate2 and the two onSeatStateChanged overloads.
 */
package unnamed

import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

/** The seven-seat room's events: messages, seats, the channel's users, games and room state. */
interface LiveSevenCallback {
    // the channel's users
    fun onUserChanged(uid: Int, elapsed: Int)
    fun onChannelOffline(uid: Int, reason: Int)
    /**
     * Overloads the onSeatStateChanged below. The two differ only in the second parameter, Boolean
     * here and Int there, so a call with a Boolean second argument resolves to this one.
     */
    fun onSeatStateChanged(uid: Int, muted: Boolean)
    fun onSeatMuteChanged(uid: Int, enabled: Boolean)
    fun onLiveEventRefresh(uid: Int, state: Int, reason: Int, elapsed: Int)
    /**
     * Chosen when both arguments are Int. Renaming either overload means updating every
     * implementer, since none of them has a default body.
     */
    fun onSeatStateChanged(state: Int, reason: Int)
    fun onSeatsLayout(seatState: Int, userId: Int, t: Int, it: Int)
    fun onUiRefresh(value: Int)

    // messages
    fun onTextMessage(textBean: LiveChatBean)
    fun onTextMessage2(textBean: LiveChatBean)
    fun onLoverBindChanged(loverBindBean: PayloadRoomApplyBlind)
    fun onDecoratePagUpdate(coolBean: PayloadRoomApplyBlind)
    fun onMicrophoneMuteUpdate(payloadBean: PayloadRoomApplyBlind)
    fun onRoomApplyReceived(bigEnterAnimBean: PayloadRoomApplyBlind)
    fun onRedPackStatus(redPackId: String, redStatus: String)
    fun onZodiacGameUpdate(zodiacGameBean: ZodiacGameBean)
    fun onZodiacGameUpdate2(zodiacGameBean: ZodiacGameBean)
    fun onZodiacGuessResult(zodiacGameBean: ZodiacGameBean)

    // seats
    fun refreshSeats()
    fun onSeatClicked(seatShortUserInfo: ShortUserInfo)
    fun onSeatUserChanged(seatShortUserInfo: ShortUserInfo)
    fun onSeatMicChanged(bool: Boolean, userInfo: ShortUserInfo)
    fun onSeatAssigned()

    // room
    fun showPkSenderList()
    fun onRefresh()
    fun onRoomRefresh()
    fun onRoomIdle()
    fun onActionClick()
}
