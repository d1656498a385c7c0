package com.pelviza.live.blinddate.page.live

import android.annotation.SuppressLint
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityLiveBaseBinding
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.UserInfoBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.ShortUserInfoAssembleHelper
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.AnimView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnimParams
import unnamed.DateUtils
import unnamed.DefaultAvatarResolver
import unnamed.DeviceManager
import unnamed.DialogHelper
import unnamed.GiftEffectManager
import unnamed.FileUtils
import unnamed.LiveMusicPlayer
import unnamed.Logger
import unnamed.LiveRoomViewClickListener
import unnamed.LiveSeatItemClickListener
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

abstract class BaseLiveThreeActivity : BaseLiveActivity(), LiveRoomViewClickListener, LiveSeatItemClickListener,
    WishDetailDialog.Callback {

    lateinit var mBinding: ActivityLiveBaseBinding
    var currentDialog: AlertDialog? = null
    var pendingDialog: AlertDialog? = null
    var isAgreeSwitchMode: Boolean = false
    var uptimeTask: ElapsedTimeTask? = null
    var cachedAnchorItem: LiveAnchorItem? = null
    var bubbleContainer: FrameLayout? = null
    var giftPanelPopup: DialogHelper? = null
    /**
     * Resolved from the runtime class, so it holds the concrete subclass name rather than this
     * base class.
     */
    val logTag: String = this::class.java.simpleName
    var roomId: String = ""
    var roomCode: String = ""
    /**
     * The two "what" codes let one handler tell uptime messages from heartbeat ticks, so they must
     * stay distinct.
     */
    val uptimeWhat: Int = 1
    val maxSeatCount: Int = 13
    val tickWhat: Int = 0

    fun hideInputPanel() {
        if (mBinding.messageInputContainer.getVisibility() == View.VISIBLE) {
            mBinding.messageInputContainer.setVisibility(View.GONE)
            mBinding.etInput.clearFocus()
        }
    }

    /**
     * 计时任务：把自 startTime 起经过的毫秒数发给 Handler
     */
    inner class ElapsedTimeTask(var startTime: Long = SystemClock.uptimeMillis()) : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            message.what = uptimeWhat
            // Elapsed uptime in ms, boxed as a Long; e.g. start 1000 and now 4500 give 3500.
            // Uptime does not advance during deep sleep.
            message.obj = SystemClock.uptimeMillis() - startTime
            // Runs on the timer thread, so the value is handed to the handler instead of touching
            // views here.
            getMessageHandler(this@BaseLiveThreeActivity).sendMessage(message)
        }
    }

    inner class HeartbeatTask : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            message.what = tickWhat
            getMessageHandler(this@BaseLiveThreeActivity).sendMessage(message)
        }
    }

    @SuppressLint("CheckResult")
    override fun onRtcUserOfflineReason(uid: Int, reason: Int) {
        Logger.error(logPrefix, " onRtcUserOffline $uid reason=$reason")
        // RTC callbacks may arrive off the main thread; seat views are only changed on the UI
        // thread.
        runOnUiThread {
            onRtcRemoteStateChanged(reason, this, uid)
        }
    }

    override fun onRtcUserEvent(uid: Int, state: Int) {
        Logger.debug(logPrefix, uid.toString() + "," + getCurrentUserId())
        runOnUiThread {
            onRtcUserOffline(this, uid)
        }
    }

    fun shareLiveRoom() {
        getLiveViewModel().shareLiveRoom(getLiveId())
        val map: MutableMap<String, Any> = HashMap()
        map["fjTime"] = DateUtils.getFjStaticTime()
        map["roomType"] = getRoomType()
        MobclickAgent.onEventObject(this, "event_shareLiveRoom", map)
    }

    override fun sendRoseGift(seatShortUserInfo: ShortUserInfo) {
        // In review mode the rose is blocked before any user info is read.
        if (isReviewMode) {
            ToastUtils2.show("巡查模式,送花功能不可用!")
            return
        }
        // Throws if no logged-in user info is present.
        val userInfo: UserInfoBean = UserInfoManager.getUserInfo()!!
        sendGift(
            LiveGiftSeriesBean(
                20,
                1,
                "玫瑰",
                "https://image.giftcdn.example/appImage/image_gift_single_rose.png",
                "NORMAL",
                userInfo.sex,
                userInfo.userId,
                userInfo.avatarUrl,
                userInfo.nickName,
                seatShortUserInfo.userId,
                seatShortUserInfo.avatarUrl,
                seatShortUserInfo.nickName,
                getLiveId(),
                mysteryMan = seatShortUserInfo.mysteryMan
            )
        )
    }

    override fun onSeatApply(seatShortUserInfo: ShortUserInfo) {
        getLiveViewModel().seatApplyOperate(2, seatShortUserInfo.userId, getLiveId())
    }

    override fun onSeatSelected(seatShortUserInfo: ShortUserInfo) {
        // Tapping your own seat opens your profile; any other seat is flagged selected before its
        // detail opens.
        if (seatShortUserInfo.userId == UserInfoManager.getUserId()) {
            showLiveUserInfoDialog(seatShortUserInfo)
        } else {
            seatShortUserInfo.isSelected = true
            openSeatDetail(seatShortUserInfo)
        }
    }

    override fun showSeatOperateMenu(seatShortUserInfo: ShortUserInfo) {
        val builder = AlertDialog.Builder(this)
        builder.setContentView(R.layout.dialog_seat_item_more_operate)
        builder.setCancelable(true)
        builder.fromBottom()
        builder.setOnClickListener(R.id.operateCloseSeat) { _, dialog ->
            dialog.dismiss()
            lockSeat(seatShortUserInfo.position)
        }
        builder.setOnClickListener(R.id.operateMuteVoice) { _, dialog ->
            dialog.dismiss()
            getLiveViewModel().operateSeatUser(
                getLiveRoomId(),
                getLiveId(),
                seatShortUserInfo.userId,
                "3",
                seatShortUserInfo.position
            )
        }
        builder.setOnClickListener(R.id.operateKickOutRoom) { _, dialog ->
            dialog.dismiss()
            getLiveViewModel().operateSeatUser(
                getLiveRoomId(),
                getLiveId(),
                seatShortUserInfo.userId,
                "1",
                seatShortUserInfo.position
            )
        }
        builder.setOnClickListener(R.id.operateAddBlack) { _, dialog ->
            dialog.dismiss()
            getLiveViewModel().addToBlacklist(seatShortUserInfo.userId)
        }
        builder.setOnClickListener(R.id.operateReport) { _, dialog ->
            dialog.dismiss()
            ReportActivity.start(this, seatShortUserInfo.userId, 0, seatShortUserInfo.mysteryMan)
        }
        val menuDialog = builder.create()

        // Item views are looked up after create() so their visibility is settled before show().
        val closeSeatLayout = menuDialog.getView<LinearLayout>(R.id.operateCloseSeat)
        val muteVoiceLayout = menuDialog.getView<LinearLayout>(R.id.operateMuteVoice)
        val kickOutLayout = menuDialog.getView<LinearLayout>(R.id.operateKickOutRoom)
        val addBlackLayout = menuDialog.getView<LinearLayout>(R.id.operateAddBlack)
        val reportLayout = menuDialog.getView<LinearLayout>(R.id.operateReport)

        // 按当前用户身份（房主 / 被操作者本人 / 其他人）显示可用的操作项
        if (getCurrentUserId() == UserInfoManager.getUserId()) {
            // Owner on their own seat: only mute is offered.
            if (seatShortUserInfo.userId == getCurrentUserId()) {
                ViewUtils.gone(closeSeatLayout)
                ViewUtils.show(muteVoiceLayout)
                ViewUtils.gone(kickOutLayout)
                ViewUtils.gone(addBlackLayout)
                ViewUtils.gone(reportLayout)
            } else {
                // Owner on someone else's seat: every action is offered.
                ViewUtils.show(closeSeatLayout)
                ViewUtils.show(muteVoiceLayout)
                ViewUtils.show(kickOutLayout)
                ViewUtils.show(addBlackLayout)
                ViewUtils.show(reportLayout)
            }
        } else if (seatShortUserInfo.userId == UserInfoManager.getUserId()) {
            ViewUtils.show(closeSeatLayout)
            ViewUtils.show(muteVoiceLayout)
            ViewUtils.gone(kickOutLayout)
            ViewUtils.gone(addBlackLayout)
            ViewUtils.gone(reportLayout)
        } else {
            // Non-owner on another user's seat: blacklist and report only.
            ViewUtils.gone(closeSeatLayout)
            ViewUtils.gone(muteVoiceLayout)
            ViewUtils.gone(kickOutLayout)
            ViewUtils.show(addBlackLayout)
            ViewUtils.show(reportLayout)
        }
        menuDialog.show()
    }

    override fun setLocalVideoEnabled(enabled: Boolean) {
        RtcEngineHolder.getEngine().enableLocalVideo(enabled)
    }

    override fun onVideoStateChanged(uid: Int, isVideoEnabled: Boolean) {
        runOnUiThread {
            onSeatAudioChanged(this, uid, isVideoEnabled)
        }
    }

    fun loadBackgroundImage(avatarUrl: String, avatarFrame: String, sex: String) {
        if (avatarUrl.isNotEmpty()) {
            // Appends an OSS image-processing query that scales the avatar to fit within 200x200.
            mBinding.ownerHeadViewLayer.loadAvatarUrl(
                avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200",
                avatarFrame
            )
        } else {
            // An empty URL falls back to a default avatar chosen by sex.
            mBinding.ownerHeadViewLayer.loadAvatarRes(DefaultAvatarResolver.getDefaultAvatar(sex), avatarFrame)
        }
    }

    fun resetTimerLabel() {
        mBinding.timerText.setText("00:00:00")
    }

    fun sendSeatRequest(position: String) {
        getLiveViewModel().applySeat(getLiveId(), position)
    }

    override fun createContentView(): Any {
        val binding = ActivityLiveBaseBinding.inflate(layoutInflater)
        // mBinding must be set here, before any other member reads the lateinit binding.
        mBinding = binding
        return mBinding.root
    }

    override fun onRoomApplyChanged(changedBean: PayloadRoomApplyBlind) {
        // Reloads only for this room and only when the local user matches getCurrentUserId().
        if (changedBean.roomName == getLiveId() && getCurrentUserId() == UserInfoManager.getUserId()) {
            initLiveContent()
        }
    }

    override fun setControlsVisibility(visibility: Int) {
        mBinding.headerContainer.setVisibility(visibility)
        mBinding.ivAnimVoice.setVisibility(visibility)
        mBinding.threeView.setVisibility(visibility)
        mBinding.bottomContainer.bottomLayout.setVisibility(visibility)
        // In agree-switch mode the apply entry and permission text are left untouched, and the
        // switch appears only in HALL rooms.
        if (!isAgreeSwitchMode) {
            if (getRoomType() == "EXCLUSIVE") {
                mBinding.llApplyEnter.setVisibility(View.GONE)
            } else {
                mBinding.llApplyEnter.setVisibility(visibility)
            }
            mBinding.permissionCheckText.setVisibility(visibility)
            mBinding.switchAgree.setVisibility(View.GONE)
        } else {
            if (getRoomType() == "HALL") {
                mBinding.switchAgree.setVisibility(visibility)
            } else {
                ViewUtils.gone(mBinding.switchAgree)
            }
        }
        mBinding.bannerContainer.setVisibility(visibility)
        // The day-star container is shown only when title and date are both set and the controls
        // are being made visible; this call never hides it.
        if (getDayStarTitle().isNotEmpty() && getDayStarDate().isNotEmpty() && visibility == View.VISIBLE) ViewUtils.show(
            mBinding.containerDayStar
        )
    }

    override fun onMicMuteChanged(payloadBean: PayloadRoomApplyBlind) {
        // Acts only on the local user's own mute event and only while the seat is not locked.
        if (payloadBean.userId == UserInfoManager.getUserId() && !isSeatLocked) {
            val shortUserInfo = RtcEngineHolder.findSeatUser(payloadBean.userId, getUserList())
            if (shortUserInfo != null) {
                // The flag is flipped before the engine call. The seat icon changes only when
                // muteLocalAudio returns true.
                shortUserInfo.muteMicrophone = !shortUserInfo.muteMicrophone
                val muteMicrophone = shortUserInfo.muteMicrophone
                updateMicrophone(muteMicrophone)
                if (RtcEngineHolder.muteLocalAudio(muteMicrophone)) {
                    mBinding.threeView.setSeatMute(muteMicrophone, shortUserInfo)
                }
            }
        }
    }

    override fun setupLiveData() {
        // Cleared first so a position-"2" anchor from earlier data is not kept when none is
        // present now.
        cachedAnchorItem = null
        val liveRoomInfo: LiveRoomInfoBean = getLiveRoomInfo()!!
        val it: Iterator<LiveAnchorItem> = liveRoomInfo.anchorList.iterator()
        while (true) {
            val hasNext: Boolean = it.hasNext()
            if (!hasNext) {
                break
            }
            val anch = it.next()
            // Positions "0", "1" and "2" get extra handling. Every anchor, whatever its position,
            // is still added to both lists below.
            when (anch.position) {
                "0" -> {
                    setOwnerInfo(anch)
                    setOwnerUserId(anch.userId)
                    setOwnerNickName(anch.nickName)
                    setOwnerLevel(anch.level)
                    setOwnerAvatar(anch.avatarUrl)
                    DeviceManager.getInstance().setAnchorItem(anch)
                }

                "1" -> setFirstGuestItem(anch)
                "2" -> cachedAnchorItem = anch
            }
            if (anch.userId == UserInfoManager.getUserId()) {
                if (anch.userId.isNotEmpty()) {
                    checkItemInfo(anch)
                }
            }
            val assembleLiveAnchor = ShortUserInfoAssembleHelper.assembleLiveAnchor(anch, getCurrentUserId())
            getUserList().add(assembleLiveAnchor)
            getLiveUserSnapshot().add(assembleLiveAnchor)
        }
        // The RTC channel is left whenever the logged-in user is not getCurrentUserId().
        if (UserInfoManager.getUserId() != getCurrentUserId()) {
            RoomLogUtil.log(getRoomType() + "_leaveChannel_setupLiveData")
            RtcEngineHolder.leaveChannel()
        }
        // 专属房间：申请的麦位已有主播时提示并停止进入
        if (getLiveApplyBlind() != null && getRoomType() == "EXCLUSIVE") {
            val it = getLiveRoomInfo()!!.anchorList.iterator()
            var exclBean: LiveAnchorItem? = null
            while (it.hasNext()) {
                val anch: LiveAnchorItem = it.next()
                if (anch.position == getLiveApplyBlind()!!.position) {
                    exclBean = anch
                    break
                }
            }
            // Returns without refreshSeatState or onLiveDataReady, so the room stays on the state
            // view.
            if (exclBean != null) {
                ViewUtils.show(mBinding.liveRoomStateView)
                mBinding.liveRoomStateView.setText("来晚一步,专属麦位已经有人了\n点击退出")
                return
            }
            refreshSeatState(true)
            onLiveDataReady()
            return
        }
        refreshSeatState(true)
        onLiveDataReady()
    }

    override fun onReceiveShowLockLoverDialog(lockLoverBean: PayloadRoomApplyBlind) {
        val shortUserInfo = RtcEngineHolder.findSeatUser(lockLoverBean.fromUserId, getUserList())
        val shortUserInfo2 = RtcEngineHolder.findSeatUser(lockLoverBean.toUserId, getUserList())
        // Both users must currently be on a seat, otherwise the payload is ignored.
        if (shortUserInfo == null || shortUserInfo2 == null) {
            return
        }
        // Requires both sexes to be known, not "0", and different from each other.
        if (lockLoverBean.fromSex.isNotEmpty() && lockLoverBean.fromSex != "0"
            && lockLoverBean.toSex.isNotEmpty() && lockLoverBean.toSex != "0"
            && lockLoverBean.fromSex != lockLoverBean.toSex
        ) {
            mainScope.launch {
                // Waits 6 seconds on mainScope before handing the payload on.
                delay(6000L)
                onBlindApplyPayload(this@BaseLiveThreeActivity, lockLoverBean)
            }
        }
    }

    fun updatePeopleCount() {
        mBinding.groupMemberCountText.setText("${getOnlineCount()}人")
    }

    override fun updateSeatMute(mute: Boolean, userInfo: ShortUserInfo) {
        mBinding.threeView.setSeatMute(mute, userInfo)
    }

    /**
     * 播放聊天礼物动画
     */
    fun loadSpecialChat(
        liveChatBean: LiveChatBean,
        onComplete: (LiveChatBean) -> Unit
    ) {
        // The PAG effect takes priority; giftEffects is used only when giftEffectsPag is empty.
        val giftEffects: String = if (liveChatBean.giftEffectsPag.isEmpty()) {
            liveChatBean.giftEffects
        } else {
            liveChatBean.giftEffectsPag
        }

        // With no effect URL nothing plays and onComplete is never called.
        if (giftEffects.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(giftEffects, object : GiftEffectManager.Callback {
                override fun onEffectLoaded(giftLocalEffect: String, data: Any?) {
                    if (FileUtils.isPagFile(giftLocalEffect)) {
                        // The PAG path does not call onComplete here; only the AnimView path does.
                        pagHelper.playLocalFile(giftLocalEffect, liveChatBean.musicUrl)
                    } else {
                        val animParams = AnimParams(1, giftLocalEffect)
                        val animView: AnimView = mBinding.animView
                        // The end listener is set before play so the finish is always reported.
                        animView.setAnimEndListener { onComplete(liveChatBean) }
                        animView.play(animParams)
                    }
                }
            })
        }
    }

    /**
     * 播放申请邀请动画效果
     */
    fun loadApplyByRoom(url: String, payload: PayloadRoomApplyBlind) {
        // An empty URL skips loading entirely.
        if (url.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(url, object : GiftEffectManager.Callback {
                override fun onEffectLoaded(giftLocalEffect: String, data: Any?) {
                    mBinding.animView.play(AnimParams(1, giftLocalEffect))
                }
            }, payload)
        }
    }

    fun stopPlayback() {
        val musicPlayer: LiveMusicPlayer? = getLiveMusicPlayer()
        // Nothing to stop when no music player exists.
        if (musicPlayer != null) {
            musicPlayer.stopPlayback()
        }
    }
}
