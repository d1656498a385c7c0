package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelviza.live.blinddate.entity.im.EventLivingChanged
import com.pelviza.live.blinddate.entity.im.LuckRoseBean
import com.pelviza.live.blinddate.entity.im.PKStatusBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * The room screen's presenter for the room's IM events. Registered with
 * [IMManager.registerOnRoomListener], it takes the events of [room]'s chat room
 * (`{"eventId":…, "conversationType":…, "payload":{…}}`) and hands each to the room; it also gives
 * the room's view model the chat room, where its chat lines go. One presenter stands for one
 * room: two made for the same room are equal, so the room is registered once.
 */
class RoomListener(private val room: BaseLiveActivity) : ImMessageListener {
    private val gson = Gson()

    init {
        room.getLiveViewModel().chatRoomId = room.getChatRoomId()
    }

    override fun onMessage(message: Message) {
        if (message.targetId != room.getChatRoomId()) return
        val content = message.content as? TextMessage ?: return
        val event = try {
            JsonParser.parseString(content.content).asJsonObject
        } catch (e: Exception) {
            Logger.error(room.logTag, e)
            return
        }
        val eventId = event.get("eventId")?.asInt ?: return
        val payload = event.get("payload")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        room.runOnUiThread { dispatch(eventId, payload, message.senderUserId == UserInfoManager.loadUserId()) }
    }

    private fun dispatch(eventId: Int, payload: JsonObject, fromSelf: Boolean) {
        if (room.isFinishing) return
        when (eventId) {
            // the sender has already shown its own chat line
            EVENT_CHAT -> if (!fromSelf) room.onChatMessage(gson.fromJson(payload, LiveChatBean::class.java))
            EVENT_USER_ENTER -> {
                val enter = gson.fromJson(payload, EnterAnimBean::class.java)
                if (enter.url.isNotEmpty()) room.addEnterAnim(enter)
                room.onUserEnter()
            }
            // the user's own changes too: one made from another screen (an invitation from the member list) reached no room yet
            EVENT_SEAT_CHANGED -> room.getLiveViewModel().refreshRoomInfo(room.getRoomId())
            EVENT_ROOM_CLOSED -> room.onRoomClosed()
            EVENT_APPLY_BLIND -> room.onRoomApplyBlind(gson.fromJson(payload, PayloadRoomApplyBlind::class.java))
            EVENT_LOCK_LOVER -> room.onReceiveShowLockLoverDialog(gson.fromJson(payload, PayloadRoomApplyBlind::class.java))
            EVENT_LUCK_ROSE -> room.onLuckRose(gson.fromJson(payload, LuckRoseBean::class.java))
            EVENT_LIVING_CHANGED -> room.onLivingChanged(gson.fromJson(payload, EventLivingChanged::class.java))
            EVENT_PK_STATUS -> room.onPkStatusChanged(gson.fromJson(payload, PKStatusBean::class.java))
            EVENT_ZODIAC_STATE -> (room as? LiveSevenCallback)?.onZodiacGameUpdate(gson.fromJson(payload, ZodiacGameBean::class.java))
            EVENT_ZODIAC_QUESTION -> (room as? LiveSevenCallback)?.onZodiacGameUpdate2(gson.fromJson(payload, ZodiacGameBean::class.java))
            EVENT_ZODIAC_GUESS -> (room as? LiveSevenCallback)?.onZodiacGuessResult(gson.fromJson(payload, ZodiacGameBean::class.java))
        }
    }

    override fun equals(other: Any?): Boolean = other is RoomListener && other.room === room

    override fun hashCode(): Int = System.identityHashCode(room)

    companion object {
        /** A chat line (text, gift, @, game); payload: the message's fields. */
        const val EVENT_CHAT = 101

        /** A user entered the room; payload: the entrance effect. */
        const val EVENT_USER_ENTER = 104

        /** The room's seats or applications changed (everyone reloads them); payload: `roomName` = the room's id. */
        const val EVENT_SEAT_CHANGED = 105

        /** The owner closed the room. */
        const val EVENT_ROOM_CLOSED = 108

        /** Two users became lovers; payload: both users. */
        const val EVENT_APPLY_BLIND = 109

        /** Two seated users locked as lovers (shown after a moment); payload: both users. */
        const val EVENT_LOCK_LOVER = 111

        /** A lucky rose fell; payload: the sender and the prize. */
        const val EVENT_LUCK_ROSE = 113

        /** A user started ("1") or stopped ("2") live on a seat; payload: `action`, `userId`. */
        const val EVENT_LIVING_CHANGED = 122

        /** The room's PK started, scored or ended; payload: `pkStatus`, `pkType`. */
        const val EVENT_PK_STATUS = 201

        /** The zodiac game's round started ("1") or ended ("2", "3" for the owner to start anew); payload: the game. */
        const val EVENT_ZODIAC_STATE = 501

        /** A zodiac game began: its asker picks the card; payload: the game. */
        const val EVENT_ZODIAC_QUESTION = 502

        /** A zodiac guess was made; payload: the game with the guess and its result. */
        const val EVENT_ZODIAC_GUESS = 503

        /** The text an event is sent as: the envelope with [eventId] and [payload]. */
        @JvmStatic
        fun eventJson(eventId: Int, payload: Any): String {
            val event = JsonObject()
            event.addProperty("eventId", eventId)
            event.addProperty("conversationType", "CHATROOM")
            event.add("payload", Gson().toJsonTree(payload))
            return event.toString()
        }
    }
}
