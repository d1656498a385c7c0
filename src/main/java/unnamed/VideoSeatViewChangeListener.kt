package unnamed

/** The dating room's video seats switched between square and full layout. */
fun interface VideoSeatViewChangeListener {
    fun onVideoSeatLayoutChanged(isSquare: Boolean)
}
