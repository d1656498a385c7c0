package unnamed

/**
 * The two-room spring PK float: cancel ([onStopClick]), wait for the next PK ([onStartClick]) and the
 * countdown's end ([onPunishClick]).
 */
interface SpringTwoRoomPkListener {
    fun onStopClick()
    fun onStartClick()
    fun onPunishClick()
}
