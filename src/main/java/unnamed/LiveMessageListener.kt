/*
 * Callbacks for the three-seat room's messages. Every method has an empty default body, so an
 * implementer overrides only the events it handles.
 */
package unnamed

import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

/** The three-seat room's messages: chat and notices, applications, lovers, gifts, red packs. */
interface LiveMessageListener {
    fun onTextMessage(textBean: LiveChatBean) {}
    fun onNoticeMessage(textBean: LiveChatBean) {}
    fun onApplyBlind(coolBean: PayloadRoomApplyBlind) {}
    fun onApplyBlindDecorate(coolBean: PayloadRoomApplyBlind) {}
    fun onLoverBind(loverBindBean: PayloadRoomApplyBlind) {}
    fun onSendGift(giftBean: GiftItemBean) {}
    /**
     * Receives only the red pack's id and its new status, both as strings.
     */
    fun onRedPackStatusChanged(redPackId: String, redStatus: String) {}
    fun closeRoom() {}
}
