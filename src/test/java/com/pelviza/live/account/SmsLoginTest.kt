/*
 * Tests SMS-code login against the shared store: asking for a code, logging in with it, typing a
 * wrong code, the resend countdown, and the dialogs for accounts whose status is "0" or "2".
 * openPhoneLogin starts the phone page with an empty WeChat union id, so it runs as a plain phone
 * login. askCode clears any earlier code for the number before asking, so its wait can only be met
 * by the new code. The countdown test routes RxJava's computation scheduler to a TestScheduler,
 * which the @After reset removes again.
 */
package com.pelviza.live.account

import android.content.Intent
import android.view.View
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.login.LoginActivity
import com.pelviza.live.blinddate.page.login.PhoneLoginInputActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import unnamed.UserInfoManager
import java.util.concurrent.TimeUnit

/** SMS-code login (J02) and the restore of a cancelled account at login (J05). */
class SmsLoginTest : AccountTestBase() {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /** The phone page as the login page opens it (no WeChat account waiting for a phone). */
    private fun openPhoneLogin(): PhoneLoginInputActivity {
        freshInstall()
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneLoginInputActivity::class.java)
            .putExtra("keyWeChatLoginWithUnionId", "")
        return start(intent)
    }

    /** Types [phone] and asks for its code; answers the code the server sent. */
    private fun PhoneLoginInputActivity.askCode(phone: String): String {
        // Removing an older code means the wait below is only met once this request has put a new
        // one in the store.
        store.smsCodes.remove(phone)
        binding.etPhone.setText(phone)
        click(binding.tvVerifyCode)
        assertTrue(await { store.smsCode(phone) != null })
        return store.smsCode(phone)
    }

    private fun PhoneLoginInputActivity.logIn(code: String) {
        binding.etCode.setText(code)
        click(binding.tvLogin)
    }

    @Test
    fun knownUserLogsInWithTheSmsCodeStraightToMain() {
        freshInstall()
        val login = start<LoginActivity>()
        val page = openPhoneLogin()
        // Captures stdout so the test can check that the server printed the SMS text with the
        // code. The finally block restores the console even if askCode fails.
        val log = java.io.ByteArrayOutputStream()
        val console = System.out
        System.setOut(java.io.PrintStream(log, true, "UTF-8"))
        val code = try { page.askCode("13800000001") } finally { System.setOut(console) }
        assertTrue(log.toString("UTF-8").contains("SMS to 13800000001: 验证码 $code"))
        page.logIn(code)

        expectNext(page, MainActivity::class.java)
        // The LoginActivity opened first must be finishing once the phone login reaches main.
        assertTrue(login.isFinishing)
        assertEquals("10003", UserInfoManager.loadUserId())
        // The store's tokens map each token to a user id, so the saved token must belong to 10003.
        assertEquals("10003", store.tokens[UserInfoManager.loadUserToken()])
    }

    @Test
    fun aPhoneTypedWithSpacesLogsIn() {
        val page = openPhoneLogin()
        store.smsCodes.remove("13800000001")
        // Spaces are typed in, but the code must end up stored under the number without spaces,
        // which is the key read below.
        page.binding.etPhone.setText("138 0000 0001")
        click(page.binding.tvVerifyCode)
        assertTrue(await { store.smsCode("13800000001") != null })
        page.binding.etCode.setText(store.smsCode("13800000001"))
        tap(page.binding.tvLogin)

        expectNext(page, MainActivity::class.java)
        assertEquals("10003", UserInfoManager.loadUserId())
    }

    @Test
    fun wrongCodeShowsTheServersMessageAndLogsNobodyIn() {
        val page = openPhoneLogin()
        val code = page.askCode("13800000002")
        // Picks a code that can't match the real one: if the real code is "000000", "111111" is
        // sent instead.
        page.logIn(if (code == "000000") "111111" else "000000")

        assertEquals("验证码错误", lastToast())
        assertNull(nextScreen(page))
        assertTrue(UserInfoManager.loadUserToken().isEmpty())
    }

    @Test
    fun aSecondCodeOnlyAfterTheCountdown() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val page = openPhoneLogin()
        val label = page.binding.tvVerifyCode.text.toString()
        val code = page.askCode("13800000002")
        // Each poll runs the actions that are due, until the button's label changes from its idle
        // text to the countdown.
        assertTrue(await { clock.triggerActions(); page.binding.tvVerifyCode.text.toString() != label })
        // At 59 seconds the countdown is still running, so a tap must not send a new code: the
        // stored code is unchanged.
        clock.advanceTimeBy(59, TimeUnit.SECONDS)
        click(page.binding.tvVerifyCode)
        assertEquals(code, store.smsCode("13800000002"))

        // The next second makes 60: the label goes back to text_get_sms_code and the button is
        // selectable again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(await { page.binding.tvVerifyCode.text.toString() == page.getString(R.string.text_get_sms_code) })
        assertTrue(page.binding.tvVerifyCode.isSelected)
        click(page.binding.tvVerifyCode)
        assertTrue(await { store.smsCode("13800000002") != code })
    }

    @Test
    fun cancelledAccountIsOfferedItsRestoreAtLogin() {
        val phone = "13800000051"
        forgetPhone(phone)
        // The account is cancelled (status "0"), so logging in offers to restore it instead of
        // opening main.
        val user = store.userForPhone(phone).apply { addProperty("sex", "1"); addProperty("status", "0") }
        val page = openPhoneLogin()
        page.logIn(page.askCode(phone))

        val dialog = latestDialog()
        assertEquals("是否恢复该账号所有权益", dialog.text(R.id.tvContent))
        dialog.tap(R.id.tvOk)
        // Accepting sets status back to "1" and shows a success toast, but the page stays, so the
        // user has to log in again.
        assertTrue(await { user.get("status").asString == "1" })
        assertEquals("操作成功,账号可以正常登录了", lastToast())
        assertNull(nextScreen(page))
    }

    @Test
    fun closedAccountOnlyGetsANotice() {
        val phone = "13800000052"
        forgetPhone(phone)
        // Status "2" is a closed account: the dialog only informs the user, with its cancel button
        // hidden.
        val user = store.userForPhone(phone).apply { addProperty("sex", "1"); addProperty("status", "2") }
        val page = openPhoneLogin()
        page.logIn(page.askCode(phone))

        val dialog = latestDialog()
        assertEquals("该账号已注销", dialog.text(R.id.tvContent))
        assertEquals("知道了", dialog.text(R.id.tvOk))
        assertEquals(View.GONE, dialog.getView<View>(R.id.tvCancel).visibility)
        dialog.tap(R.id.tvOk)
        // Tapping "知道了" leaves the status at "2" and opens no page.
        assertEquals("2", user.get("status").asString)
        assertNull(nextScreen(page))
    }
}
