/*
 * Covers the auth center and the ID card, bank card and Alipay screens it opens. Tests sign in
 * users with preset auth fields, start a screen, and fill or tap its fields. They then check the
 * toasts, the stored user and whether the screen finishes. The ID card photos go through the
 * picker and the cropper, and the results are fed back by hand with pickPhoto, which relies on
 * photo to write a real PNG at each path. The auth center is built through a controller so that
 * pausing and resuming can show it refreshing.
 */
package com.pelviza.live.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.gson.JsonObject
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.mine.auth.AuthBankCardActivity
import com.pelviza.live.blinddate.page.mine.auth.AuthCenterActivity
import com.pelviza.live.blinddate.page.mine.auth.AuthIDCardActivity
import com.pelviza.live.blinddate.page.mine.auth.EditAlipayAccountActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ImageCropActivity
import unnamed.ImageCropper
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** The auth center (J49, J50) and the ID card, bank card and Alipay account it leads to (J51–J53). */
class VerificationTest : WalletTestBase() {

    @Before
    fun grantPhotoPermissions() {
        // Granted before each test, so the photo and camera paths are not held up waiting for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
    }

    private fun idCard(name: String, number: String) = JsonObject().apply {
        addProperty("idName", name)
        addProperty("idNo", number)
        addProperty("frontUrl", "front.png")
        addProperty("backUrl", "back.png")
    }

    /**
     * Confirms an AlertDialog with its tvOk button.
     */
    private fun tapOk(dialog: AlertDialog) = click(dialog.getView<View>(R.id.tvOk))

    @Test
    fun authCenterShowsEachStatusLeadsToEachScreenAndRefreshesOnReturn() {
        // With only phone and idCardAuth set, the mobile and ID rows read as bound. The bank card
        // and Alipay rows read as unbound.
        val me = signInNew("phone" to "13900000077", "idCardAuth" to "1")
        val controller = Robolectric.buildActivity(AuthCenterActivity::class.java).setup()
        val center = controller.get()
        awaitText(center.binding.mobileAuthResult, "已认证")
        assertEquals("已绑定", center.binding.idCardAuthResult.text.toString())
        assertEquals("未绑定", center.binding.bankCardResult.text.toString())
        assertEquals("未绑定", center.binding.alipayAuthResult.text.toString())

        click(center.binding.idCardBindContainer)
        assertEquals(AuthIDCardActivity::class.java.name, nextScreen(center)?.component?.className)
        click(center.binding.bankCardContainer)
        assertEquals(AuthBankCardActivity::class.java.name, nextScreen(center)?.component?.className)
        click(center.binding.alipayAuthContainer)
        assertEquals(EditAlipayAccountActivity::class.java.name, nextScreen(center)?.component?.className)

        set(me, "bankAccount", "6222020202020202")
        controller.pause().resume()
        awaitText(center.binding.bankCardResult, "已绑定")
    }

    @Test
    fun bindingWechatBindsThisDevicesWechatAccountOnce() {
        // Clears every stored user's unionid, so this device's WeChat id starts out bound to no
        // one.
        store.users.values.forEach { it.remove("unionid") }
        val me = signInNew()
        val controller = Robolectric.buildActivity(AuthCenterActivity::class.java).setup()
        val center = controller.get()
        awaitText(center.binding.weChatAuthResult, "未绑定")

        click(center.binding.wxAuthContainer)
        tapOk(latestDialog() as AlertDialog)

        // After confirmation the stored unionid becomes this device's WeChat id. Tapping again
        // after a reload only shows the already-bound toast.
        assertTrue(await { str(me, "unionid") == "wx-device-wechat" })
        controller.pause().resume()
        awaitText(center.binding.weChatAuthResult, "已绑定")
        click(center.binding.wxAuthContainer)
        assertEquals("已经绑定过微信,无需重复绑定!", lastToast())
    }

    /**
     * Creates the parent folders, then writes a 40×30 RGB PNG into the file so the screens get a
     * readable image.
     */
    private fun photo(file: File) = file.apply {
        parentFile?.mkdirs()
        writeBytes(ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray())
    }

    /**
     * Picks a photo for [slot] as the user does: the picker, then the cropper, then the upload. The
     * crop screen answers as it does when done: the square photo at the output it was given (it can't
     * write through the content resolver on this JVM, so the test puts the file there).
     */
    private fun pickPhoto(auth: AuthIDCardActivity, slot: View) {
        click(slot)
        val picker = shadowOf(auth).nextStartedActivityForResult
        // A nanoTime name keeps the front and back photos apart in the cache folder.
        val picked = photo(File(auth.cacheDir, "id_${System.nanoTime()}.png"))
        shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Lets the picked result be handled so the crop screen is started before it is looked up.
        settle()
        val crop = shadowOf(auth).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, crop.intent.component?.className)
        // The crop output path comes from the crop intent, and the image is written there for the
        // screen to read.
        photo(File(ImageCropper.getOutput(crop.intent)!!.path!!))
        // The crop intent itself is sent back as the result data, so the screen can find the same
        // output in it.
        shadowOf(auth).receiveResult(crop.intent, Activity.RESULT_OK, crop.intent)
    }

    @Test
    fun idCardNeedsBothPhotosThenSubmitsTheNameAndNumber() {
        val me = signInNew()
        val auth = start<AuthIDCardActivity>()
        auth.binding.etName.setText("张三")
        auth.binding.etIDCard.setText("11010519491231002x")

        // Submitting with no photos fails on the front photo first. Once the front is picked, it
        // fails on the back.
        click(auth.binding.tvCommit)
        assertEquals("必须上传人像面身份证照片", lastToast())
        pickPhoto(auth, auth.binding.containerFront)
        assertTrue(await { auth.binding.tvFrontLayer.visibility == View.VISIBLE })
        click(auth.binding.tvCommit)
        assertEquals("必须上传国徽面身份证照片", lastToast())
        pickPhoto(auth, auth.binding.containerBack)
        assertTrue(await { auth.binding.tvBackLayer.visibility == View.VISIBLE })

        click(auth.binding.tvCommit)

        assertTrue(await { str(me, "idCardAuth") == "1" })
        val saved = me.getAsJsonObject("idCard")
        assertEquals("张三", str(saved, "idName"))
        // The lower-case x at the end of the entered number is stored upper-case.
        assertEquals("11010519491231002X", str(saved, "idNo"))
        // Each photo is uploaded to the test server, and its stored URL points under that server's
        // files path.
        assertTrue(str(saved, "frontUrl").startsWith(server.baseUrl() + "files/"))
        assertTrue(await { auth.isFinishing })
    }

    @Test
    fun aWrongIdNumberShowsTheServersMessage() {
        // Both photos are preset, so the photo checks pass and the number reaches the server,
        // which rejects "12345".
        val me = signInNew("idCard" to JsonObject().apply {
            addProperty("frontUrl", "front.png")
            addProperty("backUrl", "back.png")
        })
        val auth = start<AuthIDCardActivity>()
        auth.binding.etName.setText("李四")
        auth.binding.etIDCard.setText("12345")

        click(auth.binding.tvCommit)

        assertTrue(await { lastToast() == "身份证号格式不正确" })
        assertEquals("", str(me, "idCardAuth"))
        assertFalse(auth.isFinishing)
    }

    @Test
    fun anUnchangedIdCardIsNotSubmittedAgain() {
        val me = signInNew("idCardAuth" to "1", "idCard" to idCard("孙七", "110105194912310021"))
        val auth = start<AuthIDCardActivity>()
        assertTrue(await { auth.binding.etName.text.toString() == "孙七" })
        // A verified ID card loads with the number field locked.
        assertFalse(auth.binding.etIDCard.isEnabled)
        set(me, "idCardAuth", "0")

        click(auth.binding.tvCommit)

        assertEquals("信息并未修改,无需提交", lastToast())
        assertEquals("0", str(me, "idCardAuth"))
    }

    @Test
    fun bankCardIsBoundUnderTheIdCardsNameOnceTheNumberIsValid() {
        val me = signInNew("idCardAuth" to "1", "idCard" to idCard("王五", "110105194912310021"))
        val page = start<AuthBankCardActivity>()
        awaitText(page.binding.nameText, "王五")
        assertEquals("110105194912310021", page.binding.idCardText.text.toString())

        // "1234" is rejected with the server's message, and no account is stored.
        page.binding.etBankCard.setText("1234")
        click(page.binding.tvCommit)
        assertTrue(await { lastToast() == "银行卡号格式不正确" })
        assertEquals("", str(me, "bankAccount"))

        page.binding.etBankCard.setText("6222020202020202")
        click(page.binding.tvCommit)
        assertTrue(await { str(me, "bankAccount") == "6222020202020202" })
        assertTrue(await { page.isFinishing })
    }

    @Test
    fun bankCardWithoutIdCardLeadsToTheIdCardPage() {
        signInNew()
        val page = start<AuthBankCardActivity>()

        // With no ID card, the bank card screen opens with a dialog. Its OK leads to the ID card
        // screen and closes the bank card page.
        tapOk(latestDialog() as AlertDialog)

        assertEquals(AuthIDCardActivity::class.java.name, nextScreen(page)?.component?.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun alipayAccountIsSubmittedAfterAgreeingAndConfirming() {
        val me = signInNew("idCardAuth" to "1", "idCard" to idCard("赵六", "110105194912310021"))
        val page = start<EditAlipayAccountActivity>()
        awaitText(page.binding.userNameText, "赵六")
        page.binding.etAlipayAccount.setText("zhao6@example.com")

        click(page.binding.tvConfirm)
        // The first confirm fails until the protocol box is ticked. After that, confirming needs
        // the dialog's OK before the account is saved.
        assertEquals("请同意勾选用户隐私协议和服务协议", lastToast())
        click(page.binding.llProtocol)
        click(page.binding.tvConfirm)
        tapOk(latestDialog() as AlertDialog)

        assertTrue(await { str(me, "alipayAccount") == "zhao6@example.com" })
        assertTrue(await { page.isFinishing })
    }
}
