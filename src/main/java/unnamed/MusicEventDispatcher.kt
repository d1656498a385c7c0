/*
 * Moves music events from any calling thread onto the main thread and fans each one out to every
 * registered listener. The class is itself a MusicEventListener, so each post method packs its
 * arguments into a Message and sends it to a Handler bound to the main looper. Entities travel in
 * the message's obj field, while ids, strings, numbers and lists travel in a Bundle. The handler
 * callback picks a branch by the message code, unpacks the arguments with the same keys, and calls
 * the matching method on each callback in the list. Events reach listeners in the order they were
 * posted.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.blinddate.entity.ktv.MusicChartEntity
import com.pelviza.live.blinddate.entity.ktv.MusicEntity

class MusicEventDispatcher : MusicEventListener {
    /**
     * Each post method sends its own code, and the when in the handler maps the code back to the
     * matching listener method; a code with no branch is dropped.
     */
    private val whatMusicPlay = 9
    private val whatCompleted = 10
    private val whatProgress = 11
    private val whatCharts = 13
    private val whatCollection = 14
    private val whatPreload = 15
    private val whatLyric = 16
    private val whatMusicChanged = 17

    /**
     * These keys are the only link between the sending and receiving halves of each event, so both
     * sides must use the same one.
     */
    private val KEY_REQUEST_ID = "requestId"
    private val KEY_MUSIC_CHARTS = "musicCharts"
    private val KEY_MUSICS = "musics"
    private val KEY_SONG_CODE = "key_song_code"
    private val KEY_LYRIC_URL = "key_lyric_url"
    private val KEY_TOTAL = "key_total"
    private val KEY_CURRENT = "key_current"

    /**
     * Listeners notified in insertion order; it is read inside the handler on the main thread.
     */
    private val callbacks = arrayListOf<MusicEventListener>()

    // Forwards every posted event to the registered callbacks on the main thread.
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { message ->
        when (message?.what) {
            whatCompleted -> {
                callbacks.forEach { callback -> callback.postCompleted() }
            }

            whatMusicPlay -> {
                val playMusic = message.obj as LiveMemberMusicEntity
                callbacks.forEach { callback -> callback.postMusicPlay(playMusic) }
            }

            whatMusicChanged -> {
                val playMusic = message.obj as LiveMemberMusicEntity
                callbacks.forEach { callback -> callback.postMusicChanged(playMusic) }
            }

            whatProgress -> {
                // getLong falls back to 0 for a missing key; postProgress always writes both keys.
                val bundle = message.data
                val total = bundle.getLong(KEY_TOTAL)
                val current = bundle.getLong(KEY_CURRENT)
                callbacks.forEach { callback -> callback.postProgress(total, current) }
            }

            whatCharts -> {
                val bundle = message.data
                val requestId = bundle.getString(KEY_REQUEST_ID)
                // The cast holds only because postMusicCharts is the only sender of this code and
                // always stores an ArrayList under this key.
                val charts = bundle.getSerializable(KEY_MUSIC_CHARTS) as ArrayList<MusicChartEntity>
                callbacks.forEach { callback -> callback.postMusicCharts(requestId, charts) }
            }

            whatCollection -> {
                val bundle = message.data
                val requestId = bundle.getString(KEY_REQUEST_ID)
                val musics = bundle.getSerializable(KEY_MUSICS) as ArrayList<MusicEntity>
                callbacks.forEach { callback -> callback.postMusicCollection(requestId, musics) }
            }

            whatPreload -> {
                val bundle = message.data
                val songCode = bundle.getLong(KEY_SONG_CODE)
                val lyricUrl = bundle.getString(KEY_LYRIC_URL)
                callbacks.forEach { callback -> callback.postPreload(songCode, lyricUrl) }
            }

            whatLyric -> {
                val bundle = message.data
                val requestId = bundle.getString(KEY_REQUEST_ID)
                val lyricUrl = bundle.getString(KEY_LYRIC_URL)
                callbacks.forEach { callback -> callback.postLyric(requestId, lyricUrl) }
            }
        }
        // Returning false lets the Handler also run its own handleMessage, which the plain Handler
        // leaves empty.
        false
    })

    override fun postMusicCollection(requestId: String?, musics: ArrayList<MusicEntity>) {
        val bundle = Bundle()
        bundle.putString(KEY_REQUEST_ID, requestId)
        bundle.putSerializable(KEY_MUSICS, musics)
        val message = handler.obtainMessage(whatCollection)
        message.data = bundle
        message.sendToTarget()
    }

    override fun postCompleted() {
        handler.obtainMessage(whatCompleted).sendToTarget()
    }

    override fun postLyric(requestId: String?, lyricContent: String?) {
        val bundle = Bundle()
        bundle.putString(KEY_REQUEST_ID, requestId)
        // Lyric content shares the lyric-url key with postPreload; the two events use different
        // codes, so the values never meet.
        bundle.putString(KEY_LYRIC_URL, lyricContent)
        val message = handler.obtainMessage(whatLyric)
        message.data = bundle
        message.sendToTarget()
    }

    override fun postMusicPlay(music: LiveMemberMusicEntity) {
        // The entity goes in obj, so listeners receive this same object reference, not a rebuilt
        // one.
        handler.obtainMessage(whatMusicPlay, music).sendToTarget()
    }

    override fun postProgress(total: Long, current: Long) {
        val bundle = Bundle()
        bundle.putLong(KEY_TOTAL, total)
        bundle.putLong(KEY_CURRENT, current)
        val message = handler.obtainMessage(whatProgress)
        message.data = bundle
        message.sendToTarget()
    }

    override fun postPreload(code: Long, url: String?) {
        val bundle = Bundle()
        bundle.putLong(KEY_SONG_CODE, code)
        bundle.putString(KEY_LYRIC_URL, url)
        val message = handler.obtainMessage(whatPreload)
        message.data = bundle
        message.sendToTarget()
    }

    override fun postMusicChanged(music: LiveMemberMusicEntity) {
        handler.obtainMessage(whatMusicChanged, music).sendToTarget()
    }

    override fun postMusicCharts(requestId: String?, musicCharts: ArrayList<MusicChartEntity>) {
        val bundle = Bundle()
        bundle.putString(KEY_REQUEST_ID, requestId)
        bundle.putSerializable(KEY_MUSIC_CHARTS, musicCharts)
        val message = handler.obtainMessage(whatCharts)
        message.data = bundle
        message.sendToTarget()
    }

    fun addCallback(callback: MusicEventListener) {
        // Duplicates are kept, so a listener added twice is notified twice per event.
        callbacks.add(callback)
    }

    fun removeCallback(callback: MusicEventListener) {
        // Removes one occurrence; a listener that was never added leaves the list unchanged.
        callbacks.remove(callback)
    }
}
