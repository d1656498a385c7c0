package com.pelviza.live.blinddate.page.imkit

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityChatBinding
import com.pelviza.live.blinddate.entity.UserRelationBean
import com.pelviza.live.blinddate.page.imkit.message.ChatConversationFragment
import com.pelviza.live.blinddate.page.imkit.message.TelNumberSendDialog
import com.pelviza.live.blinddate.page.imkit.viewModel.ViewModelMessage
import io.rong.imlib.model.Conversation

/**
 * The conversation screen that RongIM opens (rong://<package>/conversation/<type>?targetId=..&title=..):
 * hosts [ChatConversationFragment], loads the relation with the other user of a private chat (the
 * fragment checks blacklist and friends-only chat against it before sending), and offers quick
 * phrases, sending one's phone number (private chat) and the group's page (group chat).
 */
class ChatActivity : CommonActivity<ActivityChatBinding, ViewModelMessage>(ActivityChatBinding::inflate) {

    private val conversationType: Conversation.ConversationType by lazy {
        val typeName = intent.data?.lastPathSegment
        Conversation.ConversationType.values().firstOrNull { it.getName().equals(typeName, true) }
            ?: Conversation.ConversationType.PRIVATE
    }
    private val targetId: String by lazy {
        intent.data?.getQueryParameter("targetId") ?: intent.getStringExtra("key_user_id") ?: ""
    }

    /** The room this chat belongs to, when the launcher names one. */
    private val chatRoomId: String by lazy { intent.getStringExtra("key_room_id") ?: "" }

    /** The relation with the other user, once loaded. */
    private var relation: UserRelationBean? = null

    override fun createViewModel(): ViewModelMessage = ViewModelProvider(this)[ViewModelMessage::class.java]

    override fun configToolbar(builder: BarView.Builder): BarView.Builder =
        builder.setTitle(intent.data?.getQueryParameter("title") ?: "")
            .setRightText("更多")
            .setRightClickListener { showMoreMenu() }

    override fun initView() {
        // The conversation fragment lives in the root FrameLayout; a fixed id lets a restored
        // fragment find its container again.
        mBinding.root.id = R.id.fl_container
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, ChatConversationFragment())
                .commit()
        }
    }

    override fun initObserver() {
        viewModel.userRelation.observe(this) {
            if (it.customUserId != targetId) return@observe
            relation = it
            current = it
        }
    }

    override fun initData() {
        if (conversationType == Conversation.ConversationType.PRIVATE && targetId.isNotEmpty()) {
            viewModel.fetchUserRelation(targetId)
        }
    }

    override fun onResume() {
        super.onResume()
        current = relation
    }

    override fun onDestroy() {
        if (current === relation) current = null
        super.onDestroy()
    }

    fun getRoomId(): String = chatRoomId

    /** The longest text one message may carry; longer input is cut to it before sending. */
    fun getTextFormatArgument(): Int = MAX_TEXT_LENGTH

    private fun showMoreMenu() {
        val isPrivate = conversationType == Conversation.ConversationType.PRIVATE
        val items = arrayOf("快捷语", if (isPrivate) "发送手机号" else "群资料")
        AlertDialog.Builder(this)
            .setItems(items) { _, which ->
                when {
                    which == 0 -> startActivity(Intent(this, QuickPhraseActivity::class.java))
                    isPrivate -> TelNumberSendDialog.newInstance(targetId).show(supportFragmentManager)
                    else -> startActivity(Intent(this, GroupDetailActivity::class.java).putExtra("key_group_id", targetId))
                }
            }
            .show()
    }

    companion object {
        private const val MAX_TEXT_LENGTH = 500

        /** The relation of the chat on screen (null before it is loaded). */
        private var current: UserRelationBean? = null

        @JvmStatic
        fun getUserRelation(): UserRelationBean? = current
    }
}
