/*
 * Reads the target user id from the intent, asks ViewModelUser for the home page, and draws
 * everything in render, which also keeps the data in homeData for the click handlers (chat name,
 * live room, id copy, more menu). isSelf compares the id with the stored login id. It decides the
 * toolbar action, whether the chat/live bar is shown and what an album tap opens. albumUrls and
 * indicatorBeans are shared lists that the pager and indicator adapters read; showAlbum refills
 * them and notifies. The page reloads on key_bus_update_mine_page for the user's own page, and on
 * a new intent carrying a different id.
 */
package com.pelviza.live.blinddate.page.mine

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityUserHomeBinding
import com.pelviza.live.blinddate.databinding.LayoutAlbumScaleContainerBinding
import com.pelviza.live.blinddate.entity.IndicatorBean
import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import com.pelviza.live.blinddate.entity.mine.UserHomePageData
import com.pelviza.live.blinddate.page.dynamic.UserDynamicListActivity
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.near.adapter.DynamicListAdapter
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.BannerScaleIndicatorView
import com.pelviza.live.blinddate.widget.view.FlowLayout
import java.io.FileInputStream
import unnamed.ConversationLauncher
import unnamed.DefaultAvatarResolver
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.GiftEffectManager
import unnamed.ImagePreviewDialog
import unnamed.LiveRoomEnterHelper
import unnamed.Logger
import unnamed.MessageBus
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * A user's home page: album (my own opens the photo wall), profile tags, gifts sent and received,
 * latest dynamics, and for another user the private chat, live-room entry, block and report.
 */
class UserHomeActivity : CommonActivity<ActivityUserHomeBinding, ViewModelUser>(ActivityUserHomeBinding::inflate) {

    companion object {
        private const val KEY_USER_ID = "key_user_id"
        /**
         * A marker entry put into albumUrls when the album is empty. The pager draws the default
         * avatar for it, and it is filtered out before a preview or the photo wall sees the list.
         */
        private const val ALBUM_HOLDER = "album_holder"

        /**
         * [reuse] brings back a home page already below in the task (closing the pages above it,
         * e.g. the lover page it was opened from) instead of stacking another one.
         */
        @JvmStatic
        @JvmOverloads
        fun start(userId: String, activity: Activity, reuse: Boolean = false) {
            val intent = Intent(activity, UserHomeActivity::class.java).putExtra(KEY_USER_ID, userId)
            // With both flags, an existing instance is brought back and gets onNewIntent instead
            // of a new page being created.
            if (reuse) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }
    }

    private var userId = ""
    private var homeData: UserHomePageData? = null
    private val albumUrls = ArrayList<String>()
    private val indicatorBeans = ArrayList<IndicatorBean>()
    private val timelines = ArrayList<DynamicItem>()
    private lateinit var dynamicAdapter: DynamicListAdapter
    private lateinit var indicatorAdapter: BannerScaleIndicatorView.ScaleIndicatorAdapter
    private var bannerBound = false
    private val photoPreview by lazy { ImagePreviewDialog(this) }

    private fun isSelf() = userId == UserInfoManager.loadUserId()

    override fun createViewModel(): ViewModelUser = ViewModelProvider(this)[ViewModelUser::class.java]

    override fun parseIntent(): Boolean {
        userId = intent.getStringExtra(KEY_USER_ID).orEmpty()
        // Without an id the page shows a toast and finishes; loadData also skips the request for
        // an empty id.
        if (userId.isEmpty()) {
            ToastUtils2.show("参数异常")
            finish()
        }
        return super.parseIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of it see the new extras.
        setIntent(intent)
        val newUserId = intent.getStringExtra(KEY_USER_ID).orEmpty()
        // An empty id or the same id changes nothing; a different id reloads, and render redraws
        // everything.
        if (newUserId.isNotEmpty() && newUserId != userId) {
            userId = newUserId
            loadData()
        }
    }

    override fun initView() {
        // Both adapters wrap the shared lists and must exist before the first render writes into
        // them.
        indicatorAdapter = BannerScaleIndicatorView.ScaleIndicatorAdapter(this, indicatorBeans)
        dynamicAdapter = DynamicListAdapter(this, timelines)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is off, so the list scrolls with the page.
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.adapter = dynamicAdapter
        // The bar is drawn before the data arrives, with an empty title; render applies it again
        // with the nickname.
        applyBar("")
    }

    private fun applyBar(title: String) {
        val builder = BarView.Builder().setTitle(title)
        if (isSelf()) {
            builder.setRightText("编辑资料")
            builder.setRightClickListener { startActivity(Intent(this, EditUserDataActivity::class.java)) }
        } else {
            builder.setRightText("更多")
            builder.setRightClickListener { showMoreMenu() }
        }
        // The bar's back action goes through onBackPressed.
        mBinding.homeBarView.apply(builder) { onBackPressed() }
    }

    override fun initListener() {
        mBinding.dynamicMoreContainer.click { UserDynamicListActivity.launch(this, userId) }
        // The gift wall is opened in mode "SEND" or "RECEIVE" for this user.
        mBinding.sendGiftContainer.click { GiftWallActivity.start(this, "SEND", userId) }
        mBinding.receiveGiftContainer.click { GiftWallActivity.start(this, "RECEIVE", userId) }
        mBinding.llChat.click {
            // Before the data has loaded, the nickname passed is empty.
            ConversationLauncher.openPrivateConversation(this, userId, homeData?.nickName.orEmpty())
        }
        mBinding.llLiving.click {
            // Does nothing until data has loaded. Entering also needs the LIVING status and a
            // non-empty room id and room type.
            val room = homeData?.liveRoomInfo ?: return@click
            if (room.livingStatus == "LIVING" && room.roomId.isNotEmpty() && room.roomType.isNotEmpty()) {
                LiveRoomEnterHelper(this).enterLiveRoom(room.roomId, room.roomType, "个人主页")
            }
        }
        mBinding.containerUid.click {
            val data = homeData ?: return@click
            // goodUserId is copied if it is not empty, otherwise userId; the same string serves as
            // the clip label and as its text.
            val code = data.goodUserId.ifEmpty { data.userId }
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
            ToastUtils2.show("复制成功!")
        }
    }

    override fun initObserver() {
        // All view updates for new data go through render.
        mViewModel.homePageData.observe(this) { render(it) }
        mViewModel.blackTargetUid.observe(this) { ToastUtils2.show("已拉黑") }
        mViewModel.delFriendResult.observe(this) {
            ToastUtils2.show("已解除好友关系")
            // Patches only the cached flag, so the next menu no longer offers 解除好友 without a
            // reload.
            homeData?.isFriend = "0"
        }
        // Edits made on the profile pages come back here as well.
        MessageBus.get("key_bus_update_mine_page").observe(this) { if (isSelf()) loadData() }
    }

    override fun loadData() {
        // The answer comes back through the homePageData observer.
        if (userId.isNotEmpty()) mViewModel.requestUserHomePage(userId)
    }

    private fun showMoreMenu() {
        val data = homeData ?: return
        // The branches below match on the option text, so the labels here and there must agree.
        // The else branch is 解除好友, which is added only when isFriend is "1".
        val actions = arrayListOf("拉黑", "举报")
        if (data.isFriend == "1") actions.add("解除好友")
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setItems(actions.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                when (actions[which]) {
                    "拉黑" -> DialogHelper.showConfirmDialog(this, "拉黑后将不再收到对方的消息，确定拉黑?", "拉黑") {
                        // The block request is sent only after the user confirms; the toast comes
                        // from the blackTargetUid observer.
                        mViewModel.addBlack(userId)
                    }
                    "举报" -> ReportActivity.start(this, userId, 0, data.mysteryMan)
                    else -> DialogHelper.showConfirmDialog(this, "确定与 TA 解除好友关系?", "解除好友") {
                        mViewModel.delFriend(userId)
                    }
                }
            }
            .show()
    }

    private fun render(data: UserHomePageData) {
        homeData = data
        // The bar is rebuilt with the nickname; its right action depends on isSelf.
        applyBar(data.nickName)
        mBinding.tvNickName.text = data.nickName
        mBinding.sexAgeView.setSexAge(data.sex, data.age)
        mBinding.cityView.setCity(data.city)
        // When an image id is present it replaces the text id.
        if (data.goodUserIdImageUrl.isNotEmpty()) {
            mBinding.goodUserView.setupDataBigSize(data.goodUserIdImageUrl)
            mBinding.goodUserView.show()
            mBinding.tvUserId.gone()
        } else {
            mBinding.goodUserView.gone()
            mBinding.tvUserId.show()
            mBinding.tvUserId.text = "ID：${data.userId}"
        }
        mBinding.levelView.setUserLevel(data.levelUrl)
        loadOrHide(mBinding.ivMedal, data.medalUrl)
        loadOrHide(mBinding.ivLabel, data.userLabelUrl)
        mBinding.tvLabel.text = data.userLabel
        // The text label is hidden when empty, next to the image label, which loadOrHide handles.
        if (data.userLabel.isEmpty()) mBinding.tvLabel.gone() else mBinding.tvLabel.show()
        mBinding.tvSignature.text = data.signatureInfo.ifEmpty { "TA还没有写交友宣言" }

        showTags(mBinding.flowPersonalInfo, mBinding.textDataTitle, data.personalInfo)
        showTags(mBinding.flowDetailInfo, mBinding.textDetailTitle, data.detailInfo)
        showTags(mBinding.flowMakeFriend, mBinding.textBlindConditionTitle, data.makeFriendCondition)
        // The "暂无资料" hint depends only on personalInfo; the other two sections simply hide when
        // they are empty.
        mBinding.textData.text = if (data.personalInfo.isEmpty()) "暂无资料" else ""

        showGifts(mBinding.llSendGiftContainer, data.sendGiftList)
        showGifts(mBinding.llReceiveGiftContainer, data.receiveGiftList)
        // The counts are the full list sizes and can exceed the four icons showGifts draws.
        mBinding.tvSendCount.text = data.sendGiftList.size.toString()
        mBinding.tvReceiveCount.text = data.receiveGiftList.size.toString()

        // The list is refilled in place because dynamicAdapter holds this same list.
        timelines.clear()
        timelines.addAll(data.timeLineList)
        dynamicAdapter.notifyDataSetChanged()
        if (timelines.isEmpty()) mBinding.recyclerView.gone() else mBinding.recyclerView.show()

        if (data.liveRoomInfo.livingStatus == "LIVING") mBinding.llLiving.show() else mBinding.llLiving.gone()
        // The chat/live bar is hidden on the user's own page.
        if (isSelf()) mBinding.clBottomLiveChatContainer.gone() else mBinding.clBottomLiveChatContainer.show()

        showAlbum(data)
        playDecorate(data.homePageDecorateUrl)
    }

    private fun showAlbum(data: UserHomePageData) {
        albumUrls.clear()
        // Empty URLs are dropped; if none remain, the single marker keeps the pager at one page at
        // least.
        albumUrls.addAll(data.album.filter { it.isNotEmpty() })
        if (albumUrls.isEmpty()) albumUrls.add(ALBUM_HOLDER)
        indicatorBeans.clear()
        // One indicator per page, with only the first marked as selected.
        albumUrls.forEachIndexed { index, url -> indicatorBeans.add(IndicatorBean(url, index == 0)) }
        // The adapters are bound only on the first load; later loads refill the lists and notify.
        if (!bannerBound) {
            bannerBound = true
            mBinding.bannerView.bindAdapters(AlbumPagerAdapter(data.sex), indicatorAdapter)
        } else {
            // This works because getItemPosition returns POSITION_NONE, which makes every page
            // rebuild.
            mBinding.bannerView.viewPager.adapter?.notifyDataSetChanged()
            indicatorAdapter.notifyDataSetChanged()
        }
    }

    private fun loadOrHide(view: ImageView, url: String) {
        // An empty URL hides the view instead of loading nothing into it.
        if (url.isEmpty()) {
            view.gone()
        } else {
            view.show()
            Glide.with(this).load(url).into(view)
        }
    }

    private fun showTags(flow: FlowLayout, title: TextView, tags: List<String>) {
        // Cleared first. An empty list hides both the title and the tag area.
        flow.removeAllViews()
        if (tags.isEmpty()) {
            title.gone()
            flow.gone()
            return
        }
        title.show()
        flow.show()
        val gap = DensityUtils.dp2px(4).toInt()
        for (tag in tags) {
            val tv = TextView(this)
            tv.text = tag
            tv.textSize = 12f
            tv.setTextColor(Color.parseColor("#FF666666"))
            tv.setPadding(gap * 3, gap, gap * 3, gap)
            tv.background = GradientDrawable().apply {
                cornerRadius = gap * 3f
                setColor(Color.parseColor("#FFF5F5F5"))
            }
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, gap, gap * 2, gap)
            flow.addView(tv, params)
        }
    }

    private fun showGifts(container: LinearLayout, gifts: List<String>) {
        container.removeAllViews()
        // The icons are 36dp square with a 6dp end margin.
        val size = DensityUtils.dp2px(36).toInt()
        // Only the first four pictures fit in the row.
        for (pic in gifts.take(4)) {
            val iv = ImageView(this)
            val params = LinearLayout.LayoutParams(size, size)
            params.marginEnd = DensityUtils.dp2px(6).toInt()
            container.addView(iv, params)
            Glide.with(this).load(pic).into(iv)
        }
    }

    /** The home-page decoration is an SVGA effect played over the header. */
    private fun playDecorate(url: String) {
        if (url.isEmpty()) {
            // With no decoration, the effect view is just hidden.
            mBinding.ivAnimator.gone()
            return
        }
        mBinding.ivAnimator.show()
        // The effect is loaded to a local file, and the parse reads from that file.
        GiftEffectManager.getInstance().loadEffect(url, GiftEffectManager.Callback { localFile, _ ->
            try {
                // The final true asks the parser to close the stream once it has decoded it.
                SVGAParser.shareParser().decodeFromInputStream(FileInputStream(localFile), localFile, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // A parse that finishes after the page started closing is ignored.
                        if (isFinishing) return
                        mBinding.ivAnimator.setVideoItem(videoItem)
                        mBinding.ivAnimator.startAnimation()
                    }

                    override fun onError() {
                        Logger.error(TAG, "home decoration could not be parsed")
                    }
                }, true)
            } catch (e: Exception) {
                // An unreadable file is logged only; the effect view stays shown but empty.
                Logger.error(TAG, e.message, e)
            }
        })
    }

    /** One page per album photo; a tap opens the full-screen preview at that photo. */
    private inner class AlbumPagerAdapter(private val sex: String) : PagerAdapter() {
        /**
         * Reads the shared list, so the page count follows showAlbum's refills.
         */
        override fun getCount(): Int = albumUrls.size

        /**
         * The key object for each page is the page view itself, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LayoutAlbumScaleContainerBinding.inflate(layoutInflater, container, false)
            page.ivStrokeView.gone()
            page.ivHeadView.scaleType = ImageView.ScaleType.CENTER_CROP
            val url = albumUrls[position]
            // The marker page draws the default avatar chosen from sex.
            if (url == ALBUM_HOLDER) {
                page.ivHeadView.setImageResource(DefaultAvatarResolver.getDefaultAvatar(sex))
            } else {
                Glide.with(this@UserHomeActivity).load(url).centerCrop().into(page.ivHeadView)
            }
            // My own album opens the photo wall to manage it; another user's opens the preview.
            page.root.setOnClickListener {
                // The marker is removed. An empty own album opens the wall with an empty list; for
                // another user with no photos a tap does nothing.
                val photos = ArrayList(albumUrls.filter { it != ALBUM_HOLDER })
                if (isSelf()) {
                    startActivity(Intent(this@UserHomeActivity, UserPhotoWallActivity::class.java).putStringArrayListExtra("key_user_album", photos))
                } else if (photos.isNotEmpty()) {
                    // position lines up with photos because the marker only exists when there are
                    // no real photos.
                    photoPreview.show(photos, position)
                }
            }
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged recreate every page, so refilled albumUrls are
         * shown.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }
}
