// Stand-in for the Agora music player implementation behind IAgoraMusicPlayer (state changes only, no sound).
package io.agora.musiccontentcenter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.mediaplayer.Constants;
import io.agora.mediaplayer.IMediaPlayerObserver;

/**
 * open() of a preloaded song reports OPENING then OPEN_COMPLETED (FAILED otherwise), play() PLAYING,
 * stop() STOPPED. The duration is the catalogue song's; while playing, the play position follows the
 * clock and is reported each second (onPositionChanged), and at the song's end the player reports
 * PLAYBACK_COMPLETED then PLAYBACK_ALL_LOOPS_COMPLETED.
 */
class MusicPlayerImpl implements IAgoraMusicPlayer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int nextId = 1;

    private final MusicContentCenterImpl contentCenter;
    private final int id;
    private final List<IMediaPlayerObserver> observers = new CopyOnWriteArrayList<>();
    private Constants.MediaPlayerState state = Constants.MediaPlayerState.PLAYER_STATE_IDLE;
    private long startPosition;
    private long playingSince;
    private long duration;
    private boolean destroyed;
    private final Runnable reportPosition = this::reportPosition;

    MusicPlayerImpl(MusicContentCenterImpl contentCenter) {
        this.contentCenter = contentCenter;
        synchronized (MusicPlayerImpl.class) {
            id = nextId++;
        }
    }

    /**
     * Opening loads no media. A song counts as opened only when the content center has it
     * preloaded, and the duration comes from the catalogue's seconds (an unknown code gives 0).
     * Agora's player, by contrast, opens the actual media source.
     */
    @Override
    public synchronized int open(long songCode, long startPos) {
        if (destroyed) return -1;
        startPosition = Math.max(0, startPos);
        String[] song = MusicContentCenterImpl.song(songCode);
        duration = song == null ? 0 : Long.parseLong(song[4]) * 1000;
        report(Constants.MediaPlayerState.PLAYER_STATE_OPENING, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        if (contentCenter.has(songCode)) {
            report(Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        } else {
            report(Constants.MediaPlayerState.PLAYER_STATE_FAILED, Constants.MediaPlayerError.PLAYER_ERROR_NO_RESOURCE);
        }
        return 0;
    }

    /**
     * Playing reports PLAYING and starts the one-second position timer from the clock, but no
     * audio is decoded or heard, unlike Agora's player.
     */
    @Override
    public synchronized int play() {
        if (state != Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED
                && state != Constants.MediaPlayerState.PLAYER_STATE_PAUSED) {
            return -1;
        }
        playingSince = SystemClock.elapsedRealtime();
        report(Constants.MediaPlayerState.PLAYER_STATE_PLAYING, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        MAIN.removeCallbacks(reportPosition);
        MAIN.postDelayed(reportPosition, 1000);
        return 0;
    }

    @Override
    public synchronized int stop() {
        if (state == Constants.MediaPlayerState.PLAYER_STATE_IDLE) return 0;
        MAIN.removeCallbacks(reportPosition);
        startPosition = 0;
        report(Constants.MediaPlayerState.PLAYER_STATE_STOPPED, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        return 0;
    }

    @Override
    public synchronized int destroy() {
        destroyed = true;
        MAIN.removeCallbacks(reportPosition);
        observers.clear();
        state = Constants.MediaPlayerState.PLAYER_STATE_IDLE;
        return 0;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public synchronized long getPlayPosition() {
        if (state != Constants.MediaPlayerState.PLAYER_STATE_PLAYING) return startPosition;
        long position = startPosition + SystemClock.elapsedRealtime() - playingSince;
        return duration > 0 ? Math.min(duration, position) : position;
    }

    /** Each second while playing: the position to the observers, and the song's end once reached. */
    private synchronized void reportPosition() {
        if (destroyed || state != Constants.MediaPlayerState.PLAYER_STATE_PLAYING) return;
        long position = getPlayPosition();
        long now = System.currentTimeMillis();
        for (IMediaPlayerObserver observer : observers) observer.onPositionChanged(position, now);
        if (duration > 0 && position >= duration) {
            startPosition = 0;
            report(Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
            report(Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        } else {
            MAIN.postDelayed(reportPosition, 1000);
        }
    }

    @Override
    public int getMediaPlayerId() {
        return id;
    }

    @Override
    public int adjustPlayoutVolume(int volume) {
        return volume < 0 || volume > 400 ? -2 : 0;
    }

    @Override
    public int adjustPublishSignalVolume(int volume) {
        return volume < 0 || volume > 400 ? -2 : 0;
    }

    @Override
    public int setAudioDualMonoMode(int mode) {
        return mode < 0 || mode >= Constants.AudioDualMonoMode.values().length ? -2 : 0;
    }

    @Override
    public int selectAudioTrack(int index) {
        return index < 0 ? -2 : 0;
    }

    @Override
    public int registerPlayerObserver(IMediaPlayerObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
        return 0;
    }

    @Override
    public int unRegisterPlayerObserver(IMediaPlayerObserver observer) {
        observers.remove(observer);
        return 0;
    }

    /** Moves to the state now and tells the observers on the main looper. */
    private void report(Constants.MediaPlayerState newState, Constants.MediaPlayerError error) {
        state = newState;
        MAIN.post(() -> {
            for (IMediaPlayerObserver observer : observers) observer.onPlayerStateChanged(newState, error);
        });
    }
}
