/*
 * Tests a user's home page, the gift wall reached from it, and the block, unfriend and report
 * entries of its toolbar menu, driving the real screens under Robolectric against the test store.
 * Each test makes fresh users with freshUser, logs one of them in, and opens screens by following
 * the intent the previous activity started. Friendships are written straight into the users' JSON,
 * and results are read back from the same JsonObjects that freshUser returned. The assertions
 * therefore rely on those objects being the records that the store itself changes.
 */
package com.pelviza.live.mine

import android.view.View
import android.widget.TextView
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.backend.MineRoutes
import com.pelviza.live.blinddate.page.mine.GiftWallActivity
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.FlowLayout
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J23 (a user's home page), J24 (gift wall), J25 (unfriend and block). */
class UserHomeTest : AppTest() {

    /** The home page of [userId], opened the way its callers open it. */
    private fun openHome(userId: String): UserHomeActivity {
        // The Mine tab is opened first so that a running MainActivity exists to start the home
        // page from; openMineTab returns only once the user name has loaded.
        val (main, _) = openMineTab()
        // main is passed as the caller, so the intent this fires is the one that nextScreen(main)
        // returns; follow then checks that it names UserHomeActivity and launches it.
        UserHomeActivity.start(userId, main)
        val home = follow(nextScreen(main), UserHomeActivity::class.java)
        // Waiting for the nickname makes sure the profile request has answered before callers tap
        // anything or assert.
        await { home.findViewById<TextView>(R.id.tvNickName).text.isNotEmpty() }
        return home
    }

    /**
     * Opens the toolbar's right-hand menu and taps the entry whose shown label equals item, so the
     * tests do not depend on where the entry sits in the menu.
     */
    private fun more(home: UserHomeActivity, item: String) {
        click(home.findViewById<com.pelviza.live.blinddate.base.toolbar.BarView>(R.id.homeBarView).rightTextView)
        // The menu is taken to be the dialog shown last, and it must be an androidx AlertDialog
        // for its listView to be read.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        shadowOf(dialog.listView).performItemClick(items.indexOf(item))
        // settle lets the chosen entry's follow-up (a confirm dialog or a new screen) appear
        // before the caller goes on.
        settle()
    }

    /**
     * Replaces each user's "friends" array with the other's id, so the friendship is two-sided
     * before the page opens.
     */
    private fun befriend(a: com.google.gson.JsonObject, b: com.google.gson.JsonObject) {
        a.add("friends", JsonArray().apply { add(b.id) })
        b.add("friends", JsonArray().apply { add(a.id) })
    }

    @Test
    fun myHomePageFromTheMineTabShowsMyProfile() {
        // Age and height are passed as strings, which freshUser stores with toString; the page
        // adds the 岁 and cm suffixes checked below.
        val me = freshUser("nickName" to "主页主人", "age" to "30", "height" to "175", "city" to "厦门", "signature" to "爱好摄影")
        loginAs(me.id)
        val (main, mine) = openMineTab()
        click(mine.binding.clUserData)
        val home = follow(nextScreen(main), UserHomeActivity::class.java)
        assertTrue(await { home.findViewById<TextView>(R.id.tvNickName).text.toString() == "主页主人" })
        assertEquals("爱好摄影", home.findViewById<TextView>(R.id.tvSignature).text.toString())
        // textsIn skips hidden views, so this is exactly the visible tags of the flow layout, in
        // child order.
        assertEquals(listOf("30岁", "175cm", "厦门"), textsIn(home.findViewById<FlowLayout>(R.id.flowPersonalInfo)))
        // my own page offers editing, not chatting
        assertEquals("编辑资料", home.findViewById<com.pelviza.live.blinddate.base.toolbar.BarView>(R.id.homeBarView).rightTextView.text.toString())
        // On the owner's own page the bottom chat bar is hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.clBottomLiveChatContainer).visibility)
    }

    @Test
    fun giftWallListsTheGiftsAUserSent() {
        val giver = freshUser("nickName" to "送礼人")
        val taker = freshUser("nickName" to "收礼人")
        // The giver sends gift "2" twice (counts 3 and 2) and gift "20" once (count 9).
        MineRoutes.recordGift(store, giver.id, taker.id, "2", 3)
        MineRoutes.recordGift(store, giver.id, taker.id, "2", 2)
        MineRoutes.recordGift(store, giver.id, taker.id, "20", 9)
        loginAs(taker.id)
        val home = openHome(giver.id)
        // The send count is the number of distinct gifts, so it reads "2" and not the 14 units
        // sent in all (3 + 2 + 9).
        assertTrue(await { home.findViewById<TextView>(R.id.tvSendCount).text.toString() == "2" })
        click(home.findViewById(R.id.sendGiftContainer))
        val wall = follow(nextScreen(home), GiftWallActivity::class.java)
        val list = wall.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The two records of gift "2" are merged into one row, so the wall has 2 rows, and row 0
        // shows 3 + 2 = x5.
        assertTrue(await { list.adapter!!.itemCount == 2 })
        assertEquals("x5", (rowChild(list, 0, R.id.tvGiftNum) as TextView).text.toString())
        assertEquals("爱心", (rowChild(list, 0, R.id.tvGiftName) as TextView).text.toString())
    }

    @Test
    fun giftWallWithoutGiftsShowsTheEmptyView() {
        val nobody = freshUser("nickName" to "没收过礼")
        // The visitor is a second fresh user; the page's owner has received no gifts at all.
        loginAs(freshUser("nickName" to "访客").id)
        val home = openHome(nobody.id)
        click(home.findViewById(R.id.receiveGiftContainer))
        val wall = follow(nextScreen(home), GiftWallActivity::class.java)
        // With no gifts, the wall shows llError and hides the list.
        assertTrue(await { wall.findViewById<View>(R.id.llError).visibility == View.VISIBLE })
        assertEquals(View.GONE, wall.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun blockingFromTheHomePageEndsTheFriendship() {
        val me = freshUser("nickName" to "拉黑者")
        val other = freshUser("nickName" to "被拉黑")
        befriend(me, other)
        loginAs(me.id)
        val home = openHome(other.id)
        more(home, "拉黑")
        // Blocking needs a confirmation; confirmLatestDialog taps its tvOk button.
        confirmLatestDialog()
        assertTrue(await { lastToast() == "已拉黑" })
        // The block is stored only on the blocker's side, in "blacks", but the friendship is
        // removed from both users.
        assertEquals(listOf(other.id), me.getAsJsonArray("blacks").map { it.asString })
        assertTrue(me.getAsJsonArray("friends").isEmpty && other.getAsJsonArray("friends").isEmpty)
    }

    @Test
    fun unfriendEndsTheFriendshipOnBothSides() {
        val me = freshUser("nickName" to "解除者")
        val other = freshUser("nickName" to "前好友")
        befriend(me, other)
        loginAs(me.id)
        val home = openHome(other.id)
        more(home, "解除好友")
        confirmLatestDialog()
        assertTrue(await { lastToast() == "已解除好友关系" })
        assertTrue(me.getAsJsonArray("friends").isEmpty && other.getAsJsonArray("friends").isEmpty)
    }

    @Test
    fun unfriendAfterTheOtherSideEndedItShowsTheServerMessage() {
        val me = freshUser("nickName" to "晚一步")
        val other = freshUser("nickName" to "先走了")
        befriend(me, other)
        loginAs(me.id)
        val home = openHome(other.id)
        // Both friend lists are cleared in the store after the page has opened, so the page still
        // offers 解除好友 while the store no longer has a friendship.
        me.add("friends", JsonArray())
        other.add("friends", JsonArray())
        more(home, "解除好友")
        confirmLatestDialog()
        // The toast carries the message from the failed request instead of the success text.
        assertTrue(await { lastToast() == "你们还不是好友" })
    }

    @Test
    fun reportFromTheHomePageNamesTheUser() {
        val other = freshUser("nickName" to "被举报")
        loginAs(freshUser("nickName" to "举报人").id)
        val home = openHome(other.id)
        more(home, "举报")
        // The report entry opens ReportActivity instead of a dialog.
        val report = follow(nextScreen(home), ReportActivity::class.java)
        val target = report.findViewById<android.widget.EditText>(R.id.etTarget)
        assertEquals(other.id, target.text.toString())
        // The target field holds the reported user's id and is disabled, so it cannot be changed.
        assertFalse(target.isEnabled)
    }
}
