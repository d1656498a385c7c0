package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * WeChat sign-in, payment, sharing and mini program entry. This build carries no WeChat SDK and no
 * WeChat app can be reached, so each request answers through its callback that WeChat is not
 * installed: sign-in and sharing report an error and a payment reports failure. Nothing is paid.
 */
class WechatManager private constructor() {

    fun login(activity: Activity, appId: String, listener: WxLoginListener) {
        Log.w(TAG, "login: $NOT_INSTALLED")
        listener.onError()
    }

    fun pay(
        activity: Activity,
        appId: String,
        partnerId: String,
        prepayId: String,
        packageValue: String,
        nonceStr: String,
        timeStamp: String,
        sign: String,
        callback: WechatPayCallback
    ) {
        Log.w(TAG, "pay $prepayId: $NOT_INSTALLED")
        callback.onError()
    }

    fun launchMiniProgram(activity: Activity, appId: String, userName: String, path: String, miniProgramType: Int) {
        Log.w(TAG, "launchMiniProgram $userName: $NOT_INSTALLED")
        ToastUtils2.show(NOT_INSTALLED)
    }

    fun shareMiniProgram(
        activity: Activity, appId: String, miniAppId: String, title: String, description: String,
        thumbData: String, webpageUrl: String, path: String, userName: String, callback: WxShareCallback
    ) {
        Log.w(TAG, "shareMiniProgram $miniAppId: $NOT_INSTALLED")
        callback.onError()
    }

    fun shareMiniProgram(
        activity: Activity, appId: String, miniAppId: String, title: String, description: String,
        thumbData: String, webpageUrl: String, path: String, miniProgramType: Int, callback: WxShareCallback
    ) {
        shareMiniProgram(activity, appId, miniAppId, title, description, thumbData, webpageUrl, path,
            MiniProgramConfig.instance.userName, callback)
    }

    /** scene 0 is a chat, 1 the moments timeline. */
    fun sharePoster(activity: Activity, appId: String, bitmap: Bitmap, scene: Int, callback: WxShareCallback) {
        Log.w(TAG, "sharePoster scene $scene: $NOT_INSTALLED")
        callback.onError()
    }

    /** Loads the picture at url (main thread) for sharing. */
    fun downloadBitmap(url: String, callback: GlideRequests.Callback<Bitmap>) {
        Glide.with(Utils.getApp()).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onError(IllegalStateException("cannot load $url"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    companion object {
        private const val TAG = "WechatManager"
        private const val NOT_INSTALLED = "未安装微信"

        @JvmStatic
        val instance = WechatManager()
    }
}
