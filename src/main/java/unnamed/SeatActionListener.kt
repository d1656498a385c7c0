package unnamed

/** The three-seat room's live on the seat ended. */
interface SeatActionListener {
    fun onLiveFinished() {}
}
