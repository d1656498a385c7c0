/*
 * Opens settings pages from the settings screen and checks that changes reach the stored user
 * record or open the expected web pages. openSettings waits for the call price text as the sign
 * that settings data has loaded. Switches are toggled through tap, which holds the pressed state
 * during the click, and the price ruler is moved with synthetic touch events from drag. Level
 * rules are checked from both sides of 40: below it the broadcast switch is locked, and from it
 * the level switch row appears.
 */
package com.pelviza.live.mine

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.google.gson.JsonArray
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.setting.AboutUsActivity
import com.pelviza.live.blinddate.page.setting.BlackListActivity
import com.pelviza.live.blinddate.page.setting.LiveCallPriceConfigActivity
import com.pelviza.live.blinddate.page.setting.PlatformRuleActivity
import com.pelviza.live.blinddate.page.setting.SettingActivity
import com.pelviza.live.blinddate.page.setting.SettingSwitchActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J36–J40: the settings pages opened from the settings screen. */
class SettingsTest : AppTest() {

    /**
     * Follows the settings intent from the Mine tab and waits until the one-to-one price text is
     * filled in.
     */
    private fun openSettings(): SettingActivity {
        val (main, mine) = openMineTab()
        click(mine.binding.containerSetting)
        val settings = follow(nextScreen(main), SettingActivity::class.java)
        await { settings.findViewById<TextView>(R.id.tvOneToOnePrice).text.isNotEmpty() }
        return settings
    }

    /** A finger's tap on a switch: pressed while it toggles. */
    private fun tap(button: CompoundButton) {
        // Keeping isPressed true during performClick lets code that reacts only to pressed
        // switches see this toggle as a user's.
        button.isPressed = true
        button.performClick()
        button.isPressed = false
        settle()
    }

    private fun openSwitches(): SettingSwitchActivity {
        val settings = openSettings()
        click(settings.findViewById(R.id.llPrivacySwitch))
        return follow(nextScreen(settings), SettingSwitchActivity::class.java)
    }

    @Test
    fun privacySwitchesStartFromMySettingsAndSaveATap() {
        // "1" is expected to show as checked and "0" as unchecked.
        val me = freshUser("nickName" to "隐私", "privateChatStatus" to "1", "oneToOneRoomStatus" to "0")
        loginAs(me.id)
        val page = openSwitches()
        val chat = page.findViewById<CompoundButton>(R.id.switchChat)
        assertTrue(chat.isChecked)
        assertFalse(page.findViewById<CompoundButton>(R.id.switchCall).isChecked)
        tap(chat)
        assertTrue(await { me["privateChatStatus"].asString == "0" })
        assertFalse(chat.isChecked)
    }

    @Test
    fun onlineBroadcastStaysOnBelowLevel40() {
        // At level 12 the level row is hidden, and toggling the broadcast switch is refused with a
        // toast; the switch stays checked and the stored "1" is unchanged.
        val me = freshUser("nickName" to "低等级", "level" to "12", "onlineScreenStatus" to "1")
        loginAs(me.id)
        val page = openSwitches()
        val broadcast = page.findViewById<CompoundButton>(R.id.switchBroadcasts)
        assertEquals(View.GONE, page.binding.clLevelSwitch.visibility)
        tap(broadcast)
        assertEquals("40级以上解锁", lastToast())
        assertTrue(broadcast.isChecked)
        assertEquals("1", me["onlineScreenStatus"].asString)
    }

    @Test
    fun levelCanBeHiddenFromLevel40() {
        // Level 40 itself is enough to show the level switch.
        val me = freshUser("nickName" to "高等级", "level" to "40", "levelHiddenStatus" to "0")
        loginAs(me.id)
        val page = openSwitches()
        assertEquals(View.VISIBLE, page.binding.clLevelSwitch.visibility)
        tap(page.findViewById(R.id.switchLevel))
        assertTrue(await { me["levelHiddenStatus"].asString == "1" })
    }

    @Test
    fun unblockingRemovesTheUserFromMyBlacklist() {
        val blocked = freshUser("nickName" to "黑名单里")
        val me = freshUser("nickName" to "拉黑过人", "blacks" to listOf(blocked.id))
        loginAs(me.id)
        val settings = openSettings()
        click(settings.findViewById(R.id.llBlack))
        val page = follow(nextScreen(settings), BlackListActivity::class.java)
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertTrue(await { list.adapter!!.itemCount == 1 })
        assertEquals("黑名单里", (rowChild(list, 0, R.id.tvNickName) as TextView).text.toString())
        click(rowChild(list, 0, R.id.tvUnBlack))
        assertTrue(await { lastToast() == "取消拉黑成功" })
        // Unblocking the only entry leaves an empty JSON array, and the page shows its empty view.
        assertEquals(JsonArray(), me.getAsJsonArray("blacks"))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.flEmpty).visibility)
    }

    private fun drag(view: View, dx: Float) {
        // One horizontal move of dx from x=500 at a fixed y, between a down and an up event.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500f + dx, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500f + dx, 10f, 0))
    }

    @Test
    fun callPriceSetOnTheRulerIsSavedAndShown() {
        val me = freshUser("nickName" to "定价", "oneToOnePrice" to 20)
        loginAs(me.id)
        val settings = openSettings()
        click(settings.findViewById(R.id.llCallPrice))
        val page = follow(nextScreen(settings), LiveCallPriceConfigActivity::class.java)
        assertEquals("20", page.binding.priceText.text.toString())
        // One ruler step is 10 dp in pixels. Dragging left by 15 steps raises the price by 15: 20
        // becomes 35.
        val step = 10 * page.resources.displayMetrics.density
        drag(page.binding.ruleView, -15 * step)
        assertEquals("35", page.binding.priceText.text.toString())
        click(page.binding.tvCommit)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("35玫瑰/分钟", dialog.findViewById<TextView>(R.id.tvPrice).text.toString())
        click(dialog.findViewById(R.id.tvOk))
        assertTrue(await { page.isFinishing })
        assertEquals(35, me["oneToOnePrice"].asInt)
        // A freshly built settings screen must load the saved price back from the server.
        org.robolectric.Robolectric.buildActivity(SettingActivity::class.java).setup().get().let { again ->
            assertTrue(await { again.findViewById<TextView>(R.id.tvOneToOnePrice).text.toString() == "35玫瑰/分钟" })
        }
    }

    @Test
    fun callPriceBelowTheServersMinimumIsRefused() {
        val me = freshUser("nickName" to "太便宜", "oneToOnePrice" to 30)
        loginAs(me.id)
        val (main, _) = openMineTab()
        // Opens the price page directly with its own arguments; committing without a drag sends a
        // price the server refuses with its range message.
        LiveCallPriceConfigActivity.start(main, 5, 80, 10)
        val page = follow(nextScreen(main), LiveCallPriceConfigActivity::class.java)
        click(page.binding.tvCommit)
        confirmLatestDialog()
        assertTrue(await { lastToast() == "价格需在20到1000之间" })
        assertFalse(page.isFinishing)
        assertEquals(30, me["oneToOnePrice"].asInt)
    }

    @Test
    fun aboutUsShowsTheVersionAndOpensThePrivacyPolicy() {
        loginAs(freshUser("nickName" to "关于").id)
        val settings = openSettings()
        click(settings.findViewById(R.id.llAboutUs))
        val about = follow(nextScreen(settings), AboutUsActivity::class.java)
        assertEquals("version1.0.0 code1", about.binding.versionText.text.toString())
        click(about.binding.tvPrivacy)
        // Only the started intent is checked here; the web page is not launched.
        val web = nextScreen(about)!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The privacy page URL is built from the server's base URL and passed in the "key_url"
        // extra, with the title in "key_title".
        assertEquals(server.baseUrl() + "h5/agreement/privacy.html", web.getStringExtra("key_url"))
        assertEquals("用户隐私协议", web.getStringExtra("key_title"))
    }

    @Test
    fun platformRulesOpenTheCommunityNorms() {
        loginAs(freshUser("nickName" to "规则").id)
        val settings = openSettings()
        click(settings.findViewById(R.id.llPlatformRule))
        val rules = follow(nextScreen(settings), PlatformRuleActivity::class.java)
        click(rules.binding.llRule1)
        // Unlike the about page, this web page is actually started, so its title view can be
        // checked.
        val web = follow(nextScreen(rules), WebViewActivity::class.java)
        assertEquals(server.baseUrl() + "h5/agreement/communityNorms.html", web.intent.getStringExtra("key_url"))
        assertEquals("社区规范", web.binding.title.text.toString())
    }
}
