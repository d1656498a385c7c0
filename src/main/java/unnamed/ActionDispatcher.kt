package unnamed

/** Posts a room's action taps on the [MessageBus], keyed by the action, for whoever observes them. */
class ActionDispatcher private constructor() {

    fun dispatch(action: String) {
        MessageBus.get(action).post(action)
    }

    companion object {
        /** The room's action button. */
        const val DEFAULT_ACTION = "key_bus_live_room_action"
        private val INSTANCE = ActionDispatcher()

        @JvmStatic
        fun getInstance(): ActionDispatcher = INSTANCE
    }
}
