package com.pelviza.live.blinddate.page.live

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.GuessGameData
import com.pelviza.live.blinddate.entity.gift.EffectConfigItem
import com.pelviza.live.blinddate.entity.im.EventLivingChanged
import com.pelviza.live.blinddate.entity.im.PKStatusBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.widget.view.AnimView
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView
import com.pelviza.live.blinddate.widget.view.anim.PagHelper
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.reactivex.disposables.Disposable
import unnamed.AnimParams
import unnamed.EnterAnimBean
import unnamed.FileUtils
import com.effective.android.panel.PanelSwitchHelper
import unnamed.GiftEffectManager
import unnamed.GlideRequests
import unnamed.Logger
import unnamed.PagConfig
import unnamed.PropDataBean
import unnamed.RoomEventListener
import unnamed.RoomListener
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.RxTimer
import unnamed.SeatClickListener
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.show
import unnamed.onSingleClick

abstract class BaseLiveAngelActivity : BaseLiveActivity(), SeatClickListener, RoomEventListener {
    var delayDisposable: Disposable? = null
    var alertDialog: AlertDialog? = null
    lateinit var presenter: RoomListener
    lateinit var stateTextView: TextView
    var backPressInterceptor: PanelSwitchHelper? = null

    companion object {
        var sharedValue: String = ""
    }

    override fun onUserMuteAudio(position: Int, isUnmute: Boolean) {
        // The map is updated on the calling thread, keyed by the position as text, before the UI
        // is refreshed on the main thread.
        userMuteAudioStatusMap[position.toString()] = isUnmute
        runOnUiThread {
            updateMicState(position, isUnmute)
        }
    }

    override fun onRoomStarted() {
        // Only the anchor raises hotness by 20 and starts the heartbeat when the room starts.
        if (getAnchorId() == UserInfoManager.loadUserId()) {
            updateRoomHotness(20)
            startHeartBeat()
        }
    }

    override fun onChatMessage(liveChatBean: LiveChatBean) {
        // Seat-game results (-13) only count for the chatroom on screen; those from any other
        // chatroom are dropped without reaching the message list.
        if (liveChatBean.messageType == -13) {
            if (liveChatBean.chatroomId == getChatRoomId()) {
                mBinding.seatView.setupSeatGameData(liveChatBean)
                mBinding.liveMessageView.onUserChatEvent(liveChatBean)
            }
        } else {
            // Types -4, -5 and -6 from another chatroom are dropped here, which also skips the -3
            // and PK checks below; every other type is shown whatever its chatroom.
            if ((liveChatBean.messageType == -4 || liveChatBean.messageType == -5 ||
                        liveChatBean.messageType == -6) && liveChatBean.chatroomId != getChatRoomId()
            ) {
                return
            }
            // A -5 message is a gift. It clears the info message, queues prop data, effects and
            // the series banner, then adds the chat line.
            if (liveChatBean.messageType == -5) {
                viewModel.clearInfoMessage(currentRoomId)
                if (liveChatBean.isHotRecommend == "1") {
                    viewModel.playGiftEffect(currentRoomId)
                }

                // Prop data is queued when giftEffects ends with the tied-package type (case
                // ignored) or the cars PAG type. Otherwise it is queued only when propBundleUrl
                // ends with the tied-package type.
                if (!(liveChatBean.giftEffects.endsWith(giftPackageTiedType, true) ||
                            liveChatBean.giftEffects.endsWith(giftCarsPagType))
                ) {
                    if (liveChatBean.propBundleUrl.endsWith(giftPackageTiedType)) {
                        dealPropGiftData(PropDataBean.factory(liveChatBean))
                    }
                } else {
                    dealPropGiftData(PropDataBean.factory(liveChatBean))
                }

                if (liveChatBean.giftPlayType == "SPECIAL") {
                    // The callback is a no-op here; SPECIAL gifts also reach the series banner
                    // below.
                    showSpecialEffect(liveChatBean) {}
                }

                if (liveChatBean.giftPlayType == "NORMAL" || liveChatBean.giftPlayType == "DOUBLEHIT" ||
                    liveChatBean.giftPlayType == "STROKE" || liveChatBean.giftPlayType == "PROP" ||
                    liveChatBean.giftPlayType == "SPECIAL"
                ) {
                    val data = LiveGiftSeriesBean(
                        giftId = liveChatBean.giftId, giftNum = liveChatBean.giftNum,
                        giftName = liveChatBean.giftName, giftPic = liveChatBean.giftPic,
                        giftPlayType = liveChatBean.giftPlayType, sex = liveChatBean.sex,
                        userId = liveChatBean.userId, userHead = liveChatBean.avatarUrl,
                        userName = liveChatBean.nickName, toUserId = liveChatBean.toUserId,
                        toUserHead = liveChatBean.toAvatarUrl, toUserName = liveChatBean.toNickName,
                        blindGift = liveChatBean.blindGift, mysteryMan = liveChatBean.mysteryMan,
                        toMysteryMan = liveChatBean.toMysteryMan
                    )
                    mBinding.giftSeriesView.addGiftSeries(data)
                }

                mBinding.liveMessageView.onUserChatEvent(liveChatBean)

                // A STROKE gift sends game switch 7 for the receiver. If that is the current user
                // it is always sent; for anyone else, only when the receiver is found among
                // seatUserList.
                if (liveChatBean.giftPlayType == "STROKE") {
                    if (liveChatBean.toUserId == UserInfoManager.loadUserId()) {
                        viewModel.gameSwitch(7, UserInfoManager.loadUserId(), currentRoomId)
                    } else {
                        val rtcUser = RtcEngineHolder.findRtcUser(
                            liveChatBean.toUserId, seatUserList
                        )
                        if (rtcUser != null) {
                            viewModel.gameSwitch(7, liveChatBean.toUserId, currentRoomId)
                        }
                    }
                }
            } else {
                mBinding.liveMessageView.onUserChatEvent(liveChatBean)
            }
            // Runs after the line was added to the message list, since -3 takes the non-gift
            // branch above.
            if (liveChatBean.messageType == -3) {
                onUserEnterRoom()
                showEnterRoomEffects(liveChatBean)
            }
            // Applies to every type except -13, including messages from other chatrooms.
            if (liveChatBean.isPking == "1") {
                updatePkState()
            }
        }
    }

    override fun showRoomError(errorMessage: String) {
        mBinding.liveMessageView.visibility = View.INVISIBLE
        setControlsVisibility(View.INVISIBLE)
        mBinding.liveRoomStateView.show()
        mBinding.liveRoomStateView.text = errorMessage
        mBinding.giftSeriesView.gone()
        mBinding.bannerContainer.gone()
        mBinding.containerDayStar.gone()
    }

    @SuppressLint("CheckResult")
    override fun onJoinRoomSuccess() {
        super.onJoinRoomSuccess()
        mBinding.liveRoomStateView.gone()
        // Viewers who are not the anchor and not in live mode "1" switch rooms once the 60 s RxTimer
        // fires. The disposable is added so the timer is cancelled with the activity's other
        // subscriptions.
        if (getAnchorId() != UserInfoManager.loadUserId() && getLiveMode() != "1") {
            RxTimer.delay(60 * 1000L).doOnSubscribe {
                addDisposable(it)
            }.subscribe {
                switchAndClearOld(currentRoomId)
            }
        }

    }

    override fun clearEnterAnims() {
        mBinding.enterAnimViewFirst.restart()
        mBinding.enterAnimViewSecond.restart()
    }

    override fun initView() {
        super.initView()
        initSevenBannerViewPager(findViewById(R.id.sevenBannerViewPager))
        initPagerIndicator(findViewById(R.id.indicatorView))
        initBottomBannerViewPager(findViewById(R.id.bottomBanner))
        val gift = findViewById<ImageView>(R.id.ivGift)
        GlideRequests.with(this).load(R.drawable.gift_live_room).into(gift)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // A missing game icon makes its singleClick call throw. The exception is printed, the
        // icons after it get no listener, and the panel setup below still runs.
        try {
            val gameCraps = mBinding.root.findViewById<ImageView>(R.id.ivGameCraps)
            gameCraps.onSingleClick {
                val message = LiveMessageBean()
                message.messageType = -13
                message.gameType = "1"
                // crapsGameData, fingerGameData and numberGameData must not be empty. random()
                // throws on an empty list, and that happens at click time, outside this try.
                val gameData: GuessGameData = crapsGameData.random()
                message.gameResult = gameData.gameResult
                message.gameEffectsPag = gameData.gameEffectsPag
                message.gameEffectsSvga = gameData.gameEffectsSvga
                viewModel.showGameAnim(getChatRoomId(), message)
            }
            val gameFinger = mBinding.root.findViewById<ImageView>(R.id.ivGameFinger)
            gameFinger.onSingleClick {
                val message = LiveMessageBean()
                message.messageType = -13
                message.gameType = "2"
                val gameData: GuessGameData = fingerGameData.random()
                message.gameResult = gameData.gameResult
                message.gameEffectsPag = gameData.gameEffectsPag
                message.gameEffectsSvga = gameData.gameEffectsSvga
                viewModel.showGameAnim(getChatRoomId(), message)
            }
            val gameNumber = mBinding.root.findViewById<ImageView>(R.id.ivGameNumber)
            gameNumber.onSingleClick {
                val message = LiveMessageBean()
                message.messageType = -13
                message.gameType = "3"
                val gameData: GuessGameData = numberGameData.random()
                message.gameResult = gameData.gameResult
                message.gameEffectsPag = gameData.gameEffectsPag
                message.gameEffectsSvga = gameData.gameEffectsSvga
                viewModel.showGameAnim(getChatRoomId(), message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onStart runs on every return to the foreground; the guard builds the panel manager only
        // once.
        if (backPressInterceptor == null) {
            val builder = PanelSwitchHelper.Builder(this)
            builder.addKeyboardStateListener(KeyboardStateSetup)
            builder.addEditTextFocusChangeListener(EditTextFocusSetup)
            builder.addViewClickListener(ViewClickSetup)
            builder.addPanelChangeListener {
                onPanel(PanelGameIconUpdater(this@BaseLiveAngelActivity))
                onKeyboard(SetGameModeIconAction(this@BaseLiveAngelActivity))
                onNone(HidePanelLayoutAction(this@BaseLiveAngelActivity))
                onPanelSizeChange(PanelStateNoOpListener)
            }
            builder.logTrack(false)
            backPressInterceptor = builder.build(false)
        }
    }

    @SuppressLint("CheckResult")
    override fun onPkStatusChanged(pkStatusBean: PKStatusBean) {
        // Two-room PK updates state directly; any other pkType reloads gold PK data.
        if (pkStatusBean.pkType == "TWOROOMPK") {
            updateTwoRoomPkStatus(pkStatusBean.pkStatus)
        } else {
            requestGoldPkData().doOnSubscribe {
                onGoldPkSubscribe(it)
            }.subscribe({ onGoldPkData(it) }, { onGoldPkError(it) }, { onGoldPkComplete() })
        }
    }

    override fun playEnterAnim(enterAnimBean: EnterAnimBean) {
        // Scale mode "1" plays on the first entrance view; every other mode uses the second.
        if (enterAnimBean.scaleMode == "1") {
            val view = mBinding.enterAnimViewFirst
            view.setFinishListener(object : EnterAnimView.OnFinishListener {
                override fun onFinish() {
                    // When an animation finishes, the head of the shared queue is removed, if any,
                    // and the next one starts. Each play replaces the view's previous finish
                    // listener.
                    if (!enterAnimQueue.isEmpty()) {
                        enterAnimQueue.removeAt(0)
                    }
                    showNextEnterAnim()
                }
            })
            view.enqueue(enterAnimBean)
        } else {
            val view = mBinding.enterAnimViewSecond
            view.setFinishListener(object : EnterAnimView.OnFinishListener {
                override fun onFinish() {
                    if (!enterAnimQueue.isEmpty()) {
                        enterAnimQueue.removeAt(0)
                    }
                    showNextEnterAnim()
                }
            })
            view.enqueue(enterAnimBean)
        }
    }

    fun showSpecialEffect(liveChatBean: LiveChatBean, callback: (LiveChatBean) -> Unit) {
        val giftEffectsPag = liveChatBean.giftEffectsPag
        // The PAG URL is preferred; with both fields empty nothing plays.
        val giftEffects = if (giftEffectsPag.isEmpty()) liveChatBean.giftEffects else giftEffectsPag
        if (giftEffects.isNullOrEmpty()) {
            return
        }
        val effectManager = GiftEffectManager.getInstance()
        effectManager.loadEffect(giftEffects, object : GiftEffectManager.Callback {
            override fun onEffectLoaded(giftLocalEffect: String, extra: Any?) {
                // A local file plays through pagHelper with music and never invokes callback. Only
                // the AnimView path passes callback on.
                if (FileUtils.isExistFile(giftLocalEffect)) {
                    val helper: PagHelper = pagHelper
                    helper.playLocalFile(giftLocalEffect, liveChatBean.musicUrl)
                } else {
                    val animBean = AnimParams(1, giftLocalEffect)
                    val animView: AnimView = mBinding.animView
                    animView.setAnimEndListener(
                        AnimFinishCallback(callback, liveChatBean, this@BaseLiveAngelActivity)
                    )
                    animView.play(animBean)
                }
            }
        })
    }

    // Plays the entrance effect of a user who joined the room: PAG files directly, others after loading
    fun showEnterRoomEffects(liveChatBean: LiveChatBean) {
        // Mystery users get no entrance effect.
        if (liveChatBean.mysteryMan == "1") {
            return
        }
        var comingEffectsPagUrl = liveChatBean.comingEffectsPagUrl
        if (comingEffectsPagUrl.isEmpty()) {
            comingEffectsPagUrl = liveChatBean.comingEffectsUrl
        }
        if (comingEffectsPagUrl.isNotEmpty()) {
            val item: EffectConfigItem? = GiftEffectManager.getInstance().findEffectConfig(comingEffectsPagUrl)
            // Only a file already on disk plays at once. Otherwise it is downloaded only when a
            // config item exists, so an unconfigured effect never plays.
            if (FileUtils.isExistFile(comingEffectsPagUrl)) {
                val pagBuilder = PagConfig.Builder()
                pagBuilder.texts(arrayListOf(liveChatBean.nickName, "进入了房间"))
                // Without a config item the scale mode is an empty string.
                pagBuilder.setScaleMode(item?.scaleModeFull ?: "")
                // Two images are used only when both avatars are present; otherwise just the
                // user's avatar, even if empty.
                if (liveChatBean.avatarUrl.isNotEmpty() && liveChatBean.loverAvatarUrl.isNotEmpty()) {
                    pagBuilder.setImages(arrayListOf(liveChatBean.avatarUrl, liveChatBean.loverAvatarUrl))
                } else {
                    pagBuilder.setImages(arrayListOf(liveChatBean.avatarUrl))
                }
                pagHelper.playWithConfig(pagBuilder, comingEffectsPagUrl)
            } else if (item != null) {
                GiftEffectManager.getInstance().loadEffect(
                    comingEffectsPagUrl,
                    GiftEffectCallback(liveChatBean, item, this),
                    item
                )
            }
        }
    }

    fun refreshSeats(force: Boolean) {
        // An empty seat list leaves the seat view as it was.
        if (!seatUserList.isEmpty()) {
            mBinding.seatView.refresh(roomId, getAnchorId(), seatUserList, force)
        }
    }

    fun loadBlindEffect(effectUrl: String, blind: PayloadRoomApplyBlind) {
        if (effectUrl.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(effectUrl, RoomEffectCallback(blind, this), blind)
        }
    }

    override fun onLivingChanged(eventLivingChanged: EventLivingChanged) {
        // For action "2", remote-stream fallback is enabled for users other than the anchor and
        // the current user. userId must be numeric, or toInt() throws.
        if (eventLivingChanged.action == "2") {
            val userId = eventLivingChanged.userId
            if (userId.isNotEmpty() && userId != getAnchorId() && userId != UserInfoManager.loadUserId()
            ) {
                RtcEngineHolder.setRemoteSubscribeFallbackOption(
                    userId.toInt(),
                    true
                )
            }
        }
        // Every action is logged and passed to showRoomInfo, not only "2".
        Logger.debug(
            logTag, "收到 122 消息 " + eventLivingChanged.action
        )
        RoomLogUtil.log(roomId, "_MSG-122 " + eventLivingChanged.action)
        showRoomInfo(eventLivingChanged.action)
    }

    override fun updateSeatView() {
        mBinding.seatView.setData(seatUserList, getAnchorId())
    }

    override fun onBigEnterAnim(bigEnterAnimBean: PayloadRoomApplyBlind) {
        handleSpecialEffectPlay(bigEnterAnimBean)
    }

    fun releaseFaceRender() {
        Logger.debug(
            logTag,
            getString(R.string.text_release_fu_render)
        )
        faceRender?.release()
    }

    override fun onSeatOperationResult(
        transactionId: Int, seatNumber: Int, payloadType: Int,
        errorCode: Int
    ) {
        // Seat results are handled on the main thread; errorCode is not passed on.
        runOnUiThread {
            handleSeatOperationResult(transactionId, seatNumber, payloadType)
        }
    }

}
