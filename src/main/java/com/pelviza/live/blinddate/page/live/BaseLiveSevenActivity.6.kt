package com.pelviza.live.blinddate.page.live

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveSevenBinding
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.GuessGameData
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.ShortUserInfoAssembleHelper
import com.pelviza.live.blinddate.page.dialog.game.SelectZodiacCardDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.page.live.seven.LiveGiftRankActivity
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.Disposable
import io.rong.imkit.manager.IUnReadMessageObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnimParams
import unnamed.DateUtils
import unnamed.DeviceManager
import unnamed.DialogHelper
import unnamed.GiftEffectManager
import unnamed.FlagUtils
import com.effective.android.panel.PanelSwitchHelper
import unnamed.IMManager
import unnamed.ListUtils
import unnamed.LiveRoomPlayer
import unnamed.LiveSevenCallback
import unnamed.PagConfig
import unnamed.FileUtils
import unnamed.RoomEventListener
import unnamed.RoomListener
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.SeatClickListener
import unnamed.TaskScheduler
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.onSingleClick
import unnamed.show

/**
 * Shared base for seven-seat live rooms: seat clicks and room callbacks land here, and it owns the
 * room's RTC, IM and effect teardown.
 */
abstract class BaseLiveSevenActivity : BaseLiveActivity(), SeatClickListener, LiveSevenCallback {

    companion object {

        /**
         * Companion state outlives any one activity, so onDestroy resets it before the next room
         * opens.
         */
        private var isLiveActive = false

        private var zodiacGameState = ""

        fun getFlag(): Boolean {
            return isSevenModeEnabled()
        }

        fun getFirstText(): String {
            return zodiacGameState
        }

        fun getLiveTag(): String {
            return currentLiveTag()
        }
    }

    private var goldPkData: GoldPKData? = null

    fun getPendingRoomId() = pendingRoomId

    private var isOwner: Boolean = false

    private var chatController: RoomListener? = null

    private var giftController: RoomEventListener? = null

    private var unReadMessageObserver: IUnReadMessageObserver? = null

    private var dialogHelper: DialogHelper? = null

    fun showGiftEffect(bean: LiveChatBean, function: (item: LiveChatBean) -> Unit) {
        // The PAG URL wins when present; the older effect URL is the fallback, and with neither no
        // effect plays.
        val url1 = bean.giftEffectsPag.ifEmpty { bean.giftEffects }
        if (url1.isNullOrEmpty()) return

        GiftEffectManager.getInstance().loadEffect(
            url1, object : GiftEffectManager.Callback {
                override fun onEffectLoaded(giftLocalEffect: String, tag: Any?) {
                    // A PAG file goes to the PAG helper together with the gift music. Anything
                    // else plays in animView, whose end callback hands the bean back to function.
                    if (FileUtils.isPagFile(giftLocalEffect)) {
                        getPagHelper().playLocalFile(giftLocalEffect, bean.musicUrl)
                    } else {
                        val effect1 = AnimParams(1, giftLocalEffect)
                        mBinding.animView.apply {
                            setAnimEndListener(AnimEndWithBeanCallback(function, bean, this@BaseLiveSevenActivity))
                            play(effect1)
                        }
                    }
                }
            }
        )
    }

    private var disposable1: Disposable? = null

    fun showComingEffects(bean: LiveChatBean) {
        // A mystery user ("1") gets no entrance effect at all.
        if (bean.mysteryMan == "1") {
            return
        }
        val url1 = bean.comingEffectsPagUrl.ifEmpty { bean.comingEffectsUrl }
        if (url1.isNotEmpty()) {
            val item1 = GiftEffectManager.getInstance().findEffectConfig(url1)
            if (FileUtils.isPagFile(url1)) {
                val effect1 = PagConfig.Builder()
                // The PAG template gets the nickname plus the fixed "entered the room" text.
                effect1.texts(ListUtils.of(bean.nickName, "进入了房间"))
                effect1.setScaleMode(item1?.scaleModeFull ?: "")
                // Both avatars are sent only when both are non-empty; otherwise only the sender's
                // avatar is sent.
                if (bean.avatarUrl.isNotEmpty() && bean.loverAvatarUrl.isNotEmpty()) {
                    effect1.setImages(
                        ListUtils.of(
                            bean.avatarUrl,
                            bean.loverAvatarUrl
                        )
                    )
                } else {
                    effect1.setImages(ListUtils.of(bean.avatarUrl))
                }
                getPagHelper().playWithConfig(effect1, url1)
            } else {
                // A non-PAG entrance needs a stored effect config; without one nothing plays.
                item1?.let {
                    GiftEffectManager.getInstance().loadEffect(url1, GiftEffectCallback(bean, it, this), it)
                }
            }
        }
    }


    override fun createContentView(): Any {
        val binding = ActivityBaseLiveSevenBinding.inflate(layoutInflater)
        mBinding = binding
        return binding.root
    }

    override fun setControlsVisibility(visibility: Int) {
        mBinding.sevenView.visibility = visibility
        mBinding.bottomContainer.contentView.visibility =
            visibility
        mBinding.liveChatView.visibility = visibility
        mBinding.flApplyContainer.visibility = visibility
        mBinding.bannerContainer.visibility = visibility

        // The apply controls follow the role, not the visibility argument: the owner sees the
        // apply list, guests see the apply entry.
        if (isOwner) {
            mBinding.llOwnerApplyList.show()
            mBinding.llGuestApplyEnter.gone()
        } else {
            mBinding.llOwnerApplyList.gone()
            mBinding.llGuestApplyEnter.show()
        }

        // The day-star badge is only ever shown here, never hidden, and it also needs both a user
        // id and an avatar.
        if (getDayStarUserId().isNotEmpty() && getDayStarAvatarUrl().isNotEmpty() && visibility == View.VISIBLE) {
            mBinding.containerDayStar.show()
        }
    }


    override fun onMicrophoneMuteUpdate(payloadBean: PayloadRoomApplyBlind) {
        // Only the local user's own seat is handled; updates for other users are ignored.
        if (payloadBean.userId == UserInfoManager.loadUserId()) {
            // While the mute is locked, the local user cannot toggle it.
            if (this.isMuteLocked()) {
                return
            }
            //处理静音事件
            val userInfo = RtcEngineHolder.findUserInfo(payloadBean.userId, getSeatUserList()) ?: return
            // The payload carries no target state, so each update flips the current mute flag.
            val isMute = !userInfo.muteMicrophone
            userInfo.muteMicrophone = isMute
            updateLocalMuteState(isMute)
            // The seat icon changes only when the engine accepts the mute. The stored flag and
            // local state are already flipped either way.
            if (RtcEngineHolder.muteLocalAudio(isMute)) {
                mBinding.sevenView.updateMicState(isMute, userInfo)
            }
        }
    }

    private var gameLayoutVisible = false

    fun playLockEffect(svgaUrl: String, bean: PayloadRoomApplyBlind) {
        if (svgaUrl.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(svgaUrl, ApplyBlindEffectCallback(bean, this), bean)
        }
    }

    override fun refreshLiveAnchors() {
        updateRoomBackground()
        getRoomUserList().clear()
        val liveRoom = getLiveRoomInfo()!!
        liveRoom.anchorList.forEach {
            // Position "0" marks the room owner.
            if (it.position == "0") {
                setOwnerAnchorItem(it)
                setOwnerUserId(it.userId)
                setOwnerNickName(it.nickName)
                setOwnerLevel(it.level)
                setOwnerAvatarUrl(it.avatarUrl)
                DeviceManager.getInstance().updateOwner(it)
            }
            if (it.userId == UserInfoManager.loadUserId()) {
                if (it.userId.isNotEmpty()) {
                    onAnchorInfoLoaded(it)
                }
            }
            // The owner id is set before assembling, so when the owner is listed first, each seat
            // entry is built against the current owner.
            val curInfo = ShortUserInfoAssembleHelper.assembleLiveAnchor(it, getOwnerUserId())
            getSeatUserList().add(curInfo)
            getAnchorUserList().add(curInfo)
            getRoomUserList().add(curInfo)
        }
        // Only the owner stays in the RTC channel through this refresh; everyone else leaves it.
        if (UserInfoManager.loadUserId() != getOwnerUserId()) {
            RoomLogUtil.log("${getRoomType()}_leaveChannel_setupLiveData")
            RtcEngineHolder.leaveChannel()
        }
        refreshSeatList(true)
        onLiveDataReady()
    }

    override fun onZodiacGameUpdate2(zodiacGameBean: ZodiacGameBean) {
        // Updates for other rooms are dropped.
        if (zodiacGameBean.roomId != getRoomId()) return
        if (isLiving()) {
            // Once a game starts, guests lose the game entrance; the owner keeps it.
            if (UserInfoManager.loadUserId() != getOwnerUserId()) {
                mBinding.ivGameEntrance.gone()
            }
            setGuessVisible(false)
            mBinding.ivGamingZodiac.gone()
            // Only the user asking the question picks a zodiac card.
            if (zodiacGameBean.questionUserId == UserInfoManager.loadUserId()) {
                SelectZodiacCardDialog.newInstance(getRoomId())
                    .show(supportFragmentManager)
            }
        }
    }


    private var gameManager: PanelSwitchHelper? = null

    private var atTargetName: String = ""

    private var pendingRoomId: String = ""

    fun stopCountdown() {
        getCountdownHelper()?.stop()
    }

    override fun onReceiveShowLockLoverDialog(lockLoverBean: PayloadRoomApplyBlind) {
        val fromUserInfo = RtcEngineHolder.findUserInfo(lockLoverBean.fromUserId, getSeatUserList())
        val toUserInfo = RtcEngineHolder.findUserInfo(lockLoverBean.toUserId, getSeatUserList())
        // Both users must be seated, otherwise the request is dropped.
        if (fromUserInfo == null || toUserInfo == null) return
        // Both sexes must be known (non-empty and not "0") and must differ; same-sex pairs are not
        // handled.
        if (lockLoverBean.fromSex.isNotEmpty() && lockLoverBean.fromSex != "0" && lockLoverBean.toSex.isNotEmpty() && lockLoverBean.toSex != "0") {
            if (lockLoverBean.fromSex != lockLoverBean.toSex) {
                getMainScope().launch {
                    // Waits 6000 ms (6 s) on the main scope before handling the request.
                    delay(6000)
                    handleApplyBlind(this@BaseLiveSevenActivity, lockLoverBean)
                }
            }
        }
    }

    fun refreshRoomStatus() {
        getLiveViewModel().requestRoomStatus(getRoomId(), false)
    }

    fun sendAnnouncement(text: String) {
        getLiveViewModel().updateAnnouncement(getRoomId(), text)
    }

    fun loadRoomDetail() {
        if (getRoomId().isNotEmpty()) {
            getLiveViewModel().requestRoomDetail(getRoomId())
        }
    }

    fun shareLiveRoom() {
        val viewModel = getLiveViewModel()
        val roomId = getRoomId()
        viewModel.shareRoom(roomId)
        val map = HashMap<String, Any>()
        val curTime = DateUtils.getFjStaticTime()
        map["fjTime"] = curTime
        map["roomType"] = getRoomType()
        // The share is also logged to analytics with a time stamp and the room type.
        MobclickAgent.onEventObject(this, "event_shareLiveRoom", map)
    }

    override fun openGiftRank(seatShortUserInfo: ShortUserInfo) {
        val nickName = FlagUtils.getDisplayName(seatShortUserInfo.mysteryMan, seatShortUserInfo.nickName)
        LiveGiftRankActivity.Launcher.start(
            this,
            seatShortUserInfo.userId,
            nickName,
            getRoomId()
        )
    }

    fun refreshSeatList(isNeedSort: Boolean) {
        // With an empty seat list the view keeps its previous seats.
        if (getSeatUserList().isNotEmpty()) {
            mBinding.sevenView.setSeatList(
                getRoomType(), getOwnerUserId(),
                getSeatUserList(), isNeedSort
            )
        }
    }

    fun sendTextMessage(message: String?) {
        getLiveViewModel().sendRoomMessage(getRoomId(), message)
    }

    override fun onBackPressed() {
        // An open game panel takes the back press first.
        if (gameManager?.hookSystemBackByPanelSwitcher() == true) {
            return
        } else {
            if (getOwnerUserId() == UserInfoManager.loadUserId()) {
                // An owner who is not live leaves at once. A live owner and every guest must
                // confirm first.
                if (isLiving()) {
                    showExitConfirmDialog()
                } else {
                    super.onBackPressed()
                }
            } else {
                showExitConfirmDialog()
            }
        }
    }

    override fun onDestroy() {
        // Timers and observers stop first, so no callbacks arrive while the RTC channel and the
        // players are released.
        cancelRoomTimers()
        removeRoomObservers()
        RtcEngineHolder.stopAllStreams()
        RoomLogUtil.log("${getRoomType()}_leaveChannel_activityDestroy")
        RtcEngineHolder.leaveChannel()
        RtcEngineHolder.removeEventHandler(this)
        stopCountdown()
        LiveRoomPlayer.getInstance().release()
        releaseRoomResources()
        disposable1?.dispose()
        dialogHelper?.release()
        mBinding.slideQuickView.release()
        DeviceManager.getInstance().clear()
        chatController?.let {
            IMManager.getInstance().unRegisterOnRoomListener(it)
        }
        giftController?.let {
            IMManager.getInstance().unRegisterOnRoomListener(it)
        }
        unReadMessageObserver?.let {
            IMManager.getInstance().removeUnReadObserver(it)
        }
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        TaskScheduler.getInstance().clear()
        // These statics would otherwise carry over into the next room.
        isLiveActive = false
        zodiacGameState = ""
        // The superclass tears down last, after the room resources above are released.
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The try covers only the lookup and wiring of the game buttons. The click bodies run
        // later, outside it.
        try {
            mBinding.root.findViewById<ImageView>(
                R.id.ivGameCraps
            ).onSingleClick {
                val bean = LiveMessageBean()
                // Every game message uses type -13. The gameType values "1", "2" and "3" tell
                // apart the craps, finger and number games.
                bean.messageType = -13
                bean.gameType = "1"
                // Each click sends one result picked at random from that game's list.
                val data: GuessGameData = getGuessGameList(this).random()
                bean.gameResult = data.gameResult
                bean.gameEffectsPag = data.gameEffectsPag
                bean.gameEffectsSvga = data.gameEffectsSvga
                getLiveViewModel().sendGameMessage(getImRoomId(), bean)
            }
            mBinding.root.findViewById<ImageView>(
                R.id.ivGameFinger
            ).onSingleClick {
                val bean = LiveMessageBean()
                bean.messageType = -13
                bean.gameType = "2"
                val data: GuessGameData = getGuessGames(this).random()
                bean.gameResult = data.gameResult
                bean.gameEffectsPag = data.gameEffectsPag
                bean.gameEffectsSvga = data.gameEffectsSvga
                getLiveViewModel().sendGameMessage(getImRoomId(), bean)
            }

            mBinding.root.findViewById<ImageView>(
                R.id.ivGameNumber
            ).onSingleClick {
                val bean = LiveMessageBean()
                bean.messageType = -13
                bean.gameType = "3"

                val data: GuessGameData = getGuessGameHistory(this).random()

                bean.gameResult = data.gameResult
                bean.gameEffectsPag = data.gameEffectsPag
                bean.gameEffectsSvga = data.gameEffectsSvga
                getLiveViewModel().sendGameMessage(getImRoomId(), bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // onStart runs again on every return to the screen, so the manager is built only once.
        if (gameManager == null) {
            val builder = PanelSwitchHelper.Builder(this)
            builder.addKeyboardStateListener(KeyboardListenerInit)
            builder.addEditTextFocusChangeListener(EditTextFocusInit)
            builder.addViewClickListener(ViewClickInit)
            builder.addPanelChangeListener {
                onPanel(GameModeIconUpdater(this@BaseLiveSevenActivity))
                onKeyboard(ShowGameModeIcon(this@BaseLiveSevenActivity))
                onNone(RefreshPanelLayout(this@BaseLiveSevenActivity))
                onPanelSizeChange(PanelChangeCallback)
            }
            builder.logTrack(false)
            gameManager = builder.build(false)
        }
    }
}
