package com.pelviza.live.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.mine.MineFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps shared by the mine-area tests. */

/** Like [AppTest.await], but lets frames pass so views laid out anew (list rows) show. */
fun AppTest.awaitFrames(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean = await(timeoutMs) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    condition()
}

/** The texts of the visible TextViews under [view]. */
fun textsIn(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}

/** A user of the store made for one test, with the seed's defaults and [fields]. */
fun AppTest.freshUser(vararg fields: Pair<String, Any>): JsonObject {
    var n = 88000 + (Math.random() * 10000).toInt()
    while (store.users.containsKey(n.toString())) n++
    val user = store.newUser(n.toString())
    for ((k, v) in fields) when (v) {
        is Number -> user.addProperty(k, v)
        is List<*> -> user.add(k, JsonArray().apply { v.forEach { add(it.toString()) } })
        else -> user.addProperty(k, v.toString())
    }
    return user
}

val JsonObject.id: String get() = get("userId").asString

/** Opens the main screen and its Mine tab, as a user does; the tab's page once its data arrived. */
fun AppTest.openMineTab(): Pair<MainActivity, MineFragment> {
    val main = start<MainActivity>()
    click(main.findViewById(R.id.tvTabMine))
    val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    await { mine.view != null && mine.binding.tvUserName.text.isNotEmpty() }
    return main to mine
}

/** Starts the screen [intent] names (as Android would on the caller's startActivity). */
fun <A : Activity> AppTest.follow(intent: Intent?, type: Class<A>): A {
    requireNotNull(intent) { "no screen was opened" }
    org.junit.Assert.assertEquals(type.name, intent.component?.className)
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    settle()
    return activity
}

/** A small real PNG file in the app's cache, as a picked photo. */
fun AppTest.photoFile(name: String): java.io.File {
    val file = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name)
    val image = java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB)
    javax.imageio.ImageIO.write(image, "png", file)
    return file
}

/** Taps the confirm button of the dialog shown last. */
fun AppTest.confirmLatestDialog(buttonId: Int = R.id.tvOk) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    requireNotNull(dialog) { "no dialog" }
    click(dialog.findViewById(buttonId))
}

/** The stored user's album. */
fun AppTest.albumOf(userId: String): List<String> =
    store.users[userId]!!.getAsJsonArray("album")?.map { it.asString } ?: emptyList()

/** Lays [recycler] out so its rows exist, and returns the view [id] in row [position]. */
fun rowChild(recycler: androidx.recyclerview.widget.RecyclerView, position: Int, id: Int): View =
    requireNotNull(row(recycler, position).findViewById(id)) { "no view $id in row $position" }

/** Lays [recycler] out so its rows exist, and returns row [position]. */
fun row(recycler: androidx.recyclerview.widget.RecyclerView, position: Int): View {
    recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    recycler.layout(0, 0, 1080, recycler.measuredHeight.coerceAtLeast(2000))
    return requireNotNull(recycler.findViewHolderForAdapterPosition(position)) { "no row $position" }.itemView
}
