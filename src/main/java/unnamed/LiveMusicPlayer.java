/*
 * Drives karaoke playback through an RTC engine and its music player, and shares lyric position
 * and singer details with the room over a data stream. preloadSong records the song and, when it
 * is already cached, opens it; the player observer and audio-mixing callbacks then move the static
 * playState from IDLE through Opened and Started, with onMediaOpened starting playback. A sync
 * thread samples the player position and broadcasts singer info while the local user is the
 * singer, and a display thread extrapolates that position every 50 ms. Outward notifications are
 * posted to eventHandler on the main looper, which forwards them to the PlaybackCallback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity;

import io.agora.mediaplayer.Constants;
import io.agora.mediaplayer.IMediaPlayerObserver;
import io.agora.mediaplayer.data.PlayerUpdatedInfo;
import io.agora.mediaplayer.data.SrcInfo;
import io.agora.musiccontentcenter.IAgoraMusicContentCenter;
import io.agora.musiccontentcenter.IAgoraMusicPlayer;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.DataStreamConfig;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装 KTV 音乐播放及歌词同步
 */
public class LiveMusicPlayer extends IRtcEngineEventHandler {
    /**
     * Declaration order matters: isAtLeast compares ordinals, and here they follow the value
     * numbers, so IDLE < Opened < Started < Paused < Stopped.
     */
    public enum PlayState {
        IDLE(0),
        Opened(1),
        Started(2),
        Paused(3),
        Stopped(4);

        /**
         * Numeric rank read by onStreamMessage, which drops messages while value is below
         * Started's 2.
         */
        public int value;

        PlayState(int value) {
            this.value = value;
        }

        /**
         * Uses enum ordinal order, not the value field; for example Paused.isAtLeast(Started) is
         * true and IDLE.isAtLeast(Opened) is false, which is how openSong refuses to reopen
         * anything but an idle player.
         */
        public boolean isAtLeast(@NonNull PlayState target) {
            return this.compareTo(target) >= 0;
        }
    }
    /**
     * Each method is invoked by eventHandler on the main looper, one per EVENT_ code it handles,
     * and only while callback is non-null.
     */
    @MainThread
    public interface PlaybackCallback {
        void onProgress(long ptsMs);
        void onDurationReady(long totalDurationMs);
        void onLoopCompleted();
        void onErrorCallback(int errorCode);

        void onStartedCallback();
        void onPausedCallback();
        void onStoppedCallback();
        void onSingerChanged(@NonNull String singerUserId, @NonNull String chooseId);
        void onReset();
    }

    /**
     * Static, so shared by every instance: written by the sync thread from the player and by
     * updatePlayPosition from received setLrcTime messages, and read by the display thread.
     */
    public static volatile long playPosition;
    public static volatile PlayState playState = PlayState.IDLE;  //表示播放状态
    /**
     * Set by startPlayback and cleared by resetState; stopPlayback uses it to decide whether to
     * reset local state.
     */
    public boolean startRequested;   //表明开始播放信号
    public Thread displayThread;
    public Thread syncLrcThread;

    /**
     * Wall-clock time when playPosition was last written; null means no position is known yet, and
     * the display thread then posts nothing.
     */
    public static volatile Long positionTimestamp;
    /**
     * displayStopped starts false although no display thread exists yet; syncLrcStopped starts
     * true so the first onStarted launches the sync thread.
     */
    public boolean displayStopped = false;
    public boolean syncLrcStopped = true;

    public final IAgoraMusicPlayer musicPlayer;
    public IAgoraMusicContentCenter musicContentCenter;
    public final RtcEngine rtcEngine;
    public String lyric;
    /**
     * Static like the position fields; set by preloadSong and playSong and cleared by every
     * resetState.
     */
    public static volatile LiveMemberMusicEntity currentSong;
    /**
     * -1 marks that no data stream exists yet; stopMusic and the sync thread create one lazily,
     * while sendLrcTime and sendSyncMember use whatever id is stored.
     */
    public int dataStreamId = -1;
    public PlaybackCallback callback;
    /**
     * Set by preloadSong; openSong proceeds only for this same code, so a song has to go through
     * preloadSong before it can be opened.
     */
    public long songCode = -1;
    public boolean isOriginalTrack = true;  //表示是否为原唱
    /**
     * Kept so onMediaOpened can reapply it after each open; resetState does not change it.
     */
    public int audioEffectPreset = 33620224;  //美声音效
    /**
     * Only role 1 may open songs; setClientRole updates it together with the engine's role.
     */
    public int clientRole = 1; // rtc: 1-broadcasters 2-audience


    /**
     * These static accessors are what the background runnables and the handler use to reach the
     * shared and per-instance fields.
     */
    public static Long getPositionTimestamp() {
        return positionTimestamp;
    }

    public static Long setPositionTimestamp(Long timestamp) {
        positionTimestamp = timestamp;
        return timestamp;
    }

    public static long getPlayPosition2() {
        return playPosition;
    }

    public static long setPlayPosition(long position) {
        playPosition = position;
        return position;
    }

    public static Handler getEventHandler(LiveMusicPlayer instance) {
        return instance.eventHandler;
    }

    public static int getDataStreamId(LiveMusicPlayer instance) {
        return instance.dataStreamId;
    }

    public static int setDataStreamId(LiveMusicPlayer instance, int setId) {
        instance.dataStreamId = setId;
        return setId;
    }

    public static RtcEngine getRtcEngine(LiveMusicPlayer instance) {
        return instance.rtcEngine;
    }

    public static boolean isSyncStopped(LiveMusicPlayer instance) {
        return instance.syncLrcStopped;
    }

    public static boolean setSyncStopped(LiveMusicPlayer instance, boolean setSyncStopped) {
        instance.syncLrcStopped = setSyncStopped;
        return setSyncStopped;
    }

    public static IAgoraMusicPlayer getMusicPlayer(LiveMusicPlayer instance) {
        return instance.musicPlayer;
    }

    public static PlayState getPlayState() {
        return playState;
    }

    public static LiveMemberMusicEntity getCurrentSong() {
        return currentSong;
    }

    public static PlaybackCallback getCallback(LiveMusicPlayer instance) {
        return instance.callback;
    }

    public static boolean isDisplayStopped(LiveMusicPlayer instance) {
        return instance.displayStopped;
    }


    /**
     * Field initializers run before this body, so eventHandler and playerObserver already exist
     * here. rtcEngine is assigned before resetState so the voice preset can be applied, and
     * musicPlayer must be assigned before registerObserver and setPlayoutVolume use it.
     */
    public LiveMusicPlayer(Context context, RtcEngine engine, IAgoraMusicPlayer player, IAgoraMusicContentCenter contentCenter) {
        this.rtcEngine = engine;
        resetState();
        engine.addHandler(this);
        this.musicPlayer = player;
        this.musicContentCenter = contentCenter;
        registerObserver();
        // 设置播放音量与录音音量
        setPlayoutVolume(50);
        setRecordingVolume(115);
    }

    /**
     * 打开歌曲
     * @param songCode 歌曲代码
     */
    public void openSong(long songCode) {
        // Three guards: the code must equal the one recorded by preloadSong, the local role must
        // be broadcaster (1), and the player must still be IDLE; opening at position 0 later
        // yields OPEN_COMPLETED, which the observer turns into onMediaOpened and playback.
        if (songCode != this.songCode) return;
        if (clientRole != 1) return;
        if (playState.isAtLeast(PlayState.Opened)) return;
        musicPlayer.open(songCode, 0);
    }

    /**
     * 播放歌曲
     */
    public void playSong(@NonNull LiveMemberMusicEntity musicEntity) {
        // Marks playback started, records the song and starts the display thread; it does not open
        // or play the player itself.
        startPlayback();
        currentSong = musicEntity; // 设置当前播放的songInfo,
        startDisplayLrcThread(); // 开启显示数据
    }

    /**
     * 预加载音乐
     */
    public void preloadSong(LiveMemberMusicEntity musicEntity) {
        // songCode and currentSong are stored before any engine call, so they stay set even if the
        // engine throws and the exception is only printed.
        try {
            songCode = musicEntity.getSongCode();
            currentSong = musicEntity;
            // 查询缓存中是否存在与要加载的音乐资源
            int state = musicContentCenter.isPreloaded(songCode);
            // Only the cached path fetches the lyric and opens the song here; otherwise only a
            // preload request is issued.
            if (state == 0) {
                lyric = musicContentCenter.getLyric(songCode, 0);
                // 已缓存的歌曲不会再有预加载回调，直接打开
                openSong(songCode);
            } else {
                // 如果缓存中没有就去加载
                musicContentCenter.preload(songCode, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(PlaybackCallback cb) {
        this.callback = cb;
    }

    public void reset() {
        resetState();
    }

    /**
     * 重置（播放状态）
     */
    public final void resetState() {
        // Clears the static position, timestamp, song and state read by the threads, restores the
        // original-track flag, and applies the same voice beautifier preset that
        // setAudioEffectPreset routes specially.
        playPosition = 0;
        positionTimestamp = null;
        currentSong = null;
        playState = PlayState.IDLE;
        isOriginalTrack = true;
        startRequested = false;
        if (rtcEngine != null) {
            rtcEngine.setVoiceBeautifierPreset(16974592);
        }
    }

    /**
     * 通知频道内停止该歌手的音乐
     */
    public int stopMusic(String singerUserId, String chooseId) {
        // Broadcasts {cmd: stopMusic, stopUserId, singerUserId} as JSON; receivers handle it in
        // onStreamMessage.
        Map<String, Object> data = new HashMap<>();
        data.put("cmd", "stopMusic");
        data.put("stopUserId", UserInfoManager.loadUserId());
        data.put("singerUserId", singerUserId);
        JSONObject jsonObject = new JSONObject(data);

        // The data stream is created lazily, unordered and not synced with audio, and its id is
        // kept for later sends.
        if (-1 == dataStreamId) {
            DataStreamConfig dataStreamConfig = new DataStreamConfig();
            dataStreamConfig.syncWithAudio = false;
            dataStreamConfig.ordered = false;
            dataStreamId = rtcEngine.createDataStream(dataStreamConfig);
        }
        // sendStreamMessage returns 0 on success; only then is local state touched, and the same
        // code is returned to the caller.
        int ret = rtcEngine.sendStreamMessage(dataStreamId, jsonObject.toString().getBytes());
        if (ret == 0) {
            //发送 stopMusic； 对方如果正在播放的是该人的歌曲，也直接切歌
            DeviceManager.getInstance().setCurrentMusic(null);
            // For another user's song only the device's current music is cleared here.
            if (singerUserId.equals(UserInfoManager.loadUserId())) {
                resetAndNotify(); // 相当于重置了歌曲信息，主动 仅仅做 reset ,然后通知给上层
                postSingerAndChooseId(singerUserId, chooseId);  // 通知给上层
            }
        }
        return ret;
    }

    /**
     * 保存歌词时间点
     */
    public void sendLrcTime(String choosedId, long lrcDuration, long time, boolean state) {
        // The boolean state is sent as 1 or 0; onStreamMessage on receivers uses only time, and
        // only when it is greater than 0. Sent on dataStreamId as stored, without creating a
        // stream.
        Map<String, Object> data = new HashMap<>();
        data.put("cmd", "setLrcTime");
        data.put("lrcId", choosedId);
        data.put("duration", lrcDuration);
        data.put("time", time);
        data.put("state", state?1:0);
        JSONObject jsonObject = new JSONObject(data);
        rtcEngine.sendStreamMessage(dataStreamId, jsonObject.toString().getBytes());
    }

    /**
     * 告诉大家,现在谁在麦位上
     */
    public void sendSyncMember(String singerUserId, String singerNickName, String singerAvatarUrl, String singerSongName, Long singerSongCode, String singerMysteryMan) {
        // Called by the sync thread about once a second while the local user is the singer.
        Map<String, Object> data = new HashMap<>();
        data.put("cmd", "syncMember");
        data.put("singerUserId", singerUserId);
        data.put("singerNickName", singerNickName);
        data.put("singerAvatarUrl", singerAvatarUrl);
        data.put("singerSongName", singerSongName);
        data.put("singerSongCode", singerSongCode);
        data.put("singerMysteryMan", singerMysteryMan);

        JSONObject jsonObject = new JSONObject(data);
        rtcEngine.sendStreamMessage(dataStreamId, jsonObject.toString().getBytes());
    }

    /**
     * 混响音效
     * @param preset 音效预设
     */
    public void setAudioEffectPreset(int preset) {
        // The one preset value that resetState also uses goes to setVoiceBeautifierPreset; every
        // other value goes to setAudioEffectPreset. The value is stored so onMediaOpened can
        // reapply it.
        audioEffectPreset = preset;
        if (preset == 16974592) {
            rtcEngine.setVoiceBeautifierPreset(16974592);
        } else {
            rtcEngine.setAudioEffectPreset(preset);
        }
    }

    /**
     * 用于设置本地的录音信号音量
     */
    public void setRecordingVolume(int volume) {
        rtcEngine.adjustRecordingSignalVolume(volume);
    }

    /**
     * 这里用于调节播放器的本地播放音量和发布音量
     */
    public void setPlayoutVolume(int volume) {
        // The same volume is applied to what is heard locally and to what is published to the
        // channel.
        musicPlayer.adjustPlayoutVolume(volume);
        musicPlayer.adjustPublishSignalVolume(volume);
    }

    /**
     * 播放Lrc线程
     */
    public final void startDisplayLrcThread() {
        // Each call clears the stop flag and builds and starts a new thread; stopDisplayThread
        // sets the flag and joins.
        displayStopped = false;
        displayThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isDisplayStopped(LiveMusicPlayer.this)) {
                    Long timestamp = getPositionTimestamp();
                    if (null != timestamp) {
                        // Extrapolates from the last known position: with playPosition 30000 ms
                        // stamped at T, a pass at T+320 posts 30320. Once the stamp is over 1000
                        // ms old nothing is posted until a new position arrives.
                        long delta = System.currentTimeMillis() - timestamp;
                        if (delta <= 1000) { // position was updated within the last second
                            long position = getPlayPosition2();
                            getEventHandler(LiveMusicPlayer.this).obtainMessage(EVENT_POSITION_CHANGED, position + delta)
                                    .sendToTarget();
                        }
                    }
                    try {
                        // 50 ms period, so progress reaches the callback about 20 times a second;
                        // an interrupt ends the loop.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        });
        displayThread.setName("Thread-Display");
        displayThread.start();
    }

    public void startSyncLrc() {
        startSyncLrcThread();
    }

    public final void startSyncLrcThread() {
        // The stop flag is cleared before the thread starts, so a stopSyncThread call made right
        // after this one still ends the loop.
        syncLrcStopped = false;
        syncLrcThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Creates the unordered, non-audio-synced data stream if stopMusic has not already
                // done so.
                if (-1 == getDataStreamId(LiveMusicPlayer.this)) {
                    DataStreamConfig dataStreamConfig = new DataStreamConfig();
                    dataStreamConfig.syncWithAudio = false;
                    dataStreamConfig.ordered = false;
                    setDataStreamId(LiveMusicPlayer.this, getRtcEngine(LiveMusicPlayer.this).createDataStream(dataStreamConfig));
                }
                // Each pass: if playing and the local user is the singer, sample the player's
                // position and stamp it; if the local user is the singer in any state, broadcast
                // syncMember.
                while (!isSyncStopped(LiveMusicPlayer.this)) {

                    String myUserId = UserInfoManager.loadUserId();
                    LiveMemberMusicEntity song = getCurrentSong();

                    //true-表示正在唱歌
                    if (getPlayState() == PlayState.Started && song != null
                            && song.getCustomSingerUserId().equals(myUserId)) {
                        //不停更新播放位置
                        setPlayPosition(getMusicPlayer(LiveMusicPlayer.this).getPlayPosition());
                        setPositionTimestamp(System.currentTimeMillis());
                    }
                    if (null != song && song.getCustomSingerUserId().equals(myUserId)) {
                        // 持续向频道同步当前演唱者信息
                        String singerUserId = song.getCustomSingerUserId();
                        String singerNickName = song.getCustomSingerNickName();
                        String singerAvatarUrl = song.getCustomSingerAvatarUrl();
                        long singerSongCode = song.getSongCode();
                        String singerSongName = song.getSongName();
                        sendSyncMember(singerUserId, singerNickName, singerAvatarUrl, singerSongName,
                                singerSongCode, song.getSingerMysteryMan());
                    }

                    try {
                        // 999 ms period; since stopSyncThread sets a flag without interrupting,
                        // joining can wait up to that long.
                        Thread.sleep(999);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        });
        syncLrcThread.setName("Thread-SyncLrc");
        syncLrcThread.start();
    }

    /**
     * 开始播放音乐 ，点播
     */
    public void startPlayback() {
        // Marks Started without calling play on the player; startRequested lets stopPlayback reset
        // local state later.
        playState = PlayState.Started;
        startRequested = true;
        if (isMultiTrackSong()) selectOriginalTrack();
        eventHandler.obtainMessage(EVENT_STARTED).sendToTarget();
    }

    /**
     * 进入播放状态
     */
    public final void onStarted() {
        // The sync thread is started only while syncLrcStopped is true, so repeated PLAYING
        // reports do not spawn extra threads.
        playState = PlayState.Started;
        if (syncLrcStopped) {
            startSyncLrc();
        }
        eventHandler.obtainMessage(EVENT_STARTED).sendToTarget();
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // Local threads and state are reset only if nothing was opened or playback was started
        // through startPlayback; the player is stopped in every case.
        if (playState == PlayState.IDLE || startRequested) stopAndReset();
        musicPlayer.stop();
    }

    public final void stopDisplayThread() {
        // Sets the flag, then blocks until the thread's current 50 ms sleep ends and the loop sees
        // it.
        displayStopped = true;
        if (displayThread != null) {
            try {
                displayThread.join();
            } catch (InterruptedException e) {
                Logger.debug("MusicPlayer", "stopDisplayLrc: " + e.getMessage());
            }
        }
    }

    public final void stopAndReset() {
        // Stopped is visible only while the threads are joined; resetState then puts the state
        // back to IDLE before EVENT_STOPPED is posted. An IDLE player stays IDLE throughout.
        if (playState != PlayState.IDLE) playState = PlayState.Stopped;
        stopDisplayThread();
        stopSyncThread();
        resetState();
        eventHandler.obtainMessage(EVENT_STOPPED).sendToTarget();
    }

    /**
     * 停止同步线程
     */
    public final void stopSyncThread() {
        joinSyncThread();
    }

    /**
     * 关闭任务 : 重置状态、结束线程、 通知上层
     */
    public final void resetAndNotify() {
        // Same teardown as stopAndReset, but the state goes straight to IDLE and EVENT_RESETED is
        // posted instead of EVENT_STOPPED.
        stopDisplayThread();
        stopSyncThread();
        resetState();
        eventHandler.obtainMessage(EVENT_RESETED).sendToTarget();
    }

    /**
     * 等待同步线程结束
     */
    public final void joinSyncThread() {
        // Sets the flag and joins, so the caller blocks until the sync loop's sleep ends.
        syncLrcStopped = true;
        if (syncLrcThread != null) {
            try {
                syncLrcThread.join();
            } catch (InterruptedException ignored) {}
        }
    }

    public void setClientRole(int role) {
        // The player's id goes into the options so its track is the one published. Role 1
        // publishes microphone, player audio and camera; any other role publishes none of them.
        rtcEngine.setClientRole(role);
        int mediaPlayerId = musicPlayer.getMediaPlayerId();
        clientRole = role;
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.publishMediaPlayerId = mediaPlayerId;
        options.clientRoleType = role;
        if(role == 1) {
            options.publishMicrophoneTrack = true;
            options.publishMediaPlayerAudioTrack = true;
            options.publishCameraTrack = true;
        } else {
            options.publishMicrophoneTrack = false;
            options.publishMediaPlayerAudioTrack = false;
            options.publishCameraTrack = false;
        }
        rtcEngine.updateChannelMediaOptions(options);
    }

    public void selectOriginalTrack() {
        // Acts only on songType 1, 4 or 6: type 1 switches the dual-mono channel (left while
        // isOriginalTrack is true, right otherwise), types 4 and 6 select audio track 1 or 0.
        // Other types leave result at -1.
        if (currentSong == null) return;
        int result = -1;
        if (isOriginalTrack) {
            if (currentSong.getSongType().equals("1")) {
                result = musicPlayer.setAudioDualMonoMode(Constants.AudioDualMonoMode.AUDIO_DUAL_MONO_L.ordinal());
            } else if (currentSong.getSongType().equals("4") || currentSong.getSongType().equals("6")) {
                result = musicPlayer.selectAudioTrack(1);
            }
        } else {
            if (currentSong.getSongType().equals("1")) {
                result = musicPlayer.setAudioDualMonoMode(Constants.AudioDualMonoMode.AUDIO_DUAL_MONO_R.ordinal());
            } else if (currentSong.getSongType().equals("4") || currentSong.getSongType().equals("6")) {
                result = musicPlayer.selectAudioTrack(0);
            }
        }
        // The flag is inverted only when the player call returns 0, so a failed or unsupported
        // selection leaves it unchanged.
        if (result == 0) isOriginalTrack = !isOriginalTrack;
    }

    public void unregisterObserver() {
        try {
            // 移除回调
            callback = null;
            musicPlayer.unRegisterPlayerObserver(playerObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // Threads are stopped and joined before the handler is removed and the player destroyed;
        // the instance cannot play again after this.
        stopDisplayThread();
        stopSyncThread();
        rtcEngine.removeHandler(this);
        musicPlayer.destroy();
        // 消除引用
        callback = null;
    }

    public LiveMemberMusicEntity getSongInfo() {
        return currentSong;
    }

    public String getLyric() {
        return lyric;
    }

    /**
     * 是否为多轨歌曲
     */
    public boolean isMultiTrackSong() {
        // Same song types as selectOriginalTrack; the literal-first equals tolerates a null
        // songType.
        if (null == currentSong) {
            return false;
        }
        String songType = currentSong.getSongType();
        boolean isMultiTrack = "1".equals(songType)|| "4".equals(songType) || "6".equals(songType);
        return isMultiTrack;
    }

    public final void onPaused() {
        // Reported by the observer or by audio-mixing state 711.
        playState = PlayState.Paused;
        eventHandler.obtainMessage(EVENT_PAUSED).sendToTarget();
    }

    public final void onError(int error) {
        // Clears all playback state before reporting; the code is the player error's ordinal from
        // the observer or the mixing reason code.
        resetState();
        eventHandler.obtainMessage(EVENT_ERROR, error).sendToTarget();
    }

    public final void onMediaOpened() {
        // Order: mark Opened, start the display thread, pick the track, reapply the stored effect,
        // start playing, then report the duration. The state becomes Started only when PLAYING is
        // later reported.
        playState = PlayState.Opened;
        startDisplayLrcThread();
        if (isMultiTrackSong()) selectOriginalTrack();
        // 需要重新设置音效
        rtcEngine.setAudioEffectPreset(audioEffectPreset);
        musicPlayer.play();
        eventHandler.obtainMessage(EVENT_DURATION_CHANGED, musicPlayer.getDuration()).sendToTarget();
    }


    public final void registerObserver() {
        musicPlayer.registerPlayerObserver(playerObserver);
    }

    /**
     * Assigned by a field initializer, so it exists before the constructor calls registerObserver.
     * Only onPlayerStateChanged does work; the other overrides are empty.
     */
    public final IMediaPlayerObserver playerObserver = new IMediaPlayerObserver() {
        @Override
        public void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerError error) {
            // OPEN_COMPLETED is acted on only from IDLE, so a repeated report after opening does
            // not replay onMediaOpened.
            if (Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED == state && getPlayState() == PlayState.IDLE) {
                onMediaOpened();
            }

            if (Constants.MediaPlayerState.PLAYER_STATE_PLAYING == state) {
                onStarted();
            } else if (Constants.MediaPlayerState.PLAYER_STATE_PAUSED == state) {
                onPaused();
            } else if (Constants.MediaPlayerState.PLAYER_STATE_STOPPED == state) {
                // Clears the device's current music only when it is the local user's own song,
                // then tears down local state.
                LiveMemberMusicEntity songEntity = DeviceManager.getInstance().getCurrentMusic();
                if (songEntity != null && songEntity.getCustomSingerUserId().equals(UserInfoManager.loadUserId())) {
                    DeviceManager.getInstance().setCurrentMusic(null);
                }
                stopAndReset();
            } else if (Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED == state) {
                // When the local user sang the finished song, stopMusic tells the room and, on a
                // successful send, resets locally; otherwise only a local reset is done.
                if (getCurrentSong() != null && getCurrentSong().getCustomSingerUserId().equals(UserInfoManager.loadUserId())) {
                    stopMusic(getCurrentSong().getCustomSingerUserId(), getCurrentSong().getChooseId()); // 告诉大家，我播完了
                    DeviceManager.getInstance().setCurrentMusic(null);
                } else {
                    resetAndNotify();
                }
            } else if (Constants.MediaPlayerState.PLAYER_STATE_FAILED == state) {
                // error.ordinal() is passed as the code.
                onError(error.ordinal());
            }
        }

        @Override
        public void onPositionChanged(long position, long ts) {
        }

        @Override
        public void onPlayerEvent(Constants.MediaPlayerEvent code, long l, String msg) {
        }

        @Override
        public void onMetaData(Constants.MediaPlayerMetadataType mediaPlayerMetadataType, byte[] bytes) {

        }

        @Override
        public void onPlayBufferUpdated(long l) {

        }

        @Override
        public void onPreloadEvent(String s, Constants.MediaPlayerPreloadEvent mediaPlayerPreloadEvent) {

        }

        @Override
        public void onAgoraCDNTokenWillExpire() {

        }

        @Override
        public void onPlayerSrcInfoChanged(SrcInfo srcInfo, SrcInfo srcInfo1) {

        }

        @Override
        public void onPlayerInfoUpdated(PlayerUpdatedInfo playerUpdatedInfo) {

        }

        @Override
        public void onAudioVolumeIndication(int i) {

        }
    };

    // ======================== 接收到通知后的消息处理 ===========================

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        try {
            // Parse errors, including a missing cmd, throw JSONException and the message is
            // silently dropped.
            String msg = new String(data);

            JSONObject jsonObject = null;
            jsonObject = new JSONObject(msg);

            // 未开始播放时忽略所有消息
            if (playState.value < PlayState.Started.value) {
                // IDLE and Opened have values below Started's 2, so messages are dropped then;
                // Paused and Stopped still accept them.
                return;
            }

            String cmd = jsonObject.getString("cmd");
            long time = jsonObject.optLong("time", 0);
            // A setLrcTime with a positive time is handed to the main thread, where
            // updatePlayPosition stores it; a time of 0 or a missing one is ignored.
            if (cmd.equals("setLrcTime") && null != currentSong) {
                if (time > 0) {
                    Bundle lrcTimeData = new Bundle();
                    lrcTimeData.putInt("uid", uid);
                    lrcTimeData.putLong("time", time);
                    Message lrcTimeMsg = Message.obtain(eventHandler, EVENT_SET_LRC_TIME);
                    lrcTimeMsg.setData(lrcTimeData);
                    lrcTimeMsg.sendToTarget();
                }
            } else if (cmd.equals("stopMusic")) {
                String singerUserId = jsonObject.optString("singerUserId", "");

                // Every stopMusic resets this side; playback is stopped first only when the named
                // singer is the local user.
                if (singerUserId.equals(UserInfoManager.loadUserId())) {
                    stopPlayback(); //停止播放音乐
                }
                resetAndNotify();
            }

        } catch (JSONException e) {
            // 忽略格式错误的消息
        }
    }

    @Override
    public void onAudioMixingStateChanged(int state, int reasonCode) {
        super.onAudioMixingStateChanged(state, reasonCode);
        // 710: 播放中, 711: 暂停, 713: 停止, 714: 失败
        if (state == 710) {
            // A playing report from IDLE first runs onMediaOpened, which also calls play, then
            // onStarted.
            if (playState == PlayState.IDLE) onMediaOpened();
            onStarted();
        } else if (state == 711) {
            onPaused();
        } else if (state == 713) {
            // Both teardowns run, so EVENT_STOPPED and then EVENT_RESETED are posted.
            stopAndReset();
            resetAndNotify();
        } else if (state == 714) {
            onError(reasonCode);
        }
    }

    /**
     * 更新播放位置及其时间戳
     */
    public void updatePlayPosition(int uid, long newPosition) {
        // Runs on the main thread via EVENT_SET_LRC_TIME; the stamp is the receipt time, so the
        // display thread extrapolates from when the message arrived.
        playPosition = newPosition;
        positionTimestamp = System.currentTimeMillis();
    }

    public final void postSingerAndChooseId(@NonNull String singerUserId, @NonNull String chooseId) {
        // The keys are read back in the handler, with empty-string defaults.
        Message msg = eventHandler.obtainMessage(EVENT_SINGER_CHANGED);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SINGER_USERID, singerUserId);
        bundle.putString(KEY_CHOOSE_ID, chooseId);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    /**
     * Message codes for eventHandler; they only need to be distinct from one another.
     */
    private static final int EVENT_POSITION_CHANGED = 100;
    private static final int EVENT_RESETED = 107;
    private static final int EVENT_LOOP_COMPLETED = 101;
    private static final int EVENT_DURATION_CHANGED = 102;
    private static final int EVENT_ERROR = 103;
    private static final int EVENT_STARTED = 104;
    private static final int EVENT_PAUSED = 105;
    private static final int EVENT_STOPPED = 106;
    private static final int EVENT_SINGER_CHANGED = 115;
    private static final int EVENT_SET_LRC_TIME = 111;
    private static final String KEY_SINGER_USERID = "KEY_SINGER_USERID";
    private static final String KEY_CHOOSE_ID = "KEY_CHOOSE_ID";
    /**
     * Bound to the main looper, so every callback runs on the main thread as PlaybackCallback
     * requires. The callback is rechecked per message because unregisterObserver and release can
     * clear it.
     */
    public final Handler eventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EVENT_POSITION_CHANGED:
                    if (getCallback(LiveMusicPlayer.this) != null) {
                        // msg.obj holds a boxed Long from the display thread.
                        getCallback(LiveMusicPlayer.this).onProgress((long) msg.obj);
                    }
                    break;

                case EVENT_LOOP_COMPLETED:
                    if (getCallback(LiveMusicPlayer.this) != null) {
                        getCallback(LiveMusicPlayer.this).onLoopCompleted();
                    }
                    break;

                case EVENT_DURATION_CHANGED:
                    if (getCallback(LiveMusicPlayer.this) != null) {
                        getCallback(LiveMusicPlayer.this).onDurationReady((long) msg.obj);
                    }
                    break;

                case EVENT_ERROR:
                    if (getCallback(LiveMusicPlayer.this) != null) {
                        getCallback(LiveMusicPlayer.this).onErrorCallback((int) msg.obj);
                    }
                    break;

                case EVENT_STARTED:
                    if (getCallback(LiveMusicPlayer.this) != null) {
                        getCallback(LiveMusicPlayer.this).onStartedCallback();
                    }
                    break;

                case EVENT_PAUSED:
                    if (getCallback(LiveMusicPlayer.this) != null) {
                        getCallback(LiveMusicPlayer.this).onPausedCallback();
                    }
                    break;

                case EVENT_STOPPED:
                    if (getCallback(LiveMusicPlayer.this) != null) {
                        getCallback(LiveMusicPlayer.this).onStoppedCallback();
                    }
                    break;

                case EVENT_RESETED:
                    if (getCallback(LiveMusicPlayer.this) != null) {
                        getCallback(LiveMusicPlayer.this).onReset();
                    }
                    break;

                case EVENT_SINGER_CHANGED:
                    if (getCallback(LiveMusicPlayer.this) != null) {
                        Bundle data = msg.getData();
                        String singerUserId = data.getString(KEY_SINGER_USERID, "");
                        String chooseId = data.getString(KEY_CHOOSE_ID, "");
                        getCallback(LiveMusicPlayer.this).onSingerChanged(singerUserId, chooseId);
                    }
                    break;

                // Handled whether or not a callback is set, since it only updates the shared
                // position.
                case EVENT_SET_LRC_TIME: {
                    Bundle data = msg.getData();
                    int uid = data.getInt("uid");
                    long time = data.getLong("time");
                    updatePlayPosition(uid, time);
                }
                break;
            }
        }
    };
}
