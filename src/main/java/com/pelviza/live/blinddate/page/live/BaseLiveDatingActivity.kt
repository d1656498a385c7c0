/*
 * Runs a dating live room: it fills the seat list from the room info and from seat reloads, binds
 * it into the dating view, and routes the seat view's callbacks to user cards, gift panels,
 * microphone and camera switches, and seat operations on the live view model. A dating PK is
 * tracked by polling: loadPk asks the server for the room's score, and the first successful answer
 * makes showPk set up the PK views, fetch the PK id and start a five-minute CountDownTimer. That
 * timer polls again every ten seconds, and endPk stops it and clears the PK views five seconds
 * later. The chat input sends a plain or an @ message depending on the mention state set from a
 * user card. Leaving goes through a confirm dialog, and onDestroy cancels the timer and
 * unregisters the room listener that onEnterRoom registered.
 */
package com.pelviza.live.blinddate.page.live

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveDatingBinding
import com.pelviza.live.blinddate.entity.LivePositionBean
import com.pelviza.live.blinddate.entity.PkScoreBean
import com.pelviza.live.blinddate.entity.im.PKStatusBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.ShortUserInfoAssembleHelper
import com.pelviza.live.blinddate.entity.live.ShortUserInfoDispatcher
import com.pelviza.live.blinddate.page.dialog.pk.DatingPkStartDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import com.pelviza.live.blinddate.page.live.seven.LiveGiftRankActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.LiveChatView
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import kotlinx.coroutines.launch
import unnamed.BlindDateApi
import unnamed.DeviceManager
import unnamed.DialogHelper
import unnamed.EnterAnimBean
import unnamed.FlagUtils
import unnamed.IMManager
import unnamed.Logger
import unnamed.MessageBus
import unnamed.RoomListener
import unnamed.RtcEngineHolder
import unnamed.ServiceLocator
import unnamed.ToastUtils2
import unnamed.UserActionListener
import unnamed.UserInfoManager
import unnamed.VideoSeatViewChangeListener
import unnamed.ViewUtils
import unnamed.click

/**
 * The dating room ("TWOPEOPLEROOM"): the host's video on seat "0", a guest's video on seat "1"
 * (the host invites one or a user applies), voice seats "2".."8" for the rest. The host can start
 * a dating PK with another dating room ([DatingPkStartDialog]): for five minutes the roses each
 * room receives are counted, the PK bar shows both sides, and the gift heads open the PK's gift
 * rank.
 */
abstract class BaseLiveDatingActivity : BaseLiveActivity(), UserActionListener, VideoSeatViewChangeListener {

    /**
     * pkSwitchState lives on the class, so every dating room instance hands the same value to the
     * PK dialog.
     */
    companion object {
        /** Whether this host's rooms take PK invitations; the PK dialog keeps it in step. */
        @JvmStatic
        var pkSwitchState = true

        /** One round of a dating PK. */
        private const val PK_DURATION_MS = 5 * 60 * 1000L
    }

    /**
     * Assigned in createContentView; reading it before that throws, so every init method depends
     * on createContentView having run first.
     */
    lateinit var mBinding: ActivityBaseLiveDatingBinding
    /**
     * Set when the block-list button of a user card is used; onDestroy releases it.
     */
    var dialogHelper: DialogHelper? = null

    /**
     * One API instance per activity, shared by loadPk and loadPkId.
     */
    private val api = ServiceLocator.getInstance().create(BlindDateApi::class.java)
    /**
     * Kept so onDestroy unregisters the same listener instance that onEnterRoom registered.
     */
    private var roomListener: RoomListener? = null
    /**
     * Set together with mentionUserId by a card's mention button, and cleared after every send
     * whether or not the message went out as an @ message.
     */
    private var mentionText = ""
    private var mentionUserId = ""

    /** The running PK: its id (for the gift rank) and the countdown of its round. */
    private var datingPkId = ""
    /**
     * Guards the PK flow: showPk builds views and the timer only while this is false, endPk does
     * nothing while it is false, and seat refreshes and type -5 chat lines poll the score only
     * while it is true.
     */
    private var pkRunning = false
    /**
     * Only one countdown exists at a time: showPk cancels an older one before making a new one,
     * and endPk and onDestroy cancel it.
     */
    private var pkTimer: CountDownTimer? = null
    /**
     * The latest polled score, so the timer's onFinish shows the newest result rather than the one
     * captured when the round began.
     */
    private var pkScore: PkScoreBean? = null

    /**
     * The binding must be stored before the root is returned, because the later init callbacks
     * read mBinding.
     */
    override fun createContentView(): Any {
        val binding = ActivityBaseLiveDatingBinding.inflate(layoutInflater)
        mBinding = binding
        return binding.root
    }

    fun getBinding(): ActivityBaseLiveDatingBinding = mBinding

    /**
     * Light status-bar icons over the dark room, with the bar library adjusting the layout for the
     * soft keyboard so the chat input stays visible.
     */
    override fun configImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        immersionBar.statusBarDarkFont(false)
        immersionBar.keyboardEnable(true)
        return immersionBar
    }

    /**
     * The banners are looked up by id rather than through the binding; this activity becomes both
     * the seat-click and the video-layout listener, and the chat input and the "dating over" layer
     * start hidden.
     */
    override fun initView() {
        setBannerViewPager(findViewById(R.id.threeBannerViewPager))
        setIndicatorView(mBinding.indicatorView)
        setBottomBannerViewPager(findViewById(R.id.bottomBanner))
        mBinding.datingView.setOnLiveSeatItemViewClickListener(this)
        mBinding.datingView.setOnVideoSeatViewChangeListener(this)
        ViewUtils.gone(mBinding.messageInputContainer)
        ViewUtils.gone(mBinding.llDatingOver)
    }

    /**
     * With no anchor item the room cannot be shown, so the method toasts, finishes and returns
     * before any owner field is set.
     */
    override fun initHeaderAndOwner() {
        val owner = getAnchorItem()
        if (owner == null) {
            ToastUtils2.show("房间不存在!")
            finish()
            return
        }
        setOwnerInfo(owner)
        setOwnerUserId(owner.userId)
        setOwnerNickName(owner.nickName)
        setOwnerLevel(owner.level)
        setOwnerAvatar(owner.avatarUrl)
        DeviceManager.getInstance().setAnchorItem(owner)
        mBinding.tvOwnerName.text = owner.nickName
        mBinding.tvOwnerId.text = "ID:${owner.userId}"
        mBinding.ownerHeadViewLayer.setHeadAndStrokeUrl(owner.avatarUrl, owner.avatarStrokeUrl)
        // A room info without a watcher count leaves the label empty.
        mBinding.tvWatcher.text = getRoomInfo()?.watcherNum ?: ""
        mBinding.liveChatView.setRoomInfo(getRoomId(), getOwnerUid())
        val isOwner = isRoomOwner()
        // The owner gets the apply list and the PK button, and viewers get the apply entry
        // instead; nothing switches these again when seats change apart from
        // onVideoSeatLayoutChanged.
        if (isOwner) {
            ViewUtils.show(mBinding.llOwnerApplyList)
            ViewUtils.gone(mBinding.llApplyEnter)
            ViewUtils.show(mBinding.bottomContainer.ivPk)
        } else {
            ViewUtils.gone(mBinding.llOwnerApplyList)
            ViewUtils.show(mBinding.llApplyEnter)
            ViewUtils.gone(mBinding.bottomContainer.ivPk)
        }
    }

    override fun initListener() {
        // All three close buttons lead to the same exit confirmation.
        mBinding.bottomContainer.ivCloseLive.click { showExitConfirmDialog() }
        mBinding.ivExit.click { showExitConfirmDialog() }
        mBinding.ivLiveRoomClose.click { showExitConfirmDialog() }
        mBinding.bottomContainer.tvChat.click { showInputPanel() }
        // The gift goes to the owner's seat entry; when the owner is not in the seat list,
        // return@click makes the tap do nothing.
        mBinding.bottomContainer.ivGift.click { showGiftPanel(seatUser(getOwnerUid()) ?: return@click) }
        mBinding.bottomContainer.ivShare.click { getLiveViewModel().shareRoom(getRoomId()) }
        mBinding.bottomContainer.ivPk.click {
            DatingPkStartDialog.newInstance(getRoomName(), pkSwitchState).show(supportFragmentManager)
        }
        mBinding.tvSendMessage.click { sendInputMessage() }
        // Applies with an empty position, so no particular seat is named in the request.
        mBinding.llApplyEnter.click { applySeat("") }
        mBinding.llWatchers.click { LiveRoomOnlineMemberActivity.show(this, getRoomName(), getRoomId(), getOwnerUid()) }
        mBinding.liveChatView.setOnLiveChatViewClickListener(object : LiveChatView.OnLiveChatViewClickListener {
            override fun onMessageClick(liveChatBean: LiveChatBean) = onChatLineClick(liveChatBean)
            override fun onSystemMessageClick(liveChatBean: LiveChatBean) {}
            override fun onUserClick(liveChatBean: LiveChatBean) {
                // Chat lines without a user id, such as local or system lines, open no card.
                if (liveChatBean.userId.isNotEmpty()) {
                    getLiveViewModel().requestUserCard(ShortUserInfoDispatcher.DISPATCH_SHOW_USER_INFO_DIALOG, liveChatBean.userId, getRoomId())
                }
            }
        })
    }

    override fun initObserver() {
        // Seat reloads replace the seat list through onSeatsLoaded.
        getLiveViewModel().getLivePosition().observe(this) { onSeatsLoaded(it) }
        getLiveViewModel().getLocalChatInput().observe(this) { text ->
            LiveChatBean.assembleLocalInsertNormalChatMessage(-4, text, getChatRoomId())?.let { mBinding.liveChatView.addMessage(it) }
        }
        getLiveViewModel().getEitChatMessage().observe(this) { bean ->
            LiveChatBean.assembleLocalInsertEitChatMessage(bean)?.let { mBinding.liveChatView.addMessage(it) }
        }
        getLiveViewModel().getShortUserInfoDispatcher().observe(this) {
            if (it.dispatcher == ShortUserInfoDispatcher.DISPATCH_SHOW_USER_INFO_DIALOG) showUserInfoDialog(it.shortUserInfo)
        }
        getLiveViewModel().getToastMessage().observe(this) { ToastUtils2.show(it) }
        getLiveViewModel().getRoomMemberData().observe(this) { mBinding.tvWatcher.text = it.total }
        // Both PK broadcasts poll the score at once, so a PK that has just begun shows without
        // waiting for a status message.
        MessageBus.get("KEY_INVITE_DATING_PK_SUCCESS").observe(this) {
            ToastUtils2.show("PK邀请已发送")
            loadPk()
        }
        MessageBus.get("KEY_INVITE_DATING_PK_RANDOM").observe(this) {
            ToastUtils2.show("正在为您匹配PK对手")
            loadPk()
        }
    }

    /**
     * Builds the first seat list from the room info; anchor entries with an empty userId are empty
     * seats and are skipped.
     */
    override fun setupLiveData() {
        val room = getRoomInfo() ?: return
        getSeatUsers().clear()
        room.anchorList.forEach {
            if (it.userId.isNotEmpty()) getSeatUsers().add(ShortUserInfoAssembleHelper.assembleLiveAnchor(it, getOwnerUid()))
        }
        refreshSeatViews()
    }

    /**
     * The IM listener is registered before the room detail request, so room events that arrive
     * while it loads reach this activity; the closing loadPk shows a PK that was already running
     * on entry.
     */
    override fun onEnterRoom() {
        roomListener = RoomListener(this).also { IMManager.getInstance().registerOnRoomListener(it) }
        getLiveViewModel().requestRoomDetail(getRoomId())
        val welcome = getRoomInfo()?.roomWelcome ?: ""
        if (welcome.isNotEmpty()) mBinding.liveChatView.showWelcome(getOwnerNickName(), welcome)
        refreshSeatViews()
        loadPk()
    }

    /** Someone entered (the user too, on coming back): the members online are counted again. */
    override fun onUserEnter() {
        // Requests page 1 of the room's apply list for this room id.
        getLiveViewModel().loadApplyList(1, getRoomId())
    }

    override fun showRoomError(errorMessage: String) {
        ViewUtils.show(mBinding.liveRoomStateView)
        mBinding.liveRoomStateView.text = errorMessage
    }

    override fun onJoinRoomSuccess() {
        super.onJoinRoomSuccess()
        ViewUtils.gone(mBinding.liveRoomStateView)
    }

    // ---- seats -----------------------------------------------------------------------------------

    private fun isRoomOwner(): Boolean = getOwnerUid() == UserInfoManager.loadUserId()

    /**
     * Returns the first seat entry with this id, or null when the user holds no seat.
     */
    private fun seatUser(userId: String): ShortUserInfo? = getSeatUsers().firstOrNull { it.userId == userId }

    private fun onSeatsLoaded(bean: LivePositionBean) {
        // An empty anchor list is ignored, so a reply without seats leaves the current seats on
        // screen instead of clearing them.
        if (bean.anchorList.isEmpty()) return
        getSeatUsers().clear()
        bean.anchorList.forEach {
            if (it.userId.isNotEmpty()) getSeatUsers().add(ShortUserInfoAssembleHelper.assembleLiveAnchor(it, getOwnerUid()))
        }
        refreshSeatViews()
    }

    /** Binds every seat; the user on a seat publishes the local camera, the other video seats play remotely. */
    private fun refreshSeatViews() {
        // With no seat users nothing is bound and the on-seat flag keeps its old value.
        if (getSeatUsers().isEmpty()) return
        mBinding.datingView.bindSeatUsers(getOwnerUid(), getSeatUsers(), false)
        mBinding.datingView.resetUnoccupiedSeats(getOwnerUid(), getSeatUsers())
        val me = UserInfoManager.loadUserId()
        // Read before setOnSeat so that a change from seated to not seated can be seen below and
        // the local stream can be stopped.
        val wasOnSeat = isOnSeat()
        setOnSeat(seatUser(me) != null)
        getSeatUsers().forEach {
            // RTC uids are Ints; a seat whose userId is not numeric gets no video at all.
            val uid = it.userId.toIntOrNull() ?: return@forEach
            // The user's own seat publishes the camera, whatever the seat number. For example, a
            // user on seat "3" prepares local video and joins it there, while another user on "3"
            // gets no remote video because only seats "0" and "1" are video seats.
            if (it.userId == me) {
                RtcEngineHolder.prepareLocalVideo()
                mBinding.datingView.joinSeatVideo(it.position, uid)
            } else if (it.position == "0" || it.position == "1") {
                mBinding.datingView.bindRemoteSeatVideo(it.position, uid)
            }
        }
        // Publishing stops only on the change from seated to not seated, not on every refresh
        // while off the seats.
        if (wasOnSeat && !isOnSeat()) RtcEngineHolder.stopPublishStream()
        // binding a seat hides its PK gift senders: a running PK's scores are shown again
        if (pkRunning) loadPk()
    }

    private fun applySeat(position: String) {
        if (isOnSeat()) ToastUtils2.show("您已在麦上") else getLiveViewModel().applySeat(getRoomId(), position)
    }

    /** The owner alone on video (square layout): a viewer off the seats may apply for the guest seat; with a guest on, the entry goes. */
    override fun onVideoSeatLayoutChanged(isSquare: Boolean) {
        // The owner's entry is never touched here; a viewer sees it only in the square layout and
        // only while not seated.
        if (!isRoomOwner()) mBinding.llApplyEnter.visibility = if (isSquare && !isOnSeat()) View.VISIBLE else View.GONE
    }

    /** Taps on the gift heads (or on a voice seat): the PK's gift rank while a PK runs, else the user's card or gift rank. */
    override fun showUserCard(shortUserInfo: ShortUserInfo) {
        // A position that is not numeric counts as 0 and so takes the gift-rank path; positions 2
        // and up are voice seats and open the card.
        val position = shortUserInfo.position.toIntOrNull() ?: 0
        if (position >= 2) {
            showUserInfoDialog(shortUserInfo)
            return
        }
        val name = FlagUtils.getDisplayName(shortUserInfo.mysteryMan, shortUserInfo.nickName)
        // The PK rank needs the id that loadPkId fetches asynchronously; until it arrives, the
        // ordinary gift rank opens even during a PK.
        if (pkRunning && datingPkId.isNotEmpty()) {
            LiveGiftRankActivity.startDatingPk(this, shortUserInfo.userId, name, getRoomName(), true, datingPkId)
        } else {
            LiveGiftRankActivity.start(this, shortUserInfo.userId, name, getRoomName())
        }
    }

    /** The seat's stop button: the user leaves the seat, or the owner frees it. */
    override fun onUserAvatarClick(shortUserInfo: ShortUserInfo) {
        // A tap on one's own seat asks before leaving it; the owner frees anyone else's seat with
        // operation 2, and any other tap does nothing.
        if (shortUserInfo.userId == UserInfoManager.loadUserId()) {
            DialogHelper.showConfirmDialog(this, content = "确定要下麦吗？", title = "下麦") {
                getLiveViewModel().leaveSeat(getRoomId(), shortUserInfo.position)
            }
        } else if (isRoomOwner()) {
            getLiveViewModel().operateSeat(2, shortUserInfo.userId, getRoomId())
        }
    }

    override fun onToastMessage(message: String) {
        ToastUtils2.show(message)
    }

    /** The user data on a seat: the user's card. */
    override fun onUserFollow(shortUserInfo: ShortUserInfo) {
        showUserInfoDialog(shortUserInfo)
    }

    /** The seat's camera switch. */
    override fun setLoading(loading: Boolean) {
        // The seat reports its camera switch through setLoading, and the flag goes straight to
        // setLocalVideoEnabled.
        setLocalVideoEnabled(loading)
    }

    /** The seat's rose: sends a rose to the seat's user. */
    override fun onUserBlock(shortUserInfo: ShortUserInfo) {
        showGiftPanel(shortUserInfo)
    }

    override fun onUserReport(shortUserInfo: ShortUserInfo) {
        showUserInfoDialog(shortUserInfo)
    }

    /** The owner's invite on the empty guest seat ("1"): users to invite to it. */
    override fun onError(message: String) {
        // The callback's message is passed on as the seat position argument, and only the owner
        // opens the invite page.
        if (isRoomOwner()) RomMemberManagerActivity.start(this, getRoomName(), getRoomType(), message, "-1")
    }

    /** The seat's microphone: the user mutes or unmutes it. */
    override fun onUserMessage(shortUserInfo: ShortUserInfo) {
        // Only the user's own seat can toggle the microphone. Seat state, the mute map and the
        // icon change only when RtcEngineHolder reports success, so a failed switch leaves
        // everything as it was.
        if (shortUserInfo.userId != UserInfoManager.loadUserId()) return
        val mute = !shortUserInfo.muteMicrophone
        if (RtcEngineHolder.muteLocalAudio(mute)) {
            shortUserInfo.muteMicrophone = mute
            getMuteStateMap()[shortUserInfo.userId] = mute
            mBinding.datingView.setSeatMuteState(mute, shortUserInfo)
        }
    }

    override fun onRoomApplyChanged(changedBean: PayloadRoomApplyBlind) {
        // Any apply change reloads the whole room detail rather than patching the seats.
        getLiveViewModel().requestRoomDetail(getRoomId())
    }

    /**
     * The room stays open behind the "over" layer: the stream stops but the page does not finish.
     */
    override fun onRoomClosed() {
        ViewUtils.show(mBinding.llDatingOver)
        ToastUtils2.show("约会已结束")
        stopLiveStream()
    }

    // ---- dating PK -------------------------------------------------------------------------------

    override fun onPkStatusChanged(pkStatusBean: PKStatusBean) {
        // Status messages carry no score used here; every one simply triggers a fresh poll.
        loadPk()
    }

    /** Loads the room's PK: while one runs the PK bar shows both sides' roses. */
    private fun loadPk() {
        // A PK counts as running only on a successful reply that names both a red and a blue user.
        // Any other reply (failure, no data, one side missing) ends a running PK, possibly with a
        // null score. An exception is only logged and leaves the PK state unchanged.
        activityScope.launch {
            try {
                val result = api.getMeetingPkData(mapOf("roomName" to getRoomName()))
                val score = result.data
                if (result.isSuccess() && score != null && score.redUserId.isNotEmpty() && score.blueUserId.isNotEmpty()) {
                    showPk(score)
                } else if (pkRunning) {
                    endPk(score)
                }
            } catch (e: Exception) {
                Logger.error(logTag, e)
            }
        }
    }

    private fun showPk(score: PkScoreBean) {
        // Stored on every poll so that onFinish can show the newest score.
        pkScore = score
        // Only the first poll of a PK sets up the views, the id and the countdown; later polls
        // only update the bar and the seat scores below.
        if (!pkRunning) {
            pkRunning = true
            mBinding.datingView.setupPkViews(getOwnerUid())
            loadPkId()
            pkTimer?.cancel()
            pkTimer = object : CountDownTimer(PK_DURATION_MS, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 299,500 ms left gives 299 s and shows "04:59"; a poll runs on
                    // ticks where the seconds are a multiple of ten, such as 290 or 280.
                    val seconds = millisUntilFinished / 1000
                    mBinding.datingView.setPkTime(String.format("%02d:%02d", seconds / 60, seconds % 60))
                    if (seconds % 10 == 0L) loadPk()
                }

                override fun onFinish() {
                    mBinding.datingView.setPkTime("00:00")
                    // Falls back to the score that started the round if no later score was stored.
                    endPk(pkScore ?: score)
                }
            }.start()
        }
        mBinding.datingView.setPkValue(score)
        mBinding.datingView.updateSeatPkScore(score, "1")
    }

    /** The newest PK in the host's history is the running one; its id names the PK's gift rank. */
    private fun loadPkId() {
        activityScope.launch {
            try {
                // Page 1 of the host's PK history; its first entry is taken as the running PK, and
                // an empty page leaves datingPkId unchanged.
                val result = api.getPkHistoryList(mapOf("page" to 1))
                val latest = result.data?.firstOrNull() ?: return@launch
                datingPkId = latest.id
                // Only the owner's device reports the start for this room and PK id.
                if (isRoomOwner()) api.meetingPkStartSucceed(mapOf("roomName" to getRoomName(), "pkId" to datingPkId))
            } catch (e: Exception) {
                Logger.error(logTag, e)
            }
        }
    }

    private fun endPk(score: PkScoreBean?) {
        // Makes repeated ends harmless: the result shows and the cleanup is scheduled once per PK.
        if (!pkRunning) return
        pkRunning = false
        pkTimer?.cancel()
        pkTimer = null
        // A failed poll can end the PK with a null score; then no result is drawn, only the
        // delayed cleanup runs.
        if (score != null) mBinding.datingView.setPkResult(score, false)
        // The result stays visible for five seconds; the isFinishing check keeps the cleanup away
        // from views of a closing activity.
        mainHandler.postDelayed({
            if (!isFinishing) {
                mBinding.datingView.clearPkSeatState()
                mBinding.datingView.hidePkViews()
            }
        }, 5000L)
    }

    // ---- chat ------------------------------------------------------------------------------------

    fun showInputPanel() {
        ViewUtils.show(mBinding.messageInputContainer)
        mBinding.etInput.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.etInput)
    }

    private fun sendInputMessage() {
        // Trimmed first, so input made only of spaces sends nothing and the input stays open.
        val text = mBinding.etInput.text.toString().trim()
        if (text.isEmpty()) return
        // In patrol mode the text stays in the input and nothing is sent.
        if (isPatrolMode()) {
            ToastUtils2.show("巡查模式下不能发言")
            return
        }
        // An @ message goes out only while the text still contains the mention. For example,
        // mentionText "@Amy" and text "@Amy hi" send type -6 with eit set to Amy's id; if the user
        // deleted "@Amy", the text goes out as a plain room message.
        if (mentionUserId.isNotEmpty() && text.contains(mentionText)) {
            val bean = LiveMessageBean()
            bean.messageType = -6
            bean.eit = mentionUserId
            bean.userId = UserInfoManager.loadUserId()
            bean.nickName = UserInfoManager.loadNickName()
            bean.avatarUrl = UserInfoManager.loadAvatarUrl()
            bean.sex = UserInfoManager.loadSex()
            bean.age = UserInfoManager.loadAge()
            getLiveViewModel().sendAtMessage(getChatRoomId(), text, bean)
        } else {
            getLiveViewModel().sendRoomMessage(getChatRoomId(), text)
        }
        // The mention is cleared after every send, so it applies to one message only.
        mentionText = ""
        mentionUserId = ""
        mBinding.etInput.setText("")
        KeyboardUtils.hideSoftInput(mBinding.etInput)
        ViewUtils.gone(mBinding.messageInputContainer)
    }

    override fun onChatMessage(textBean: LiveChatBean) {
        // Lines tagged with another chat room are dropped; lines without a chat room id are kept.
        if (textBean.chatroomId.isNotEmpty() && textBean.chatroomId != getChatRoomId()) return
        mBinding.liveChatView.addMessage(textBean)
        // A type -5 line during a PK polls the score at once instead of waiting up to ten seconds.
        if (textBean.messageType == -5 && pkRunning) loadPk()
    }

    override fun addChatMessage(bean: LiveChatBean?) {
        bean?.let { mBinding.liveChatView.addMessage(it) }
    }

    override fun playEnterAnim(enterAnimBean: EnterAnimBean) {
        // Scale mode "1" plays in the big view, anything else in the small one.
        val view = if (enterAnimBean.scaleMode == "1") mBinding.enterAnimBigView else mBinding.enterAnimSmallView
        view.setFinishListener(object : EnterAnimView.OnFinishListener {
            override fun onFinish() {
                // The head of enterAnimQueue stands for the animation now playing, so it is
                // removed on finish before the next one is started.
                if (enterAnimQueue.isNotEmpty()) enterAnimQueue.removeAt(0)
                showNextEnterAnim()
            }
        })
        view.enqueue(enterAnimBean)
    }

    private fun showUserInfoDialog(userInfo: ShortUserInfo) {
        val dialog = AlertDialog.Builder(this)
            .setContentView(R.layout.dialog_live_room_user_info)
            .setText(R.id.tvUserName, FlagUtils.getDisplayName(userInfo.mysteryMan, userInfo.nickName))
            .setOnClickListener(R.id.tvEit) { _, d ->
                d.dismiss()
                // The mention text is "@" plus the nickname; sendInputMessage later looks for
                // exactly this text.
                mentionText = "@" + userInfo.nickName
                mentionUserId = userInfo.userId
                showInputPanel()
                mBinding.etInput.setText(mentionText)
                mBinding.etInput.setSelection(mentionText.length)
            }
            .setOnClickListener(R.id.tvSendGift) { _, d ->
                d.dismiss()
                showGiftPanel(userInfo)
            }
            .setOnClickListener(R.id.ivReport) { _, d ->
                d.dismiss()
                ReportActivity.start(this, userInfo.userId, 0, userInfo.mysteryMan)
            }
            .setOnClickListener(R.id.ivDialogBlack) { _, d ->
                d.dismiss()
                // Blocking is offered only for other users.
                if (userInfo.userId != UserInfoManager.loadUserId()) {
                    dialogHelper = DialogHelper
                    DialogHelper.showConfirmDialog(this, content = getString(R.string.text_sure_add_to_black_list),
                        title = getString(R.string.title_add_black_tip)) { getLiveViewModel().blockUser(userInfo.userId) }
                }
            }
            .setOnClickListener(R.id.tvKickOut) { _, d ->
                d.dismiss()
                // Checked again here even though the button is hidden for non-owners, and the
                // owner cannot kick themselves.
                if (isRoomOwner() && userInfo.userId != UserInfoManager.loadUserId()) {
                    getLiveViewModel().kickOutUser(getRoomType(), getRoomId(), userInfo.userId, "1", userInfo.position)
                }
            }
            .setCancelable(true)
            .fullWidth()
            .create()
        dialog.getView<TextView>(R.id.tvDeclare).text = userInfo.signature.ifEmpty { "暂无签名!" }
        dialog.getView<View>(R.id.tvKickOut).visibility = if (isRoomOwner()) View.VISIBLE else View.GONE
        dialog.show()
    }

    // ---- leaving ---------------------------------------------------------------------------------

    fun showExitConfirmDialog() {
        // Read once, so the dialog text and the action always agree.
        val owner = isRoomOwner()
        DialogHelper.showConfirmDialog(
            this,
            content = if (owner) "是否结束约会？" else "是否退出房间？",
            title = if (owner) "结束约会" else "退出房间"
        ) {
            // The owner closes the room; a viewer leaves their seat if they hold one. Stopping the
            // stream, the exit hook and closing the page then run in that order for both.
            if (owner) getLiveViewModel().requestCloseRoom(getRoomName())
            else seatUser(UserInfoManager.loadUserId())?.let { getLiveViewModel().leaveSeat(getRoomId(), it.position) }
            stopLiveStream()
            onExitRoomConfirmed()
            finishPage()
        }
    }

    override fun onBackPressed() {
        // Back first closes an open chat input and only then asks about leaving.
        if (mBinding.messageInputContainer.visibility == View.VISIBLE) {
            ViewUtils.gone(mBinding.messageInputContainer)
            return
        }
        showExitConfirmDialog()
    }

    override fun onDestroy() {
        // The timer is cancelled first so that no tick polls or touches the views after destroy;
        // super.onDestroy runs last.
        pkTimer?.cancel()
        roomListener?.let { IMManager.getInstance().unRegisterOnRoomListener(it) }
        dialogHelper?.release()
        DeviceManager.getInstance().clear()
        getPagHelper().onDestroy()
        super.onDestroy()
    }
}
