package com.pelviza.live.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.login.InviteCodeInputActivity
import com.pelviza.live.blinddate.page.login.LoginActivity
import com.pelviza.live.blinddate.page.login.PhoneLoginInputActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import unnamed.UserInfoManager

/** The login page: one-click login (J01), WeChat (J03), the agreement and its pages (J04). */
class LoginTest : AccountTestBase() {

    /** The number the one-click stand-in reports for this device (seed.json "oneClickTokens"). */
    private val devicePhone = "13800000003"

    /**
     * Returns the controller, not the activity, so over() can move the login screen through pause
     * and stop; settle lets its first network answers arrive.
     */
    private fun startLogin(): ActivityController<LoginActivity> =
        Robolectric.buildActivity(LoginActivity::class.java).setup().also { settle() }

    /** Ticks the agreement and taps "phone login": the one-click page that opens. */
    private fun openOneClickPage(login: ActivityController<LoginActivity>): AuthPageActivity {
        // The agreement is ticked first; without it, tvPhoneLogin only shows a toast, as
        // loginButtonsWaitForTheAgreement checks.
        click(login.get().binding.ivProtocol)
        click(login.get().binding.tvPhoneLogin)
        // expectNext only waits for the recorded intent; nothing opens until over() starts it.
        return over(login, expectNext(login.get(), AuthPageActivity::class.java))
    }

    /** Opens the one-click page of [intent] over [login] as Android does: the login screen is paused, and stopped too unless the page is translucent. */
    private fun over(login: ActivityController<LoginActivity>, intent: Intent): AuthPageActivity {
        // Pausing before the new page starts keeps Android's order of lifecycle calls.
        login.pause()
        val page = start<AuthPageActivity>(intent)
        // The check reads windowIsTranslucent from the page's theme, with false as the default;
        // the STARTED assert in the first test relies on this page being translucent, so the login
        // screen is not stopped.
        if (!page.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).getBoolean(0, false)) login.stop()
        return page
    }

    /**
     * A depth-first search that returns the first exact text match in child order, or null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** On the one-click page: ticks its agreement box and taps its login button. */
    private fun AuthPageActivity.logIn() {
        val root = window.decorView
        // The cast throws if the text is missing or belongs to a view that is not a CheckBox;
        // tap() also fails if the view is not on screen.
        tap(root.withText("登录即代表您已阅读并同意《服务协议》和《隐私声明》") as CheckBox)
        tap(root.withText("本机号码一键登录")!!)
    }

    @Test
    fun oneClickLoginRegistersTheDeviceNumberAndAsksForAnInviteCode() {
        freshInstall()
        // Removing the account makes the login register the number anew, which leads to the
        // invite-code page.
        forgetPhone(devicePhone)
        val login = startLogin()
        val page = openOneClickPage(login)
        // The page masks the number to its first 3 and last 4 digits: 13800000003 becomes
        // 138****0003.
        assertTrue(page.window.decorView.withText("138****0003") != null)
        // the page is translucent: the login screen below is paused, not stopped, so its login observer runs
        assertEquals(Lifecycle.State.STARTED, login.get().lifecycle.currentState)

        page.logIn()
        // The invite-code screen is started by the login screen below, not by the one-click page,
        // and both then finish.
        expectNext(login.get(), InviteCodeInputActivity::class.java)
        assertTrue(login.get().isFinishing)
        assertTrue(page.isFinishing)
        val user = store.userByPhone(devicePhone)!!
        assertEquals(user.get("userId").asString, UserInfoManager.loadUserId())
        // The stored token must map back to the same user id in the server's token table.
        assertEquals(user.get("userId").asString, store.tokens[UserInfoManager.loadUserToken()])
    }

    @Test
    fun oneClickLoginOfACancelledAccountOffersItsRestore() {
        freshInstall()
        forgetPhone(devicePhone)
        // Status "0" marks the account as cancelled, as the test name says; restoring it sets the
        // status to "1", checked below.
        val user = store.userForPhone(devicePhone).apply { addProperty("sex", "2"); addProperty("status", "0") }
        val login = startLogin()
        openOneClickPage(login).logIn()
        assertTrue(await { UserInfoManager.loadUserId() == user.get("userId").asString })
        // Moves the main looper's clock 500 ms forward, so work the app posted with a delay, such
        // as the restore dialog, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val dialog = latestDialog()
        assertEquals("是否恢复该账号所有权益", dialog.text(R.id.tvContent))
        dialog.tap(R.id.tvOk)
        assertTrue(await { user.get("status").asString == "1" })
        assertEquals("操作成功,账号可以正常登录了", lastToast())
        // After the restore, no next screen has been started.
        assertNull(nextScreen(login.get()))
    }

    @Test
    fun oneClickPageLogsInOnlyWithItsAgreementAndSwitchesToTheSmsPage() {
        freshInstall()
        val login = startLogin()
        val page = openOneClickPage(login)
        // Tapping without ticking the page's own box must be refused and leave no token behind.
        tap(page.window.decorView.withText("本机号码一键登录")!!)
        assertEquals("请先阅读并同意《服务协议》和《隐私声明》", lastToast())
        assertTrue(UserInfoManager.loadUserToken().isEmpty())

        // "other number" shows below the login button and takes a finger's tap
        tap(page.findViewById(R.id.tvSwitch))
        // getStringExtra gives null for a missing extra, so matching "" proves the extra was put,
        // and put empty.
        assertEquals("", expectNext(login.get(), PhoneLoginInputActivity::class.java).getStringExtra("keyWeChatLoginWithUnionId"))
        assertTrue(page.isFinishing)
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
    fun weChatAccountWithoutAPhoneKeepsItsUnionIdIntoTheNumberLogin() {
        freshInstall()
        forgetPhone(devicePhone)
        // With no union id on any account, the WeChat login matches nothing and goes on to the
        // one-click page.
        store.users.values.forEach { it.remove("unionid") }
        val login = startLogin()
        click(login.get().binding.ivProtocol)
        click(login.get().binding.ivWx)
        over(login, expectNext(login.get(), AuthPageActivity::class.java)).logIn()
        expectNext(login.get(), InviteCodeInputActivity::class.java)
        // The union id the WeChat sign-in reported is now attached to the account registered by
        // phone.
        assertEquals("wx-device-wechat", store.userByPhone(devicePhone)!!.get("unionid").asString)

        // the next WeChat login finds the account at once
        freshInstall()
        val again = start<LoginActivity>()
        click(again.binding.ivProtocol)
        click(again.binding.ivWx)
        expectNext(again, InviteCodeInputActivity::class.java)
        assertEquals(store.userByPhone(devicePhone)!!.get("userId").asString, UserInfoManager.loadUserId())
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        freshInstall()
        val login = start<LoginActivity>()
        click(login.binding.tvProtocol)
        // Only this page is actually started, so its title binding can be read; the later links
        // check only their intent extras.
        val page = start<WebViewActivity>(expectNext(login, WebViewActivity::class.java))
        assertEquals("用户服务协议", page.binding.title.text.toString())
        assertEquals(server.baseUrl() + "h5/agreement/service.html", page.intent.getStringExtra("key_url"))
        click(login.binding.tvPrivacy)
        assertEquals("用户隐私协议", expectNext(login, WebViewActivity::class.java).getStringExtra("key_title"))
        click(login.binding.tvLoginIssue)
        assertEquals("登录遇到困难", expectNext(login, WebViewActivity::class.java).getStringExtra("key_title"))
    }

    @Test
    fun acceptedAgreementIsKeptForTheNextStartUntilWithdrawn() {
        freshInstall()
        // The tick is saved, so the next start shows it selected; tapping again withdraws it, and
        // the third start shows it unticked.
        click(start<LoginActivity>().binding.ivProtocol)
        val again = start<LoginActivity>()
        assertTrue(again.binding.ivProtocol.isSelected)
        click(again.binding.ivProtocol)
        assertFalse(start<LoginActivity>().binding.ivProtocol.isSelected)
    }
}
