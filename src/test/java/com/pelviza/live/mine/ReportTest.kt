/*
 * Submits feedback and user reports through ReportActivity and reads what reached the server's
 * seeded "reports" array, filtered by reporter id. Categories come from the server, so each page
 * waits for the category list to fill before tapping a row. One test picks a photo through the
 * injected Matisse result and checks that the report carries the uploaded URL.
 */
package com.pelviza.live.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.google.gson.JsonObject
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.zhihu.matisse.Matisse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J26: feedback from the Mine tab and reports of a user, with the server's categories. */
class ReportTest : AppTest() {

    /**
     * Re-reads the seed on every access and gives an empty list while no "reports" array exists
     * yet.
     */
    private val reports get() = store.seed.getAsJsonArray("reports")?.map { it.asJsonObject } ?: emptyList()

    private fun openFeedback(): ReportActivity {
        val (main, mine) = openMineTab()
        click(mine.binding.containerFeedback)
        val page = follow(nextScreen(main), ReportActivity::class.java)
        // Categories load asynchronously from the server; tapping before they arrive would find no
        // rows.
        await { list(page).adapter!!.itemCount > 0 }
        return page
    }

    /**
     * Category list; the picture grid used for attachments is the separate R.id.recyclerView.
     */
    private fun list(page: ReportActivity) = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewCate)

    private fun reportsBy(userId: String): List<JsonObject> = reports.filter { it["reporterId"].asString == userId }

    @Test
    fun feedbackIsSentWithItsCategoryAndText() {
        val me = freshUser("nickName" to "反馈人")
        loginAs(me.id)
        val page = openFeedback()
        assertEquals(6, list(page).adapter!!.itemCount)
        // Row 5, the last of the 6 categories, is expected to be sent as cateId "6".
        click(row(list(page), 5))
        page.findViewById<EditText>(R.id.etInput).setText("  消息有时收不到  ")
        click(page.findViewById(R.id.tvCommit))
        assertTrue(await { page.isFinishing })
        val sent = reportsBy(me.id).single()
        assertEquals("6", sent["cateId"].asString)
        // The input's surrounding spaces are removed from the stored reason.
        assertEquals("消息有时收不到", sent["reason"].asString)
        assertEquals("", sent["reportedUserId"].asString)
        assertEquals("反馈已提交，感谢您的反馈", lastToast())
    }

    @Test
    fun feedbackNeedsACategoryAndADescription() {
        val me = freshUser("nickName" to "漏填")
        loginAs(me.id)
        val page = openFeedback()
        page.findViewById<EditText>(R.id.etInput).setText("没选类型")
        click(page.findViewById(R.id.tvCommit))
        // Both refusals are checked without waiting and leave no report in the store.
        assertEquals("请选择反馈类型", lastToast())
        click(row(list(page), 0))
        // Whitespace alone counts as no description.
        page.findViewById<EditText>(R.id.etInput).setText("   ")
        click(page.findViewById(R.id.tvCommit))
        assertEquals("请填写描述", lastToast())
        assertTrue(reportsBy(me.id).isEmpty())
    }

    @Test
    fun feedbackNamingAnUnknownUserShowsTheServerMessage() {
        val me = freshUser("nickName" to "填错ID")
        loginAs(me.id)
        val page = openFeedback()
        click(row(list(page), 1))
        page.findViewById<EditText>(R.id.etTarget).setText("99999999")
        page.findViewById<EditText>(R.id.etInput).setText("对方骗我")
        click(page.findViewById(R.id.tvCommit))
        assertTrue(await { lastToast() == "用户不存在" })
        assertFalse(page.isFinishing)
        assertTrue(reportsBy(me.id).isEmpty())
    }

    @Test
    fun reportCarriesTheUploadedPicture() {
        // Only this test opens the photo picker, so permissions are granted here instead of in a
        // @Before method.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
        )
        val me = freshUser("nickName" to "带截图")
        val other = freshUser("nickName" to "骚扰者")
        loginAs(me.id)
        val (main, _) = openMineTab()
        // Starting the page with another user's id makes the submission a report against that
        // user.
        ReportActivity.start(main, other.id)
        val page = follow(nextScreen(main), ReportActivity::class.java)
        await { list(page).adapter!!.itemCount > 0 }
        click(rowChild(page.findViewById(R.id.recyclerView), 0, R.id.ivPhoto))
        val pick = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, arrayListOf(photoFile("proof.png").path)))
        // After one photo is picked the picture grid holds 2 items.
        assertTrue(await { page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 })
        click(row(list(page), 2))
        page.findViewById<EditText>(R.id.etInput).setText("一直骚扰")
        click(page.findViewById(R.id.tvCommit))
        assertTrue(await { reportsBy(me.id).isNotEmpty() })
        val sent = reportsBy(me.id).single()
        assertEquals(other.id, sent["reportedUserId"].asString)
        // Exactly one picture URL is expected, on the server's files path, which shows it was
        // uploaded before the report was sent.
        val pic = sent.getAsJsonArray("picUrl").single().asString
        assertTrue(pic.startsWith(server.baseUrl() + "files/"))
    }
}
