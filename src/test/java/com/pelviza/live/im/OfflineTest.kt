package com.pelviza.live.im

import com.pelviza.live.blinddate.page.login.LoginActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.IMManager
import unnamed.UserInfoManager

/** The IM connection's status, as the SDK reports it to the app, ending the session. */
class OfflineTest : ImTest() {
    @Test
    fun signingInOnAnotherDeviceSendsMeToLoginWithANotice() {
        signIn("10001")
        IMManager.getInstance().onChanged(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("key_show_account_offline_dialog", false))
        assertTrue(await { UserInfoManager.loadUserId() == "" })
    }

    @Test
    fun aBlockedAccountIsSignedOutOfImToo() {
        signIn("10001")
        IMManager.getInstance().onChanged(ConnectionStatus.CONN_USER_BLOCKED)
        settle()
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(login.getBooleanExtra("key_show_account_against_rule_dialog", false))
        assertNotEquals("10001", RongIMClient.getInstance().currentUserId)
    }
}
