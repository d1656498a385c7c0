/*
 * Exercises avatar and album photo flows from the Mine tab and the photo wall. Picker results are
 * injected through the activity shadow's receiveResult, and photoFile supplies local images.
 * Uploads are then verified through the server store: avatarUrl under the server's files path,
 * store.files holding the uploaded file, and albumOf returning the stored album. The Mine page
 * keeps a trailing "holder" entry in photoList after the real photos, so its size is the photo
 * count plus one; the drag tests rely on this.
 */
package com.pelviza.live.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.mine.UserPhotoWallActivity
import com.zhihu.matisse.Matisse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ImageCropActivity

/** J18 (avatar) and J19 (album): picking, cropping and uploading photos to the server. */
class ProfilePhotoTest : AppTest() {

    @Before
    fun grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
        )
    }

    @Test
    fun newAvatarFromTheRealHeadTipIsCroppedAndSaved() {
        val me = freshUser("nickName" to "换头像", "sex" to "1")
        loginAs(me.id)
        val (main, _) = openMineTab()
        // no avatar yet: the page asks for a real one
        confirmLatestDialog(R.id.tvUploadHead)
        // nextStartedActivityForResult takes the request off the shadow's queue, so the crop
        // request read later is a different, newer one.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Answers the content pick with a file Uri, as a gallery app would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photoFile("face.png"))))
        settle()
        val crop = shadowOf(main).nextStartedActivityForResult
        // The crop screen is actually run with the app's own crop intent, and it finishes with
        // RESULT_OK during setup without any input; its result intent is then handed back to main.
        val cropper = Robolectric.buildActivity(ImageCropActivity::class.java, crop.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        assertTrue(await { store.users[me.id]!!.get("avatarUrl").asString.startsWith(server.baseUrl() + "files/") })
        // The last path segment of the URL is the key the uploaded file is stored under.
        val file = store.users[me.id]!!.get("avatarUrl").asString.substringAfterLast('/')
        assertTrue(store.files.containsKey(file))
        assertTrue(await { lastToast() == "资料已修改" })
        assertEquals(store.users[me.id]!!.get("avatarUrl").asString, unnamed.UserInfoManager.getUserInfo()!!.avatarUrl)
    }

    @Test
    fun pickedPhotosAreUploadedTogetherIntoTheAlbum() {
        // An avatar is seeded here so the real-avatar prompt from the first test does not appear.
        val me = freshUser("nickName" to "传相册", "avatarUrl" to "http://localhost/a.png")
        loginAs(me.id)
        val (main, mine) = openMineTab()
        assertEquals(View.VISIBLE, mine.binding.albumEmptyContainer.visibility)
        click(mine.binding.tvAddPhoto)
        val pick = shadowOf(main).nextStartedActivityForResult
        val paths = arrayListOf(photoFile("p1.png").path, photoFile("p2.png").path)
        // Matisse returns the chosen files as paths under EXTRA_RESULT_SELECTION_PATH; both are
        // expected to be uploaded and saved in a single album.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths))
        assertTrue(await { albumOf(me.id).size == 2 })
        assertTrue(await { mine.photoList.count { it.url != "holder" } == 2 })
        assertEquals("holder", mine.photoList.last().url)
        assertEquals(View.VISIBLE, mine.binding.recyclerView.visibility)
    }

    @Test
    fun deletingTheLastPhotoSavesAnEmptyAlbum() {
        val me = freshUser("nickName" to "删照片", "avatarUrl" to "http://localhost/a.png", "album" to listOf("http://localhost/files/old.png"))
        loginAs(me.id)
        val (_, mine) = openMineTab()
        // One stored photo plus the trailing holder gives 2 entries.
        assertTrue(await { mine.photoList.size == 2 })
        click(rowChild(mine.binding.recyclerView, 0, R.id.ivPhoto))
        // The first dialog offers deletion and the second asks for confirmation.
        confirmLatestDialog(R.id.tvDel)
        confirmLatestDialog()
        assertTrue(await { albumOf(me.id).isEmpty() && lastToast() == "资料已修改" })
        assertEquals(listOf("holder"), mine.photoList.map { it.url })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h5000dp-xhdpi") // the whole page fits, grid included
    fun draggingAPhotoSavesTheNewOrderOnce() {
        val urls = listOf("a", "b", "c").map { "http://localhost/files/$it.png" }
        val me = freshUser("nickName" to "排照片", "avatarUrl" to "http://localhost/a.png", "album" to urls)
        loginAs(me.id)
        val (_, mine) = openMineTab()
        // Three photos plus the holder.
        assertTrue(await { mine.photoList.size == 4 })
        val grid = mine.binding.recyclerView
        // The drag reads child coordinates, so it must wait until the grid is laid out with all 4
        // children.
        awaitFrames { grid.height > 0 && grid.childCount == 4 }
        dragInGrid(grid, 0, 2)
        // Moving cell 0 past cell 2 turns a,b,c into b,c,a.
        assertTrue(awaitFrames { albumOf(me.id) == listOf(urls[1], urls[2], urls[0]) })
        assertEquals("holder", mine.photoList.last().url)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h5000dp-xhdpi")
    fun theAddCellCannotBeDraggedInAmongThePhotos() {
        val urls = listOf("a", "b").map { "http://localhost/files/$it.png" }
        val me = freshUser("nickName" to "拖加号", "avatarUrl" to "http://localhost/a.png", "album" to urls)
        loginAs(me.id)
        val (_, mine) = openMineTab()
        assertTrue(await { mine.photoList.size == 3 })
        val grid = mine.binding.recyclerView
        awaitFrames { grid.height > 0 && grid.childCount == 3 }
        // Drags the holder, at index 2 after the two photos, toward the front; the order
        // afterwards must be unchanged.
        dragInGrid(grid, 2, 0)
        settle()
        assertEquals(listOf(urls[0], urls[1], "holder"), mine.photoList.map { it.url })
    }

    /** A long press on cell [from] and a drag past cell [to], as a finger does. */
    private fun dragInGrid(grid: androidx.recyclerview.widget.RecyclerView, from: Int, to: Int) {
        // getChildAt indexes visible children, which match positions only while the whole grid is
        // on screen.
        val start = grid.getChildAt(from)
        val target = grid.getChildAt(to)
        // One y is used for the whole gesture, so from and to must be in the same row.
        val y = start.top + start.height / 2f
        val x0 = start.left + start.width / 2f
        // Aims 30 px beyond the target's centre, in the direction of travel, so the dragged cell
        // passes it rather than stopping on it.
        val x1 = target.left + target.width / 2f + (if (to > from) 30 else -30)
        val t = android.os.SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y, 0))
        // Idles the main looper for longer than a long press takes, so the press becomes a long
        // press before any move arrives; the move and up events are stamped after this interval.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800))
        // the first move hands the gesture to the drag, the next one carries the cell past the target
        for (x in listOf(x0 + 10, x1)) {
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, android.view.MotionEvent.ACTION_MOVE, x, y, 0))
        }
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 950, android.view.MotionEvent.ACTION_UP, x1, y, 0))
    }

    @Test
    fun photoWallFromMyHomePageSavesDeletionsOnBack() {
        val me = freshUser("nickName" to "照片墙", "album" to listOf("http://localhost/files/a.png", "http://localhost/files/b.png"))
        loginAs(me.id)
        val (main, mine) = openMineTab()
        click(mine.binding.clUserData)
        val home = follow(nextScreen(main), com.pelviza.live.blinddate.page.mine.UserHomeActivity::class.java)
        val pager = home.binding.bannerView.viewPager
        assertTrue(awaitFrames { pager.childCount > 0 })
        // Tapping the first banner page opens the photo wall.
        click(pager.getChildAt(0))
        val wall = follow(nextScreen(home), UserPhotoWallActivity::class.java)
        // The more button on the first photo removes it; the store is read only after going back,
        // where the change is expected to be saved.
        click(rowChild(wall.binding.recyclerView, 0, R.id.ivMore))
        wall.onBackPressed()
        assertTrue(await { wall.isFinishing })
        assertEquals(listOf("http://localhost/files/b.png"), albumOf(me.id))
    }
}
