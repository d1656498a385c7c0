package com.pelviza.live.blinddate.page.live

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.im.EventLivingChanged
import com.pelviza.live.blinddate.entity.im.LuckRoseBean
import com.pelviza.live.blinddate.entity.im.PKStatusBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.pelviza.live.blinddate.widget.view.anim.PagHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import unnamed.EnterAnimBean
import unnamed.IMManager
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.RtcEngineHolder
import unnamed.UserInfoManager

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
 * - free apply count: [freeApplyTime]; group joined: [setGroupStatus]
 * - roles: [isPatrolMode], [isRoomManager], [getManagerFlag]
 * - RTC/IM: [joinRoom], [joinChannel], [leaveRoom]
 * - hooks, called in this order from onCreate: [createContentView], [configImmersionBar], [initView],
 *   [initHeaderAndOwner], [initListener], [initObserver], [setupLiveData], [initData], then [joinRoom];
 *   [onJoinRoomSuccess]/[showRoomError] report the chat-room join, [onEnterRoom] follows a successful join.
 */
abstract class BaseLiveActivity : AppCompatActivity() {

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

    private var roomInfo: LiveRoomInfoBean? = null
    private var ownerItem: LiveAnchorItem? = null
    private var ownerUid = ""
    private var ownerNickName = ""
    private var ownerLevel = ""
    private var ownerAvatar = ""
    private var managerFlag = "0"
    private var onSeat = false
    private val seatUsers = ArrayList<ShortUserInfo>()
    private val muteStateMap = HashMap<String, Boolean>()
    private val liveViewModel by lazy { ViewModelProvider(this).get(ViewModelLiveBase::class.java) }
    private val pagHelper by lazy { PagHelper(this) }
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

    fun getLiveViewModel(): ViewModelLiveBase = liveViewModel
    fun getPagHelper(): PagHelper = pagHelper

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
    open fun sendGiftWithFreeType(sendFreeType: String, giftBean: GiftItemBean, userInfo: ShortUserInfo, roseBalance: String) {}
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
