package unnamed

import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind

/** The angel room's live state: the room starting, seat mutes and results, big entrances. */
interface RoomEventListener {
    fun onRoomStarted()
    fun onUserMuteAudio(uid: Int, muted: Boolean)
    fun updateSeatView()
    fun onBigEnterAnim(bigEnterAnimBean: PayloadRoomApplyBlind)
    fun onSeatOperationResult(type: Int, position: Int, result: Int, code: Int)
    fun onActionClick()
}
