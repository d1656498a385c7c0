package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.WeChatApp

/**
 * WeChat sign-in, payment, sharing and mini program entry, through the WeChat app on the device
 * ([WeChatApp]): sign-in answers its auth code under "code", shares reach it, and a payment or a
 * mini program reports failure, as nothing can be paid here.
 */
class WechatManager private constructor() {

    fun login(activity: Activity, appId: String, listener: WxLoginListener) {
        listener.onSuccess(mutableMapOf("code" to WeChatApp.authorize(appId)))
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
        if (!WeChatApp.pay(prepayId)) callback.onError()
    }

    fun launchMiniProgram(activity: Activity, appId: String, userName: String, path: String, miniProgramType: Int) {
        // the mini program pays through WeChat Pay, which pays nothing here
        if (!WeChatApp.pay(path)) ToastUtils2.show(NO_PAY)
    }

    fun shareMiniProgram(
        activity: Activity, appId: String, miniAppId: String, title: String, description: String,
        thumbData: String, webpageUrl: String, path: String, userName: String, callback: WxShareCallback
    ) {
        WeChatApp.share(title, 0)
        callback.onSuccess(mutableMapOf())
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
        WeChatApp.share("poster ${bitmap.width}x${bitmap.height}", scene)
        callback.onSuccess(mutableMapOf())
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
        private const val NO_PAY = "暂不支持微信支付"

        @JvmStatic
        val instance = WechatManager()
    }
}
