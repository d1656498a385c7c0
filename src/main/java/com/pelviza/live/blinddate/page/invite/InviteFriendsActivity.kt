/*
 * Runs the invite-friends screen: it loads the invite data and the mini-program share info, then
 * shows poster images in a scaling pager. The invite observer fills in the invite code and the
 * posters. The mini-info observer caches what shareMiniProgram needs. Three buttons copy the
 * invite code, share the current poster as a bitmap to WeChat, and share a WeChat mini program.
 * Each share reports its cancel, error or success outcome to MobclickAgent with a result text and
 * shows a toast, except mini-program success, which shows no toast.
 */
package com.pelviza.live.blinddate.page.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityInviteFriendsBinding
import com.pelviza.live.blinddate.entity.invite.ShareMiniInfo
import com.pelviza.live.blinddate.page.invite.adapter.InvitePagerAdapter
import com.pelviza.live.lib.common.widget.banner.transformer.ScaleInTransformer
import com.umeng.analytics.MobclickAgent
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.GlideRequests
import unnamed.MiniProgramConfig
import unnamed.ToastUtils2
import unnamed.ViewUtils
import unnamed.WxShareCallback
import unnamed.WechatManager

/**
 * Invite Friends Activity
 *
 */
class InviteFriendsActivity :
    CommonActivity<ActivityInviteFriendsBinding, ViewModelInviteShare>(ActivityInviteFriendsBinding::inflate) {

    /**
     * 小程序信息
     */
    private var shareMiniInfo: ShareMiniInfo? = null

    /**
     * 海报图片列表
     */
    private val imageUrls = mutableListOf<String>()

    /**
     * The invite observer fills this adapter with the posters; the share-image click reads the
     * poster under the pager's current index from it.
     */
    private val pagerAdapter = InvitePagerAdapter(this)

    override fun createViewModel(): ViewModelInviteShare {
        return ViewModelProvider(this).get(ViewModelInviteShare::class.java)
    }

    override fun initData() {
        // Both loads answer through LiveData, so their results are handled only in
        // observeViewModel, not here.
        viewModel.inviteFriend()
        viewModel.loadMiniShareInfo()
        // The 12 dp gap is converted to pixels, and up to 3 pages on each side of the current one
        // stay created, so neighbouring posters can show beside the scaled current page.
        mBinding.pager.pageMargin = DensityUtils.dp2px(12.0f).toInt()
        mBinding.pager.offscreenPageLimit = 3
        mBinding.pager.setPageTransformer(true, ScaleInTransformer())
        mBinding.pager.adapter = pagerAdapter

        // Logs a page-view event carrying only the timestamp from DateUtils.getFjStaticTime.
        val map: MutableMap<String, Any> = HashMap<String, Any>()
        map["fjTime"] = DateUtils.getFjStaticTime()
        MobclickAgent.onEventObject(this, "event_pageInviteFriends", map)
    }

    override fun setupToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_invite_friends))
        return builder
    }

    override fun initListener() {
        ViewUtils.click(mBinding.llCode) {
            val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The text is empty until the invite observer sets the code, so an early tap shows the
            // "unavailable" toast instead of copying.
            val str: String = mBinding.uidText.text.toString().trim()
            if (str.isNotEmpty()) {
                // The invite code is used both as the clip label and as the copied text.
                clipboard.setPrimaryClip(ClipData.newPlainText(str, str))
                ToastUtils2.show("复制成功!")
            } else {
                ToastUtils2.show("用户 ID 不可用!")
            }
        }

        ViewUtils.click(mBinding.ivShareMini) {
            shareMiniProgram()
        }

        ViewUtils.click(mBinding.ivShareImg) {
            // The size check stops a tap before any posters load: with 0 items, 0 > 0 fails; with
            // 3 items and position 1, poster 1 is shared.
            mBinding.pager.currentItem.let { position ->
                if (pagerAdapter.items.size > position) {
                    val imgUrl = pagerAdapter.getItem(position)
                    WechatManager.instance
                        .downloadBitmap(imgUrl, object : GlideRequests.Callback<Bitmap>() {
                            // Download failure is logged with the same event name and result text
                            // as a failed WeChat share, so the two are not told apart in
                            // analytics.
                            override fun onError(e: Throwable) {
                                val map: MutableMap<String, Any> = HashMap<String, Any>()
                                map["fjTime"] = DateUtils.getFjStaticTime()
                                map["source"] = "wallet"
                                map["result"] = "海报二维码分享失败"
                                MobclickAgent.onEventObject(
                                    this@InviteFriendsActivity,
                                    "event_sharePosterQrCodeResult",
                                    map
                                )
                                ToastUtils2.show("分享失败!")
                            }

                            override fun onSuccess(t: Bitmap?) {
                                // A null bitmap only shows the failure toast and sends no
                                // analytics event; a non-null one goes on to sharePosterToWechat.
                                t?.let { sharePosterToWechat(it) } ?: ToastUtils2.show("分享失败!")
                            }
                        })
                }
            }
        }
    }

    override fun observeViewModel() {
        // Every emission clears imageUrls, but the adapter is replaced only when the new list is
        // non-empty, so an empty list leaves the old posters in the pager.
        viewModel.getInviteFriendLiveData().observe(this) { bean ->
            imageUrls.clear()
            mBinding.uidText.text = bean.inviteCode
            bean.shareImageList.takeIf { it.isNotEmpty() }?.let { list ->
                imageUrls.addAll(list)
                pagerAdapter.clearItems()
                pagerAdapter.setItems(list)
                pagerAdapter.notifyDataSetChanged()
                // With two or more posters the pager scrolls to index 1, the second poster; with
                // one poster it stays at index 0.
                if (list.size >= 2) mBinding.pager.setCurrentItem(1, true)
            }
        }
        // Stays null until this arrives, and shareMiniProgram shares nothing while it is null.
        viewModel.getMiniShareInfoLiveData().observe(this) { shareMiniInfo = it }
    }

    /*
     * 分享海报二维码
     * */
    private fun sharePosterToWechat(bitmap: Bitmap) {
        // Each of the three callbacks logs event_sharePosterQrCodeResult with its own result text,
        // then shows a matching toast.
        WechatManager.instance
            .sharePoster(this, "YOUR_WECHAT_APP_ID", bitmap, 0, object : WxShareCallback {
                override fun onCancel() {
                    val map: MutableMap<String, Any> = HashMap<String, Any>()
                    map["fjTime"] = DateUtils.getFjStaticTime()
                    map["source"] = "wallet"
                    map["result"] = "海报二维码分享取消"
                    MobclickAgent.onEventObject(
                        this@InviteFriendsActivity,
                        "event_sharePosterQrCodeResult",
                        map
                    )
                    ToastUtils2.show("取消分享!")
                }

                override fun onError() {
                    val map: MutableMap<String, Any> = HashMap<String, Any>()
                    map["fjTime"] = DateUtils.getFjStaticTime()
                    map["source"] = "wallet"
                    map["result"] = "海报二维码分享失败"
                    MobclickAgent.onEventObject(
                        this@InviteFriendsActivity,
                        "event_sharePosterQrCodeResult",
                        map
                    )
                    ToastUtils2.show("分享失败!")
                }

                override fun onSuccess(parseMap: MutableMap<String, String>) {
                    val map: MutableMap<String, Any> = HashMap<String, Any>()
                    map["fjTime"] = DateUtils.getFjStaticTime()
                    map["source"] = "wallet"
                    map["result"] = "海报二维码分享成功"
                    MobclickAgent.onEventObject(
                        this@InviteFriendsActivity,
                        "event_sharePosterQrCodeResult",
                        map
                    )
                    ToastUtils2.show("分享成功!")
                }
            })
    }

    private fun shareMiniProgram() {
        val map: MutableMap<String, Any> = HashMap<String, Any>()
        map["fjTime"] = DateUtils.getFjStaticTime()
        map["source"] = "wallet"
        MobclickAgent.onEventObject(this, "event_shareWxMiniProgramClick", map)

        // The click is logged both to MobclickAgent and through the view model before the share
        // info is checked, so it is counted even when nothing is shared.
        viewModel.addClickEvent("1")
        // If the share info has not loaded yet, the tap ends here with no share, no toast and no
        // result event.
        shareMiniInfo?.let { miniInfo ->
            WechatManager.instance.shareMiniProgram(
                this, "YOUR_WECHAT_APP_ID",
                miniInfo.appId, miniInfo.title, miniInfo.description, miniInfo.thumbData,
                "http://share.example/", miniInfo.path,
                MiniProgramConfig.instance().userName,
                object : WxShareCallback {
                    override fun onCancel() {
                        val map: MutableMap<String, Any> = HashMap<String, Any>()
                        map["fjTime"] = DateUtils.getFjStaticTime()
                        map["source"] = "wallet"
                        map["result"] = "小程序分享取消"
                        MobclickAgent.onEventObject(
                            this@InviteFriendsActivity,
                            "event_shareWxMiniProgramResult",
                            map
                        )
                        ToastUtils2.show("取消分享!")
                    }

                    override fun onError() {
                        val map: MutableMap<String, Any> = HashMap<String, Any>()
                        map["fjTime"] = DateUtils.getFjStaticTime()
                        map["source"] = "wallet"
                        map["result"] = "小程序分享失败"
                        MobclickAgent.onEventObject(
                            this@InviteFriendsActivity,
                            "event_shareWxMiniProgramResult",
                            map
                        )
                        ToastUtils2.show("分享失败!")
                    }

                    // Unlike cancel and error, success only logs the result event and shows no
                    // toast.
                    override fun onSuccess(parseMap: MutableMap<String, String>) {
                        val map: MutableMap<String, Any> = HashMap<String, Any>()
                        map["fjTime"] = DateUtils.getFjStaticTime()
                        map["source"] = "wallet"
                        map["result"] = "小程序分享成功"
                        MobclickAgent.onEventObject(
                            this@InviteFriendsActivity,
                            "event_shareWxMiniProgramResult",
                            map
                        )
                    }

                })
        }
    }
}
