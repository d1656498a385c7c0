package unnamed

/** What a song-room order asks the server to do with a song; [value] is the name the server takes. */
enum class SingOperateType(val value: String) {
    /** Put the song on the singer's list. */
    CHOOSESONG("CHOOSESONG")
}
