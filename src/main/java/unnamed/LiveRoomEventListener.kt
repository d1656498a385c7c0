package unnamed

import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo

/** The angel room's gift panel: the gift button and a gift chosen for a seat user. */
interface LiveRoomEventListener {
    fun onGiftClick()
    fun showGift(sendFreeType: String, giftBean: GiftItemBean, userInfo: ShortUserInfo, roseBalance: String)
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int)
}
