package com.pelviza.live.blinddate.page.live

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.SendGiftPacket
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.im.EventLivingChanged
import com.pelviza.live.blinddate.entity.im.LuckRoseBean
import com.pelviza.live.blinddate.entity.im.PKStatusBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.JoinRoomMemberItem
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.helper.gift.GiftDialogFragment
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.view.anim.PagHelper
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.IndicatorView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import unnamed.EnterAnimBean
import unnamed.FileUtils
import unnamed.GiftEffectManager
import unnamed.IMManager
import unnamed.Logger
import unnamed.MessageBus
import unnamed.PreferenceStore
import unnamed.PropDataBean
import unnamed.RtcEngineHolder
import unnamed.LiveRoomEnterHelper
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.MiniProgramConfig
import unnamed.WechatManager
import unnamed.WxShareCallback
import unnamed.click

/**
 * Base of the live-room screens. It reads the room ([LiveRoomInfoBean]) from the intent extra
 * [KEY_ROOM_INFO], shows the room's content view, runs the set-up hooks, joins the room's IM chat room
 * and then its RTC channel, and leaves both when the screen ends.
 *
 * One name per concept; the rooms use these names:
 * - room: [getRoomInfo], [getRoomId], [getRoomName], [getRoomType], [getChatRoomId]
 * - owner (anchor/host): [getOwnerUid], [setOwnerUserId], [getAnchorItem], [setOwnerInfo],
 *   [getOwnerNickName]/[setOwnerNickName], [setOwnerLevel], [getOwnerAvatar]/[setOwnerAvatar]
 * - view model: [getLiveViewModel]
 * - seat users: [getSeatUsers]; mute state by user id: [getMuteStateMap]; own seat: [isOnSeat]/[setOnSeat]
 * - binding: `mBinding`, declared by each room with its own binding type and set in [createContentView]
 * - log tag: [logTag]
 * - effects helper: [getPagHelper]; entrance animations: [enterAnimQueue], [addEnterAnim],
 *   [showNextEnterAnim], hook [playEnterAnim]
 * - scope: [activityScope]; subscriptions: [compositeDisposable]; main thread: [mainHandler]
 * - free apply count: [freeApplyTime]; group: [getGroupId], joined [getGroupStatus]/[setGroupStatus],
 *   members [getGroupMemberCount]/[setGroupMemberCount]; live state: [updateLiveState]/[isRoomClosed]
 * - other users: [onlineUsers], [allUsers], [removeUser]; day star: [dayStarName], [dayStarId], [getDayStarUrl]
 * - roles: [isPatrolMode], [isRoomManager], [getManagerFlag]; live mode: [getLiveMode] (the room type unless set)
 * - gifts: [showGiftPanel], [sendGift], [buildGiftMessage], [playPropEffect] ([giftPackageTiedType], [giftCarsPagType]),
 *   [addFriend], [openRedPack]; sharing: [shareImage]
 * - banners: [setBannerViewPager], [setIndicatorView], [setBottomBannerViewPager]
 * - RTC/IM: [joinRoom], [joinChannel], [leaveRoom], [stopLiveStream]; timers: [cancelRoomTimers]; [clearRoomCache]
 * - closing: [finishPage], hooks [onLiveEnded], [onExitRoomConfirmed]
 * - hooks, called in this order from onCreate: [createContentView], [configImmersionBar], [initView],
 *   [initHeaderAndOwner], [initListener], [initObserver], [setupLiveData], [initData], then [joinRoom];
 *   [onJoinRoomSuccess]/[showRoomError] report the chat-room join, [onEnterRoom] follows a successful join.
 */
abstract class BaseLiveActivity : AppCompatActivity(), GiftDialogFragment.OnSendGiftListener {

    companion object {
        /** Intent extra holding the [LiveRoomInfoBean] of the room to enter. */
        const val KEY_ROOM_INFO = "key_live_room_info"
    }

    val logTag: String get() = javaClass.simpleName
    val activityScope: CoroutineScope get() = lifecycleScope
    val compositeDisposable = CompositeDisposable()
    val mainHandler = Handler(Looper.getMainLooper())

    /** Entrance animations waiting to play; the head is the one playing. */
    val enterAnimQueue = ArrayList<EnterAnimBean>()

    /** Free blind-date applications left, as the server sends it ("0" when none). */
    var freeApplyTime: String = ""

    /** Users in the room, and the ones online now. */
    val allUsers = ArrayList<ShortUserInfo>()
    val onlineUsers = ArrayList<ShortUserInfo>()

    /** The day-star entry; the container shows only when name and id are known. */
    var dayStarName: String = ""
    var dayStarId: String = ""
    private var dayStarUrl = ""

    /** Suffixes of gift effects that play as props: the tied package and the car PAG. */
    val giftPackageTiedType = ".bundle"
    val giftCarsPagType = "cars.pag"

    /** The user the gift panel sends to. */
    var giftReceiver: ShortUserInfo? = null

    private var roomInfo: LiveRoomInfoBean? = null
    private var ownerItem: LiveAnchorItem? = null
    private var ownerUid = ""
    private var ownerNickName = ""
    private var ownerLevel = ""
    private var ownerAvatar = ""
    private var managerFlag = "0"
    private var liveMode = ""
    private var liveState = 0
    private var onSeat = false
    private val seatUsers = ArrayList<ShortUserInfo>()
    private val muteStateMap = HashMap<String, Boolean>()
    private val mLiveViewModel by lazy { ViewModelProvider(this).get(ViewModelLiveBase::class.java) }
    private val mPagHelper by lazy { PagHelper(this) }
    private var loadingDialog: Dialog? = null
    private var inChatRoom = false
    private var inChannel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomInfo = intent.getParcelableExtra(KEY_ROOM_INFO)
        freeApplyTime = roomInfo?.hasFreeTimes ?: ""
        setContentView(createContentView() as View)
        configImmersionBar(ImmersionBar.with(this)).init()
        initView()
        initHeaderAndOwner()
        initListener()
        // the owner's apply list, shown by the rooms that have it, opens the room's members and applicants
        findViewById<View>(R.id.llOwnerApplyList)?.click { LiveRoomOnlineMemberActivity.show(this, getRoomName(), getRoomId(), getOwnerUid()) }
        // the guests' apply entry, shown by the rooms that have it, applies for a seat
        findViewById<View>(R.id.llGuestApplyEnter)?.click {
            if (isOnSeat()) ToastUtils2.show("您已在麦上") else getLiveViewModel().applySeat(getRoomId(), "")
        }
        // whether the user manages the room comes with its seats, before the room reads them
        getLiveViewModel().getLivePosition().observe(this) { setManagerFlag(it.managerFlag) }
        // 加好友 in the online member list asks the room to send the friend request
        MessageBus.get("key_add_friend", JoinRoomMemberItem::class.java).observe(this) { addFriend(ShortUserInfo(userId = it.userId)) }
        // the room's card the server answers a share with goes to WeChat, as the invite page shares its mini program
        getLiveViewModel().getShareRoomData().observe(this) {
            WechatManager.instance.shareMiniProgram(this, "YOUR_WECHAT_APP_ID", it.appId, it.title, it.description, it.thumbData,
                it.webShareUrl, it.path, MiniProgramConfig.instance().userName, object : WxShareCallback {
                    override fun onSuccess(parseMap: MutableMap<String, String>) {}

                    override fun onCancel() {
                        ToastUtils2.show("取消分享!")
                    }

                    override fun onError() {
                        ToastUtils2.show("分享失败!")
                    }
                })
        }
        initObserver()
        setupLiveData()
        initData()
        joinRoom()
    }

    /** Inflates the room's binding, keeps it in `mBinding` and returns its root view. */
    abstract fun createContentView(): Any

    open fun configImmersionBar(immersionBar: ImmersionBar): ImmersionBar =
        immersionBar.transparentStatusBar().statusBarDarkFont(false)

    open fun initView() {}
    open fun initHeaderAndOwner() {}
    open fun initListener() {}
    open fun initObserver() {}
    open fun setupLiveData() {}
    open fun initData() {}

    // room info read from the intent
    fun getRoomInfo(): LiveRoomInfoBean? = roomInfo
    fun getRoomId(): String = roomInfo?.roomId ?: ""
    fun getRoomName(): String = roomInfo?.roomName ?: ""
    fun getRoomType(): String = roomInfo?.roomType ?: ""
    fun getChatRoomId(): String = roomInfo?.chatroomId ?: ""

    fun setGroupStatus(status: String) {
        roomInfo?.isGroupMember = status
    }

    /** The room's group: its id, whether the user joined it ("1") and its member count. */
    fun getGroupId(): String = roomInfo?.groupId ?: ""
    fun getGroupStatus(): String = roomInfo?.isGroupMember ?: ""
    fun getGroupMemberCount(): String = roomInfo?.groupMemberNum ?: ""
    fun setGroupMemberCount(count: String) {
        roomInfo?.groupMemberNum = count
    }

    // owner: the anchor on seat "0"
    fun getAnchorItem(): LiveAnchorItem? = ownerItem ?: roomInfo?.anchorList?.firstOrNull { it.position == "0" }
    fun setOwnerInfo(item: LiveAnchorItem) {
        ownerItem = item
    }

    fun getOwnerUid(): String = ownerUid.ifEmpty { getAnchorItem()?.userId ?: "" }
    fun setOwnerUserId(uid: String) {
        ownerUid = uid
    }

    fun getOwnerNickName(): String = ownerNickName.ifEmpty { getAnchorItem()?.nickName ?: "" }
    fun setOwnerNickName(nickName: String) {
        ownerNickName = nickName
    }

    fun getOwnerLevel(): String = ownerLevel.ifEmpty { getAnchorItem()?.level ?: "" }
    fun setOwnerLevel(level: String) {
        ownerLevel = level
    }

    fun getOwnerAvatar(): String = ownerAvatar.ifEmpty { getAnchorItem()?.avatarUrl ?: "" }
    fun setOwnerAvatar(avatarUrl: String) {
        ownerAvatar = avatarUrl
    }

    fun getLiveViewModel(): ViewModelLiveBase = mLiveViewModel
    fun getPagHelper(): PagHelper = mPagHelper

    // seats
    fun getSeatUsers(): ArrayList<ShortUserInfo> = seatUsers
    fun getMuteStateMap(): HashMap<String, Boolean> = muteStateMap
    fun isOnSeat(): Boolean = onSeat
    fun setOnSeat(onSeat: Boolean) {
        this.onSeat = onSeat
    }

    // roles
    fun isPatrolMode(): Boolean = PreferenceStore.get("key_administrator_patrol", false)
    fun getManagerFlag(): String = managerFlag
    fun setManagerFlag(flag: String) {
        managerFlag = flag
    }

    fun isRoomManager(): Boolean = managerFlag == "1"

    fun getLiveMode(): String = liveMode.ifEmpty { getRoomType() }
    fun setLiveMode(mode: String) {
        liveMode = mode
    }

    fun getDayStarUrl(): String = dayStarUrl
    fun setDayStar(name: String, id: String, url: String) {
        dayStarName = name
        dayStarId = id
        dayStarUrl = url
    }

    /** The room's live state; 4 means the live has ended and the room is closed. */
    fun updateLiveState(state: Int) {
        liveState = state
    }

    fun isRoomClosed(): Boolean = liveState == 4

    fun removeUser(uid: String) {
        seatUsers.removeAll { it.userId == uid }
        onlineUsers.removeAll { it.userId == uid }
        muteStateMap.remove(uid)
    }

    fun clearRoomCache() {
        seatUsers.clear()
        onlineUsers.clear()
        allUsers.clear()
        muteStateMap.clear()
    }

    // gifts
    private val searchViewModel by lazy {
        ViewModelProvider(this)[ViewModelBlindList::class.java].also { vm ->
            vm.searchedUser.observe(this) { room ->
                if (room.roomId.isNotEmpty()) LiveRoomEnterHelper(this).enterLiveRoom(room.roomId, room.roomType, "PK")
                else ToastUtils2.show("对方不在直播中")
            }
        }
    }

    /** Enters the live room of [userId] (the other side of a two-room PK), found by a user search. */
    fun openRoomOf(userId: String) {
        searchViewModel.searchUser(userId)
    }

    /** Opens the gift panel ([GiftDialogFragment]) for [receiver]. */
    fun showGiftPanel(receiver: ShortUserInfo) {
        giftReceiver = receiver
        GiftDialogFragment.newWithUser(receiver, false).show(supportFragmentManager, "GiftDialogFragment")
    }

    /** The gift panel's send button: the room sends the gift ([sendGiftWithFreeType]). */
    override fun sendGift(payMethod: String, selectedGiftItemBean: GiftItemBean, shortUserInfo: ShortUserInfo, balance: String) =
        sendGiftWithFreeType(payMethod, selectedGiftItemBean, shortUserInfo, balance)

    fun sendGift(giftBean: GiftItemBean, receiver: ShortUserInfo, sendFreeType: String) {
        getLiveViewModel().sendGift(getRoomName(), giftBean, receiver, sendFreeType)
    }

    /** Sends the single rose described by [giftBean] (receiver and sender are in the bean). */
    fun sendGift(giftBean: LiveGiftSeriesBean) {
        getLiveViewModel().sendRoseGift(getRoomName(), giftBean)
    }

    fun addFriend(info: ShortUserInfo) {
        getLiveViewModel().addFriend(info.userId, getRoomName())
    }

    /** The chat-room message (type -5) announcing a gift the current user sent. */
    fun buildGiftMessage(giftBean: GiftItemBean, receiver: ShortUserInfo, packet: SendGiftPacket): LiveMessageBean =
        LiveMessageBean().apply {
            messageType = -5
            giftId = giftBean.giftId
            giftName = giftBean.giftName
            giftPic = giftBean.giftPic
            giftNum = giftBean.giftNum
            giftPlayType = giftBean.giftPlayType
            giftEffects = giftBean.giftEffects
            giftEffectsPag = giftBean.giftEffectsPag
            propBundleUrl = giftBean.propBundleUrl
            musicUrl = giftBean.musicUrl
            toUserId = receiver.userId
            toNickName = receiver.nickName
            toAvatarUrl = receiver.avatarUrl
            toSex = receiver.sex
            toMysteryMan = receiver.mysteryMan
            blindGift = packet.blindGift
            isWishGift = packet.isWishGift
            isGameGift = packet.isGameGift
            isHotRecommend = packet.isHotRecommend
            addFriend = "0"
        }

    /** Plays a prop gift's effect (a PAG file over the room); other prop formats are not shown. */
    fun playPropEffect(bean: PropDataBean) {
        if (bean.giftEffects.isEmpty()) return
        GiftEffectManager.getInstance().loadEffect(bean.giftEffects, { localPath, _ ->
            if (!isFinishing && FileUtils.isPagFile(localPath)) {
                getPagHelper().playLocalFile(localPath, bean.musicUrl)
            }
        }, bean)
    }

    /** Shares the image at [imageUrl] (e.g. the live's income summary) through the system share sheet. */
    fun shareImage(imageUrl: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, imageUrl)
        startActivity(Intent.createChooser(send, null))
    }

    /** The type of the red pack being opened; the grab list asked for after the opening names it. */
    private var openingRedPackType = ""

    private val redPackViewModel by lazy {
        ViewModelProvider(this)[ViewModelBlindList::class.java].also { vm ->
            vm.redPackOpenAction.observe(this) { redPackId -> grabListViewModel.grabRedPackListDetail(getRoomName(), redPackId, openingRedPackType) }
        }
    }

    /** The pack's grabs after the user's own: the user's share is shown. */
    private val grabListViewModel by lazy {
        ViewModelProvider(this)[ViewModelWallet::class.java].also { vm ->
            vm.grabRedPackList.observe(this) { list ->
                val mine = list.winList.firstOrNull { it.userId == UserInfoManager.loadUserId() } ?: return@observe
                ToastUtils2.show("红包领取成功(${mine.rose}玫瑰)")
            }
        }
    }

    /** A tapped chat line, as the three and seven rooms take it: a red pack opens, a share line shares the room, a group line joins the owner's group. */
    fun onChatLineClick(line: LiveChatBean) {
        when (line.messageType) {
            -8 -> openRedPack(line.redPackType, line.redPackId, line.redTotalAmount, line.redStatus)
            -9, -11 -> getLiveViewModel().shareRoom(getRoomId())
            -12 -> if (line.isGroupMember == "1") ToastUtils2.show("已加群!") else getLiveViewModel().joinGroup(line.groupId, getRoomId())
        }
    }

    /** Opens (grabs) the red pack [redPackId] of the chat message; the user's share follows. */
    fun openRedPack(redPackType: String, redPackId: String, redTotalAmount: String, redStatus: String) {
        openingRedPackType = redPackType
        redPackViewModel.openRedPack(redPackId, redPackId)
    }

    // banners of the room's activities
    fun setBannerViewPager(pager: BannerViewPager<LiveRoomInfoBean.LiveBannerItem>?) {
        bindBanner(pager, R.layout.layout_live_banner_item)
    }

    fun setBottomBannerViewPager(pager: BannerViewPager<LiveRoomInfoBean.LiveBannerItem>?) {
        bindBanner(pager, R.layout.layout_live_bottom_banner_item)
    }

    fun setIndicatorView(indicator: IndicatorView?) {
        if (indicator == null) return
        topBanner?.setIndicatorView(indicator)
    }

    private var topBanner: BannerViewPager<LiveRoomInfoBean.LiveBannerItem>? = null

    private fun bindBanner(pager: BannerViewPager<LiveRoomInfoBean.LiveBannerItem>?, layoutId: Int) {
        if (pager == null) return
        if (layoutId == R.layout.layout_live_banner_item) topBanner = pager
        val banners = roomInfo?.activityList ?: emptyList()
        pager.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        pager.setAdapter(LiveBannerAdapter(layoutId))
        pager.setLifecycleRegistry(lifecycle)
        pager.setOnPageClickListener { _, position ->
            val url = banners.getOrNull(position)?.jumpUrl ?: ""
            if (url.isNotEmpty()) WebViewActivity.start(this, "$url?userToken=${UserInfoManager.loadUserToken()}", "")
        }
        pager.create(banners)
    }

    private class LiveBannerAdapter(private val layoutId: Int) : BaseBannerAdapter<LiveRoomInfoBean.LiveBannerItem>() {
        override fun getLayoutId(viewType: Int): Int = layoutId

        override fun bindData(holder: BaseViewHolder<LiveRoomInfoBean.LiveBannerItem>, data: LiveRoomInfoBean.LiveBannerItem, position: Int, pageSize: Int) {
            val root = holder.itemView as ViewGroup
            val image = root.getChildAt(0) as? ImageView ?: ImageView(root.context).also {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
                root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            Glide.with(image).load(data.imageUrl).into(image)
        }
    }

    // entrance animations
    fun addEnterAnim(bean: EnterAnimBean) {
        enterAnimQueue.add(bean)
        if (enterAnimQueue.size == 1) {
            showNextEnterAnim()
        }
    }

    fun showNextEnterAnim() {
        if (!isFinishing && enterAnimQueue.isNotEmpty()) {
            playEnterAnim(enterAnimQueue[0])
        }
    }

    /** Plays [enterAnimBean]; when it ends the room removes the queue head and calls [showNextEnterAnim]. */
    open fun playEnterAnim(enterAnimBean: EnterAnimBean) {
        enterAnimQueue.remove(enterAnimBean)
        showNextEnterAnim()
    }

    open fun clearEnterAnims() {
        enterAnimQueue.clear()
    }

    fun showLoading() {
        if (isFinishing || loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(this).apply {
            setContentView(ProgressBar(this@BaseLiveActivity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    /** Joins the room's IM chat room; on success the RTC channel follows ([onJoinRoomSuccess]). */
    fun joinRoom() {
        val chatRoomId = getChatRoomId()
        if (chatRoomId.isEmpty()) {
            showRoomError("房间不存在!")
            return
        }
        compositeDisposable.add(
            IMManager.getInstance().joinChatRoom2(chatRoomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    inChatRoom = true
                    onJoinRoomSuccess()
                }, {
                    Logger.error(logTag, it)
                    showRoomError(it.message ?: "加入聊天室失败")
                })
        )
    }

    /** Joins the room's RTC channel (named by the room name, with the room token) as the current user. */
    fun joinChannel() {
        RtcEngineHolder.addEventHandler(this)
        RtcEngineHolder.joinChannel(roomInfo?.roomToken ?: "", getRoomName(), UserInfoManager.loadUserId().toIntOrNull() ?: 0)
        inChannel = true
    }

    /** Stops the user's live: off the seat, out of the RTC channel and the IM chat room. */
    fun stopLiveStream() {
        setOnSeat(false)
        leaveRoom()
    }

    /** Cancels the room's timers and pending main-thread tasks. */
    fun cancelRoomTimers() {
        compositeDisposable.clear()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /** Closes the room screen; [animType] 0 closes without the exit animation. */
    fun finishPage(animType: Int = 1) {
        finish()
        if (animType == 0) overridePendingTransition(0, 0)
    }

    /** Leaves the RTC channel and the IM chat room. */
    fun leaveRoom() {
        if (inChannel) {
            RtcEngineHolder.leaveChannel()
            RtcEngineHolder.removeEventHandler(this)
            inChannel = false
        }
        if (inChatRoom) {
            IMManager.getInstance().quitChatRoom(getChatRoomId())
            inChatRoom = false
        }
    }

    open fun onJoinRoomSuccess() {
        joinChannel()
        onEnterRoom()
    }

    open fun onEnterRoom() {}
    open fun onLiveEnded() {}
    open fun onExitRoomConfirmed() {}
    open fun showRoomError(errorMessage: String) {}
    open fun setControlsVisibility(visibility: Int) {}

    // room events the rooms handle
    open fun onChatMessage(textBean: LiveChatBean) {}
    open fun addChatMessage(bean: LiveChatBean?) {}
    open fun onLivingChanged(eventLivingChanged: EventLivingChanged) {}
    open fun onPkStatusChanged(pkStatusBean: PKStatusBean) {}
    open fun onLuckRose(luckRoseBean: LuckRoseBean) {}
    open fun onRoomApplyBlind(loverBindBean: PayloadRoomApplyBlind) {}
    open fun onRoomApplyChanged(changedBean: PayloadRoomApplyBlind) {}
    open fun onReceiveShowLockLoverDialog(lockLoverBean: PayloadRoomApplyBlind) {}
    open fun onGiftRankClick(seatShortUserInfo: ShortUserInfo) {}
    /** Sends [giftBean] to [userInfo]; rooms with a quick-send strip also offer to send it again. */
    open fun sendGiftWithFreeType(sendFreeType: String, giftBean: GiftItemBean, userInfo: ShortUserInfo, roseBalance: String) {
        sendGift(giftBean, userInfo, sendFreeType)
    }
    open fun sendRoseGift(seatShortUserInfo: ShortUserInfo) {}
    open fun showDateEnded() {}
    open fun onUserEnter() {}
    open fun onLeaveRoomDone() {}
    open fun onRoomClosed() {}
    open fun onCallInterrupted() {}

    // RTC events the rooms handle
    open fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    open fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    open fun onLocalVideoStateChanged(state: Int, error: Int) {}
    open fun setLocalVideoEnabled(enabled: Boolean) {
        RtcEngineHolder.getRtcEngine().enableLocalVideo(enabled)
    }

    override fun onDestroy() {
        leaveRoom()
        hideLoading()
        mainHandler.removeCallbacksAndMessages(null)
        compositeDisposable.clear()
        super.onDestroy()
    }
}
