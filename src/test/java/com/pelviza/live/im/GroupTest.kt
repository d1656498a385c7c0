/*
 * Exercises group features against the seeded group G1001: the groups page, the group page reached
 * from a conversation avatar, joining and quitting, removing a member, renaming and inviting.
 * group() reads the group straight from store.seed on every call, so members() and the name checks
 * see what the app's requests changed. openGroup starts the group page directly and waits until it
 * shows the seeded name before a test taps on it. Tests that change shared seed data put it back
 * in finally blocks, so a failing assertion does not leave a renamed group or an extra friend for
 * later tests.
 */
package com.pelviza.live.im

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.imkit.GroupDetailActivity
import com.pelviza.live.blinddate.page.imkit.GroupListFragment
import com.pelviza.live.blinddate.page.imkit.InviteJoinGroupListActivity
import com.pelviza.live.blinddate.page.imkit.LiveGroupMemberActivity
import com.pelviza.live.blinddate.page.imkit.message.CustomChatListFragmentWrapper
import com.pelviza.live.near.awaitDrawn
import com.pelviza.live.near.clickInDialog
import com.pelviza.live.near.clickText
import com.pelviza.live.near.follow
import com.pelviza.live.near.latestDialog
import com.pelviza.live.near.listShows
import com.pelviza.live.near.row
import com.pelviza.live.near.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ConversationLauncher
import unnamed.PreferenceStore

class GroupTest : ImTest() {
    /**
     * single() fails if the seed holds no group G1001 or more than one.
     */
    private fun group(): JsonObject = store.seed["groups"].asJsonArray.map { it.asJsonObject }.single { it["groupId"].asString == "G1001" }
    /**
     * Member user ids in seed order, read again on each call so joins and removals show up.
     */
    private fun members() = group()["members"].asJsonArray.map { it.asJsonObject["userId"].asString }

    /** The group page as the conversation list's group avatar opens it. */
    private fun openGroup(): GroupDetailActivity {
        val detail = start<GroupDetailActivity>(Intent().putExtra("key_group_id", "G1001"))
        // Waiting on the seeded name makes sure the page has loaded the group before anything on
        // it is tapped.
        assertTrue(await { detail.binding.tvGroupName.text == group()["groupName"].asString })
        return detail
    }

    @Test
    fun groupsPageListsMyGroupsAndOpensTheGroupChat() {
        loginAs("10002")
        val (main, messages) = openMessageTab(page = 2)
        val list = messages.childFragmentManager.fragments.filterIsInstance<GroupListFragment>().single().binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "杭州单身交友群") })
        click(row(list, "杭州单身交友群")!!)
        val chat = openChat(main)
        // The chat is reached through a URI: its path names a group conversation and its targetId
        // query carries the group id.
        assertEquals("/conversation/group", chat.intent.data!!.path)
        assertEquals("G1001", chat.intent.data!!.getQueryParameter("targetId"))
    }

    /** A group conversation's avatar in the message list leads to the group's page. */
    @Test
    fun groupAvatarInTheConversationListOpensTheGroupPage() {
        PreferenceStore.put("KEY_IGNORE_WARNING_MSG_TEXT", true)
        signIn("10002")
        val host = start<MainActivity>()
        // Opens the group chat directly and sends a text, so the group appears as a conversation
        // in the message list.
        ConversationLauncher.openGroupConversation(host, "G1001", "杭州单身交友群", false)
        send(openChat(host), "群里有人吗")
        val (main, messages) = openMessageTab()
        // The conversation list is a kit ListView, so rows are located by listPosition instead of
        // row().
        val list = messages.childFragmentManager.fragments.filterIsInstance<CustomChatListFragmentWrapper>().single().view as ListView
        assertTrue(awaitDrawn { listPosition(list, "群里有人吗") >= 0 })
        // The first child of the matching row is tapped as the avatar; the intent it starts must
        // be the group page for G1001.
        click((list.getChildAt(listPosition(list, "群里有人吗")) as ViewGroup).getChildAt(0))
        val page = nextScreen(main)!!
        assertEquals(GroupDetailActivity::class.java.name, page.component!!.className)
        assertEquals("G1001", page.getStringExtra("key_group_id"))
    }

    @Test
    fun visitorJoinsAGroupThenQuitsFromTheMemberList() {
        // A new visitor outside G1001, so the page must offer joining.
        signIn("10961").addProperty("nickName", "路人甲")
        val detail = openGroup()
        assertEquals("加入群聊", detail.binding.tvJoin.text)
        click(detail.binding.tvJoin)
        // Joining must both add the user to the seed's member list and switch the button to
        // sending a message.
        assertTrue(await { "10961" in members() && detail.binding.tvJoin.text == "发消息" })
        val (_, messages) = openMessageTab(page = 2)
        val groups = messages.childFragmentManager.fragments.filterIsInstance<GroupListFragment>().single().binding.recyclerView
        assertTrue(awaitDrawn { listShows(groups, "杭州单身交友群") })

        click(detail.binding.tvMore)
        val list = follow(detail, LiveGroupMemberActivity::class.java)
        assertTrue(awaitDrawn { listShows(list.binding.recyclerView, "路人甲") && listShows(list.binding.recyclerView, "小雨") })
        click(list.binding.tvExit)
        // Confirms the quit in the dialog.
        clickInDialog("退出")
        assertTrue(await { list.isFinishing })
        assertTrue("10961" !in members())
        // J72: coming back to the groups tab, the group she left is gone
        fun tab(title: String) = ArrayList<View>().also { messages.binding.indicatorView.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.single()
        // Switching to another tab and back; afterwards the groups list must no longer show the
        // group that was left.
        tap(tab("消息"))
        tap(tab("群组"))
        assertTrue(awaitDrawn { !listShows(groups, "杭州单身交友群") })
    }

    @Test
    fun ownerRemovesAMember() {
        signIn("10003")
        (store.users["10962"] ?: store.newUser("10962")).addProperty("nickName", "要移除的人")
        // Adds the user to the seed as a plain member so the owner has someone to remove.
        group()["members"].asJsonArray.add(JsonObject().apply { addProperty("userId", "10962"); addProperty("role", "MEMBER") })
        val detail = openGroup()
        val tiles = detail.binding.recyclerView
        assertTrue(awaitDrawn { listShows(tiles, "要移除的人") })
        // J74: the remove tile says what it does
        tap(row(tiles, "移除")!!.findViewById(R.id.headView))
        val manage = follow(detail, LiveGroupMemberActivity::class.java)
        val list = manage.binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "要移除的人") })
        click(row(list, "要移除的人")!!)
        // Selecting one member puts the count 1 into the button text.
        assertEquals("移除(1)", manage.binding.tvExit.text)
        click(manage.binding.tvExit)
        assertTrue(awaitDrawn { !listShows(list, "要移除的人") })
        assertTrue("10962" !in members())
    }

    @Test
    fun ownerRenamesTheGroup() {
        signIn("10003")
        val name = group()["groupName"].asString
        val detail = openGroup()
        click(detail.binding.tvManage)
        val form = latestDialog()
        // The rename field is found as a view showing the current name; first() takes the EditText
        // among the matches.
        val shown = ArrayList<View>().also { form.window!!.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
        shown.filterIsInstance<EditText>().first().setText("西湖边交友群")
        clickText(form.window!!.decorView, "保存")
        // finally restores the seeded name even when an assertion fails.
        try {
            assertTrue(await { detail.binding.tvGroupName.text == "西湖边交友群" })
            assertEquals("西湖边交友群", group()["groupName"].asString)
        } finally {
            group().addProperty("groupName", name)
        }
    }

    @Test
    fun ownerInvitesAFriendIntoTheGroup() {
        signIn("10003")
        (store.users["10963"] ?: store.newUser("10963")).addProperty("nickName", "小林")
        // Makes the new user a friend of the owner so the invite list offers them; finally removes
        // the friend again.
        val friends = store.users["10003"]!!["friends"].asJsonArray
        friends.add("10963")
        try {
            val detail = openGroup()
            val tiles = detail.binding.recyclerView
            // J73: the invite tile says what it does
            assertTrue(awaitDrawn { listShows(tiles, "邀请") })
            tap(row(tiles, "邀请")!!.findViewById(R.id.headView))
            val invite = follow(detail, InviteJoinGroupListActivity::class.java)
            assertTrue(awaitDrawn { listShows(invite.binding.recyclerView, "小林") })
            click(row(invite.binding.recyclerView, "小林")!!)
            clickText(invite.barView!!, "完成")
            assertTrue(awaitDrawn { invite.isFinishing })
            assertEquals("邀请已发送", lastToast())
            // history shows non-text messages as their class name in brackets, so this checks that
            // an invite message arrived.
            assertEquals("[CustomImInviteMessage]", history("10963").last())

            // signed in as 小林, the conversation list shows the invite in the words the app sent it with
            loginAs("10963")
            val (main, messages) = openMessageTab()
            val conversations = messages.childFragmentManager.fragments.filterIsInstance<CustomChatListFragmentWrapper>().single().view as ListView
            assertTrue(awaitDrawn { listPosition(conversations, "邀请加群通知") >= 0 })
            // and the chat shows it in the same words
            tapItem(conversations, listPosition(conversations, "邀请加群通知"))
            val chat = openChat(main)
            // The chat must show some text ending in a colon followed by the same notice words as
            // the list.
            assertTrue(awaitDrawn { texts(chat.conversation().requireView()).any { it.endsWith(": 邀请加群通知") } })
        } finally {
            friends.remove(JsonPrimitive("10963"))
        }
    }
}
