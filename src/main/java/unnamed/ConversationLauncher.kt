/*
 * Opens RongIM chat screens for a private or group conversation. Each method builds a fresh Bundle
 * of extras for the chat page (the useDialogStyle flag plus the peer id, or the group type and id)
 * and passes it to RongIM's startConversation together with the conversation type, target id and
 * title. No state is kept between calls.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

object ConversationLauncher {

    /**
     * 单聊页面
     *
     * @param context
     * @param targetUid
     * @param targetUserNickName
     */
    fun openPrivateConversation(context: Context, targetUid: String, targetUserNickName: String) {
        val bundle = Bundle()
        // Dialog style is always on here; openPrivateConversationWithStyle lets the caller choose
        // it.
        bundle.putBoolean("useDialogStyle", true)
        //自定义私聊页面传入的targetId
        bundle.putString("key_user_id", targetUid)
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetUid, targetUserNickName, bundle)
    }

    fun openGroupConversation(context: Context, groupId: String, groupName: String,useDialogStyle: Boolean) {
        val bundle = Bundle()
        // The group type is stored as the GROUP enum's int value, not as the enum itself.
        bundle.putInt("key_group_type", Conversation.ConversationType.GROUP.value)
        bundle.putString("key_group_id", groupId)
        bundle.putBoolean("useDialogStyle", useDialogStyle)
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.GROUP, groupId, groupName, bundle)
    }

    /**
     * 单聊页面
     *
     * @param context
     * @param targetUid 对方id
     * @param targetUserNickName 对方昵称
     * @param useDialogStyle 是否需要弹窗样式，默认false
     */
    fun openPrivateConversationWithStyle(context: Context, targetUid: String, targetUserNickName: String,useDialogStyle: Boolean = false) {
        val bundle = Bundle()
        bundle.putBoolean("useDialogStyle", useDialogStyle)
        //自定义私聊页面传入的targetId
        bundle.putString("key_user_id", targetUid)
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetUid, targetUserNickName, bundle)
    }
}
