/*
 * Checks that the IM connection signs the user out in two cases: the same account signs in on
 * another device, or the account is marked banned in the store. Both tests sign in and wait until
 * RongIMClient reports the user as connected, then cause the event and wait for the login screen
 * through loginScreen. Extras on the login intent choose which notice is shown, and the first test
 * builds the login screen to check the notice text.
 */
package com.pelviza.live.im

import android.widget.TextView
import com.pelviza.live.OtherPhone
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.login.LoginActivity
import io.rong.imlib.RongIMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.UserInfoManager

/** J08: the IM connection ends the session when the account signs in elsewhere or is banned. */
class OfflineTest : ImTest() {
    /** The login screen the app asked Android for, once it did. */
    private fun loginScreen(): android.content.Intent? {
        // Each poll takes the next started intent off the application's queue, so other screens
        // are skipped; if the wait ends first, the last intent read, or null, is returned.
        var login: android.content.Intent? = null
        await {
            login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            login?.component?.className == LoginActivity::class.java.name
        }
        return login
    }

    private fun connectedAs(userId: String) = assertTrue(await { RongIMClient.getInstance().currentUserId == userId })

    @Test
    fun signingInOnAnotherDeviceSendsMeToLoginWithANotice() {
        signIn("10003")
        connectedAs("10003")
        // The second device is closed by use when the block ends.
        OtherPhone(server, "10003").use {
            val login = loginScreen()
            assertEquals(LoginActivity::class.java.name, login!!.component!!.className)
            assertTrue(login.getBooleanExtra("key_show_account_offline_dialog", false))
            assertTrue(await { UserInfoManager.loadUserId() == "" })

            Robolectric.buildActivity(LoginActivity::class.java, login).setup()
            val notice = ShadowDialog.getLatestDialog()
            assertTrue(notice.isShowing)
            assertEquals("该账号已在其它设备登录，当前被挤下线", notice.findViewById<TextView>(R.id.tvContent).text.toString())
        }
    }

    @Test
    fun aBlockedAccountIsSignedOutOfImToo() {
        signIn("10003")
        connectedAs("10003")
        val user = store.users["10003"]!!
        // The ban is set only in the store; finally removes it so the account stays usable for
        // other tests.
        user.addProperty("banned", "1")
        try {
            val login = loginScreen()
            assertTrue(login!!.getBooleanExtra("key_show_account_against_rule_dialog", false))
            assertNotEquals("10003", RongIMClient.getInstance().currentUserId)
        } finally {
            user.remove("banned")
        }
    }
}
