package com.pelviza.live.near

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.near.DynamicListFragment
import com.pelviza.live.blinddate.page.near.NearFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Steps shared by the near, im and cert tests. */

/** The home screen on its Near tab, and the dynamic feed there. */
fun AppTest.nearFeed(): Pair<MainActivity, DynamicListFragment> {
    val main = start<MainActivity>()
    click(main.findViewById(R.id.tvTabNear))
    val near = main.supportFragmentManager.fragments.filterIsInstance<NearFragment>().single()
    return main to near.childFragmentManager.fragments.filterIsInstance<DynamicListFragment>().single()
}

/** Like [AppTest.await], but lets frames pass so that views laid out anew (list rows) show. */
fun AppTest.awaitDrawn(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean = await(timeoutMs) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    condition()
}

/** The texts of the visible TextViews under [view]. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The view [id] in the first row under [root] that shows [text]; a list is scrolled through to find it. */
fun rowView(root: ViewGroup, text: String, id: Int): View? = row(root, text)?.findViewById(id)

/** The first row (child) of [root] that shows [text]; a list is scrolled through to find it. */
fun row(root: ViewGroup, text: String): View? {
    fun shown(): View? = (0 until root.childCount).map { root.getChildAt(it) }.firstOrNull { text in texts(it) }
    shown()?.let { return it }
    val list = root as? RecyclerView ?: return null
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        shown()?.let { return it }
    }
    return null
}

/** Whether some row of [list] shows [text] (scrolling through the list). */
fun listShows(list: ViewGroup, text: String): Boolean = row(list, text) != null

/** Adds a dynamic of [userId] to the server's store; its id. */
fun AppTest.addDynamic(userId: String, content: String, status: Int = 1): Int {
    val all = store.seed.getAsJsonArray("timelines") ?: JsonArray().also { store.seed.add("timelines", it) }
    val id = (all.maxOfOrNull { it.asJsonObject["timelineId"].asInt } ?: 0) + 1
    all.add(JsonObject().apply {
        addProperty("timelineId", id); addProperty("userId", userId); addProperty("content", content)
        add("imageList", JsonArray()); addProperty("city", ""); addProperty("publishTime", System.currentTimeMillis())
        addProperty("status", status); add("praises", JsonArray()); add("comments", JsonArray())
    })
    return id
}

/** The stored dynamic [id], or null once deleted. */
fun AppTest.dynamic(id: Int): JsonObject? =
    store.seed.getAsJsonArray("timelines")?.map { it.asJsonObject }?.firstOrNull { it["timelineId"].asInt == id }

/** Leaves an unread interaction message from [fromUserId] on dynamic [timelineId] for [toUserId]. */
fun AppTest.addInteraction(toUserId: String, fromUserId: String, timelineId: Int, text: String) {
    val all = store.seed.getAsJsonArray("timelineMessages") ?: JsonArray().also { store.seed.add("timelineMessages", it) }
    all.add(JsonObject().apply {
        addProperty("id", (all.maxOfOrNull { it.asJsonObject["id"].asInt } ?: 0) + 1)
        addProperty("toUserId", toUserId); addProperty("fromUserId", fromUserId); addProperty("timelineId", timelineId)
        addProperty("content", text); addProperty("replyUserId", ""); addProperty("publishTime", System.currentTimeMillis())
        addProperty("read", false)
    })
}

/** The newest dialog on screen. */
fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** Clicks the view under [root] that shows exactly [text]. */
fun AppTest.clickText(root: View, text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    click(find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}"))
}

/** Clicks the button or option [text] of the newest dialog. */
fun AppTest.clickInDialog(text: String) = clickText(latestDialog().window!!.decorView, text)

/** Starts the screen that [from] asked for, with the intent it built. */
fun <A : Activity> AppTest.follow(from: Activity, type: Class<A>): A {
    val intent = nextScreen(from) ?: throw AssertionError("${from.javaClass.simpleName} opened nothing")
    assertEquals(type.name, intent.component?.className)
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    settle()
    return activity
}

/** Waits (network answers and frames meanwhile) until [from] asks to open a screen; the request stays for [follow]. */
fun AppTest.awaitScreen(from: Activity, timeoutMs: Long = 5000): Boolean =
    awaitDrawn(timeoutMs) { shadowOf(from).peekNextStartedActivity() != null }
