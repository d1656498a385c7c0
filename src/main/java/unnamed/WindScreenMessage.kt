package unnamed

/**
 * A wind-screen (marquee) message of a room: its text, background image, button text and colour,
 * and its type.
 */
data class WindScreenMessage(
    val text: String,
    val bgUrl: String,
    val btnText: String,
    val btnTextColor: String,
    val windScreenType: String
)
