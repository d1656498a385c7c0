/*
 * Replaces the RongIM conversation list behaviour while this list fragment exists. Taps open a
 * group or private conversation, long presses ask before deleting a conversation, and avatar taps
 * open a group or user detail page. A single listener object holds all four callbacks. It is
 * installed globally in onCreate and cleared in onDestroy. A confirmed delete runs as a chain:
 * dialog, removeConversation, then cleanHistoryMessages. Each end of that chain shows a toast and
 * dismisses the dialog.
 */
package com.pelviza.live.blinddate.page.imkit.message

import android.content.Context
import android.os.Bundle
import android.view.View
import com.pelviza.live.blinddate.page.imkit.GroupDetailActivity
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import com.pelviza.live.blinddate.widget.dialog.ConfirmCancelDialog
import com.pelviza.live.lib.common.widget.dialog.BaseDialogFragment
import io.rong.imkit.RongIM
import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imkit.model.UIConversation
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import unnamed.ActivityNavigator
import unnamed.ConversationLauncher
import unnamed.TextExtensions
import unnamed.ToastUtils2

class CustomChatListFragmentWrapper : ConversationListFragment() {

    /**
     * Each callback returns true when it acted on the event and false when it leaves the event
     * unhandled.
     */
    private val behaviorListener = object : RongIM.ConversationListBehaviorListener {
        override fun onConversationClick(
            context: Context?,
            view: View?,
            conversation: UIConversation?
        ): Boolean {
            // Compares the types by their value codes. A group row opens through
            // openGroupConversation with false as the last argument. Any other non-null type falls
            // through to the private branch.
            if (conversation != null && conversation.conversationType.value == Conversation.ConversationType.GROUP.value) {
                ConversationLauncher.openGroupConversation(
                    context!!,
                    conversation.conversationTargetId,
                    conversation.uiConversationTitle,
                    false
                )
                return true
            }
            if (conversation != null) {
                ConversationLauncher.openPrivateConversationWithStyle(
                    context!!,
                    conversation.conversationTargetId,
                    conversation.uiConversationTitle,
                )
                return true
            }
            // Reached only when conversation is null.
            return false
        }

        override fun onConversationPortraitLongClick(
            context: Context?,
            type: Conversation.ConversationType?,
            userId: String?
        ): Boolean {
            return false
        }

        override fun onConversationLongClick(
            context: Context?,
            view: View?,
            conversation: UIConversation?
        ): Boolean {
            if (conversation == null) {
                return false
            }
            // Captured before the dialog is built, so the callbacks below use this id even after
            // the list changes.
            val targetId = conversation.conversationTargetId
            // When this returns true, the long press is reported unhandled and no dialog appears.
            if (TextExtensions.fastDoubleClick()) {
                return false
            }
            val qqd = ConfirmCancelDialog.newInstance(
                "要永久清空该聊天记录吗？\n该操作不可撤销哦",
                "取消",
                "删除"
            )
            // onCancel is the cancel button and onConfirm the delete button.
            qqd.setOnQuickDialogClickListener(object : BaseDialogFragment.OnButtonClickListener<ConfirmCancelDialog> {
                override fun onCancel(dialog: ConfirmCancelDialog) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: ConfirmCancelDialog) {
                    // The conversation entry is removed first. Only when that succeeds are its
                    // stored messages cleaned. If removal fails, the history stays untouched.
                    RongIM.getInstance().removeConversation(
                        conversation.conversationType,
                        targetId, object : RongIMClient.ResultCallback<Boolean>() {
                            override fun onError(e: RongIMClient.ErrorCode?) {
                                // Builds the failure text from the error. A null code gives the
                                // generic text. A code with message "x" and value 5 gives "x(5)".
                                // An empty message gives the generic text followed by the value in
                                // parentheses.
                                val msg =
                                    if (e == null) "会话删除失败" else if (e.message.isNotEmpty()) "${e.message}(${e.value})" else "会话删除失败(${e.value})"
                                ToastUtils2.show(msg)
                                dialog.dismiss()
                            }

                            override fun onSuccess(result: Boolean?) {
                                // Runs only after removeConversation reports success, with
                                // timestamp 0L and true as shown.
                                RongIMClient.getInstance().cleanHistoryMessages(
                                    conversation.conversationType,
                                    targetId,
                                    0L,
                                    true,
                                    object : RongIMClient.OperationCallback() {
                                        override fun onSuccess() {
                                            ToastUtils2.show("删除成功")
                                            // The dialog stays open until one of these callbacks
                                            // finishes, so it covers the whole request chain.
                                            dialog.dismiss()
                                        }

                                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                                            // Same text rules as the removal error, with a
                                            // history-specific generic text.
                                            val msg =
                                                if (errorCode == null) "聊天记录删除失败" else if (errorCode.message.isNotEmpty()) "${errorCode.message}(${errorCode.value})" else "聊天记录删除失败(${errorCode.value})"
                                            ToastUtils2.show(msg)
                                            dialog.dismiss()
                                        }
                                    }
                                )
                            }

                        })
                }
            })
            // Shown on childFragmentManager, which ties the dialog to this fragment rather than to
            // the activity.
            qqd.show(childFragmentManager)
            return true
        }

        override fun onConversationPortraitClick(
            context: Context?,
            conversationType: Conversation.ConversationType?,
            userId: String?
        ): Boolean {
            // A null or empty id is left unhandled.
            if (userId.isNullOrEmpty()) {
                return false
            }
            // group ids start with "G", everything else is a user id
            if (userId.startsWith("G", true)) {
                val args = Bundle()
                args.putString("key_group_id", userId)
                ActivityNavigator.start(
                    this@CustomChatListFragmentWrapper,
                    GroupDetailActivity::class.java,
                    args
                )
            } else {
                val args = Bundle()
                args.putString("key_user_id", userId)
                ActivityNavigator.start(
                    this@CustomChatListFragmentWrapper,
                    UserHomeActivity::class.java,
                    args
                )
            }

            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces whatever global listener was set before this fragment was created.
        RongIM.setConversationListBehaviorListener(behaviorListener)
    }

    override fun onDestroy() {
        // Resets the global listener to null rather than to any earlier one. Nothing handles these
        // events after this until another listener is set.
        RongIM.setConversationListBehaviorListener(null)
        super.onDestroy()
    }

}
