package unnamed

/** Taps on the rank header of the song room. */
interface AngelRankListener {
    fun onAngelRankClick()
    fun onUpgradeClick()
    fun onSingRankClick()
    fun onOnlineMoreClick()
    fun onHotRecRankClick()
    fun onGiftRankItemClick(userId: String)
}
