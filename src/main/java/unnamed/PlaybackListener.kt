/*
 * Callbacks for playback state changes. onSeek reports the elapsed milliseconds along with a peak
 * ratio.
 */
package unnamed

interface PlaybackListener {

    fun onSeek(elapsedMillis: Int, peakRatio: Double)
    fun onStart()
    fun onStop()
    fun onPause()
}
