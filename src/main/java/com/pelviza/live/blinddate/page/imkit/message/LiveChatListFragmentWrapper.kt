/*
 * A conversation list that takes over RongIM list behaviour only when its arguments carry a
 * LiveChatListFragment. When it takes over, it saves the current global listener and restores it
 * in onDestroy. Taps first dismiss the host's dialog, then open the conversation with
 * DeviceManager's isInRoom() flag. Long presses are consumed without any action, and avatar taps
 * always open UserHomeActivity. Without that argument, the global listener is never touched.
 */
package com.pelviza.live.blinddate.page.imkit.message

import android.content.Context
import android.os.Bundle
import android.view.View
import com.pelviza.live.blinddate.page.imkit.LiveChatListFragment
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import io.rong.imkit.RongContext
import io.rong.imkit.RongIM
import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imkit.model.UIConversation
import io.rong.imlib.model.Conversation
import java.io.Serializable
import unnamed.ActivityNavigator
import unnamed.ConversationLauncher
import unnamed.DeviceManager

class LiveChatListFragmentWrapper : ConversationListFragment() {

    /**
     * Holds the listener RongContext had before binding, which may be null. onDestroy puts it
     * back.
     */
    private var previousListener: RongIM.ConversationListBehaviorListener? = null
    /**
     * Set only in bindFragment. This guard keeps an unbound instance from overwriting the global
     * listener in onDestroy.
     */
    private var listenerBound = false

    private fun bindFragment(b: LiveChatListFragment) {
        // Read before replacing, because after setConversationListBehaviorListener the old value
        // would be lost.
        previousListener = RongContext.getInstance()?.conversationListBehaviorListener
        listenerBound = true
        RongIM.setConversationListBehaviorListener(object : RongIM.ConversationListBehaviorListener {
            override fun onConversationClick(
                context: Context?,
                view: View?,
                conversation: UIConversation?
            ): Boolean {
                // A non-null dialog means the host is showing as a dialog. It is closed before
                // navigation so it does not stay above the opened conversation.
                if (b.dialog != null) {
                    b.dismiss()
                }
                if (conversation != null && conversation.conversationType.value == Conversation.ConversationType.GROUP.value) {
                    ConversationLauncher.openGroupConversation(
                        context!!,
                        conversation.conversationTargetId,
                        conversation.uiConversationTitle,
                        DeviceManager.getInstance().isInRoom()
                    )
                    return true
                }
                if (conversation != null) {
                    ConversationLauncher.openPrivateConversationWithStyle(
                        context!!,
                        conversation.conversationTargetId,
                        conversation.uiConversationTitle,
                        DeviceManager.getInstance().isInRoom()
                    )
                    return true
                }
                return false
            }

            override fun onConversationLongClick(
                context: Context?,
                view: View?,
                conversation: UIConversation?
            ): Boolean {
                // Returning true with no action consumes every long press, so this list offers no
                // delete.
                return true
            }

            override fun onConversationPortraitLongClick(
                context: Context?,
                type: Conversation.ConversationType?,
                s: String?
            ): Boolean {
                return false
            }

            override fun onConversationPortraitClick(
                context: Context?,
                type: Conversation.ConversationType?,
                userId: String?
            ): Boolean {
                // There is no "G" prefix check here, so every non-empty id opens UserHomeActivity.
                if (userId.isNullOrEmpty()) {
                    return false
                }
                val args = Bundle()
                args.putString("key_user_id", userId)
                ActivityNavigator.start(
                    this@LiveChatListFragmentWrapper,
                    UserHomeActivity::class.java,
                    args
                )
                return true
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding happens only for a LiveChatListFragment. Null or any other Serializable leaves
        // the global listener as it is.
        when (val b = arguments?.get(KEY_PAGE)) {
            null -> {
                // do nothing
            }

            is LiveChatListFragment -> {
                bindFragment(b)
            }

            else -> {
                // do nothing
            }
        }
    }

    override fun onDestroy() {
        if (listenerBound) {
            // Restores the saved listener and clears the flag, so a second onDestroy would not
            // restore it again.
            RongIM.setConversationListBehaviorListener(previousListener)
            listenerBound = false
        }
        super.onDestroy()
    }

    companion object {
        private const val KEY_PAGE = "KEY_PAGE"

        /**
         * Accepts any Serializable, but only a LiveChatListFragment leads to binding in onCreate.
         */
        fun newInstance(fragment: Serializable): LiveChatListFragmentWrapper {
            return LiveChatListFragmentWrapper().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_PAGE, fragment)
                }
            }
        }
    }

}
