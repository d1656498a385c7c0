package unnamed

object StringSplitUtil {
    /** The text without leading and trailing whitespace; "" for null. */
    @JvmStatic
    fun trim(text: CharSequence?): String = text?.toString()?.trim() ?: ""
}
