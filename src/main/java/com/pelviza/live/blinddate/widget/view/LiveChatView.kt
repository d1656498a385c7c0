package com.pelviza.live.blinddate.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.live.blinddate.page.live.adapter.LiveChatAdapter
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean

/**
 * The chat list of a live room: messages are appended at the bottom and the list follows them.
 * Taps on a message, on a sender's avatar and on a system message's link go to
 * [OnLiveChatViewClickListener].
 */
class LiveChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnLiveChatViewClickListener {
        fun onMessageClick(liveChatBean: LiveChatBean)
        fun onSystemMessageClick(liveChatBean: LiveChatBean)
        fun onUserClick(liveChatBean: LiveChatBean)
    }

    private val messages = ArrayList<LiveChatBean>()
    private val chatAdapter = LiveChatAdapter(context, messages)
    private val recyclerView = RecyclerView(context)
    private var clickListener: OnLiveChatViewClickListener? = null

    /** Room and owner of the messages shown, as given by [setRoomInfo]. */
    var roomId: String = ""
        private set
    var ownerId: String = ""
        private set

    init {
        recyclerView.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        recyclerView.adapter = chatAdapter
        recyclerView.overScrollMode = OVER_SCROLL_NEVER
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        chatAdapter.setOnItemClickListener { position ->
            messages.getOrNull(position)?.let { clickListener?.onMessageClick(it) }
        }
        chatAdapter.setOnItemChildClickListener { _, _, position ->
            messages.getOrNull(position)?.let { clickListener?.onUserClick(it) }
        }
        chatAdapter.setOnRichTextClickListener { _, position ->
            messages.getOrNull(position)?.let { clickListener?.onSystemMessageClick(it) }
        }
    }

    fun setOnLiveChatViewClickListener(listener: OnLiveChatViewClickListener) {
        clickListener = listener
    }

    fun addMessage(bean: LiveChatBean) {
        messages.add(bean)
        chatAdapter.notifyItemInserted(messages.size - 1)
        recyclerView.scrollToPosition(messages.size - 1)
    }

    /** Shows the room's notice as an announcement; an empty notice adds nothing. */
    fun setRoomNotice(notice: String?) {
        if (!notice.isNullOrEmpty()) addMessage(LiveChatBean(MESSAGE_ANNOUNCEMENT, notice))
    }

    fun setRoomInfo(roomId: String?, ownerId: String?) {
        this.roomId = roomId ?: ""
        this.ownerId = ownerId ?: ""
    }

    /** Shows a welcome system message with its title; an empty content adds nothing. */
    fun showWelcome(title: String?, content: String?) {
        if (content.isNullOrEmpty()) return
        addMessage(LiveChatBean(MESSAGE_SYSTEM, content).apply {
            systemTitle = title ?: ""
            systemContent = content
            systemUrl = ""
        })
    }

    /** Sets the new status on the red-pack messages of [redPackId]. */
    fun updateRedPackStatus(redPackId: String, redStatus: String) {
        messages.forEachIndexed { index, bean ->
            if (bean.messageType == MESSAGE_RED_PACK && bean.redPackId == redPackId) {
                bean.redStatus = redStatus
                chatAdapter.notifyItemChanged(index)
            }
        }
    }

    /** Marks the join-group invitations as joined. */
    fun onJoinGroupSuccess() {
        messages.forEachIndexed { index, bean ->
            if (bean.messageType == MESSAGE_GUIDE_JOIN_GROUP) {
                bean.isGroupMember = "1"
                chatAdapter.notifyItemChanged(index)
            }
        }
    }

    /** Clears the list and drops the listener, e.g. when the room closes. */
    fun release() {
        clickListener = null
        val count = messages.size
        messages.clear()
        chatAdapter.notifyItemRangeRemoved(0, count)
    }

    private companion object {
        // Message types as the chat adapter lays them out.
        const val MESSAGE_ANNOUNCEMENT = -1
        const val MESSAGE_SYSTEM = -2
        const val MESSAGE_RED_PACK = -8
        const val MESSAGE_GUIDE_JOIN_GROUP = -12
    }
}
