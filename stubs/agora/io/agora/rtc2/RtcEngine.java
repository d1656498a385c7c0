// Stand-in for Agora RTC 4.x io.agora.rtc2.RtcEngine: an in-memory engine with channels shared inside the process, no media.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.FaceShapeAreaOptions;
import io.agora.rtc2.video.FaceShapeBeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * Engines that join the same channel name in this process see each other: broadcasters (everyone
 * in the communication profile) are reported to the others with onUserJoined / onUserOffline, and
 * their mute / enable calls and data-stream messages reach the others' handlers. Callbacks arrive
 * on the main looper. While in a channel an engine asks the RTC service (the server stand-in's "rtc/poll" at
 * the system property app.base_url, else the app's string resource base_url) whether the app's server took its
 * user out of the channel; then it leaves the channel, reported as banned by the server.
 */
public class RtcEngine {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static RtcEngine instance;
    /**
     * A join with uid 0 takes the next number from this counter, which is shared across the
     * process: 100000, then 100001, and so on. The SDK instead assigns such a uid itself.
     */
    private static int nextUid = 100000;

    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private boolean destroyed;
    private int channelProfile;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int uid;
    private long joinedAt;
    private int joins;
    private boolean audioMuted;
    private boolean videoMuted;
    private boolean localAudioEnabled = true;
    private boolean localVideoEnabled = true;
    private int nextStreamId = 1;
    private final Set<Integer> streamIds = new HashSet<>();
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(IRtcEngineEventHandler handler, int channelProfile) {
        this.channelProfile = channelProfile;
        if (handler != null) handlers.add(handler);
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = context;
        config.mAppId = appId;
        config.mEventHandler = handler;
        return create(config);
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || TextUtils.isEmpty(config.mAppId)) {
            throw new IllegalArgumentException("RtcEngine needs a context and an app id");
        }
        instance = new RtcEngine(config.mEventHandler, config.mChannelProfile);
        return instance;
    }

    /** Releases the engine made last by create: it leaves its channel and reports nothing more. */
    public static synchronized void destroy() {
        if (instance == null) return;
        RtcEngine engine = instance;
        instance = null;
        engine.leaveQuietly();
        engine.handlers.clear();
        engine.destroyed = true;
    }

    public boolean addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) handlers.add(handler);
        return true;
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    // ---- channel ------------------------------------------------------------------------------

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return joinChannel(token, channelName, optionalUid, new ChannelMediaOptions());
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (destroyed) return Constants.ERR_NOT_INITIALIZED;
        if (TextUtils.isEmpty(channelId)) return Constants.ERR_INVALID_ARGUMENT;
        List<RtcEngine> peers;
        synchronized (CHANNELS) {
            if (channel != null) return Constants.ERR_JOIN_CHANNEL_REJECTED;
            applyOptions(options);
            this.uid = uid != 0 ? uid : nextUid++;
            channel = channelId;
            joins++;
            joinedAt = SystemClock.elapsedRealtime();
            List<RtcEngine> members = CHANNELS.get(channelId);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelId, members);
            }
            peers = new ArrayList<>(members);
            members.add(this);
        }
        final int myUid = this.uid;
        watchRemoval(channelId, myUid, joins);
        post(this, h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, Constants.CONNECTION_CHANGED_CONNECTING));
        // The elapsed time is always 0 here, while the SDK reports the milliseconds from the join
        // call to this event.
        post(this, h -> h.onJoinChannelSuccess(channelId, myUid, 0));
        post(this, h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS));
        for (RtcEngine peer : peers) {
            if (peer.visible()) peer.announceTo(this);
            if (visible()) announceTo(peer);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        final int seconds = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        leaveQuietly();
        post(this, h -> {
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = seconds;
            h.onLeaveChannel(stats);
        });
        post(this, h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        return 0;
    }

    private void leaveQuietly() {
        if (channel == null) return;
        List<RtcEngine> peers = peers();
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) CHANNELS.remove(channel);
            }
            channel = null;
        }
        if (visible()) {
            final int myUid = uid;
            for (RtcEngine peer : peers) post(peer, h -> h.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
        }
        streamIds.clear();
        nextStreamId = 1;
    }

    /** While join number [join] lasts, asks the RTC service whether [myUid] was taken out of [channelId]. */
    private void watchRemoval(String channelId, int myUid, int join) {
        Thread thread = new Thread(() -> {
            while (inChannel(join)) {
                if (!removed(channelId, myUid)) continue;
                MAIN.post(() -> {
                    if (!inChannel(join)) return;
                    leaveQuietly();
                    post(this, h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED, Constants.CONNECTION_CHANGED_BANNED_BY_SERVER));
                });
                return;
            }
        }, "rtc-poll");
        thread.setDaemon(true);
        thread.start();
    }

    private boolean inChannel(int join) {
        synchronized (CHANNELS) {
            return channel != null && joins == join;
        }
    }

    /** The RTC service's "rtc/poll": whether [myUid] is taken out of [channelId] (false, after a pause, when it can't be asked). */
    private static boolean removed(String channelId, int myUid) {
        try {
            JSONObject body = new JSONObject().put("channel", channelId).put("uid", String.valueOf(myUid));
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + "rtc/poll").openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = connection.getInputStream()) {
                    JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("data");
                    return data != null && data.optBoolean("banned");
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException interrupted) {
                Thread.currentThread().interrupt();
            }
            return false;
        }
    }

    private static String baseUrl() throws IOException {
        String url = System.getProperty("app.base_url");
        if (url == null) {
            try {
                android.app.Application app = (android.app.Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                url = app.getString(app.getResources().getIdentifier("base_url", "string", app.getPackageName()));
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new IOException("no base_url", e);
            }
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        int oldRole = clientRole;
        boolean wasVisible = visible();
        clientRole = role;
        if (channel == null || oldRole == role) return 0;
        post(this, h -> h.onClientRoleChanged(oldRole, role, new ClientRoleOptions()));
        boolean nowVisible = visible();
        if (wasVisible != nowVisible) {
            final int myUid = uid;
            for (RtcEngine peer : peers()) {
                if (nowVisible) announceTo(peer);
                else post(peer, h -> h.onUserOffline(myUid, Constants.USER_OFFLINE_BECOME_AUDIENCE));
            }
        }
        return 0;
    }

    /**
     * The media-player fields are ignored here, while the SDK starts or stops publishing that
     * player's audio.
     */
    public int updateChannelMediaOptions(ChannelMediaOptions options) {
        if (destroyed) return Constants.ERR_NOT_INITIALIZED;
        if (options == null) return Constants.ERR_INVALID_ARGUMENT;
        if (options.clientRoleType != null) setClientRole(options.clientRoleType);
        if (options.publishMicrophoneTrack != null) muteLocalAudioStream(!options.publishMicrophoneTrack);
        if (options.publishCameraTrack != null) muteLocalVideoStream(!options.publishCameraTrack);
        return 0;
    }

    private void applyOptions(ChannelMediaOptions options) {
        if (options == null) return;
        if (options.clientRoleType != null) clientRole = options.clientRoleType;
        if (options.publishMicrophoneTrack != null) audioMuted = !options.publishMicrophoneTrack;
        if (options.publishCameraTrack != null) videoMuted = !options.publishCameraTrack;
    }

    // ---- local audio / video ------------------------------------------------------------------

    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        reportAudio();
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        post(this, h -> h.onLocalAudioStateChanged(enabled ? Constants.LOCAL_AUDIO_STREAM_STATE_RECORDING
                : Constants.LOCAL_AUDIO_STREAM_STATE_STOPPED, 0));
        reportAudio();
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        videoMuted = muted;
        if (channel == null || !visible()) return 0;
        final int myUid = uid;
        final int state = remoteVideoState();
        for (RtcEngine peer : peers()) {
            post(peer, h -> h.onUserMuteVideo(myUid, muted));
            post(peer, h -> h.onRemoteVideoStateChanged(myUid, state, remoteReason(muted), 0));
        }
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        post(this, h -> h.onLocalVideoStateChanged(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY,
                enabled ? Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING : Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED, 0));
        if (channel == null || !visible()) return 0;
        final int myUid = uid;
        final int state = remoteVideoState();
        for (RtcEngine peer : peers()) {
            post(peer, h -> h.onUserEnableLocalVideo(myUid, enabled));
            post(peer, h -> h.onRemoteVideoStateChanged(myUid, state, remoteReason(!enabled), 0));
        }
        return 0;
    }

    /**
     * This call and the video set-up calls below it only return 0. No camera opens and nothing is
     * encoded or drawn, unlike the SDK, which sets up capture, encoding and rendering.
     */
    public int enableVideo() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return 0;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration configuration) {
        return 0;
    }

    /** The face beauty last asked for: whether it is on, and its levels (null before any). */
    public boolean beautyEnabled;
    public BeautyOptions beautyOptions;

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        beautyOptions = options;
        return 0;
    }

    /** The face shaping last asked for: whether it is on, and each area's intensity by area. */
    public boolean faceShapeEnabled;
    public final Map<Integer, Integer> faceShapeAreas = new HashMap<>();

    /**
     * The options argument is ignored and only the on/off flag is kept. The SDK applies the given
     * shaping style.
     */
    public int setFaceShapeBeautyOptions(boolean enabled, FaceShapeBeautyOptions options) {
        faceShapeEnabled = enabled;
        return 0;
    }

    public int setFaceShapeAreaOptions(FaceShapeAreaOptions options) {
        faceShapeAreas.put(options.shapeArea, options.shapeIntensity);
        return 0;
    }

    public int setVoiceBeautifierPreset(int preset) {
        return 0;
    }

    public int setAudioEffectPreset(int preset) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        // Only the SDK's range of 0 to 400 is checked here. The recording level itself never
        // changes.
        return volume < 0 || volume > 400 ? Constants.ERR_INVALID_ARGUMENT : 0;
    }

    public int loadExtensionProvider(String path) {
        return 0;
    }

    // ---- remote users -------------------------------------------------------------------------

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return Constants.ERR_INVALID_ARGUMENT;
        if (canvas.view == null) remoteCanvases.remove(canvas.uid);
        else remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        VideoCanvas canvas = remoteCanvases.get(uid);
        if (canvas != null) {
            canvas.renderMode = renderMode;
            canvas.mirrorMode = mirrorMode;
        }
        return 0;
    }

    /**
     * Returns 0 without effect. In the SDK, this call stops or resumes receiving that user's
     * audio.
     */
    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int setRemoteSubscribeFallbackOption(int option) {
        return 0;
    }

    // ---- data streams -------------------------------------------------------------------------

    public int createDataStream(DataStreamConfig config) {
        if (destroyed) return Constants.ERR_NOT_INITIALIZED;
        int id = nextStreamId++;
        streamIds.add(id);
        return id;
    }

    /**
     * No size or rate limit is checked here, unlike the SDK, which takes messages of up to 1 KB.
     */
    public int sendStreamMessage(int streamId, byte[] message) {
        if (channel == null) return Constants.ERR_REFUSED;
        if (!streamIds.contains(streamId) || message == null) return Constants.ERR_INVALID_ARGUMENT;
        final int myUid = uid;
        for (RtcEngine peer : peers()) {
            final byte[] copy = message.clone();
            post(peer, h -> h.onStreamMessage(myUid, streamId, copy));
        }
        return 0;
    }

    // ---- plumbing -----------------------------------------------------------------------------

    private interface Call {
        void on(IRtcEngineEventHandler handler);
    }

    /**
     * Every callback runs on the main looper, unlike the SDK, which calls handlers on a thread of
     * its own.
     */
    private static void post(RtcEngine target, Call call) {
        MAIN.post(() -> {
            for (IRtcEngineEventHandler handler : target.handlers) call.on(handler);
        });
    }

    private boolean visible() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private List<RtcEngine> peers() {
        synchronized (CHANNELS) {
            List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
            List<RtcEngine> result = members == null ? new ArrayList<>() : new ArrayList<>(members);
            result.remove(this);
            return result;
        }
    }

    /** Tells peer that this engine's user is in the channel, with its current mute states. */
    private void announceTo(RtcEngine peer) {
        final int myUid = uid;
        final boolean noAudio = audioMuted || !localAudioEnabled;
        final boolean noVideo = videoMuted || !localVideoEnabled;
        post(peer, h -> h.onUserJoined(myUid, 0));
        if (noAudio) post(peer, h -> h.onUserMuteAudio(myUid, true));
        if (noVideo) post(peer, h -> h.onUserMuteVideo(myUid, true));
    }

    private void reportAudio() {
        if (channel == null || !visible()) return;
        final int myUid = uid;
        final boolean silent = audioMuted || !localAudioEnabled;
        for (RtcEngine peer : peers()) {
            post(peer, h -> h.onUserMuteAudio(myUid, silent));
            post(peer, h -> h.onRemoteAudioStateChanged(myUid, silent ? Constants.REMOTE_AUDIO_STATE_STOPPED
                    : Constants.REMOTE_AUDIO_STATE_DECODING, remoteReason(silent), 0));
        }
    }

    private int remoteVideoState() {
        return videoMuted || !localVideoEnabled ? Constants.REMOTE_VIDEO_STATE_STOPPED : Constants.REMOTE_VIDEO_STATE_DECODING;
    }

    private static int remoteReason(boolean stopped) {
        return stopped ? Constants.REMOTE_STATE_REASON_REMOTE_MUTED : Constants.REMOTE_STATE_REASON_REMOTE_UNMUTED;
    }
}
