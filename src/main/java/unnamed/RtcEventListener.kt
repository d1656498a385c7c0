package unnamed

import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

/** A room's RTC state: remote and local video, the connection, and the chat lines it adds. */
interface RtcEventListener {
    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)
    fun onLocalVideoStateChanged(state: Int, error: Int)
    fun addChatMessage(bean: LiveChatBean?)
    fun onConnectionStateChanged(type: Int, value: Int) {}
    fun onRtcError(code: Int) {}
    fun onConnectionLost() {}
}
