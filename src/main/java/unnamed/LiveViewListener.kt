package unnamed

/** The three-seat room's layout: the seat area moved, the input panel opened or closed. */
interface LiveViewListener {
    fun onPositionChanged(left: Int, top: Int, right: Int, bottom: Int) {}
    fun onPanelOpened() {}
    fun onPanelClosed() {}
}
