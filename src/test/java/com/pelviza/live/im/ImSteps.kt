package com.pelviza.live.im

import android.app.Activity
import android.content.ComponentName
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.imkit.ChatActivity
import com.pelviza.live.blinddate.page.imkit.MessageFragment
import com.pelviza.live.blinddate.page.imkit.message.ChatConversationFragment
import com.pelviza.live.near.clickText
import com.pelviza.live.near.latestDialog
import com.pelviza.live.near.texts
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Base of the IM tests: chats opened by [openChat] are closed after each test, so that no chat of an
 * earlier test still listens on the app's event bus. */
abstract class ImTest : AppTest() {
    private val opened = ArrayList<ActivityController<*>>()

    fun <C : ActivityController<*>> remember(controller: C): C = controller.also { opened.add(it) }

    /** Signs [userId] in and opens the home screen, which connects the IM session as the app does. */
    fun signIn(userId: String) = loginAs(userId).also { start<MainActivity>() }

    @After
    fun closeChats() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
    }
}

/** The home screen on its message tab, showing [page] (0 messages, 1 friends, 2 groups, 3 visitors). */
fun AppTest.openMessageTab(page: Int = 0): Pair<MainActivity, MessageFragment> {
    val main = start<MainActivity>()
    click(main.findViewById(R.id.tvTabMessage))
    val messages = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
    messages.binding.viewPager.currentItem = page
    settle()
    return main to messages
}

/** Opens the conversation [from] asked Android for (a rong:// view intent), as the manifest routes it. */
fun AppTest.openChat(from: Activity): ChatActivity = openChatController(from).get()

fun AppTest.openChatController(from: Activity): ActivityController<ChatActivity> {
    check(this is ImTest) { "IM tests extend ImTest" }
    val intent = nextScreen(from) ?: throw AssertionError("${from.javaClass.simpleName} opened nothing")
    val resolved = from.packageManager.resolveActivity(intent, 0) ?: throw AssertionError("nothing handles ${intent.data}")
    assertEquals(ChatActivity::class.java.name, resolved.activityInfo.name)
    intent.component = ComponentName(from, resolved.activityInfo.name)
    val chat = remember(Robolectric.buildActivity(ChatActivity::class.java, intent).setup())
    settle()
    return chat
}

/** Picks [item] of the chat's "更多" menu. */
fun AppTest.chatMenu(chat: ChatActivity, item: String) {
    clickText(chat.barView!!, "更多")
    val menu = latestDialog() as AlertDialog
    val items = (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() }
    shadowOf(menu.listView).performItemClick(items.indexOf(item))
    settle()
}

fun ChatActivity.conversation(): ChatConversationFragment =
    supportFragmentManager.findFragmentById(R.id.fl_container) as ChatConversationFragment

/** Types [text] and taps send; the content warning, when shown, is confirmed. */
fun AppTest.send(chat: ChatActivity, text: String) {
    val fragment = chat.conversation()
    val before = ShadowDialog.getLatestDialog()
    fragment.extension.inputEditText.setText(text)
    clickText(fragment.requireView(), "发送")
    val dialog = ShadowDialog.getLatestDialog()
    if (dialog != null && dialog !== before && dialog.isShowing) click(dialog.findViewById<View>(R.id.tvConfirm))
}

/** The texts of the messages the connected IM user holds with [targetId], oldest first. */
fun AppTest.history(targetId: String, type: Conversation.ConversationType = Conversation.ConversationType.PRIVATE): List<String> {
    var result: List<Message>? = null
    RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, 100, object : RongIMClient.ResultCallback<List<Message>>() {
        override fun onSuccess(t: List<Message>) { result = t }
        override fun onError(e: RongIMClient.ErrorCode) {}
    })
    await { result != null }
    return result!!.reversed().map { (it.content as? TextMessage)?.content ?: "[${it.content.javaClass.simpleName}]" }
}

/** Taps row [position] of a kit list. */
fun AppTest.tapItem(list: ListView, position: Int) {
    shadowOf(list).performItemClick(position)
    settle()
}

/** The row of a kit list showing [text]. */
fun listPosition(list: ListView, text: String): Int =
    (0 until list.childCount).firstOrNull { texts(list.getChildAt(it)).any { t -> text in t } } ?: -1
