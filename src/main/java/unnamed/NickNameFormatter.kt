package unnamed

object NickNameFormatter {
    /** Names longer than 6 characters keep the first 5 and get "...": "ABCDEFG" gives "ABCDE...". */
    @JvmStatic
    fun format(name: String?): String {
        val text = name ?: ""
        return if (text.length > 6) text.substring(0, 5) + "..." else text
    }
}
