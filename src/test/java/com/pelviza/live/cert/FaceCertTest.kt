/*
 * Tests real-name face verification reached from the Mine tab: the auth center, the
 * VolcAuthActivity name and ID form, and the face SDK pages it leads to. The user fields
 * certification, realName and sex are checked in the store. openAuthCenter grants the camera and
 * declares front and back camera features before any page starts. It keeps the auth center's
 * ActivityController so a test can pause and resume it to see the refreshed status. volcAuth waits
 * until the status label reads "未认证" before tapping; for a certified user the same tap only shows
 * a toast.
 */
package com.pelviza.live.cert

import android.Manifest
import android.content.pm.PackageManager
import com.bytedance.labcv.bytedcertsdk.activities.FaceLivePreActivity
import com.bytedance.labcv.bytedcertsdk.activities.FaceLiveSDKActivity
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.mine.MineFragment
import com.pelviza.live.blinddate.page.mine.auth.AuthCenterActivity
import com.pelviza.live.blinddate.page.mine.auth.VolcAuthActivity
import com.pelviza.live.near.awaitDrawn
import com.pelviza.live.near.awaitScreen
import com.pelviza.live.near.follow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class FaceCertTest : AppTest() {

    /** The auth center as the Mine tab opens it, with the camera allowed. */
    private fun openAuthCenter(userId: String): ActivityController<AuthCenterActivity> {
        // The permission and camera features are set before MainActivity starts, so the face pages
        // later find a camera they can use.
        loginAs(userId)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
        val main = start<MainActivity>()
        click(main.findViewById(R.id.tvTabMine))
        // single() fails unless main holds exactly one MineFragment, so the tap goes to the
        // visible Mine tab.
        click(main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.llAuthContainer)
        val intent = nextScreen(main)!!
        assertEquals(AuthCenterActivity::class.java.name, intent.component!!.className)
        // Built through Robolectric's controller instead of start, so the caller can drive its
        // lifecycle later.
        val auth = Robolectric.buildActivity(AuthCenterActivity::class.java, intent).setup()
        settle()
        return auth
    }

    private fun volcAuth(auth: AuthCenterActivity): VolcAuthActivity {
        assertTrue(await { auth.binding.personAuthResult.text == "未认证" })
        click(auth.binding.liveAuthContainer)
        return follow(auth, VolcAuthActivity::class.java)
    }

    @Test
    fun realNameFaceVerificationCertifiesTheUser() {
        val controller = openAuthCenter("10971")
        val auth = controller.get()
        // a woman's going live asks for it (J55): she stays a woman, whatever the ID number says
        store.users["10971"]!!.addProperty("sex", "2")
        val volc = volcAuth(auth)
        volc.binding.etName.setText("张三")
        volc.binding.etIDCard.setText("330106199001011234")
        click(volc.binding.tvCommit)

        assertTrue(awaitScreen(volc))
        val pre = follow(volc, FaceLivePreActivity::class.java)
        val live = follow(pre, FaceLiveSDKActivity::class.java)
        // The liveness flow has to end with the form page finishing; 20000 is given as the wait's
        // limit.
        assertTrue(awaitDrawn(20000) { volc.isFinishing })
        assertEquals("认证通过", lastToast())
        assertTrue(live.isFinishing)
        val user = store.users["10971"]!!
        // One list comparison, so a failure shows all three fields at once; sex stays "2" as set
        // before verifying.
        assertEquals(listOf("1", "张三", "2"), listOf(user["certification"].asString, user["realName"].asString, user["sex"].asString))

        // Pausing and resuming the auth center makes it show the new state, and the label turns to
        // "已认证".
        controller.pause().resume()
        assertTrue(await { auth.binding.personAuthResult.text == "已认证" })
    }

    @Test
    fun anEmptyNameIsRefusedBeforeAnyRequest() {
        val volc = volcAuth(openAuthCenter("10972").get())
        volc.binding.etName.setText("")
        volc.binding.etIDCard.setText("330106199001011234")
        click(volc.binding.tvCommit)
        // An empty name is refused on the device itself: a toast, no next page, and no certSession
        // recorded for the user in the store.
        assertEquals("真实姓名不能为空", lastToast())
        assertNull(nextScreen(volc))
        assertFalse(store.users["10972"]!!.has("certSession"))
    }

    @Test
    fun aMalformedIdNumberShowsTheServersMessage() {
        val volc = volcAuth(openAuthCenter("10973").get())
        volc.binding.etName.setText("李四")
        // A 14-digit number is sent to the server, whose error message comes back as the toast,
        // hence the wait.
        volc.binding.etIDCard.setText("33010619900101")
        click(volc.binding.tvCommit)
        assertTrue(await { lastToast() == "身份证号格式不正确" })
        assertNull(nextScreen(volc))
    }

    @Test
    fun aCertifiedUserIsNotVerifiedAgain() {
        (store.users["10974"] ?: store.newUser("10974")).addProperty("certification", "1")
        val auth = openAuthCenter("10974").get()
        assertTrue(await { auth.binding.personAuthResult.text == "已认证" })
        click(auth.binding.liveAuthContainer)
        // A certified user's tap only shows a toast and opens no verification page.
        assertEquals("已经实名过啦,无需重复认证!", lastToast())
        assertNull(nextScreen(auth))
    }
}
