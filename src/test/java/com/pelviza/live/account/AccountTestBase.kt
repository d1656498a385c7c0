package com.pelviza.live.account

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.pelviza.live.AppTest
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import unnamed.PreferenceStore

/** Steps shared by the login and account tests. */
abstract class AccountTestBase : AppTest() {

    /** The app as on a fresh install: no user, agreement not yet accepted. */
    fun freshInstall() {
        loggedOut()
        PreferenceStore.put("key_first_enter_splash", true)
        PreferenceStore.put("key_agree_user_protocol_xiaomi", false)
        PreferenceStore.put("KEY_AUTO_JUMP_ONE_KEY_LOGIN", false)
        PreferenceStore.put("key_user_phone", "")
    }

    /** Removes the account of [phone] from the server, so its next login registers it anew. */
    fun forgetPhone(phone: String) {
        store.users.values.removeIf { it.get("phone")?.asString == phone }
        store.smsCodes.remove(phone)
    }

    /** Waits for the screen [from] opens and checks it is [screen]. */
    fun expectNext(from: Activity, screen: Class<out Activity>): Intent {
        var next: Intent? = null
        await { nextScreen(from)?.also { next = it } != null }
        assertEquals(screen.name, next?.component?.className)
        return next!!
    }

    fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    fun AlertDialog.text(id: Int): String = getView<TextView>(id).text.toString()

    fun AlertDialog.tap(id: Int) = click(getView(id))
}
