package com.pelviza.live.blinddate.page

import android.content.Intent
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.databinding.ActivitySplashBinding
import com.pelviza.live.blinddate.page.login.LoginActivity
import unnamed.PreferenceStore
import unnamed.UserInfoManager

/**
 * The launcher: opens the login page on the first run or when no user is stored, else the home
 * screen.
 */
class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun isImmersionEnabled(): Boolean = false

    override fun initData() {
        // The first-run flag stays true until the agreement is accepted on the login page.
        val firstEnter = PreferenceStore.get("key_first_enter_splash", true)
        PreferenceStore.put("key_first_enter_splash", firstEnter)
        val loggedIn = !firstEnter && UserInfoManager.loadUserToken().isNotEmpty()
        startActivity(Intent(this, if (loggedIn) MainActivity::class.java else LoginActivity::class.java))
        finishPage(0)
    }
}
