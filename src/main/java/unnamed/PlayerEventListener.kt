/*
 * Callbacks for a player's lifecycle and mute state, plus free-form string messages.
 */
package unnamed

interface PlayerEventListener {

    fun onMessage(message : String)
    fun onStart()
    fun onMuteChanged(mute : Boolean);
    fun onStop()
    fun onRelease()
    fun onReset()
    fun onFinish()
}
