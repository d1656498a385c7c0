/*
 * Plays short audio files through three separate, reusable MediaPlayer instances, one per play
 * method, so a clip on one slot does not cut off a clip on another. Each play call resets its
 * slot, loads the given path and prepares asynchronously. When preparation finishes, playback
 * starts; completion notifies PlayerHelper, and errors are logged and the player reset. The main
 * and together slots play only when the gift music switch is on and the owner has been resumed and
 * not yet stopped, while the adapt slot ignores both checks. The instance registers with the
 * owner's lifecycle on creation and releases every player on destroy.
 */
package com.pelviza.live.blinddate.widget.view.anim

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import unnamed.DeviceManager
import unnamed.Logger
import unnamed.PlayerHelper

class AudioPlayer(private val owner: LifecycleOwner) : LifecycleObserver{
    private val tag = this::class.java.simpleName
    private var mainPlayer: MediaPlayer? = null
    private var togetherPlayer: MediaPlayer? = null
    private var adaptPlayer: MediaPlayer? = null
    /**
     * Starts false, so the gated slots play nothing until the first ON_RESUME. ON_PAUSE leaves it
     * set; only ON_STOP clears it.
     */
    private var resumed = false

    /**
     * Releases and nulls each player, so a later play call builds a fresh MediaPlayer instead of
     * touching a released one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mainPlayer?.release()
        adaptPlayer?.release()
        togetherPlayer?.release()
        mainPlayer = null
        adaptPlayer = null
        togetherPlayer = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        resumed = false
    }

    init {
        // Runs after the property initializers above, so tag and the player fields exist before
        // any lifecycle callback arrives.
        owner.lifecycle.addObserver(this)
    }

    fun playAsync(music: String) {
        if (!DeviceManager.getInstance().isGiftMusicOpen()) {
            Logger.warn(tag, "no play")
            return
        }
        // An empty path or a stopped owner drops the request silently, without the warning logged
        // above.
        if (music.isEmpty() || !resumed) return
        try {
            // reset returns a reused player to its idle state so that setDataSource is allowed
            // again; any clip still playing on this slot stops here.
            mainPlayer?.reset()
            if(mainPlayer == null) {
                mainPlayer = MediaPlayer()
            }
            mainPlayer?.apply {
                setDataSource(music)
                isLooping = false
                setVolume(1f, 1f)
                PlayerHelper.prepare()
                setAudioStreamType(android.media.AudioManager.STREAM_MUSIC)
                setOnPreparedListener { startMainOnPrepared(it) }
                setOnCompletionListener { onMainCompletion(it) }
                // Returning true from the error handler marks the error as handled, so MediaPlayer
                // does not also call the completion listener.
                setOnErrorListener { mp, what, extra -> onMainError(this@AudioPlayer, mp, what, extra) }
                prepareAsync()
            }
        } catch (e: Exception) {
            // Failures in setDataSource or any other setup call are only logged; the slot keeps
            // the state that reset left it in.
            Logger.error(tag, e, "playAsync")
        }
    }

    /**
     * Unlike the other two play methods, this one checks neither the gift music switch nor the
     * resumed flag.
     */
    fun playAsyncAutoAdaptVolume(music: String, auto: Boolean) {
        if (music.isEmpty()) return
        try {
            adaptPlayer?.reset()
            if(adaptPlayer == null) {
                adaptPlayer = MediaPlayer()
            }
            // With auto set, both channels play at 0.2 of full volume; otherwise they play at 1.
            val volume = if(auto) 0.2f else 1f
            adaptPlayer?.apply {
                setDataSource(music)
                isLooping = false
                setVolume(volume, volume)
                PlayerHelper.prepare()
                setAudioStreamType(android.media.AudioManager.STREAM_MUSIC)
                setOnPreparedListener { startAdaptOnPrepared(it) }
                setOnCompletionListener { onAdaptCompletion(it) }
                setOnErrorListener { mp, what, extra -> onAdaptError(this@AudioPlayer, mp, what, extra) }
                prepareAsync()
            }
        } catch (e: Exception) {
            Logger.error(tag, e, "playAsyncAutoAdaptVolume")
        }
    }

    fun playAsyncTogether(music: String) {
        if (!DeviceManager.getInstance().isGiftMusicOpen()) {
            Logger.warn(tag, "no play")
            return
        }
        if (music.isEmpty() || !resumed) return
        try {
            togetherPlayer?.reset()
            if(togetherPlayer == null) {
                togetherPlayer = MediaPlayer()
            }
            togetherPlayer?.apply {
                setDataSource(music)
                isLooping = false
                setVolume(1f, 1f)
                PlayerHelper.prepare()
                setAudioStreamType(android.media.AudioManager.STREAM_MUSIC)
                setOnPreparedListener { startTogetherOnPrepared(it) }
                setOnCompletionListener { onTogetherCompletion(it) }
                setOnErrorListener { mp, what, extra -> onTogetherError(this@AudioPlayer, mp, what, extra) }
                prepareAsync()
            }
        } catch (e: Exception) {
            Logger.error(tag, e, "playAsyncTogether playError")
        }
    }

    /**
     * reset stops the clip and leaves the player reusable; the player is released only in
     * onDestroy.
     */
    fun stopAdaptPlayer() {
        try {
            adaptPlayer?.reset()
        } catch (e: Exception) {
            Logger.error(tag, e)
        }
    }

    fun stopMainPlayer() {
        try {
            mainPlayer?.reset()
        } catch (e: Exception) {
            Logger.error(tag, e)
        }
    }

    companion object {
        private fun startMainOnPrepared(mp: MediaPlayer) {
            mp.start()
        }
        
        private fun onMainCompletion(mp: MediaPlayer) {
            PlayerHelper.complete()
        }

        /**
         * Resets the failed player so its slot can accept a new data source on the next call.
         */
        private fun onMainError(owner: AudioPlayer, mp: MediaPlayer, what: Int, extra: Int): Boolean {
            Logger.info(owner.tag, "play error what=$what extra=$extra")
            mp.reset()
            return true
        }

        private fun startAdaptOnPrepared(mp: MediaPlayer) {
            mp.start()
        }
        
        private fun onAdaptCompletion(mp: MediaPlayer) {
            PlayerHelper.complete()
        }

        private fun onAdaptError(owner: AudioPlayer, mp: MediaPlayer, what: Int, extra: Int): Boolean {
            Logger.info(owner.tag, "play other error what=$what extra=$extra")
            mp.reset()
            return true
        }

        private fun onTogetherError(owner: AudioPlayer, mp: MediaPlayer, what: Int, extra: Int): Boolean {
            Logger.info(owner.tag, "playAsyncTogether: play error what=$what extra=$extra")
            mp.reset()
            return true
        }

        private fun startTogetherOnPrepared( mp: MediaPlayer) {
            mp.start()
        }
        
        private fun onTogetherCompletion(mp: MediaPlayer) {
            PlayerHelper.complete()
        }
    }
}
