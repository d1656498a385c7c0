package unnamed

import io.rong.imlib.model.Message
import java.util.concurrent.CopyOnWriteArrayList

/** Takes the IM messages a [ListenerManager] hands out. */
fun interface ImMessageListener {
    fun onMessage(message: Message)
}

/**
 * One list of IM message listeners: each listener is kept once, and [dispatch] hands a message to
 * every listener registered at that moment, in registration order.
 */
open class ListenerManager<T : ImMessageListener> {
    private val listeners = CopyOnWriteArrayList<T>()

    fun register(listener: T) {
        listeners.addIfAbsent(listener)
    }

    fun unRegister(listener: T) {
        listeners.remove(listener)
    }

    fun dispatch(message: Message) {
        for (listener in listeners) listener.onMessage(message)
    }
}

/** The room screens' listeners (room events 101–507). */
class RoomListenerManager : ListenerManager<ImMessageListener>() {
    fun registerOnRoomListener(listener: ImMessageListener) = register(listener)
    fun unRegisterOnRoomListener(listener: ImMessageListener) = unRegister(listener)
}

/** Listener of the drift-bottle messages (events 112, 115, 118, 120). */
interface DriftListener : ImMessageListener

class DriftListenerManager : ListenerManager<DriftListener>() {
    fun registerOnDriftListener(listener: DriftListener) = register(listener)
    fun unRegisterOnDriftListener(listener: DriftListener) = unRegister(listener)
}
