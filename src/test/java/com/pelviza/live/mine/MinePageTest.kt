/*
 * Tests the Mine tab and the screens it opens, each with a new user from freshUser whose fields
 * decide what the tab shows: profile text, copying the id or good id, decoration previews, the
 * patrol switch, web pages for rose exchange and anchor income, the short-play invite, customer
 * service, issue fix, beauty preview and settings. Most tests open the tab with openMineTab, tap a
 * row and build the next activity from the intent it started. Some results live outside the user,
 * in PreferenceStore and in the RTC engine holder, so those tests read them there.
 */
package com.pelviza.live.mine

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.TextureView
import android.view.View
import android.widget.TextView
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.imkit.ChatActivity
import com.pelviza.live.blinddate.page.imkit.message.ChatConversationFragment
import com.pelviza.live.blinddate.page.live.PreviewBeautyActivity
import com.pelviza.live.blinddate.page.mine.IssueFixActivity
import com.pelviza.live.blinddate.page.setting.SettingActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceStore
import unnamed.UserInfoManager

/** J17, J30–J35: the Mine tab and the pages it opens. */
class MinePageTest : AppTest() {

    @Test
    fun myPageShowsMyDataAndCopiesMyId() {
        val me = freshUser("nickName" to "晚晴", "age" to "27", "city" to "苏州", "sex" to "2")
        loginAs(me.id)
        val (_, mine) = openMineTab()
        val b = mine.binding
        assertEquals("晚晴", b.tvUserName.text.toString())
        assertEquals("ID：${me.id}", b.tvUserId.text.toString())
        assertEquals("27岁", b.tvAge.text.toString())
        assertEquals("苏州", b.tvCity.text.toString())
        click(b.tvCopy)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me.id, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功!", lastToast())
    }

    @Test
    fun entryRowsShowTheirWordAtAFingersSizeAndTheLastScrollsIntoView() {
        loginAs(freshUser("nickName" to "入口").id)
        val (main, mine) = openMineTab()
        val b = mine.binding
        val rows = mapOf(
            b.llBasicData to "编辑资料", b.llAuthContainer to "认证中心", b.lllover to "我的情侣", b.llGuard to "我的守护",
            b.llRoseTotal to "我的玫瑰", b.containerCoin to "我的金币", b.decorateCenter to "装扮中心",
            b.containerFeedback to "意见反馈", b.checkProblem to "一键修复", b.containerSetting to "设置",
        )
        // 48 dp converted to pixels; at density 2 each entry row must be at least 96 px tall.
        val finger = 48 * main.resources.displayMetrics.density
        for ((row, word) in rows) {
            // The word is also the assertion message, so a failure names the row.
            assertTrue(word, word in textsIn(row))
            assertTrue(word, row.height >= finger)
        }
        val last = b.containerSetting
        // Asks the scroll parent to bring the whole last row into view at once.
        last.requestRectangleOnScreen(android.graphics.Rect(0, 0, last.width, last.height), true)
        settle()
        val shown = android.graphics.Rect()
        // A visible rect as tall as the view means no part of the row is clipped.
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.height)
    }

    @Test
    fun goodIdIsCopiedInsteadOfTheUserId() {
        // With goodUserId set, the copy button must copy that value instead of the account id.
        val me = freshUser("nickName" to "靓号用户", "goodUserId" to "666888")
        loginAs(me.id)
        val (_, mine) = openMineTab()
        click(mine.binding.tvCopy)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("666888", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun wornDecorationsArePreviewedFourAtMost() {
        // Five decorations, each default and with the same expireAt; the preview must stop at four
        // children.
        val worn = listOf("1", "2", "3", "6", "7").map { id ->
            com.google.gson.JsonObject().apply {
                addProperty("id", id); addProperty("isDefault", "1"); addProperty("expireAt", 4102444800L)
            }
        }
        val me = freshUser("nickName" to "装扮多")
        me.add("decorates", com.google.gson.JsonArray().apply { worn.forEach { add(it) } })
        loginAs(me.id)
        val (_, mine) = openMineTab()
        assertEquals(View.VISIBLE, mine.binding.llDecoratePreView.visibility)
        assertEquals(4, mine.binding.llDecoratePreView.childCount)
    }

    @Test
    fun patrolSwitchIsOfferedToPatrolsAndStored() {
        val me = freshUser("nickName" to "巡查员", "isPatrol" to "1")
        loginAs(me.id)
        val (_, mine) = openMineTab()
        val b = mine.binding
        assertEquals(View.VISIBLE, b.llPatrol.visibility)
        // Setting isChecked in code fires the switch's listener, which must store the flag and
        // change the label.
        b.switchPatrol.isChecked = true
        assertTrue(PreferenceStore.get("key_administrator_patrol", false))
        assertEquals("已开启", b.textPatrol.text.toString())
    }

    @Test
    fun patrolModeLeftOnIsSwitchedOffForOtherUsers() {
        // The flag is left on from before; a non-patrol user opening the tab must clear it.
        // Reading with default true proves false was written, not merely missing.
        PreferenceStore.put("key_administrator_patrol", true)
        loginAs(freshUser("nickName" to "普通用户").id)
        val (_, mine) = openMineTab()
        assertEquals(View.GONE, mine.binding.llPatrol.visibility)
        assertFalse(PreferenceStore.get("key_administrator_patrol", true))
    }

    @Test
    fun roseExchangeOpensItsWebPageForMe() {
        loginAs(freshUser("nickName" to "换玫瑰").id)
        val (main, mine) = openMineTab()
        click(mine.binding.llRoseExchange)
        val web = follow(nextScreen(main), WebViewActivity::class.java)
        assertEquals("玫瑰兑换", web.findViewById<TextView>(R.id.title).text.toString())
        // The shadow's lastLoadedUrl is the address the page loaded, which must carry the user
        // token and the exchange parameter.
        val page = shadowOf(web.findViewById<android.view.ViewGroup>(R.id.webViewContainer).let { findWebView(it) }).lastLoadedUrl
        assertEquals("${server.baseUrl()}h5/roseExchange.html?userToken=${UserInfoManager.getUserToken()}&exchange=exchange", page)
    }

    @Test
    fun anchorIncomeOpensItsPageWithMyToken() {
        val me = freshUser("nickName" to "主播", "anchorIncomeSwitch" to "1", "anchorIncomeUrl" to "${server.baseUrl()}h5/anchorIncome.html")
        loginAs(me.id)
        val (main, mine) = openMineTab()
        assertEquals(View.VISIBLE, mine.binding.llStatement.visibility)
        click(mine.binding.llStatement)
        val web = nextScreen(main)!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The configured income URL must get the user token appended as its only query parameter.
        assertEquals("${server.baseUrl()}h5/anchorIncome.html?userToken=${UserInfoManager.getUserToken()}", web.getStringExtra("key_url"))
    }

    @Test
    fun shortPlayInviteShowsOnReturnAtMostEveryThreeHours() {
        val url = "${server.baseUrl()}h5/playlet.html"
        loginAs(freshUser("nickName" to "追剧", "playletSwitch" to "1", "playletWebUrl" to url).id)
        // Built by hand rather than with start so the test can pause and resume the home screen.
        val controller = Robolectric.buildActivity(com.pelviza.live.blinddate.page.MainActivity::class.java).setup()
        val main = controller.get()
        click(main.findViewById(R.id.tvTabMine))
        val mine = main.supportFragmentManager.fragments.filterIsInstance<com.pelviza.live.blinddate.page.mine.MineFragment>().single()
        assertTrue(await { mine.binding.containerVideo.visibility == View.VISIBLE })
        // A pause and resume stands for returning to the app; the first return must show the
        // invite.
        controller.pause().resume()
        val invite = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(invite.isShowing)
        click(invite.findViewById(R.id.ivPic))
        assertEquals(url, nextScreen(main)!!.getStringExtra("key_url"))
        controller.pause().resume()
        // The second return comes right after the first, well within three hours, so the latest
        // dialog must still be the first invite, now closed.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() === invite && !invite.isShowing)
    }

    @Test
    fun customerServiceOpensTheChatWithUser10000() {
        loginAs(freshUser("nickName" to "求助").id)
        val (main, mine) = openMineTab()
        click(mine.binding.llCustomerService)
        val intent = nextScreen(main)!!
        // Resolving through the package manager proves the manifest routes the intent to the chat
        // screen.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(ChatActivity::class.java.name, target)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        settle()
        assertEquals("10000", intent.data!!.getQueryParameter("targetId"))
        assertEquals("客服", chat.barView!!.titleView.text.toString())
        assertTrue(chat.supportFragmentManager.fragments.any { it is ChatConversationFragment })
    }

    @Test
    fun issueFixClearsCachesAndReportsDone() {
        loginAs(freshUser("nickName" to "修复").id)
        val (main, mine) = openMineTab()
        click(mine.binding.checkProblem)
        val fix = follow(nextScreen(main), IssueFixActivity::class.java)
        // A file written into the cache directory that the fix must delete.
        val stale = java.io.File(fix.cacheDir, "stale.tmp").apply { writeText("x") }
        // The fix button is found by its view tag.
        click(fix.window.decorView.findViewWithTag<View>("fix"))
        assertTrue(await { lastToast() == "修复完成" })
        assertFalse(stale.exists())
    }

    @Test
    fun beautyPreviewShowsTheCameraAndTakesSettings() {
        loginAs(freshUser("nickName" to "美颜").id)
        val (main, mine) = openMineTab()
        // Camera permission is granted before the page opens, so the preview can add its camera
        // view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        click(mine.binding.llBeauty)
        val preview = follow(nextScreen(main), PreviewBeautyActivity::class.java)
        val container = preview.findViewById<android.widget.FrameLayout>(R.id.localPreviewContainer)
        assertTrue(container.getChildAt(0) is TextureView)
        val helper = preview.findViewById<com.pelviza.live.blinddate.helper.beauty.BeautyHelper>(R.id.beautyHelper)
        // beauty is on, and the switch says so
        assertTrue(helper.beautySwitch.isChecked)
        assertEquals("美颜开", helper.switchLabel.text.toString())
        // The assertion below expects progress 50 to give half the cheek_thinning maxRange, e.g. a
        // maxRange of 1.0 gives 0.5.
        helper.thinFaceSeek.progress = 50
        assertEquals("50", helper.thinFaceValue.text.toString())
        assertEquals(helper.levels["cheek_thinning"]!!.maxRange * 0.5, helper.beautyParams.getValue("cheek_thinning"), 1e-6)
        helper.whiteFaceSeek.progress = 60
        helper.blurFaceSeek.progress = 30
        val engine = unnamed.RtcEngineHolder.getRtcEngine()
        assertTrue(engine.beautyEnabled)
        // Whitening progress 60 must reach the engine as lightening level 0.6.
        assertEquals(0.6f, engine.beautyOptions.lighteningLevel, 1e-6f)
        // 瘦脸 reaches the engine as its face-contour shaping
        assertTrue(engine.faceShapeEnabled)
        assertEquals(50, engine.faceShapeAreas[io.agora.rtc2.video.FaceShapeAreaOptions.FACE_SHAPE_AREA_FACECONTOUR])
        // Tapping the preview area must hide the settings panel.
        click(container)
        assertEquals(View.GONE, helper.visibility)

        // closed and opened again, the bars show what was set
        preview.finish()
        click(mine.binding.llBeauty)
        val again = follow(nextScreen(main), PreviewBeautyActivity::class.java)
            .findViewById<com.pelviza.live.blinddate.helper.beauty.BeautyHelper>(R.id.beautyHelper)
        assertEquals(50, again.thinFaceSeek.progress)
        assertEquals(60, again.whiteFaceSeek.progress)
        assertEquals(30, again.blurFaceSeek.progress)
    }

    @Test
    fun settingsShowMyCallPriceAndSwitches() {
        // The price is a number while the flags are strings; price 45 must show as a per-minute
        // rose price, status 1 as on and 0 as off.
        val me = freshUser("nickName" to "设置", "oneToOnePrice" to 45, "oneToOneRoomStatus" to "1", "privateChatStatus" to "0")
        loginAs(me.id)
        val (main, mine) = openMineTab()
        click(mine.binding.containerSetting)
        val settings = follow(nextScreen(main), SettingActivity::class.java)
        assertTrue(await { settings.findViewById<TextView>(R.id.tvOneToOnePrice).text.toString() == "45玫瑰/分钟" })
        assertTrue(settings.findViewById<android.widget.CompoundButton>(R.id.switchCall).isChecked)
        assertFalse(settings.findViewById<android.widget.CompoundButton>(R.id.switchChat).isChecked)
    }

    /**
     * Depth-first search for the first WebView; runCatching lets a subtree without one fall
     * through to the next sibling, and error() fails once every child is searched.
     */
    private fun findWebView(root: android.view.ViewGroup): android.webkit.WebView {
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is android.webkit.WebView) return child
            if (child is android.view.ViewGroup) runCatching { return findWebView(child) }
        }
        error("no web view")
    }
}
