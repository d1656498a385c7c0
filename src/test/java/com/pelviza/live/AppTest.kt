package com.pelviza.live

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelviza.live.backend.BackendServer
import com.pelviza.live.backend.Store
import com.pelviza.live.backend.TestServer
import com.pelviza.live.blinddate.entity.UserInfoBean
import java.time.Duration
import io.rong.imlib.RongIMClient
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceStore
import unnamed.UserInfoManager

/**
 * Base of the app's tests: the real application from the manifest, the server stand-in behind the
 * app's base URL, and small steps for driving screens (start, click, wait for the network).
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
abstract class AppTest {
    val server: BackendServer get() = TestServer.get()
    val store: Store get() = server.store

    /** The test's IM client signs off, so nothing it would still receive reaches the next test's screens. */
    @After
    fun signOffIm() {
        RongIMClient.getInstance().disconnect()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs [userId] in as the login screens do: the server issues a token, the app stores the user. */
    fun loginAs(userId: String = "10003"): JsonObject {
        val user = store.users[userId] ?: store.newUser(userId)
        val answer = user.deepCopy().apply { addProperty("userToken", store.issueToken(user)) }
        UserInfoManager.setUserInfo(Gson().fromJson(answer.toString(), UserInfoBean::class.java))
        PreferenceStore.put("key_user_token", answer.get("userToken").asString)
        PreferenceStore.put("key_first_enter_splash", false)
        PreferenceStore.put("key_agree_user_protocol_xiaomi", true)
        return user
    }

    /** Forgets the stored user, as after a logout. */
    fun loggedOut() {
        UserInfoManager.setUserInfo(UserInfoBean())
        PreferenceStore.put("key_user_token", "")
    }

    /** Runs the main looper until [condition] holds, while network answers and timers arrive. */
    fun await(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    /** Lets pending network calls and posted work finish. */
    fun settle(ms: Long = 600) {
        await(ms) { false }
    }

    inline fun <reified A : Activity> start(intent: Intent? = null): A {
        val activity = Robolectric.buildActivity(A::class.java, intent).setup().get()
        settle()
        return activity
    }

    /** Shows [fragment] in a plain host activity and lets its first loads arrive. */
    fun <F : Fragment> show(fragment: F): F {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        return fragment
    }

    /** Taps [view]; the clock moves on first, so the app's repeated-tap guards (500 ms) take each tap. */
    fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()
        settle()
    }

    /**
     * A finger's tap at the middle of [view]: down and up go to its window, whose top-most view at that
     * point takes them, as on a phone. The view must be shown, sized and inside its window.
     */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        check(view.isShown && view.width > 0 && view.height > 0 && x < root.width && y < root.height) { "not on screen: $view" }
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        val now = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** The screen [from] asked Android to open next, if any. */
    fun nextScreen(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
