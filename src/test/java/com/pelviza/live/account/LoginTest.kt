package com.pelviza.live.account

import android.os.Looper
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.login.InviteCodeInputActivity
import com.pelviza.live.blinddate.page.login.LoginActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import unnamed.UserInfoManager

/** The login page: one-click login (J01), WeChat (J03), the agreement and its pages (J04). */
class LoginTest : AccountTestBase() {

    /** The number the one-click stand-in reports for this device (seed.json "oneClickTokens"). */
    private val devicePhone = "13800000003"

    @Test
    fun oneClickLoginRegistersTheDeviceNumberAndAsksForAnInviteCode() {
        freshInstall()
        forgetPhone(devicePhone)
        val login = start<LoginActivity>()
        click(login.binding.ivProtocol)
        click(login.binding.tvPhoneLogin)

        expectNext(login, InviteCodeInputActivity::class.java)
        assertTrue(login.isFinishing)
        val user = store.userByPhone(devicePhone)!!
        assertEquals(user.get("userId").asString, UserInfoManager.loadUserId())
        assertEquals(user.get("userId").asString, store.tokens[UserInfoManager.loadUserToken()])
    }

    @Test
    fun oneClickLoginOfACancelledAccountOffersItsRestore() {
        freshInstall()
        forgetPhone(devicePhone)
        val user = store.userForPhone(devicePhone).apply { addProperty("sex", "2"); addProperty("status", "0") }
        val login = start<LoginActivity>()
        click(login.binding.ivProtocol)
        click(login.binding.tvPhoneLogin)
        assertTrue(await { UserInfoManager.loadUserId() == user.get("userId").asString })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val dialog = latestDialog()
        assertEquals("是否恢复该账号所有权益", dialog.text(R.id.tvContent))
        dialog.tap(R.id.tvOk)
        assertTrue(await { user.get("status").asString == "1" })
        assertEquals("操作成功,账号可以正常登录了", lastToast())
        assertNull(nextScreen(login))
    }

    @Test
    fun loginButtonsWaitForTheAgreement() {
        freshInstall()
        val login = start<LoginActivity>()
        click(login.binding.tvPhoneLogin)
        assertEquals("请先同意勾选用户协议和隐私政策", lastToast())
        ShadowToast.reset()
        click(login.binding.ivWx)
        assertEquals("请先同意勾选用户协议和隐私政策", lastToast())
        assertNull(nextScreen(login))
    }

    @Test
    fun weChatLoginWithoutWeChatFailsAndStaysOnLogin() {
        freshInstall()
        val login = start<LoginActivity>()
        click(login.binding.ivProtocol)
        click(login.binding.ivWx)
        assertEquals("微信登录失败", lastToast())
        assertNull(nextScreen(login))
        assertTrue(UserInfoManager.loadUserToken().isEmpty())
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        freshInstall()
        val login = start<LoginActivity>()
        click(login.binding.tvProtocol)
        val page = start<WebViewActivity>(expectNext(login, WebViewActivity::class.java))
        assertEquals("用户服务协议", page.binding.title.text.toString())
        click(login.binding.tvPrivacy)
        assertEquals("用户隐私协议", expectNext(login, WebViewActivity::class.java).getStringExtra("key_title"))
        click(login.binding.tvLoginIssue)
        assertEquals("登录遇到困难", expectNext(login, WebViewActivity::class.java).getStringExtra("key_title"))
    }

    @Test
    fun acceptedAgreementIsKeptForTheNextStartUntilWithdrawn() {
        freshInstall()
        click(start<LoginActivity>().binding.ivProtocol)
        val again = start<LoginActivity>()
        assertTrue(again.binding.ivProtocol.isSelected)
        click(again.binding.ivProtocol)
        assertFalse(start<LoginActivity>().binding.ivProtocol.isSelected)
    }
}
