package com.pelviza.live.blinddate.page.live

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveAngelBinding
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.ShortUserInfoAssembleHelper
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import com.pelviza.live.blinddate.page.live.list.AngelRankActivity
import com.pelviza.live.blinddate.page.live.seven.LiveGiftRankActivity
import io.reactivex.disposables.Disposable
import io.rong.imkit.manager.IUnReadMessageObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.effective.android.panel.PanelSwitchHelper
import unnamed.DeviceManager
import unnamed.DialogHelper
import unnamed.FlagUtils
import unnamed.IMManager
import unnamed.LiveRoomActionListener
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.RoomListener
import unnamed.RoomLogUtil
import unnamed.RoomTimerHolder
import unnamed.RtcEngineHolder
import unnamed.SeatClickListener
import unnamed.SeatManager
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.show

abstract class BaseLiveAngelActivity : BaseLiveActivity(),
    SeatClickListener, LiveRoomActionListener {

    var disposable: Disposable? = null

    var backPressInterceptor: PanelSwitchHelper? = null

    lateinit var mBinding: ActivityBaseLiveAngelBinding

    var isApplyEnabled = false

    var presenter: RoomListener? = null

    var textView: TextView? = null

    var unreadMessageObserver: IUnReadMessageObserver? = null

    var dialogHelper: DialogHelper? = null

    var delayDisposable: Disposable? = null

    var angelModel = "0"

    var inputText = ""

    var lastPkId = ""

    var pendingStopUid: String? = null

    /**
     * Only acts when the stopped user is the local user and not the room owner. Otherwise nothing
     * happens.
     */
    fun stayInRoomAfterStopLive(stopLiveUid: String, stopPosition: String, stayInRoom: Boolean, restoreSeat: Boolean) {
        if (stopLiveUid == UserInfoManager.loadUserId()) {
            if (stopLiveUid != ownerUid) {
                try {
                    // A non-numeric uid makes toInt throw. The error is printed so the rest of the
                    // teardown still runs.
                    RtcEngineHolder.manager.bindUid(stopLiveUid.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                removeUser(stopLiveUid)
                RtcEngineHolder.manager.leaveChannel()
                resetRoomState()
                RoomTimerHolder.get().stop()
                mBinding.tvApplyEnter.text = "免费相亲"
                if (UserInfoManager.getSex() == "2") {
                    mBinding.tvApplyEnter.text = "免费相亲"
                    mBinding.tvApplyDes.gone()
                } else {
                    val count: String = PreferenceStore.get("key_user_free_apply_bind_count", "0")
                    updateApplyCount(count)
                    updateFreeApplyTip(freeApplyTime)
                }
                // An empty position or "-1" means there is no seat to restore. Only a real
                // position updates the seat view and re-requests that seat.
                if (restoreSeat && stopPosition.isNotEmpty() && stopPosition != "-1") {
                    mBinding.sevenView.onStopLive(stopLiveUid, ownerUid, seatUsers)
                    requestSeatAt(stopPosition)
                }

                if (stayInRoom) {
                    mBinding.sevenView.resetAllSeats()
                    RoomLogUtil.log("${roomTag}_leaveChannel_stayInRoomAfterStopLive")
                    RtcEngineHolder.manager.leaveChannelSafe()
                    // The seat refresh runs 200 ms after leaving the channel, not inline.
                    activityScope.launch {
                        delay(200L)
                        refreshSeatsAfterStop()
                    }
                }

                // A room status reload is scheduled 700 ms out when a stop is pending or a link
                // exists. If both launches run, it lands after the 200 ms seat refresh.
                if (!pendingStopUid.isNullOrEmpty() || linkedUid.isNotEmpty()) {
                    activityScope.launch {
                        delay(700L)
                        loadRoomStatus()
                    }
                }
            }
        }
    }

    override fun onReceiveCoolEnter(coolBean: PayloadRoomApplyBlind) {
        playBigEnterAnim(coolBean.decoratePagUrl, coolBean)
    }

    fun clearSelfRoomStatus() {
        try {
            val userId = UserInfoManager.loadUserId().toInt()
            RtcEngineHolder.manager.bindUid(userId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onChannelEvent(uid: Int, state: Int, reason: Int, elapsed: Int) {
        // RTC callbacks are forwarded to the main thread, because the handlers update views.
        runOnUiThread {
            onEmptyActionTwo()
        }
    }

    fun updateFreeApplyTip(freeApplyTime: String) {
        // For sex "2" the description view is left as it is and only the button text is set.
        if (UserInfoManager.getSex() == "2") {
            mBinding.tvApplyEnter.text = "免费相亲"
            return
        }
        mBinding.tvApplyDes.show()
        // A non-empty value that is not numeric makes toInt throw. "0" or a negative value shows
        // the paid text. For example, "3" gives "相亲卡x3".
        if (freeApplyTime.isNotEmpty() && freeApplyTime.toInt() > 0) {
            mBinding.tvApplyEnter.text = "免费相亲"
            mBinding.tvApplyDes.text = "相亲卡x$freeApplyTime"
        } else {
            mBinding.tvApplyEnter.text = "申请上麦"
            mBinding.tvApplyDes.text = "20玫瑰/次"
        }
    }

    @SuppressLint("CheckResult")
    override fun onRtcUserLeave(uid: Int, reason: Int) {
        Logger.info(logTag, "离开频道或掉线 $uid $reason")
        runOnUiThread {
            onRtcUserOffline(reason, this, uid)
        }
    }

    override fun onRemoteJoin(uid: Int, elapsed: Int) {
        Logger.debug(logTag, "=============== 远端用户加入频道 uid:$uid,mOwnerUid:$ownerUid")
        runOnUiThread {
            onRtcUserJoined(this, uid)
        }
    }

    fun requestSeatAt(seatPosition: String) {
        if (roomId.isNotEmpty() && seatPosition.isNotEmpty()) {
            roomManager.applySeatPosition(roomId, seatPosition)
        }
    }

    override fun onSeatPrivateChat(seatShortUserInfo: ShortUserInfo) {
        roomManager.operateSeat(2, seatShortUserInfo.userId, roomId)
    }

    fun showGuideJoinGroupMessage() {
        if (!isFinishing && !isDestroyed && roomStatus != "1") {
            val guideJoinGroupMsg =
                LiveChatBean.assembleGuideJoinGroupMessage(roomTitle, roomNo, "0", hostAvatar)
            mBinding.liveChatView.addMessage(guideJoinGroupMsg)
        }
    }

    override fun onMicEnabled(enabled: Boolean) {
        RtcEngineHolder.manager.engine().enableLocalVideo(enabled)
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        runOnUiThread {
            onUserMicStateChanged(this, uid, muted)
        }
    }

    override fun onGiftClick(seatShortUserInfo: ShortUserInfo) {
        // Patrol mode blocks sending before the user info is read.
        if (isPatrolMode) {
            ToastUtils2.show(getString(R.string.text_send_single_rose_disable_patrol_mode))
            return
        }

        // This throws if no logged-in user info is loaded.
        val loginUser = UserInfoManager.getUserInfo()!!
        val giftBean = LiveGiftSeriesBean(
            20,
            1,
            "玫瑰",
            "https://image.liveapp.example/appImage/image_gift_single_rose.png",
            "NORMAL",
            loginUser.sex,
            loginUser.userId,
            loginUser.avatarUrl,
            loginUser.nickName,
            seatShortUserInfo.userId,
            seatShortUserInfo.avatarUrl,
            seatShortUserInfo.nickName,
            roomId,
            mysteryMan = seatShortUserInfo.mysteryMan
        )
        sendGift(giftBean)
    }

    override fun onSeatClick(seatShortUserInfo: ShortUserInfo) {
        // Tapping your own seat shows your profile. Tapping another seat marks it selected and
        // opens the seat menu.
        if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
            showUserInfoDialog(seatShortUserInfo)
        } else {
            seatShortUserInfo.isSelected = true
            showSeatMenu(seatShortUserInfo)
        }
    }

    override fun onRoomApplyChanged(changedBean: PayloadRoomApplyBlind) {
        if (changedBean.roomName == roomId) {
            refreshRoomInfo()
        }
    }

    override fun onSeatMute(it: Boolean, userInfo: ShortUserInfo) {
        mBinding.sevenView.updateMicState(it, userInfo)
    }

    override fun onApplyEnterClick() {
        showApplyDialog()
    }

    override fun onSeatKick(userId: String) {
        // Only the owner or a manager can kick. Other callers are silently ignored.
        if (ownerUid == UserInfoManager.loadUserId() || isManager) {
            roomManager.operateSeat(
                2,
                userId,
                roomId
            )
        }
    }

    override fun createContentView(): Any {
        val binding = ActivityBaseLiveAngelBinding.inflate(layoutInflater)
        mBinding = binding
        return mBinding.root
    }

    override fun setControlsVisibility(visibility: Int) {
        mBinding.sevenView.setVisibility(visibility)
        mBinding.bottomContainer.guideView.setVisibility(visibility)
        mBinding.liveChatView.setVisibility(visibility)
        mBinding.flApplyContainer.setVisibility(visibility)
        mBinding.bannerContainer.setVisibility(visibility)
        // The apply panels are switched on isApplyEnabled, whatever the visibility argument is.
        if (isApplyEnabled) {
            mBinding.llOwnerApplyList.show()
            mBinding.llGuestApplyEnter.gone()
        } else {
            mBinding.llOwnerApplyList.gone()
            mBinding.llGuestApplyEnter.show()
        }

        // The day star container is only ever shown here, never hidden. Hiding it is left to other
        // code.
        if (dayStarName.isNotEmpty() && dayStarId.isNotEmpty() && visibility == View.VISIBLE) {
            mBinding.containerDayStar.show()
        }
    }


    override fun onMicChanged(payloadBean: PayloadRoomApplyBlind) {
        // This only reacts for the local user while not locally muted. The seat's mute flag and
        // the local mute state flip first. The seat view updates only when muteLocalAudio returns
        // true.
        if (payloadBean.userId == UserInfoManager.loadUserId() && !isLocalMuted) {
            val tempInfo = RtcEngineHolder.manager.findSeatUser(payloadBean.userId, seatUsers)
            tempInfo?.let {
                it.muteMicrophone = !it.muteMicrophone
                val muted = it.muteMicrophone
                setLocalMute(muted)
                if (RtcEngineHolder.manager.muteLocalAudio(muted)) {
                    mBinding.sevenView.updateMicState(muted, it)
                }

            }
        }
    }

    override fun onAngelRankClick() {
        AngelRankActivity.start(this, roomId, angelModel, "KEY_PAGE_TYPE_ANGLE")
    }

    override fun setupLiveData() {
        // The room tag selects the background. Any other tag gets the default gold background.
        if (roomTag == "GLODNINEANGEL") {
            roomBackground?.setBackgroundResource(R.drawable.gold_nine_room_bg)
        } else {
            roomBackground?.setBackgroundResource(R.drawable.gold_room_bg)
        }
        // Only onlineUsers is cleared here. seatUsers and allUsers are appended to.
        onlineUsers.clear()
        // This throws if roomInfo is null. Position "0" marks the anchor seat, whose details are
        // pushed to the header and DeviceManager.
        roomInfo!!.anchorList.forEach { anchor ->
            if (anchor.position == "0") {
                onAnchorSeat(anchor)
                onAnchorUserId(anchor.userId)
                onAnchorNickName(anchor.nickName)
                onAnchorLevel(anchor.level)
                onAnchorAvatar(anchor.avatarUrl)
                DeviceManager.get().setAnchorItem(anchor)
            }

            if (anchor.userId == UserInfoManager.loadUserId()) {
                val hasAnchorUserId = anchor.userId.isNotEmpty()
                if (hasAnchorUserId) {
                    bindAnchorInfo(anchor)
                }
            }

            val tempShortUserInfo = ShortUserInfoAssembleHelper.assembleLiveAnchor(anchor, ownerUid)
            seatUsers.add(tempShortUserInfo)
            allUsers.add(tempShortUserInfo)
            onlineUsers.add(tempShortUserInfo)
        }

        // Anyone other than the owner leaves the RTC channel during setup.
        if (UserInfoManager.loadUserId() != ownerUid) {
            RoomLogUtil.log("${roomTag}_leaveChannel_setupLiveData")
            RtcEngineHolder.manager.leaveChannelSafe()
        }

        refreshSeats(true)
        refreshAll2()
    }

    val extraParams: HashMap<String, String> = HashMap()


    override fun onOnlineMemberClick() {
        LiveRoomOnlineMemberActivity.start(this, roomId, roomSeed, ownerUid)
    }

    override fun onReceiveShowLockLoverDialog(lockLoverBean: PayloadRoomApplyBlind) {
        val userInfo1 = RtcEngineHolder.manager.findSeatUser(lockLoverBean.fromUserId, seatUsers)
        val userInfo2 = RtcEngineHolder.manager.findSeatUser(lockLoverBean.toUserId, seatUsers)
        // Both users must currently be seated. The sexes must both be set, neither "0", and
        // different. The dialog is then shown after 6 s.
        if (userInfo1 == null || userInfo2 == null) return
        if (lockLoverBean.fromSex.isNotEmpty()
            && lockLoverBean.fromSex != "0"
            && lockLoverBean.toSex.isNotEmpty()
            && lockLoverBean.toSex != "0"
            && lockLoverBean.fromSex != lockLoverBean.toSex
        ) {
            Logger.debug(logTag, "展示情侣动画 $lockLoverBean")
            activityScope.launch {
                delay(6000L)
                onRoomApplyBlind(this@BaseLiveAngelActivity, lockLoverBean)
            }
        }
    }

    override fun onPanelRefresh() {
        // The apply list, starting at 0, loads only for the owner while applying is enabled.
        if (ownerUid == UserInfoManager.loadUserId() && this.isApplyEnabled) {
            roomManager.loadApplyList(0, roomId)
        }
    }

    override fun onGiftRankClick(seatShortUserInfo: ShortUserInfo) {
        val tempNickName = seatShortUserInfo.mysteryMan
        // For a mystery user the shown name comes from the flag value, not from nickName.
        val realNickName = if (FlagUtils.isMysteryMan(tempNickName)) {
            FlagUtils.getMysteryManName(tempNickName)
        } else {
            seatShortUserInfo.nickName
        }
        LiveGiftRankActivity.start(
            this, seatShortUserInfo.userId, realNickName, roomId
        )
    }

    override fun onBackPressed() {
        // An installed interceptor gets the first chance to consume the back press.
        if (backPressInterceptor?.hookSystemBackByPanelSwitcher() == true) {
            return
        }

        // An owner who is also a manager gets the close dialog. A plain owner exits directly.
        // Everyone else gets the close dialog.
        if (ownerUid == UserInfoManager.loadUserId()) {
            // 房主自己点击返回
            if (isManager) {
                showCloseRoomDialog()
            } else {
                super.onBackPressed()
            }
        } else {
            showCloseRoomDialog()
        }
    }

    override fun onDestroy() {
        // The flag lives in the companion object, so it outlives this activity. It is reset to "1"
        // when the activity is destroyed.
        DEFAULT_PK_FLAG = "1"
        clearRoomListeners()
        clearRoomCallbacks()

        RtcEngineHolder.manager.stopPreview()

        RoomLogUtil.log("${roomTag}_leaveChannel_activityDestroy")
        RtcEngineHolder.manager.leaveChannelSafe()
        // The handler is removed only after leaving the channel.
        RtcEngineHolder.manager.removeHandler(this)

        releaseFaceRender()
        RoomTimerHolder.get().stop()
        resetRoomState()
        delayDisposable?.dispose()
        dialogHelper?.dismiss()
        // mBinding is lateinit. This throws if createContentView never ran.
        mBinding.effectView.release()

        DeviceManager.get().clear()

        presenter?.let { IMManager.getInstance().unRegisterOnRoomListener(it) }

        unreadMessageObserver?.let {
            IMManager.getInstance().removeUnReadObserver(it)
        }

        KeyboardUtils.unregisterSoftInputChangedListener(window)

        Logger.info(logTag, "--- 销毁直播房间 ---")

        SeatManager.getInstance().release()
        disposable?.dispose()
        // The parent's onDestroy runs last, after every binding view and RTC handle above has been
        // released.
        super.onDestroy()
    }
    companion object {
        var DEFAULT_PK_FLAG: String = "1"

    }
}
