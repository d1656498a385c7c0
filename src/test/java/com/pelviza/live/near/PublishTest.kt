/*
 * Tests publishing a dynamic from the feed: text with two photos picked in one go is stored with
 * both images uploaded and then shows in the feed, while blank text with no photo is refused with
 * a toast. The picker's result is handed back by the test itself.
 */
package com.pelviza.live.near

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.near.DynamicListFragment
import com.pelviza.live.blinddate.page.near.DynamicPublishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class PublishTest : AppTest() {
    private lateinit var main: MainActivity

    private fun openFeed(): DynamicListFragment {
        val (home, feed) = nearFeed()
        main = home
        return feed
    }

    private fun timelines() = store.seed["timelines"].asJsonArray.map { it.asJsonObject }

    @Test
    fun publishTextWithTwoPickedPhotos() {
        loginAs("10003")
        val feed = openFeed()
        click(feed.binding.ivDynamicCreate)
        val publish = follow(main, DynamicPublishActivity::class.java)

        val photos = publish.binding.recyclerView
        // Before any pick, the grid has one cell, the one that opens the picker.
        assertTrue(awaitDrawn { photos.childCount == 1 })
        click(photos.getChildAt(0).findViewById(R.id.ivPhoto))
        // The tap starts a GET_CONTENT picker for a result, which the test answers below.
        val picker = shadowOf(publish).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // two photos picked at once are compressed and uploaded together
        val picked = listOf("sunset.jpg", "beach.jpg").map { name ->
            Uri.fromFile(File(publish.cacheDir, name).apply {
                // Each file is a real 1600×1200 JPEG written into the cache.
                outputStream().use { Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            })
        }
        // Both picks travel in one ClipData, the first as its first item and the second added
        // after it.
        val result = Intent().apply { clipData = ClipData.newRawUri("", picked[0]).apply { addItem(ClipData.Item(picked[1])) } }
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, result)
        // Two photos plus the picker cell make 3 cells.
        assertTrue(awaitDrawn { photos.adapter!!.itemCount == 3 })

        publish.binding.inputEdit.setText("海边的日落")
        click(publish.binding.commitIcon)
        assertTrue(await { publish.isFinishing })
        val published = timelines().last()
        assertEquals("海边的日落", published["content"].asString)
        val images = published["imageList"].asJsonArray.map { it.asString }
        assertEquals(2, images.size)
        // Each stored image path ends with a key of the store's files, so both photos were
        // uploaded.
        assertTrue(images.all { image -> store.files.keys.any { image.endsWith(it) } })
        assertTrue(awaitDrawn { listShows(feed.binding.recyclerView, "海边的日落") })
    }

    @Test
    fun publishingNeitherTextNorPhotoIsRefused() {
        loginAs("10003")
        val before = timelines().size
        val publish = start<DynamicPublishActivity>()
        // Text of only spaces counts as no text.
        publish.binding.inputEdit.setText("   ")
        click(publish.binding.commitIcon)
        assertEquals("说点什么或选几张图片吧", lastToast())
        assertFalse(publish.isFinishing)
        assertEquals(before, timelines().size)
    }
}
