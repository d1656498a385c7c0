package unnamed

/** What a song-room order asks the server to do with a song; [value] is the name the server takes. */
enum class SingOperateType(val value: String) {
    /** Put the song on the singer's list. */
    CHOOSESONG("CHOOSESONG"),

    /** Start singing the chosen song (by its choose id): it becomes the room's song. */
    STARTSING("STARTSING"),

    /** The room's song ended: sung to its end, stopped early or stopped by the room owner. */
    ENDSING("ENDSING"),

    /** Take a chosen song off the queue. */
    DELSONG("DELSONG")
}
