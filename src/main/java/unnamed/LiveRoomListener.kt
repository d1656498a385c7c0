package unnamed

import com.pelviza.live.blinddate.entity.TwoRoomPkChangeEvent
import com.pelviza.live.blinddate.entity.im.LuckRoseBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind

/** The angel room's room events: entering, the date's end, PK, red packs, seats and ranks. */
interface LiveRoomListener {
    fun onEnterRoom()
    fun onUserEnter()
    fun showDateEnded()
    fun onLeaveRoomDone()
    fun onRoomClosed()
    fun onCallInterrupted()
    fun onLuckRose(luckRoseBean: LuckRoseBean)
    fun onTwoRoomPkChanged(changeEvent: TwoRoomPkChangeEvent)
    fun onRoomApply(coolBean: PayloadRoomApplyBlind)
    fun onRedPackUpdated(redPackId: String, redStatus: String)
    fun onSeatChanged(count: Int)
    fun openRankList()
}
