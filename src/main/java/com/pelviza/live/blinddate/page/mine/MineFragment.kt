/*
 * Drives the user's own profile page: it asks ViewModelUser for the page data, draws the MineData
 * it emits into the bound views, and sends taps to other screens, web pages and analytics events.
 * Album photos live in photoList, which backs AlbumPhotoAdapter and may end with one placeholder
 * item whose url is "holder" that opens the picker. albumUrls and albumUrlCopy hold only the real
 * photo URLs and are rewritten whenever the album is loaded, dragged, deleted or extended. Adding
 * images follows one path: permission request, Matisse picker, an optional square crop,
 * compression, Base64 encoding, upload through the view model, then an EditUserInfoHelper update
 * whose subscription is kept in disposable and disposed in onDestroy. photoAdapter is a lateinit
 * set in initView, so all album code needs initView to have run first.
 */
package com.pelviza.live.blinddate.page.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentMineBinding
import com.pelviza.live.blinddate.entity.mine.DecorateItem
import com.pelviza.live.blinddate.entity.mine.MineData
import com.pelviza.live.blinddate.entity.upload.UploadFileBean
import com.pelviza.live.blinddate.page.dynamic.UserDynamicListActivity
import com.pelviza.live.blinddate.page.invite.InviteFriendsActivity
import com.pelviza.live.blinddate.page.live.PreviewBeautyActivity
import com.pelviza.live.blinddate.page.live.relation.GuardListActivity
import com.pelviza.live.blinddate.page.live.relation.LoverInfoActivity
import com.pelviza.live.blinddate.page.mine.adapter.AlbumPhotoAdapter
import com.pelviza.live.blinddate.page.mine.auth.AuthCenterActivity
import com.pelviza.live.blinddate.page.mine.coin.CoinActivity
import com.pelviza.live.blinddate.page.mine.decorate.DecorateListActivity
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.page.setting.SettingActivity
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.tools.drag.DefaultItemTouchHelper
import com.pelviza.live.blinddate.widget.RecyclerGridDivider
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import unnamed.ActivityNavigator
import unnamed.AlbumItem
import unnamed.AppCacheDirs
import unnamed.ConversationLauncher
import unnamed.DateUtils
import unnamed.DefaultAvatarResolver
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.EditUserInfoHelper
import unnamed.FileUtils
import com.zhihu.matisse.internal.entity.CaptureStrategy
import unnamed.H5UrlConfig
import unnamed.ImageBase64Encoder
import unnamed.ImageCompressor
import unnamed.ImageCropper
import unnamed.GlideRequests
import unnamed.ImagePreviewDialog
import com.gyf.immersionbar.ImmersionBar
import unnamed.ItemTouchCallback
import unnamed.Logger
import com.zhihu.matisse.Matisse
import unnamed.MatisseImageEngine
import com.zhihu.matisse.MimeType
import unnamed.MessageBus
import unnamed.ApiException
import com.permissionx.guolindev.PermissionX
import unnamed.PreferenceStore
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.invisible
import unnamed.show
import unnamed.HttpClient

/**
 * mBinding, mActivity and viewModel are not declared in this class and are used as inherited from
 * CommonFragment.
 */
class MineFragment : CommonFragment<FragmentMineBinding, ViewModelUser>(FragmentMineBinding::inflate) {

    override fun createViewModel(): ViewModelUser {
        // Scoped to this fragment through ViewModelProvider, so the instance outlives
        // configuration changes but is not shared with the host activity.
        return ViewModelProvider(this)[ViewModelUser::class.java]
    }

    /**
     * Latest MineData from the view model. It is null until the first load completes, and the
     * video entry, copy button, banner tap and onResume all check for that.
     */
    private var mineData: MineData? = null
    /**
     * Holds only the most recent EditUserInfoHelper subscription. Each update overwrites it, so
     * onDestroy disposes just the latest one.
     */
    private var disposable: Disposable? = null

    companion object {
        /**
         * Used both as the MessageBus channel and as the expected payload: the observer reloads
         * only when the posted value equals this same string.
         */
        const val KEY_REFRESH_DECORATE_LIST = "key_refresh_decorate_list"
        /**
         * Any value posted on this channel reloads the page data.
         */
        const val KEY_BUS_UPDATE_MINE_ACTIVITY = "key_bus_update_mine_page"


    }

    override fun initImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarColor(R.color.white)
        return immersionBar
    }

    /**
     * Handlers read mineData and the cached fields at tap time, so they always act on the latest
     * load rather than on values captured here.
     */
    override fun initListener() {

        // Needs loaded data with a non-empty playletWebUrl. The -1 toast marks an empty URL, the
        // -2 toast marks that no data has arrived yet.
        mBinding.containerVideo.click {
            if (mineData != null) {
                val playletWebUrl = mineData!!.playletWebUrl
                if (playletWebUrl.isNotEmpty()) {
                    WebViewActivity.start(mActivity, playletWebUrl, "")
                } else {
                    ToastUtils2.show("链接已失效(-1)")
                }
            } else {
                ToastUtils2.show("链接已失效(-2)")
            }
        }
        // 主播收入
        mBinding.llStatement.click {
            // The income page opens only when the switch cached from MineData is "1" and a URL was
            // sent. The user token is appended as a query parameter.
            if (anchorIncomeSwitch == "1") {
                if (anchorIncomeUrl.isNotEmpty()) {
                    WebViewActivity.start(mActivity, "$anchorIncomeUrl?userToken=${UserInfoManager.getUserToken()}", "")
                } else {
                    ToastUtils2.show("暂未开放")
                }
            } else {
                ToastUtils2.show("无查看权限")
            }
        }

        mBinding.containerCoin.click {
            ActivityNavigator.start(mActivity, CoinActivity::class.java)
        }

        mBinding.lllover.click {
            LoverInfoActivity.start(mActivity, UserInfoManager.getUserId())
        }

        mBinding.llGuard.click {
            GuardListActivity.start(mActivity, UserInfoManager.getUserId())
        }

        mBinding.containerSetting.click {
            ActivityNavigator.start(this, SettingActivity::class.java)
        }
        mBinding.containerFeedback.click {
            ReportActivity.start(mActivity, "")

            // Each analytics event in this method carries an fjTime entry taken from
            // DateUtils.getFjStaticTime().
            val map = HashMap<String, Any>()
            map["fjTime"] = DateUtils.getFjStaticTime()
            MobclickAgent.onEventObject(context, "event_feedbackClick", map)
        }

        mBinding.llRoseExchange.click {
            val map = HashMap<String, Any>()
            map["fjTime"] = DateUtils.getFjStaticTime()
            MobclickAgent.onEventObject(context, "event_roseExchangeClick", map)
            // The rose exchange page gets the user token plus a fixed exchange=exchange query.
            WebViewActivity.start(mActivity, "${H5UrlConfig.getRoseExchangeUrl()}?userToken=${UserInfoManager.getUserToken()}&exchange=exchange", "玫瑰兑换")
        }
        mBinding.decorateCenter.click {
            DecorateListActivity.openCenter(mActivity)
        }

        mBinding.llExchange.click {
            WebViewActivity.start(mActivity, "${H5UrlConfig.getExchangeUrl()}?userToken=${UserInfoManager.getUserToken()}", "对爱")
        }

        mBinding.checkProblem.click {
            ActivityNavigator.start(mActivity, IssueFixActivity::class.java)

            val map = HashMap<String, Any>()
            map["fjTime"] = DateUtils.getFjStaticTime()
            MobclickAgent.onEventObject(context, "event_issueFixClick", map)
        }

        // 客服
        mBinding.llCustomerService.click {
            ConversationLauncher.openPrivateConversation(mActivity, "10000", "客服")
        }

        // 常见问题
        mBinding.llQuestion.click {
            // The path is appended to baseUrl with no separator, so baseUrl must end with a slash
            // for the address to be valid.
            WebViewActivity.start(mActivity, "${HttpClient.get().baseUrl}h5/agreement/commonProblem.html", "常见问题")
            val map = HashMap<String, Any>()
            map["fjTime"] = DateUtils.getFjStaticTime()
            MobclickAgent.onEventObject(context, "event_FAQ", map)
        }

        mBinding.ivRecommendActive.click {
            val map = HashMap<String, Any>()
            map["fjTime"] = DateUtils.getFjStaticTime()
            MobclickAgent.onEventObject(context, "event_clickMineAd", map)
            // With no activity URL loaded, the tap still logs the event but opens nothing.
            if (mineData?.activityWebUrl?.isNotEmpty() == true) {
                WebViewActivity.start(mActivity, "${mineData!!.activityWebUrl}?userToken=${UserInfoManager.getUserToken()}", "")
            }
        }

        // 直播规范
        mBinding.llBlindEdu.click {
            WebViewActivity.start(
                mActivity,
                "${HttpClient.get().baseUrl}h5/agreement/liveSpecification.html?userToken=${UserInfoManager.getUserToken()}",
                "",
            )
        }

        // Pull to refresh only reloads. The spinner is stopped later by the refreshCompleted and
        // mineData observers.
        mBinding.refreshLayout.setOnRefreshListener {
            requestMineData()
        }

        // Opens the user's own home page, passing the current id under key_user_id.
        mBinding.clUserData.click {
            val bundle = Bundle()
            bundle.putString("key_user_id", UserInfoManager.getUserId())
            ActivityNavigator.start(this, UserHomeActivity::class.java, bundle)
        }

        mBinding.llBasicData.click {
            // 编辑信息
            ActivityNavigator.start(this, EditUserDataActivity::class.java)
        }

        mBinding.llAuthContainer.click {
            ActivityNavigator.start(this, AuthCenterActivity::class.java)
        }

        mBinding.containerReport.click {
        }

        // With an avatar set, a tap previews it full screen. Without one, the tap goes straight to
        // the single-image pick (request code 999, type 1).
        mBinding.headView.setOnClickListener {
            if (avatarUrl.isNotEmpty()){
                photoPicker.show(arrayListOf(avatarUrl), 0)
            }else{
                requestPhotoPermission(999, 1)
            }
        }

        // The corner badge always starts a new avatar pick, even when an avatar already exists.
        mBinding.headView.setBottomRightViewClickListener {
            requestPhotoPermission(999, 1)
        }

        // Guards against stale positions, since the list can shrink between layout and the click.
        photoAdapter.setOnItemChildClickListener { _, view, position ->
            if (photoList.isEmpty() || photoList.size <= position) return@setOnItemChildClickListener
            val item = photoList[position]
            // The placeholder cell starts a multi-select album pick (request code 998, type 2).
            if (item.url == "holder") {
                requestPhotoPermission(998, 2)
            } else {
                // Only taps on the photo view itself open the preview or delete dialog. Other
                // child views of a real photo do nothing here.
                if (view.id == R.id.ivPhoto) {
                    val builder = AlertDialog.Builder(mActivity)
                    builder.setContentView(R.layout.dialog_big_photo_or_del)
                    builder.fullWidth()
                    builder.setOnClickListener(R.id.tvCancel) { _, dialog ->
                        dialog.dismiss()
                    }
                    builder.setOnClickListener(R.id.tvPhoto) { _, dialog ->
                        previewPhoto(position)
                        dialog.dismiss()
                    }
                    builder.setOnClickListener(R.id.tvDel) { _, dialog ->
                        // 确认删除
                        dialog.dismiss()
                        // After confirmation, the photo leaves photoList and both URL lists, the
                        // placeholder is restored if there is room, and the remaining URLs are
                        // sent to the server. remove drops only the first matching URL, so with a
                        // duplicated URL one copy stays in the lists.
                        DialogHelper.showConfirmDialog(
                            mActivity,
                            "删除后异性的关注可能会降低哦,确定删除?",
                            "删除",
                            onConfirm = {
                                photoList.removeAt(position)
                                albumUrls.remove(item.url)
                                albumUrlCopy.remove(item.url)
                                ensureAddHolder()
                                photoAdapter.notifyDataSetChanged()
                                saveAlbum(ArrayList(albumUrls))
                            },
                        )
                    }
                    builder.show()
                }
            }
        }

        mBinding.tvAddPhoto.click {
            requestPhotoPermission(998, 2)
        }

        // Opens recharge first, then logs the rose total event.
        mBinding.llRoseTotal.click { v ->
            ActivityNavigator.start(this, RechargeActivity::class.java)
            val map = HashMap<String, Any?>()
            map["fjTime"] = DateUtils.getFjStaticTime()
            MobclickAgent.onEventObject(context, "event_mine_myRoseClick", map)
        }

        //邀请好友
        mBinding.llInviteFriend.click { _ ->
            val map = HashMap<String, Any?>()
            // Unlike the other events, this one also tags source as mine.
            map["fjTime"] = DateUtils.getFjStaticTime()
            map["source"] = "mine"
            MobclickAgent.onEventObject(context, "event_inviteFriendClick", map)
            ActivityNavigator.start(mActivity, InviteFriendsActivity::class.java)
        }

        // Needs only the camera permission. PermissionX shows the reason dialog before the system
        // prompt, and after a permanent denial it offers to open the settings screen.
        mBinding.llBeauty.click { _ ->
            val builder = PermissionX.init(this).permissions(Manifest.permission.CAMERA)
            builder.explainReasonBeforeRequest()
            builder.onExplainRequestReason { scope, deniedList, beforeRequest ->
                if (beforeRequest) {
                    scope.showRequestReasonDialog(deniedList, getString(R.string.permission_explain_reason_16), getString(R.string.text_confirm), getString(R.string.text_cancel))
                } else {
                    scope.showRequestReasonDialog(deniedList, getString(R.string.text_open_permission_in_setting), getString(R.string.text_confirm), getString(R.string.text_cancel))
                }
            }
            builder.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, getString(R.string.text_need_open_in_setting), getString(R.string.text_confirm), getString(R.string.text_cancel))
            }
            // Only a full grant opens PreviewBeautyActivity; any denial shows a toast instead.
            builder.request { allGranted, _, _ ->
                if (allGranted) {
                    ActivityNavigator.start(this, PreviewBeautyActivity::class.java)
                } else {
                    ToastUtils2.show("缺少必要权限!")
                }
            }
        }

        mBinding.tvCopy.click { _ ->
            val clipboard = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            (mineData)?.let {
                // A non-empty goodUserId is copied in place of userId. Before the first load
                // mineData is null and nothing is copied.
                val userCode = it.goodUserId.ifEmpty { it.userId }
                val clipData = ClipData.newPlainText(userCode, userCode)
                clipboard.setPrimaryClip(clipData)
                ToastUtils2.show("复制成功!")
                Logger.debug(TAG, "==>> $userCode")
            }
        }
        // The switch state is saved under key_administrator_patrol. refreshPatrolState reads it
        // back, and the mineData observer forces it to false for users without patrol rights.
        mBinding.switchPatrol.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                mBinding.textPatrol.setText("已开启")
                PreferenceStore.put("key_administrator_patrol", true)
            }else{
                mBinding.textPatrol.setText("已关闭")
                PreferenceStore.put("key_administrator_patrol", false)
            }
        }
        mBinding.llDynamic.click {
            UserDynamicListActivity.launch(mActivity, UserInfoManager.getUserId())
        }
    }

    /**
     * All observers use the fragment itself as the LifecycleOwner.
     */
    @SuppressLint("CheckResult")
    override fun initObserver() {

        // 刷新状态
        viewModel.refreshCompleted().observe(this) {
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.isRefreshing = false
            }
        }

        // 装扮列表刷新
        MessageBus.get(KEY_REFRESH_DECORATE_LIST).observe(this) {
            if (it == KEY_REFRESH_DECORATE_LIST) {
                requestMineData()
            }
        }
        MessageBus.get(KEY_BUS_UPDATE_MINE_ACTIVITY).observe(this) {
            requestMineData()
        }

        // New upload URLs are appended after the current album and the whole list goes out in one
        // update. The local lists and the grid change only after the server accepts it.
        viewModel.albumUploadResult.observe(this) { result ->
            val fileUrls = ArrayList<String>()
            // An empty upload result is ignored and sends no update.
            if (result.fileUrl.isNotEmpty()) {
                fileUrls.clear()
                fileUrls.addAll(albumUrls)
                fileUrls.addAll(result.fileUrl)
                // The loading indicator is closed in both the success and the error callback.
                showLoading()
                val helper = EditUserInfoHelper.create()
                helper.setAlbum(fileUrls)
                helper.updateUserInfo().doOnSubscribe {
                    disposable = it
                }.subscribe({
                    albumUrls.addAll(result.fileUrl)
                    albumUrlCopy.addAll(result.fileUrl)
                    ToastUtils2.show("资料已修改")
                    dismissLoading()
                    // Passes only the new URLs; showAlbum appends them to photoList and moves the
                    // placeholder back to the end.
                    showAlbum(result.fileUrl)
                }, {
                    dismissLoading()
                    // Shows the exception's own message when it has one, and any ApiException
                    // takes this branch even with a null message. Only other errors get the
                    // generic text.
                    if (it.message != null || it is ApiException) {
                        ToastUtils2.show(it.message)
                    } else {
                        ToastUtils2.show("资料修改失败!")
                    }
                })
            }
        }

        // Only the first returned URL becomes the avatar. The header and avatarUrl update from the
        // user object returned by the server, and stay unchanged if its avatarUrl is empty.
        viewModel.avatarUploadResult.observe(this) { result ->
            if (result.fileUrl.isNotEmpty()) {
                showLoading()
                val helper = EditUserInfoHelper.create()
                helper.setAvatarUrl(result.fileUrl[0])
                helper.updateUserInfo().doOnSubscribe {
                    disposable = it
                }.subscribe({
                    ToastUtils2.show("资料已修改")
                    dismissLoading()
                    if (it.avatarUrl.isNotEmpty()) {
                        mBinding.headView.setHeadUrl(it.avatarUrl)
                        avatarUrl = it.avatarUrl
                    }
                }, {
                    dismissLoading()
                    if (it.message != null || it is ApiException) {
                        ToastUtils2.show(it.message)
                    } else {
                        ToastUtils2.show("资料修改失败!")
                    }
                })
            }
        }
        // Redraws the whole page on each load. It also writes avatar, nick name, age, sex and
        // level back into UserInfoManager, so other screens read the fresh values.
        viewModel.mineData.observe(this){ mineData = it
            patrolStatus = it.isPatrol
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.isRefreshing = false
            }
            // Patrol controls appear only when isPatrol is "1". For anyone else the stored flag is
            // reset to false and the label reads closed.
            if (patrolStatus == "1"){
                mBinding.llPatrol.show()
                mBinding.switchPatrol.setEnabled(true)
                refreshPatrolState()
            }else{
                mBinding.llPatrol.gone()
                mBinding.switchPatrol.setEnabled(false)
                PreferenceStore.put("key_administrator_patrol", false)
                mBinding.textPatrol.setText("已关闭")
            }
            // An empty avatar URL falls back to a default drawable chosen by sex. In that case
            // avatarUrl keeps its previous value.
            if (it.avatarUrl.isNotEmpty()) {
                mBinding.headView.setHeadAndStrokeUrl(it.avatarUrl, it.avatarStrokeUrl)
                avatarUrl = it.avatarUrl
                UserInfoManager.setAvatarUrl(it.avatarUrl)
            }else{
                mBinding.headView.setHeadResAndStrokeUrl(DefaultAvatarResolver.getDefaultAvatar(it.sex), it.avatarStrokeUrl)
            }

            if (it.nickName.isNotEmpty()){
                UserInfoManager.setNickName(it.nickName)
            }
            // When hidden, the banner's image is also cleared, so an old picture is not kept in
            // the view.
            if (it.activityPicUrl.isNotEmpty()) {
                mBinding.ivRecommendActive.show()
                Glide.with(mActivity).load(it.activityPicUrl).into(mBinding.ivRecommendActive)
            } else {
                mBinding.ivRecommendActive.gone()
                mBinding.ivRecommendActive.setImageResource(0)
            }

            // Cached in fields because the llStatement click handler reads them later.
            anchorIncomeSwitch = it.anchorIncomeSwitch
            anchorIncomeUrl = it.anchorIncomeUrl
            if (anchorIncomeSwitch == "1") {
                mBinding.llStatement.show()
            } else {
                mBinding.llStatement.gone()
            }

            // The real-avatar prompt appears at most once per fragment instance. It shows when the
            // avatar is empty or its URL contains avatar_female.png or avatar_male.png.
            if (showRealHeadTip && (it.avatarUrl.contains("avatar_female.png") || it.avatarUrl.contains("avatar_male.png") || it.avatarUrl.isEmpty())) {
                showRealHeadTip = false
                val builder = AlertDialog.Builder(mActivity)
                builder.setContentView(R.layout.dialog_upload_real_head_tip)
                builder.setCancelable(false)
                builder.setOnClickListener(R.id.ivClose) { _, dialog ->
                    dialog.dismiss()
                }
                builder.setOnClickListener(R.id.tvUploadHead) { _, dialog ->
                    dialog.dismiss()
                    requestPhotoPermission(999, 1)
                }
                val dialog = builder.create()
                val leftHeadView = dialog.getView(R.id.leftHeadView) as HeadView
                val rightHeadView = dialog.getView(R.id.rightHeadView) as HeadView
                // The right side shows an example by sex: "2" picks the female example, any other
                // value the male one. The left side shows the user's current avatar.
                if (it.sex == "2") {
                    rightHeadView.setHeadUrl(R.drawable.icon_example_female)
                } else {
                    rightHeadView.setHeadUrl(R.drawable.icon_example_male)
                }
                if (it.avatarUrl.isNotEmpty()) {
                    // Appends an OSS image-processing query so the left preview loads a copy
                    // scaled to fit within 300 by 300.
                    leftHeadView.setHeadUrl("${it.avatarUrl}?x-oss-process=image/resize,m_lfit,h_300,w_300")
                } else {
                    leftHeadView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(it.sex))
                }
                dialog.show()
            }

            mBinding.headView.setTipRightBottomUrl(R.drawable.mine_head_camera)
            mBinding.tvUserName.text = it.nickName
            // A missing age hides the label and leaves the age stored in UserInfoManager
            // untouched.
            if (it.age.isNullOrEmpty()) {
                mBinding.tvAge.gone()
            } else {
                mBinding.tvAge.show()
                mBinding.tvAge.text = StringFormatUtil.format("%s岁", it.age)
                UserInfoManager.setAge(it.age)
            }
            // The separator tvAgeCityLine is shown only when both age and city are present.
            if (!it.age.isNullOrEmpty()) {
                if (!it.city.isNullOrEmpty()) {
                    mBinding.tvAgeCityLine.show()
                } else {
                    mBinding.tvAgeCityLine.gone()
                }
            } else {
                mBinding.tvAgeCityLine.gone()
            }

            mBinding.tvCity.text = it.city
            var sex = it.sex
            // An empty sex or "0" counts as unknown and is replaced by the value already in
            // UserInfoManager; any other value is stored. For example, "0" with a stored "2" still
            // shows the female icon.
            if (it.sex.isEmpty() || it.sex == "0") {
                sex = UserInfoManager.getSex()
            } else {
                UserInfoManager.setSex(it.sex)
            }
            if (sex == "2") {
                mBinding.ivSex.show()
                mBinding.ivSex.setImageDrawable(resources.getDrawable(R.drawable.mine_sex_female))
            } else if (sex == "1") {
                mBinding.ivSex.show()
                mBinding.ivSex.setImageDrawable(resources.getDrawable(R.drawable.mine_sex_male))
            } else {
                // Unknown sex keeps the icon's space with invisible() rather than gone().
                mBinding.ivSex.setImageResource(0)
                mBinding.ivSex.invisible()
            }
            if (it.level.isNotEmpty()) {
                mBinding.groupLevel.visibility = View.VISIBLE
                // The leading space is part of the text, so level "5" shows " Lv 5".
                mBinding.tvLevel.text = " Lv ${it.level}"
                UserInfoManager.setLevel(it.level)
            } else {
                mBinding.groupLevel.visibility = View.GONE
            }
            if (it.medalUrl.isNotEmpty()) {
                mBinding.ivMedal.show()
                GlideRequests.with(mActivity).load(it.medalUrl).into(mBinding.ivMedal)
            } else {
                mBinding.ivMedal.gone()
            }

            // When an ID image is available it replaces the plain ID text.
            if (it.goodUserIdImageUrl.isNotEmpty()) {
                mBinding.goodUserView.setupDataBigSize(it.goodUserIdImageUrl)
                mBinding.goodUserView.show()
                mBinding.tvUserId.gone()
            } else {
                mBinding.tvUserId.text = StringFormatUtil.format("ID：%s", it.userId)
                mBinding.goodUserView.gone()
                mBinding.tvUserId.show()
            }
            // Both URL lists and photoList are rebuilt from the server album on every load. With
            // an empty album, photoList stays empty with no placeholder, because showAlbum refills
            // only for a non-empty list; the empty-state container shows instead.
            albumUrls.clear()
            albumUrls.addAll(it.album)

            albumUrlCopy.clear()
            albumUrlCopy.addAll(it.album)

            this.photoList.clear()
            showAlbum(it.album)

            // 新装扮提示
            if (it.decorateHasNew == "1") {
                mBinding.ivDecorateNew.show()
            } else {
                mBinding.ivDecorateNew.invisible()
            }
            showDecoratePreview(it.decorateImageList)
            if (it.playletWebUrl.isNotEmpty()) {
                mBinding.containerVideo.show()
            } else {
                mBinding.containerVideo.gone()
            }
        }
    }

    override fun isImmersionBarEnabled(): Boolean = true

    override fun initView() {
        photoAdapter = AlbumPhotoAdapter(mActivity, photoList)

        // Four columns. With the 12-item cap kept by ensureAddHolder and openAlbum, the grid holds
        // at most three rows.
        mBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 4)
        mBinding.recyclerView.adapter = photoAdapter
        mBinding.recyclerView.addItemDecoration(
            RecyclerGridDivider(
                mBinding.recyclerView.context, DensityUtils.dp2px(5),
                R.color.white,
            ),
        )
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()

        // Adds the placeholder before any data arrives, so the grid has an add cell from the
        // start.
        ensureAddHolder()
        initItemTouchHelper()
        refreshPatrolState()

        // The banner width is the screen width minus 30dp, and its height keeps a 345:40 ratio.
        // For example, a 1080px screen at density 3 gives 990 wide and 990 * 40 / 345 ≈ 114.8,
        // truncated to 114 high.
        val imageWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30.0f)).toInt()
        val cardHeight = imageWidth * 40f / 345f
        mBinding.ivRecommendActive.layoutParams.let {
            it.width = imageWidth
            it.height = cardHeight.toInt()
            mBinding.ivRecommendActive.layoutParams = it
        }

        GlideRequests.with(mActivity).load(R.drawable.mine_invite_earn).into(mBinding.ivEarn)
    }

    override fun initData() {
        requestMineData()
    }

    /**
     * Album grid items: real photos followed by at most one placeholder with url "holder". It is
     * handed to the adapter in initView, and every change here is followed by a notify call.
     */
    val photoList = ArrayList<AlbumItem>()
    /**
     * Created on first use, which needs mActivity to be available by then.
     */
    private val photoPicker: ImagePreviewDialog by lazy { ImagePreviewDialog(mActivity) }
    lateinit var photoAdapter: AlbumPhotoAdapter

    /**
     * Real album URLs in display order, never containing the placeholder. albumUrlCopy is updated
     * in step with it at every change in this class.
     */
    val albumUrls = ArrayList<String>()
    val albumUrlCopy = ArrayList<String>()
    private var avatarUrl = ""
    /**
     * Cleared after the first prompt so the real-avatar tip appears once per instance.
     */
    private var showRealHeadTip = true
    private var anchorIncomeUrl = ""
    private var anchorIncomeSwitch = ""
    private var patrolStatus = ""
    /**
     * Requests storage read, storage write and camera together, and opens the picker only when all
     * three are granted. type 2 means a multi-select album pick; any other value picks one image.
     */
    private fun requestPhotoPermission(requestCode: Int, type: Int) {
        val builder = PermissionX.init(mActivity)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        builder.explainReasonBeforeRequest()
        builder.onExplainRequestReason { scope, deniedList, beforeRequest ->
            if (beforeRequest) {
                scope.showRequestReasonDialog(deniedList, getString(R.string.permission_explain_reason_4), getString(R.string.text_confirm), getString(R.string.text_cancel))
            } else {
                scope.showRequestReasonDialog(deniedList, getString(R.string.text_open_permission_in_setting), getString(R.string.text_confirm), getString(R.string.text_cancel))
            }
        }
        builder.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(deniedList, getString(R.string.text_need_open_in_setting), getString(R.string.text_confirm), getString(R.string.text_cancel))
        }
        builder.request { isAllGranted, grantedList, deniedList ->
            if (isAllGranted) {
                openAlbum(requestCode, type)
            } else {
                ToastUtils2.show("缺少必要权限!")
            }
        }
    }

    // 相册选择, type 为 2 时按剩余空位决定可选数量
    private fun openAlbum(requestCode: Int, type: Int) {
        // For the album, the limit is the free room up to 12, not counting the placeholder. For
        // example, 5 photos plus the placeholder give 12 - 6 + 1 = 7; a full album of 12 photos
        // gives 0. The avatar pick always allows 1.
        val maxSize = if (type == 2) {
            if (hasAddHolder()) {
                12 - photoList.size + 1
            } else {
                12 - photoList.size
            }
        } else {
            1
        }
        // Only JPEG and PNG are offered. Camera capture goes through the FileProvider authority
        // built from packageName plus .FileProvider, which must match the declared provider.
        // Results return to onActivityResult under requestCode.
        Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.PNG))
            .apply {
                countable(true)
                maxSelectable(maxSize)
                thumbnailScale(0.85f)
                autoHideToolbarOnSingleTap(true)
                captureStrategy(CaptureStrategy(true, "${mActivity.packageName}.FileProvider"))
                capture(true)
                imageEngine(MatisseImageEngine())
                theme(R.style.Matisse_Dracula)
                spanCount(1)
                forResult(requestCode)
            }
    }

    /**
     * Removes only the first placeholder found and does nothing if none is present.
     */
    private fun removeAddHolder() {
        val index = photoList.indexOfFirst { it.url == "holder" }
        if (index != -1) {
            photoList.removeAt(index)
        }
    }

    /**
     * Results arrive asynchronously through the mineData and refreshCompleted observers.
     */
    fun requestMineData() {
        viewModel.getMyPageData()
    }

    /**
     * Appends to photoList rather than replacing it: callers clear the list first for a full
     * reload, or pass only new URLs after an upload. The placeholder is taken off, the photos are
     * added, and ensureAddHolder puts it back at the end if there is room. A null or empty list
     * only switches to the empty-state view.
     */
    fun showAlbum(album: List<String>?) {
        if (album == null || album.isEmpty()) {
            mBinding.albumEmptyContainer.show()
            mBinding.recyclerView.gone()
        } else {
            mBinding.albumEmptyContainer.gone()
            mBinding.recyclerView.show()
        }
        if (album != null) {
            if (album.isNotEmpty()) {
                removeAddHolder()
                album.forEach {
                    photoList.add(AlbumItem(it, true, false))
                }
                ensureAddHolder()
                photoAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows at most four previews: indexes above 3 are skipped, so a list of 6 draws indexes 0 to
     * 3. Each ImageView gets equal weight and 2dp side margins, and the row is cleared first so
     * reloads do not stack views.
     */
    fun showDecoratePreview(decorateImageList: List<DecorateItem>) {
        if (decorateImageList.isEmpty()) {
            mBinding.llDecoratePreView.gone()
        } else {
            mBinding.llDecoratePreView.show()
            mBinding.llDecoratePreView.removeAllViews()
            val dp2 = DensityUtils.dp2px(2.0f).toInt()
            for ((index, decorateItem) in decorateImageList.withIndex()) {
                if (index > 3) continue
                val imageView = ImageView(mActivity)
                val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                params.weight = 1.0f
                params.leftMargin = dp2
                params.rightMargin = dp2
                mBinding.llDecoratePreView.addView(imageView, params)
                GlideRequests.with(mActivity).load(decorateItem.iconUrl).into(imageView)
            }
        }
    }
    /**
     * Copies the stored flag into the switch and its label. setChecked fires the switch's change
     * listener when the state changes, and that listener writes the same value back.
     */
    fun refreshPatrolState() {
        val isOpen = PreferenceStore.get("key_administrator_patrol", false)
        if (isOpen){
            mBinding.textPatrol.setText("已开启")
            mBinding.switchPatrol.setChecked(true)
        }else{
            mBinding.switchPatrol.setChecked(false)
            mBinding.textPatrol.setText("已关闭")
        }

    }
    /**
     * Dragging reorders photoList live during the gesture. The new order is saved once, in
     * clearView, and only if a move actually happened.
     */
    fun initItemTouchHelper() {
        val callback = object : ItemTouchCallback() {
            // The holder cell itself is not draggable either.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                if (photoList.getOrNull(viewHolder.adapterPosition)?.url == "holder") 0 else super.getMovementFlags(recyclerView, viewHolder)

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // 不允许拖至最后一个
                if (toPosition < photoList.size) {
                    // Refuses any drop onto the placeholder, which keeps it last.
                    val bean = photoList[toPosition]
                    if (bean.url == "holder") {
                        return false
                    }
                }
                // Adjacent swaps shift every item between the two positions by one instead of
                // exchanging just the ends. Moving 0 to 2 swaps (0,1) then (1,2), so [A,B,C]
                // becomes [B,C,A].
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(photoList, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(photoList, i, i - 1)
                    }
                }
                orderChanged = true
                photoAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // Greys the cell while a gesture is active; action state 0 is ItemTouchHelper's idle
            // state.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != 0 && viewHolder != null) {
                    viewHolder.itemView?.setBackgroundColor(Color.GRAY)
                }
            }

            // Runs when the gesture ends: it resets the highlight and offset. If onMove ran, it
            // rebuilds both URL lists from photoList without the placeholder and saves that order.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                viewHolder.itemView.setBackgroundColor(0)
                ViewCompat.setTranslationX(viewHolder.itemView, 0f)
                if (orderChanged) {
                    orderChanged = false
                    val albumList = photoList.map { it.url }.filter { it != "holder" }.toMutableList()
                    albumUrls.clear()
                    albumUrls.addAll(albumList)
                    albumUrlCopy.clear()
                    albumUrlCopy.addAll(albumList)
                    saveAlbum(ArrayList<String>().apply { addAll(albumList) })
                }

            }
        }
        val itemTouchHelper = DefaultItemTouchHelper(callback)
        itemTouchHelper.setDragEnable(true)
        // 默认不可删除
        itemTouchHelper.setSwipeEnable(false)
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView)
    }

    /**
     * Set by onMove and cleared in clearView, so one drag gesture leads to a single save.
     */
    private var orderChanged = false

    /**
     * Collects URLs from the first photoAdapter.itemCount entries of photoList, skipping the
     * placeholder, and opens the preview at position.
     */
    fun previewPhoto(position: Int) {
        val urls = ArrayList<String>()
        for (i in 0 until photoAdapter.itemCount) {
            val id = photoList[i].url
            if (id != "holder") {
                urls.add(id)
            }
        }
        photoPicker.show(urls, position)
    }

    /**
     * Crops to a 1:1 square of at most 720 by 720 pixels, saved as JPEG at quality 100. The output
     * always goes to the same SampleCropImage.jpg in the app cache dir, so each crop overwrites
     * the last. The result returns to this fragment's onActivityResult.
     */
    fun cropImage(sourceUri: Uri) {

        val destinationUri = Uri.fromFile(File(AppCacheDirs.getCacheDir(), "SampleCropImage.jpg"))
        val options = ImageCropper.CropOptionsBuilder().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
            setNavigationIcon(R.drawable.bar_arrow_back_black)
        }
        ImageCropper.of(sourceUri, destinationUri).apply {
            withAspectRatio(1f, 1f)
            withMaxResultSize(720, 720)
            withOptions(options)
            start(mActivity, this@MineFragment)
        }
    }

    /**
     * Adds the placeholder only when the adapter reports fewer than 12 items and the last item is
     * not already the placeholder. For example, 11 photos become 11 plus the add cell, while 12
     * photos get none.
     */
    fun ensureAddHolder() {
        val photoCount = photoAdapter.itemCount
        if (photoCount < 12) {
            if (photoCount != 0) {
                val lastPosition = photoCount - 1
                if (photoList[lastPosition].url == "holder") {
                    return
                }
            }
            photoList.add(AlbumItem("holder", false))
            photoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * True when any placeholder is present; openAlbum uses this to leave that cell out of the
     * photo count.
     */
    fun hasAddHolder(): Boolean {
        val items = photoList.filter { it.url == "holder" }
        return items.isNotEmpty()
    }

    /**
     * Sends the whole album as one update. An empty album goes out as a one-element list holding
     * an empty string, so setAlbum never receives an empty list. The optional callbacks run after
     * the toast on success or failure; the callers in this class pass neither.
     */
    @SuppressLint("CheckResult")
    fun saveAlbum(album: ArrayList<String>, successAction: (() -> Unit)? = null, errorAction: (() -> Unit)? = null) {
        val fileUrls = ArrayList<String>()
        fileUrls.addAll(album)
        if (fileUrls.isEmpty()) {
            fileUrls.add("")
        }
        showLoading()
        val helper = EditUserInfoHelper.create()
        helper.setAlbum(fileUrls)
        helper.updateUserInfo().doOnSubscribe {
            disposable = it
        }.subscribe({
            ToastUtils2.show("资料已修改")
            dismissLoading()
            successAction?.invoke()
        }, {
            dismissLoading()
            if (it.message != null || it is ApiException) {
                ToastUtils2.show(it.message)
            } else {
                ToastUtils2.show("资料修改失败!")
            }
            errorAction?.invoke()
        })
    }



    /**
     * Only RESULT_OK with non-null data is handled; a cancelled pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                /** 剪裁 **/
                69 -> {
                    // Returns early when the cropper gave no output URI.
                    val resultUri = ImageCropper.getOutput(data) ?: return
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    if (ContentResolver.SCHEME_CONTENT == resultUri.scheme) {
                        var input: InputStream? = null
                        try {
                            input = mActivity.contentResolver.openInputStream(resultUri)
                            BitmapFactory.decodeStream(input, null, options)
                        } catch (e: FileNotFoundException) {
                            Logger.error(TAG, e.message, e)
                        } finally {
                            if (input != null) {
                                try {
                                    input.close()
                                } catch (e: IOException) {
                                    Logger.error(TAG, e.message, e)
                                }
                            }
                        }
                    } else {
                        BitmapFactory.decodeFile(File(resultUri.path).absolutePath, options)
                    }
                    // Compresses the cropped file, Base64-encodes it and uploads it as the avatar.
                    // The avatarUploadResult observer then applies it to the profile. A null path
                    // makes the !! throw.
                    ImageCompressor.compress(mActivity, resultUri.path!!, object : ImageCompressor.ImageCompressListener {
                        override fun onSuccess(imageFile: File) {
                            // 图片处理
                            val imageBase64 = ImageBase64Encoder.encode(imageFile.absolutePath)
                            viewModel.uploadAvatar(UploadFileBean.Image(imageBase64, FileUtils.extension(imageFile.path)))
                        }

                        override fun onError(e: Throwable) {
                            ToastUtils2.show("图片压缩出错 " + e.message)
                        }
                    })
                }
                // 选择头像
                999 -> {
                    // Only the first picked image is cropped, which fits the single selection set
                    // for type 1.
                    val uris = Matisse.obtainResult(data)
                    if (uris != null && uris.isNotEmpty()) {
                        cropImage(uris[0])
                    }
                }
                // 多选图库
                998 -> {
                    // The placeholder is removed before compression. It comes back through
                    // showAlbum after a successful upload, or through the onError handler below.
                    removeAddHolder()
                    val selected = Matisse.obtainPathResult(data)
                    // Finished files are counted by absolute path, and the upload starts when that
                    // count equals the number of picked paths. For example, with 3 picks it runs
                    // after the third onSuccess. Two outputs with the same path would count as
                    // one.
                    val map = LinkedHashMap<String, String>()
                    val images = ArrayList<UploadFileBean.Image>()
                    ImageCompressor.compress(mActivity, selected, object : ImageCompressor.ImageCompressListener {
                        override fun onSuccess(imageFile: File) {
                            // 图片处理
                            val imageBase64 = ImageBase64Encoder.encode(imageFile.absolutePath)
                            images.add(UploadFileBean.Image(imageBase64, FileUtils.extension(imageFile.path)))
                            map[imageFile.absolutePath] = imageBase64
                            if (map.size == selected.size) {
                                viewModel.uploadAlbum(images.toTypedArray())
                            }
                        }

                        override fun onError(e: Throwable) {
                            ToastUtils2.show("图片压缩出错 " + e.message)
                            ensureAddHolder()
                        }
                    })
                }
            }
        }
    }
    /**
     * The short-video dialog shows only after data has loaded, when the URL is non-empty,
     * playletSwitch is "1" and the stored next-show time has passed. Each showing pushes that time
     * to now plus 3 hours (3,600,000 ms times 3 = 10,800,000 ms).
     */
    override fun onResume() {
        super.onResume()
        mineData?.let {
            val playletSwitch = it.playletSwitch
            val photoWebUrl = it.playletWebUrl
            if (photoWebUrl.isNotEmpty() && playletSwitch == "1") {
                val nextShowTime = PreferenceStore.get("key_playlet_next_show_time", 0L)
                if (System.currentTimeMillis() > nextShowTime) {
                    val builder = AlertDialog.Builder(mActivity)
                    builder.setContentView(R.layout.dialog_short_video)
                    builder.setOnClickListener(R.id.ivClose) { _, dialog ->
                        dialog.dismiss()
                    }
                    builder.setOnClickListener(R.id.ivPic) { _, dialog ->
                        WebViewActivity.start(mActivity, photoWebUrl, "")
                        dialog.dismiss()
                    }
                    builder.show()
                    PreferenceStore.put("key_playlet_next_show_time", System.currentTimeMillis() + (3_600_000 * 3))
                }
            }
        }
    }

    /**
     * Disposes the latest profile update so its callbacks do not run after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
