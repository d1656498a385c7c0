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
 * stop() STOPPED. The play position follows the clock while playing; the duration is unknown (0).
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
    private boolean destroyed;

    MusicPlayerImpl(MusicContentCenterImpl contentCenter) {
        this.contentCenter = contentCenter;
        synchronized (MusicPlayerImpl.class) {
            id = nextId++;
        }
    }

    @Override
    public synchronized int open(long songCode, long startPos) {
        if (destroyed) return -1;
        startPosition = Math.max(0, startPos);
        report(Constants.MediaPlayerState.PLAYER_STATE_OPENING, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        if (contentCenter.has(songCode)) {
            report(Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        } else {
            report(Constants.MediaPlayerState.PLAYER_STATE_FAILED, Constants.MediaPlayerError.PLAYER_ERROR_NO_RESOURCE);
        }
        return 0;
    }

    @Override
    public synchronized int play() {
        if (state != Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED
                && state != Constants.MediaPlayerState.PLAYER_STATE_PAUSED) {
            return -1;
        }
        playingSince = SystemClock.elapsedRealtime();
        report(Constants.MediaPlayerState.PLAYER_STATE_PLAYING, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        return 0;
    }

    @Override
    public synchronized int stop() {
        if (state == Constants.MediaPlayerState.PLAYER_STATE_IDLE) return 0;
        startPosition = 0;
        report(Constants.MediaPlayerState.PLAYER_STATE_STOPPED, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        return 0;
    }

    @Override
    public synchronized int destroy() {
        destroyed = true;
        observers.clear();
        state = Constants.MediaPlayerState.PLAYER_STATE_IDLE;
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public synchronized long getPlayPosition() {
        if (state != Constants.MediaPlayerState.PLAYER_STATE_PLAYING) return startPosition;
        return startPosition + SystemClock.elapsedRealtime() - playingSince;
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
