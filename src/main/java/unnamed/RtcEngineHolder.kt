package unnamed

import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.CustomApplication
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live rooms' RTC engine: one engine for the app, joined to the channel of the room on screen.
 * Seat videos are bound to seat positions by user id ([bindSeatUid]); a user on a seat publishes
 * (broadcaster), everyone else listens (audience). The engine's callbacks reach the rooms added with
 * [addEventHandler], under the names each room handles them.
 */
object RtcEngineHolder {

    private var engine: RtcEngine? = null
    private val rooms = CopyOnWriteArrayList<BaseLiveActivity>()
    private val seatUids = LinkedHashMap<String, String>()
    private var localUid = 0
    private var channel: String? = null
    private var localVideoOn = true

    private val handler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            localUid = uid
            rooms.forEach { it.onJoinChannelSuccess(channel, uid, elapsed) }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            rooms.forEach {
                (it as? LiveRoomActionListener)?.onRemoteJoin(uid, elapsed)
                (it as? LiveSevenCallback)?.onUserChanged(uid, elapsed)
                (it as? LiveRoomViewClickListener)?.onRtcUserEvent(uid, elapsed)
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            rooms.forEach {
                (it as? LiveRoomActionListener)?.onRtcUserLeave(uid, reason)
                (it as? LiveSevenCallback)?.onChannelOffline(uid, reason)
                (it as? LiveRoomViewClickListener)?.onRtcUserOfflineReason(uid, reason)
            }
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            rooms.forEach {
                (it as? RoomEventListener)?.onUserMuteAudio(uid, muted)
                (it as? LiveSevenCallback)?.onSeatStateChanged(uid, muted)
                (it as? LiveRoomViewClickListener)?.onMicrophoneMuteChanged(uid, muted)
            }
        }

        override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
            rooms.forEach {
                (it as? LiveSevenCallback)?.onSeatMuteChanged(uid, enabled)
                (it as? LiveRoomViewClickListener)?.onVideoStateChanged(uid, enabled)
            }
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            rooms.forEach {
                (it as? LiveRoomActionListener)?.onChannelEvent(uid, state, reason, elapsed)
                (it as? LiveSevenCallback)?.onLiveEventRefresh(uid, state, reason, elapsed)
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            rooms.forEach { it.onRemoteVideoStateChanged(uid, state, reason, elapsed) }
        }

        override fun onLocalVideoStateChanged(source: Constants.VideoSourceType, state: Int, error: Int) {
            localVideoOn = state != Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED
            rooms.forEach { it.onLocalVideoStateChanged(state, error) }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            rooms.forEach {
                (it as? RtcEventListener)?.onConnectionStateChanged(state, reason)
                (it as? LiveSevenCallback)?.onSeatStateChanged(state, reason)
                (it as? LiveRoomViewClickListener)?.onSeatUpdate(state, reason)
            }
        }
    }

    /** The engine, made on first use with the app id of the server in use. */
    @Synchronized
    fun getRtcEngine(): RtcEngine {
        engine?.let { return it }
        val context = CustomApplication.getContext()
        val appId = context.getString(if (HttpClient.get().isDebug()) R.string.agora_app_id_test else R.string.agora_app_id_prod)
        val created = RtcEngine.create(context, appId, handler)
        created.enableVideo()
        engine = created
        return created
    }

    fun addEventHandler(room: BaseLiveActivity) {
        rooms.addIfAbsent(room)
    }

    fun removeEventHandler(room: BaseLiveActivity) {
        rooms.remove(room)
    }

    /** Joins [channelName] as [uid] (0: the engine picks one), listening until the user takes a seat. */
    fun joinChannel(token: String, channelName: String, uid: Int) {
        val options = ChannelMediaOptions()
        options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
        if (uid != 0) localUid = uid
        channel = channelName
        getRtcEngine().joinChannel(token, channelName, localUid, options)
    }

    fun leaveChannel() {
        channel = null
        seatUids.clear()
        engine?.leaveChannel()
    }

    /** The local user left the seat: stops publishing and listens on in the channel. */
    fun stopPublishStream() {
        engine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        engine?.stopPreview()
    }

    /** The local user's uid in the channel. */
    fun setUid(uid: Int) {
        localUid = uid
    }

    /** Whether the engine's camera is on (as it last reported); a seat's camera switch starts from it. */
    fun isLocalVideoOn(): Boolean = localVideoOn

    /** Mutes or unmutes the local microphone; false when no engine runs. */
    fun muteLocalAudio(mute: Boolean): Boolean {
        val rtc = engine ?: return false
        return rtc.muteLocalAudioStream(mute) == 0
    }

    fun muteRemoteAudio(uid: Int, mute: Boolean) {
        engine?.muteRemoteAudioStream(uid, mute)
    }

    /** Records that user [uid] shows on seat [position]. */
    fun bindSeatUid(position: String, uid: String) {
        seatUids.entries.removeAll { it.value == uid }
        seatUids[position] = uid
    }

    /** The seat user with id [uid] among [users], or null. */
    fun findSeatUser(uid: String, users: List<ShortUserInfo>): ShortUserInfo? = users.firstOrNull { it.userId == uid }

    /** Forgets the seat of user [uid]. */
    fun removeUser(uid: String) {
        seatUids.entries.removeAll { it.value == uid }
    }

    /** Takes the local user on a seat: the camera is on and the user publishes. */
    fun prepareLocalVideo() {
        val rtc = getRtcEngine()
        rtc.enableVideo()
        rtc.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
    }

    fun setupLocalVideo(view: View, uid: Int) {
        getRtcEngine().setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    fun startPreview() {
        getRtcEngine().startPreview()
    }

    fun stopLocalPreview() {
        engine?.stopPreview()
    }

    fun setupRemoteVideo(view: View, uid: Int) {
        getRtcEngine().setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    /** Starts receiving the video of user [uid]. */
    fun subscribeRemoteVideo(uid: Int) {
        getRtcEngine().setRemoteRenderMode(uid, VideoCanvas.RENDER_MODE_HIDDEN, 0)
    }

    fun removeRemoteVideo(uid: Int) {
        engine?.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    /** Destroys the engine; the next use makes a new one. */
    @Synchronized
    fun release() {
        seatUids.clear()
        channel = null
        if (engine != null) {
            engine = null
            localVideoOn = true
            RtcEngine.destroy()
        }
    }
}
