/*
 * Tests the dynamics feed of the nearby tab: liking, commenting, deleting, reporting, the
 * unread-interaction header, the user's own list and the live badge. Tests log in as seeded users
 * by id, put dynamics into the store with addDynamic, open the feed through nearFeed, and reach
 * each further screen by following what the current activity started. Store state is checked with
 * dynamic(id), which the tests expect to return null once a dynamic is deleted. The main field
 * must be assigned before any follow(main, …) or nextScreen(main) runs.
 */
package com.pelviza.live.near

import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.dynamic.DynamicInteractiveMessageActivity
import com.pelviza.live.blinddate.page.dynamic.UserDynamicListActivity
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import com.pelviza.live.blinddate.page.mine.MineFragment
import com.pelviza.live.blinddate.page.near.DynamicDetailActivity
import com.pelviza.live.blinddate.page.near.DynamicListFragment
import com.pelviza.live.blinddate.page.other.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DynamicTest : AppTest() {
    /**
     * The MainActivity behind the feed under test, assigned by openFeed or by the test itself;
     * reading it before then throws.
     */
    private lateinit var main: MainActivity

    private fun openFeed(): DynamicListFragment {
        val (home, feed) = nearFeed()
        main = home
        return feed
    }

    /**
     * Waits for the row showing text, taps it and follows the detail screen it starts, then waits
     * until the detail list shows the same text so callers get a loaded post.
     */
    private fun openDetail(feed: DynamicListFragment, text: String): DynamicDetailActivity {
        val list = feed.binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, text) })
        click(row(list, text)!!)
        val detail = follow(main, DynamicDetailActivity::class.java)
        assertTrue(awaitDrawn { listShows(detail.binding.recyclerView, text) })
        return detail
    }

    /**
     * The ids in the stored dynamic's "praises" array; throws if the dynamic is gone.
     */
    private fun praises(id: Int) = dynamic(id)!!["praises"].asJsonArray.map { it.asString }

    @Test
    fun likeCountsOncePerUserAndASecondTapTakesItBack() {
        loginAs("10003")
        val id = addDynamic("10002", "点赞测试的动态")
        val list = openFeed().binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "点赞测试的动态") })

        click(rowView(list, "点赞测试的动态", R.id.tvUpvote)!!)
        // The first tap stores exactly one praise, from user 10003, and the row's counter reads
        // "1"; both are awaited together because the counter changes only after the request
        // answers.
        assertTrue(awaitDrawn { praises(id) == listOf("10003") && rowView(list, "点赞测试的动态", R.id.tvUpvote)!!.let { (it as android.widget.TextView).text == "1" } })
        click(rowView(list, "点赞测试的动态", R.id.tvUpvote)!!)
        // A second tap by the same user removes the praise instead of adding another, so the array
        // empties and the counter goes back to "0".
        assertTrue(awaitDrawn { praises(id).isEmpty() && (rowView(list, "点赞测试的动态", R.id.tvUpvote) as android.widget.TextView).text == "0" })
    }

    @Test
    fun commentOnADynamicThenDeleteTheComment() {
        loginAs("10003")
        val id = addDynamic("10002", "评论测试的动态")
        val detail = openDetail(openFeed(), "评论测试的动态")

        detail.binding.commitEdit.setText("说得真好")
        click(detail.binding.commitText)
        val list = detail.binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "说得真好") })
        // Comments are stored as objects whose "content" holds the text.
        assertEquals(listOf("说得真好"), dynamic(id)!!["comments"].asJsonArray.map { it.asJsonObject["content"].asString })

        click(rowView(list, "说得真好", R.id.tvDelComment)!!)
        // Deleting a comment asks for confirmation first.
        clickInDialog("确定")
        assertTrue(awaitDrawn { !listShows(list, "说得真好") })
        assertTrue(dynamic(id)!!["comments"].asJsonArray.isEmpty)
    }

    @Test
    fun deletingOwnDynamicDropsItFromTheFeed() {
        loginAs("10003")
        // The author is the logged-in user, so the detail menu offers 删除动态.
        val id = addDynamic("10003", "要删除的动态")
        val feed = openFeed()
        val detail = openDetail(feed, "要删除的动态")

        click(detail.findViewById(R.id.ivMore))
        clickInDialog("删除动态")
        clickInDialog("确定")
        // Confirming closes the detail screen, removes the dynamic from the store, and the feed
        // behind it drops the row.
        assertTrue(await { detail.isFinishing })
        assertNull(dynamic(id))
        assertTrue(awaitDrawn { !listShows(feed.binding.recyclerView, "要删除的动态") })
    }

    @Test
    fun reportingAnothersDynamicFilesAReportForIt() {
        loginAs("10003")
        val id = addDynamic("10002", "要举报的动态")
        val detail = openDetail(openFeed(), "要举报的动态")

        click(detail.findViewById(R.id.ivMore))
        clickInDialog("举报")
        val report = follow(detail, ReportActivity::class.java)
        // Report categories load into a list; 诈骗/托 is picked by its text.
        assertTrue(awaitDrawn { listShows(report.binding.recyclerViewCate, "诈骗/托") })
        click(row(report.binding.recyclerViewCate, "诈骗/托")!!)
        report.binding.etInput.setText("冒充别人")
        click(report.binding.tvCommit)
        assertTrue(await { report.isFinishing })
        // The newest report carries the reporter, the dynamic's author as the reported user, the
        // chosen category's id and the dynamic's id, all as strings.
        val filed = store.seed["reports"].asJsonArray.last().asJsonObject
        assertEquals(listOf("10003", "10002", "2", id.toString()),
            listOf("reporterId", "reportedUserId", "cateId", "timelineId").map { filed[it].asString })
    }

    /** Another user's comment shows as an unread message above the feed, leading to the message list. */
    @Test
    fun commentsOnMyDynamicShowAsInteractionMessages() {
        loginAs("10002")
        val timeline = addDynamic("10003", "等待互动的动态")
        val detail = openDetail(openFeed(), "等待互动的动态")
        detail.binding.commitEdit.setText("周末一起去")
        click(detail.binding.commitText)
        // Waiting for the stored comment makes sure the request finished before the other user
        // logs in.
        assertTrue(await { dynamic(timeline)!!["comments"].asJsonArray.size() == 1 })

        loginAs("10003")
        // The author reopens the feed, which also reassigns main, and sees a header row counting
        // one new message.
        val list = openFeed().binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "1条新消息") })
        click(row(list, "1条新消息")!!)
        val messages = follow(main, DynamicInteractiveMessageActivity::class.java)
        assertTrue(awaitDrawn { listShows(messages.binding.recyclerView, "周末一起去") })
        messages.onBackPressed()
        // Coming back from the message list removes the header, so viewing the messages marks them
        // read.
        assertTrue(awaitDrawn { !listShows(list, "1条新消息") })
    }

    /** A dynamic opened from the message list and deleted there leaves the feed's other rows alone. */
    @Test
    fun deletingADynamicOpenedFromMessagesKeepsTheOtherFeedRows() {
        loginAs("10003")
        // The interaction is seeded directly: 10002 on a dynamic of 10003's own, which puts the
        // message header above the feed rows.
        addInteraction("10003", "10002", addDynamic("10003", "被评论的我的动态"), "拍得真好")
        addDynamic("10002", "别人刚发的动态")
        val list = openFeed().binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "1条新消息") && listShows(list, "别人刚发的动态") })
        click(row(list, "1条新消息")!!)
        val messages = follow(main, DynamicInteractiveMessageActivity::class.java)
        assertTrue(awaitDrawn { listShows(messages.binding.recyclerView, "拍得真好") })
        click(row(messages.binding.recyclerView, "拍得真好")!!)
        val detail = follow(messages, DynamicDetailActivity::class.java)
        assertTrue(awaitDrawn { listShows(detail.binding.recyclerView, "被评论的我的动态") })

        click(detail.findViewById(R.id.ivMore))
        clickInDialog("删除动态")
        clickInDialog("确定")
        assertTrue(await { detail.isFinishing })
        // After the deletion made from the message path, the other user's row is still shown in
        // the feed.
        assertTrue(awaitDrawn { listShows(list, "别人刚发的动态") })
    }

    @Test
    fun myDynamicsListShowsOnlyMine() {
        loginAs("10003")
        addDynamic("10003", "我发的动态")
        addDynamic("10002", "别人发的动态")
        // Reaches the own list through the Mine tab's llDynamic entry without waiting for the
        // tab's data, unlike openMineTab.
        main = start<MainActivity>()
        click(main.findViewById(R.id.tvTabMine))
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        click(mine.binding.llDynamic)
        val list = follow(main, UserDynamicListActivity::class.java).binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "我发的动态") })
        // Checked only after the own post appears, so the list has already loaded.
        assertFalse(listShows(list, "别人发的动态"))
    }

    @Test
    fun livingBadgeOpensTheAuthorsRoom() {
        loginAs("10003")
        addDynamic("10002", "正在直播的人的动态")
        val list = openFeed().binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "正在直播的人的动态") })
        click(rowView(list, "正在直播的人的动态", R.id.ivLivingType)!!)
        // Only checks which activity the badge tap started; the room itself is not launched.
        assertTrue(await { nextScreen(main)?.component?.className == LiveSevenForAudienceActivity::class.java.name })
    }
}
