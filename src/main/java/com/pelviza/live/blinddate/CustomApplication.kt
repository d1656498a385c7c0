package com.pelviza.live.blinddate

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.igexin.sdk.PushManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.push.DuiAiIntentService
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import unnamed.IMManager
import unnamed.PreferenceStore

/**
 * The application: keeps itself and a main-thread handler for the code that has no context, counts
 * started activities to tell whether the app is in the foreground, and sets up the third-party SDKs
 * once the user has accepted the agreement ([initThirdPartySdk]; at launch when accepted before).
 */
class CustomApplication : Application() {

    private var startedActivities = 0
    private var sdkReady = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities++ }
            override fun onActivityStopped(activity: Activity) { startedActivities-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Umeng may only collect after consent; before it the SDK is pre-initialised.
        UMConfigure.preInit(this, getString(R.string.umeng_app_key), getString(R.string.app_channel))
        if (PreferenceStore.get("key_agree_user_protocol_xiaomi", false)) initThirdPartySdk()
    }

    fun isForeground(): Boolean = startedActivities > 0

    /** Sets up statistics, push, the X5 web core and IM; runs once per process. */
    fun initThirdPartySdk() {
        if (sdkReady) return
        sdkReady = true
        UMConfigure.init(this, getString(R.string.umeng_app_key), getString(R.string.app_channel), UMConfigure.DEVICE_TYPE_PHONE, "")
        PushManager.getInstance().initialize(this)
        PushManager.getInstance().registerPushIntentService(this, DuiAiIntentService::class.java)
        QbSdk.initX5Environment(this, null)
        IMManager.getInstance().registerUserInfoProvider()
        IMManager.getInstance().registerGroupInfoProvider()
    }

    companion object {
        private lateinit var instance: CustomApplication
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun getInstance(): CustomApplication = instance

        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun g(): Context = instance

        @JvmStatic
        fun getMainHandler(): Handler = mainHandler
    }
}
