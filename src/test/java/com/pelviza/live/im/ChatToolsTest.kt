/*
 * Drives the chat screen's tools from a signed-in user's friends list. chatWith opens a chat by
 * tapping a friend row and returns the chat's controller. sendPhone picks the phone-number item of
 * the chat menu, types a number into the dialog and confirms it. The tests check that a chosen
 * quick phrase fills the input box, that a number reaches a friend's history but not a stranger's,
 * and that stopping and restarting the chat does not make one send arrive twice.
 */
package com.pelviza.live.im

import android.content.Intent
import android.widget.EditText
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.imkit.ChatActivity
import com.pelviza.live.blinddate.page.imkit.FriendListFragment
import com.pelviza.live.blinddate.page.imkit.QuickPhraseActivity
import com.pelviza.live.blinddate.page.imkit.message.TelNumberSendDialog
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import com.pelviza.live.near.awaitDrawn
import com.pelviza.live.near.follow
import com.pelviza.live.near.listShows
import com.pelviza.live.near.row
import com.pelviza.live.near.rowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import unnamed.PreferenceStore

class ChatToolsTest : ImTest() {

    /**
     * Opens page 1 of the message tab, waits until a row showing [name] is drawn, taps it and
     * resolves the chat the tap asked for; the controller is returned so a caller can drive the
     * chat's lifecycle.
     */
    private fun chatWith(name: String): ActivityController<ChatActivity> {
        // Stored before any screen of this flow is started.
        PreferenceStore.put("KEY_IGNORE_WARNING_MSG_TEXT", true)
        val (main, messages) = openMessageTab(page = 1)
        val list = messages.childFragmentManager.fragments.filterIsInstance<FriendListFragment>().single().binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, name) })
        click(row(list, name)!!)
        return openChatController(main)
    }

    private fun sendPhone(chat: ChatActivity, phone: String): TelNumberSendDialog {
        chatMenu(chat, "发送手机号")
        // single() fails the test unless exactly one phone dialog is attached to the chat.
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<TelNumberSendDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.et).setText(phone)
        click(dialog.requireView().findViewById(R.id.tvOk))
        return dialog
    }

    @Test
    fun quickPhraseFillsTheInputBox() {
        loginAs("10003")
        val chat = chatWith("阿哲").get()
        chatMenu(chat, "快捷语")
        val phrases = follow(chat, QuickPhraseActivity::class.java)
        val list = phrases.binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "你好呀，很高兴认识你") })
        click(rowView(list, "你好呀，很高兴认识你", R.id.tvUse)!!)
        // Using a phrase must close the phrase page and hand its text back to the chat's input
        // box.
        assertTrue(phrases.isFinishing)
        assertEquals("你好呀，很高兴认识你", chat.conversation().extension.inputEditText.text.toString())
    }

    @Test
    fun phoneNumberIsSentToAFriend() {
        loginAs("10003")
        val chat = chatWith("阿哲").get()
        val dialog = sendPhone(chat, "13800000001")
        // The number arrives asynchronously, so the history with user 10002 is polled until its
        // newest text matches.
        assertTrue(await { history("10002").lastOrNull() == "13800000001" })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun phoneNumberIsNotSentToAStranger() {
        signIn("10951")
        (store.users["10952"] ?: store.newUser("10952")).addProperty("nickName", "新朋友")
        PreferenceStore.put("KEY_IGNORE_WARNING_MSG_TEXT", true)
        val home = start<UserHomeActivity>(Intent().putExtra("key_user_id", "10952"))
        click(home.binding.llChat)
        val dialog = sendPhone(openChatController(home).get(), "13900000009")
        // The dialog must close even though nothing may reach the stranger's history.
        assertTrue(await { !dialog.isAdded })
        assertTrue(history("10952").isEmpty())
    }

    /** Leaving the chat and coming back (here: to pick a quick phrase) must not send a number twice. */
    @Test
    fun phoneNumberIsSentOnceAfterTheChatWasLeftAndReopened() {
        loginAs("10003")
        val controller = chatWith("阿哲")
        // A full stop and restart of the same chat; a second send of the number would show up as a
        // repeated entry.
        controller.pause().stop()
        controller.restart().start().resume()
        settle()
        // Counting first lets drop(before) keep only what this send adds, e.g. 3 earlier texts
        // plus the number leave just the number.
        val before = history("10002").size
        sendPhone(controller.get(), "13800000001")
        settle()
        assertEquals(listOf("13800000001"), history("10002").drop(before))
    }
}
