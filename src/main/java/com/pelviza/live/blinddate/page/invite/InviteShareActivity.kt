/*
 * Shows the user's invite poster and shares it to WeChat, either as the downloaded poster picture
 * or as a mini-program card. initData asks the view model for the poster, and the observer keeps
 * the answer in poster and loads its images. Both share buttons read poster, so a tap before an
 * answer arrives sends nothing. Pull-to-refresh asks again, and loadFinished stops the spinner.
 */
package com.pelviza.live.blinddate.page.invite

import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityInviteShareBinding
import com.pelviza.live.blinddate.entity.invite.InvitePosterBean
import unnamed.GlideRequests
import unnamed.MiniProgramConfig
import unnamed.ToastUtils2
import unnamed.ViewUtils
import unnamed.WxShareCallback
import unnamed.WechatManager

/**
 * My invite poster: shares the poster picture or the mini-program card to WeChat.
 */
class InviteShareActivity :
    CommonActivity<ActivityInviteShareBinding, ViewModelInviteShare>(ActivityInviteShareBinding::inflate) {

    /** Stays null until the poster loads; the share buttons send nothing before that. */
    private var poster: InvitePosterBean? = null

    /**
     * Both share paths use this one callback, and it only reports the outcome as a toast.
     */
    private val shareCallback = object : WxShareCallback {
        override fun onSuccess(parseMap: MutableMap<String, String>) {
            ToastUtils2.show("分享成功!")
        }

        override fun onCancel() {
            ToastUtils2.show("取消分享!")
        }

        override fun onError() {
            ToastUtils2.show("分享失败!")
        }
    }

    override fun createViewModel(): ViewModelInviteShare {
        return ViewModelProvider(this).get(ViewModelInviteShare::class.java)
    }

    override fun setupToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle("我的邀请海报")
        return builder
    }

    override fun initData() {
        viewModel.loadMyInvitePoster()
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener { viewModel.loadMyInvitePoster() }
        ViewUtils.click(mBinding.tvSharePoster) {
            // A missing poster or an empty posterUrl ends the click here.
            val url = poster?.posterUrl ?: ""
            if (url.isEmpty()) return@click
            // The picture is downloaded first because sharePoster takes a Bitmap rather than a
            // url; a download error or a null bitmap both show the failure toast.
            WechatManager.instance.downloadBitmap(url, object : GlideRequests.Callback<Bitmap>() {
                override fun onError(e: Throwable) {
                    ToastUtils2.show("分享失败!")
                }

                override fun onSuccess(t: Bitmap?) {
                    t?.let { WechatManager.instance.sharePoster(this@InviteShareActivity, "YOUR_WECHAT_APP_ID", it, 0, shareCallback) }
                        ?: ToastUtils2.show("分享失败!")
                }
            })
        }
        ViewUtils.click(mBinding.tvShareWx) {
            // The card needs shareInfo; without it the tap is ignored.
            val share = poster?.shareInfo ?: return@click
            WechatManager.instance.shareMiniProgram(
                this, "YOUR_WECHAT_APP_ID", share.appId, share.title, share.description, share.thumbData,
                "http://share.example/", share.path, MiniProgramConfig.instance.userName, shareCallback
            )
        }
    }

    override fun observeViewModel() {
        // Stops the pull-to-refresh spinner each time the view model reports that a load finished.
        viewModel.loadFinished.observe(this) { mBinding.refreshLayout.isRefreshing = false }
        viewModel.getPosterLiveData().observe(this) { bean ->
            poster = bean
            GlideRequests.with(this).load(bean.posterUrl).into(mBinding.ivPoster)
            // The top image loads only for a non-empty topUrl, so an empty one leaves the view as
            // it was.
            if (bean.topUrl.isNotEmpty()) GlideRequests.with(this).load(bean.topUrl).into(mBinding.image)
        }
    }
}
