package unnamed

import io.rong.imlib.model.Message

/**
 * The app-wide IM events that belong to no room (invitations 102, 106, 110, 401 and event 114):
 * [handle] hands each to the listeners registered here, e.g. the open conversation screen.
 */
class MessageHandler : ListenerManager<ImMessageListener>() {
    fun handle(message: Message) = dispatch(message)
}
