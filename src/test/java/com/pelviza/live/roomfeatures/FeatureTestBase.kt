package com.pelviza.live.roomfeatures

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.rooms.RoomTestBase
import com.pelviza.live.blinddate.page.MainActivity
import org.robolectric.shadows.ShadowDialog
import unnamed.LiveRoomEnterHelper

/** Steps of the in-room feature tests: rooms and users made for one test, rooms entered as the app enters them. */
abstract class FeatureTestBase : RoomTestBase() {
    /** A live room of [type] owned by [ownerId] with [seated] on seats 1…, in the server's store for this test. */
    fun liveRoom(type: String, ownerId: String, vararg seated: String): JsonObject =
        newRoom(type, ownerId).apply {
            seated.forEachIndexed { i, uid ->
                getAsJsonArray("seats").add(JsonObject().apply {
                    addProperty("position", "${i + 1}"); addProperty("userId", uid); addProperty("muted", "0")
                })
            }
        }

    /** A user of the server's store with a name, a sex ("1" man, "2" woman) and [roses] to spend. */
    fun person(userId: String, nickName: String, sex: String = "1", roses: Int = 1000): JsonObject =
        (store.users[userId] ?: store.newUser(userId)).apply {
            addProperty("nickName", nickName)
            addProperty("sex", sex)
            addProperty("age", "26")
            addProperty("city", "杭州")
            addProperty("balance", roses)
        }

    fun balance(userId: String): Int = store.users[userId]!!.get("balance").asInt

    /** Signs [userId] in, opens the main screen and enters [room] the way the app enters a room from anywhere ([LiveRoomEnterHelper]). */
    fun <A : BaseLiveActivity> enter(room: JsonObject, userId: String): A {
        loginAs(userId)
        val main = start<MainActivity>()
        while (nextScreen(main) != null) continue
        LiveRoomEnterHelper(main).enterLiveRoom(room.get("roomId").asString, room.get("roomType").asString, "HOME")
        return open(awaitNext(main)!!)
    }

    /** The dialog fragment of type [F] the room shows, once it is there. */
    inline fun <reified F : Fragment> FragmentActivity.shownFragment(): F {
        var found: F? = null
        await { found = supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull(); found != null }
        return found!!
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The lines the room's gift series strip [series] shows from now on (a line stays 3 s, which a running effect's frames pass quickly). */
    fun seriesLines(series: android.view.ViewGroup): List<String> = ArrayList<String>().also { lines ->
        series.setOnHierarchyChangeListener(object : android.view.ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                lines.add(((child as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString())
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
    }

    /** A finger's tap (down, up) on a view that reads its touches itself, as the floating views do. */
    fun touch(view: View) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(600))
        val now = android.os.SystemClock.uptimeMillis()
        view.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.onTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
        settle()
    }

    /** Taps row [position] of [recycler] after a layout pass. */
    fun tapRow(recycler: RecyclerView, position: Int) {
        val row: View = recycler.row(position)
        click(row)
    }
}
