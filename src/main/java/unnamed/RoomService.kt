package unnamed

/** Server calls of this area; none is made yet. */
interface RoomService
