/*
 * Checks each way a session ends (the IM link reporting a kick or a ban, logout from settings, and
 * account cancel) and what the user sees after it. appOpened reads the next activity started on
 * the application, because these paths open LoginActivity from outside any page. signedOut then
 * checks that the stored token is empty. The account-cancel tests route RxJava's computation
 * scheduler to a TestScheduler so the 15-second countdown can be stepped by hand. The @After reset
 * must run after every test, or later tests would keep that clock.
 */
package com.pelviza.live.account

import android.content.Intent
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.SplashActivity
import com.pelviza.live.blinddate.page.login.LoginActivity
import com.pelviza.live.blinddate.page.login.PhoneLoginInputActivity
import com.pelviza.live.blinddate.page.setting.AccountCancelActivity
import com.pelviza.live.blinddate.page.setting.AccountSafeActivity
import com.pelviza.live.blinddate.page.setting.SettingActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.IMManager
import unnamed.PreferenceStore
import unnamed.UserInfoManager
import java.util.concurrent.TimeUnit

/** The ways a session ends: forced offline or banned (J08), logout (J09), account cancel (J10). */
class SessionEndTest : AccountTestBase() {

    /**
     * Undoes the setComputationSchedulerHandler calls; without it, timers in later tests of this
     * JVM would wait on a TestScheduler that nobody advances.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /** The screen the app opened from outside any activity (the session's end opens login so). */
    private fun appOpened(): Intent? {
        var next: Intent? = null
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is kept on the
        // first non-null read; a second call would return a later intent or null.
        await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /**
     * An empty stored token means nobody is signed in; the check is polled because the token may
     * be cleared after the status change returns.
     */
    private fun signedOut() = await { UserInfoManager.loadUserToken().isEmpty() }

    @Test
    fun kickedOfflineEndsTheSessionAndLoginTellsWhy() {
        loginAs("10002")
        // Feeds the status to IMManager directly, as the IM client's connection listener would.
        IMManager.getInstance().onChanged(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)
        val intent = appOpened()!!
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        assertTrue(signedOut())

        // Opening login with the intent the kick produced is what brings up the notice dialog, so
        // the test starts it from that intent and not a fresh one.
        start<LoginActivity>(intent)
        val dialog = latestDialog()
        assertEquals("下线通知", dialog.text(R.id.tvTitle))
        assertEquals("该账号已在其它设备登录，当前被挤下线", dialog.text(R.id.tvContent))
    }

    @Test
    fun afterBeingKickedThePhonePageOffersTheLastNumber() {
        loginAs("10002")
        IMManager.getInstance().onChanged(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)
        assertTrue(signedOut())
        val page = start<PhoneLoginInputActivity>(
            Intent(RuntimeEnvironment.getApplication(), PhoneLoginInputActivity::class.java)
        )
        // After a kick the phone page prefills the last account's number and marks the get-code
        // button selected, so a code can be asked for at once.
        assertEquals(store.users["10002"]!!.get("phone").asString, page.binding.etPhone.text.toString())
        assertTrue(page.binding.tvVerifyCode.isSelected)
    }

    @Test
    fun bannedUserSeesTheBanAndIsNotLoggedInAgainByOneClick() {
        loginAs("10002")
        // Turns on automatic one-key login, so the check below shows that the ban stops it and no
        // next screen opens.
        PreferenceStore.put("KEY_AUTO_JUMP_ONE_KEY_LOGIN", true)
        IMManager.getInstance().onChanged(ConnectionStatus.CONN_USER_BLOCKED)
        val intent = appOpened()!!
        assertTrue(signedOut())

        val login = start<LoginActivity>(intent)
        assertEquals("由于您的账号存在违规行为，已被平台封禁", latestDialog().text(R.id.tvContent))
        settle()
        assertNull(nextScreen(login))
        assertTrue(UserInfoManager.loadUserToken().isEmpty())
    }

    @Test
    fun logoutFromSettingsOpensLoginAndTheNextStartToo() {
        loginAs("10002")
        val settings = start<SettingActivity>()
        click(settings.binding.tvLogout)
        latestDialog().tap(R.id.tvOk)

        val intent = appOpened()!!
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        // The login intent must carry FLAG_ACTIVITY_CLEAR_TASK so no signed-in page stays behind
        // it; the bit is tested with a mask.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(signedOut())
        // A cold start after logout must also route to login, which shows that the signed-out
        // state was saved and not only held in memory.
        val splash = start<SplashActivity>()
        assertEquals(LoginActivity::class.java.name, nextScreen(splash)?.component?.className)
    }

    /** Settings → account and safety → cancel account, with the countdown run on [clock]. */
    private fun openAccountCancel(clock: TestScheduler): AccountCancelActivity {
        // Every Schedulers.computation() call now returns clock; it has to be set before the
        // cancel page starts its countdown.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val settings = start<SettingActivity>()
        click(settings.binding.llAccountSafe)
        val safe = start<AccountSafeActivity>(expectNext(settings, AccountSafeActivity::class.java))
        click(safe.binding.logoutContainer)
        return start(expectNext(safe, AccountCancelActivity::class.java))
    }

    @Test
    fun accountCancelWaitsOutTheCountdownAndTwoConfirmsThenLogsOut() {
        val user = store.newUser("20010")
        loginAs("20010")
        val clock = TestScheduler()
        val page = openAccountCancel(clock)
        // Runs the work due at time zero, which draws the first countdown label without moving the
        // clock.
        clock.triggerActions()
        assertTrue(await { page.binding.tvLogout.text.toString() == "申请注销（15s）" })
        assertFalse(page.binding.tvLogout.isEnabled)

        // Fifteen seconds is the whole countdown: the button turns enabled and its label loses the
        // seconds suffix.
        clock.advanceTimeBy(15, TimeUnit.SECONDS)
        assertTrue(await { page.binding.tvLogout.isEnabled })
        assertEquals("申请注销", page.binding.tvLogout.text.toString())
        click(page.binding.tvLogout)
        // Two confirms are needed: the first dialog's OK opens the second one, titled "注销提示", and
        // only that one's OK submits the cancellation.
        latestDialog().tap(R.id.tvOk)
        assertEquals("注销提示", latestDialog().text(R.id.tvTitle))
        latestDialog().tap(R.id.tvOk)

        // The server marks the cancelled account with status "0", after which the app opens login
        // and drops the token.
        assertTrue(await { user.get("status").asString == "0" })
        assertEquals(LoginActivity::class.java.name, appOpened()?.component?.className)
        assertTrue(signedOut())
    }

    @Test
    fun accountCancelStopsAtTheFirstDialogsCancel() {
        val user = store.newUser("20011")
        loginAs("20011")
        val clock = TestScheduler()
        val page = openAccountCancel(clock)
        // Here the whole countdown is advanced in one step, without drawing the time-zero label
        // first.
        clock.advanceTimeBy(15, TimeUnit.SECONDS)
        assertTrue(await { page.binding.tvLogout.isEnabled })
        click(page.binding.tvLogout)
        val first = latestDialog()
        first.tap(R.id.tvCancel)

        // Tapping cancel must close the first dialog and open no second one, so the latest dialog
        // is still the same object and is hidden.
        assertTrue(latestDialog() === first && !first.isShowing)
        assertEquals("1", user.get("status").asString)
        // The account stays active ("1") and the stored token still maps to this user in the
        // store, so the session was kept.
        assertEquals(user.get("userId").asString, store.tokens[UserInfoManager.loadUserToken()])
    }
}
