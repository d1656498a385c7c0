package unnamed

/**
 * Addresses of the web pages and static files the app shows, all on the app server
 * ([HttpClient.baseUrl]).
 */
object H5UrlConfig {
    private fun page(path: String): String = HttpClient.get().baseUrl + path

    @JvmStatic
    fun getAngelRuleUrl(): String = page("h5/angelRule.html")

    @JvmStatic
    fun getRankUrl(): String = page("h5/rank.html")

    @JvmStatic
    fun getExchangeUrl(): String = page("h5/exchange.html")

    @JvmStatic
    fun getRoseExchangeUrl(): String = page("h5/roseExchange.html")
    fun roseExchangeUrl(): String = getRoseExchangeUrl()

    @JvmStatic
    fun withdrawUrl(): String = page("h5/withdraw.html")

    /** The default avatar for a sex ("2" female, else male). */
    @JvmStatic
    fun getDefaultAvatar(sex: String): String = page(if (sex == "2") "static/avatar_female.png" else "static/avatar_male.png")
    fun getDefaultAvatarUrl(sex: String): String = getDefaultAvatar(sex)
    fun defaultAvatarUrl(sex: String): String = getDefaultAvatar(sex)

    /** A file of the room games' effects. */
    fun gameEffectUrl(name: String): String = page("static/game/$name")
}
