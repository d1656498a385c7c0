package unnamed

import android.content.Context
import android.media.AudioManager
import com.pelviza.live.blinddate.CustomApplication

/**
 * Audio focus for the room's short effect sounds: the first sound that starts takes transient
 * focus (other audio ducks), and focus is given back when the last one completes.
 */
object PlayerHelper {
    private var playing = 0
    private val focusListener = AudioManager.OnAudioFocusChangeListener { }

    private fun audioManager(): AudioManager =
        CustomApplication.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Synchronized
    fun prepare() {
        if (playing++ == 0) {
            @Suppress("DEPRECATION")
            audioManager().requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        }
    }

    @Synchronized
    fun complete() {
        if (playing > 0 && --playing == 0) {
            @Suppress("DEPRECATION")
            audioManager().abandonAudioFocus(focusListener)
        }
    }
}
