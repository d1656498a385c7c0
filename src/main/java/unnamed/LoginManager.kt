package unnamed

import android.content.Intent
import com.pelviza.live.blinddate.CustomApplication
import com.pelviza.live.blinddate.entity.UserInfoBean
import com.pelviza.live.blinddate.page.login.LoginActivity

/**
 * Ends the session: clears the stored user and opens the login page, which shows the offline or
 * account-blocked notice when asked to.
 */
class LoginManager private constructor() {

    /**
     * @param showOfflineDialog the login page tells that another device logged in
     * @param showAgainstRuleDialog the login page tells that the account was blocked
     * @param needMessage the IM session is logged out too (no further messages for this account)
     * @param finish the screens of the session are closed
     */
    @JvmOverloads
    fun logout(
        showOfflineDialog: Boolean = false,
        showAgainstRuleDialog: Boolean = false,
        needMessage: Boolean = false,
        finish: Boolean = false
    ) {
        // The phone stays, so the phone login page offers it again.
        UserInfoManager.setUserInfo(UserInfoBean(phone = UserInfoManager.getUserInfo()?.phone ?: ""))
        UserInfoManager.clearUserToken()
        if (needMessage) IMManager.getInstance().logout()
        val context = CustomApplication.getContext()
        val intent = Intent(context, LoginActivity::class.java)
            .putExtra("key_show_account_offline_dialog", showOfflineDialog)
            .putExtra("key_show_account_against_rule_dialog", showAgainstRuleDialog)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or if (finish) Intent.FLAG_ACTIVITY_CLEAR_TASK else Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /** The IM server rejected the stored token: the session is ended without a notice. */
    fun handleTokenIncorrect() = logout(needMessage = true, finish = true)

    object Holder {
        private val INSTANCE = LoginManager()

        @JvmStatic
        fun get(): LoginManager = INSTANCE
    }

    companion object {
        val instance: LoginManager get() = Holder.get()
    }
}
