/*
 * Drives a brand-new phone number through SMS login to the invite-code page, then through the sex
 * and nickname page to MainActivity, and checks the server record after each step. newUserLogsIn
 * resets the install and drops the phone's record first, so each login creates a user who has not
 * registered yet. It reads the SMS code from the shared store. Each test then reads the user's
 * record from the store to check what the page sent: the inviter, the sex and the chosen nickname.
 */
package com.pelviza.live.account

import android.content.Intent
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.login.EditSexActivity
import com.pelviza.live.blinddate.page.login.InviteCodeInputActivity
import com.pelviza.live.blinddate.page.login.PhoneLoginInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** A new user's registration: invite code (J06), then sex and nickname (J07), then the home screen. */
class RegistrationTest : AccountTestBase() {

    /** Logs a new phone in by SMS code; answers the invite-code page it opens. */
    private fun newUserLogsIn(phone: String): InviteCodeInputActivity {
        freshInstall()
        // Done after freshInstall and before the login so the number has no account yet and login
        // leads to the invite-code page rather than to main.
        forgetPhone(phone)
        val page = start<PhoneLoginInputActivity>(
            Intent(RuntimeEnvironment.getApplication(), PhoneLoginInputActivity::class.java)
        )
        page.binding.etPhone.setText(phone)
        click(page.binding.tvVerifyCode)
        // The code only shows up in the store once the request has been handled, so reading it
        // before the wait could set null text in the code field.
        assertTrue(await { store.smsCode(phone) != null })
        page.binding.etCode.setText(store.smsCode(phone))
        click(page.binding.tvLogin)
        return start(expectNext(page, InviteCodeInputActivity::class.java))
    }

    @Test
    fun newUserGivesInviteCodeThenSexAndNicknameAndReachesMain() {
        val invite = newUserLogsIn("13800000061")
        // The record exists once login has succeeded; later assertions read this same object,
        // expecting the store's updates to show on it.
        val user = store.userByPhone("13800000061")!!
        invite.binding.etCode.setText("AB1001")
        click(invite.binding.confirmText)
        val sexPage = start<EditSexActivity>(expectNext(invite, EditSexActivity::class.java))
        // Confirming the code "AB1001" must record user 10003 as the inviter on the new user.
        assertEquals("10003", user.get("inviterId").asString)

        click(sexPage.binding.nickContainer)
        // The first tap fills a nickname; the test waits for it before saving it as the value the
        // second tap must change.
        assertTrue(await { sexPage.binding.nickNameText.text.isNotEmpty() })
        val first = sexPage.binding.nickNameText.text.toString()
        click(sexPage.binding.nickContainer)
        assertTrue(await { sexPage.binding.nickNameText.text.toString() != first })
        click(sexPage.binding.sexMaleContainer)
        click(sexPage.binding.tvConfirm)

        expectNext(sexPage, MainActivity::class.java)
        // Choosing the male option is stored as sex "1", and the nickname saved is the one showing
        // when confirm was tapped.
        assertEquals("1", user.get("sex").asString)
        assertEquals(sexPage.binding.nickNameText.text.toString(), user.get("nickName").asString)
    }

    @Test
    fun unknownInviteCodeShowsTheServersMessage() {
        val invite = newUserLogsIn("13800000062")
        invite.binding.etCode.setText("ZZ0000")
        click(invite.binding.confirmText)
        // The server's refusal is shown as a toast, and the page must not move on.
        assertEquals("邀请码无效", lastToast())
        assertNull(nextScreen(invite))
    }

    @Test
    fun withoutAnInviterThePrefilledPlatformCodeIsAccepted() {
        val invite = newUserLogsIn("13800000063")
        // The page prefills the seeded platform code; accepting it must leave the record without
        // any inviterId.
        assertEquals(store.seed.get("platformInviteCode").asString, invite.binding.etCode.text.toString())
        click(invite.binding.confirmText)
        expectNext(invite, EditSexActivity::class.java)
        assertFalse(store.userByPhone("13800000063")!!.has("inviterId"))
    }
}
