package unnamed

/** Taps on the rank header of the seven/nine-seat angel room. */
interface OnGoldAngelRankClickListener {
    fun onAngelRankClick()
    fun onUpgradeClick() {}
    fun onGoldRankClick() {}
    fun onOnlineMoreClick() {}
    fun onHotRecRankClick() {}
    fun onGiftRankUserClick(userId: String) {}
}
