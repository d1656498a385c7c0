package unnamed

/**
 * Room lifecycle log: each line is the room tag followed by the event, under the tag "RoomLog".
 */
object RoomLogUtil {
    @JvmStatic
    fun log(msg: String?) {
        Logger.info("RoomLog", msg)
    }

    @JvmStatic
    fun log(tag: Any?, msg: String?) {
        log("$tag$msg")
    }
}
