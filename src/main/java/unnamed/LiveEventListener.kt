package unnamed

import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

/** The angel room's chat messages and lover applications. */
interface LiveEventListener {
    fun onChatMessage(textBean: LiveChatBean)
    fun onRoomApplyBlind(loverBindBean: PayloadRoomApplyBlind)
}
