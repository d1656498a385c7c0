/*
 * Checks where the splash screen goes. With no stored user it asks for the login screen, and once
 * a user is logged in it asks for the home screen. The answer is read from the intent the splash
 * asks to start.
 */
package com.pelviza.live.shell

import com.pelviza.live.AppTest
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.SplashActivity
import com.pelviza.live.blinddate.page.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class StartUpTest : AppTest() {
    @Test
    fun splashOpensLoginWithoutStoredUser() {
        loggedOut()
        val splash = start<SplashActivity>()
        assertEquals(LoginActivity::class.java.name, nextScreen(splash)?.component?.className)
    }

    @Test
    fun splashOpensMainForStoredUser() {
        loginAs("10003")
        val splash = start<SplashActivity>()
        assertEquals(MainActivity::class.java.name, nextScreen(splash)?.component?.className)
    }
}
