package com.pelviza.live.blinddate.page

import android.content.Intent
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.databinding.ActivitySplashBinding
import com.pelviza.live.blinddate.page.login.LoginActivity
import unnamed.SpUtils
import unnamed.UserInfoManager

/**
 * The launcher: opens the login page on the first run or when no user is stored, else the home
 * screen.
 */
class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun isImmersionEnabled(): Boolean = false

    override fun initData() {
        // The first-run flag stays true until the agreement is accepted on the login page.
        val firstEnter = SpUtils.get("key_first_enter_splash", true)
        SpUtils.put("key_first_enter_splash", firstEnter)
        val loggedIn = !firstEnter && UserInfoManager.loadUserToken().isNotEmpty()
        startActivity(Intent(this, if (loggedIn) MainActivity::class.java else LoginActivity::class.java))
        finishPage(0)
    }
}
