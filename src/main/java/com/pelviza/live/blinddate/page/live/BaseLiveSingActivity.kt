/*
 * Runs a song (KTV) room. Seats are rebuilt from the room info and from seat reloads; they are
 * laid out once in the sing view and then refreshed, and seat and rank-header callbacks go to
 * cards, gift panels, seat operations and web pages. The song queue flows through the gift view
 * model: a chosenSongList reply lands in onSongsLoaded, which stores the queue and the song being
 * sung, updates the lyrics panel and may offer this user their turn, while singOperate results
 * land in onSongOperated, which plays or stops the local song and reloads. After an operation's
 * reload, or when the choose-song dialog closes, an EVENT_KTV_SONG chat-room message is sent, and
 * onSongEvent reloads the queue on each device that receives it. Playback uses the LiveMusicPlayer
 * made in startMusic: the preload callback opens the song, and progress callbacks move the lyrics.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.effective.android.panel.PanelSwitchHelper
import com.google.gson.JsonParser
import com.gyf.immersionbar.ImmersionBar
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveSingBinding
import com.pelviza.live.blinddate.entity.LivePositionBean
import com.pelviza.live.blinddate.entity.im.PayloadKtvSongBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.ktv.ChosenSongItem
import com.pelviza.live.blinddate.entity.ktv.ChosenSongListBean
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.blinddate.entity.ktv.MusicChartEntity
import com.pelviza.live.blinddate.entity.ktv.MusicEntity
import com.pelviza.live.blinddate.entity.ktv.SongOperateWrapper
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.ShortUserInfoAssembleHelper
import com.pelviza.live.blinddate.entity.live.ShortUserInfoDispatcher
import com.pelviza.live.blinddate.helper.gift.ViewModelGift
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import com.pelviza.live.blinddate.page.live.dialog.RoomHotRecRankDialog
import com.pelviza.live.blinddate.page.live.dialog.SongRoomOptionSettingDialog
import com.pelviza.live.blinddate.page.live.ktv.ChooseSongDialog
import com.pelviza.live.blinddate.page.live.ktv.dialog.MusicSettingDialog
import com.pelviza.live.blinddate.page.live.ktv.dialog.SongPlayListDialog
import com.pelviza.live.blinddate.page.live.seven.LiveGiftRankActivity
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.LrcControlView
import com.pelviza.live.blinddate.widget.dialog.ConfirmCancelDialog
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.LiveChatView
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.agora.rtc2.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AngelRankListener
import unnamed.ConversationLauncher
import unnamed.DeviceManager
import unnamed.DialogHelper
import unnamed.EnterAnimBean
import unnamed.FlagUtils
import unnamed.GiftEffectManager
import unnamed.H5UrlConfig
import unnamed.IMManager
import unnamed.ImMessageListener
import unnamed.LiveMusicPlayer
import unnamed.LiveRoomEnterHelper
import unnamed.Logger
import unnamed.MusicEventListener
import unnamed.RoomListener
import unnamed.RtcEngineHolder
import unnamed.RtcMusicManager
import unnamed.SeatClickListener
import unnamed.SingOperateType
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils
import unnamed.click
import java.io.File
import java.lang.ref.WeakReference
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The song (KTV) room: seven seats ("SING") or nine ("NINESING"), the owner on seat "0". Guests on
 * a seat choose songs for themselves or for each other ([ChooseSongDialog]); the chosen songs queue
 * up on the server ([SongPlayListDialog]), and a singer starts their song when it is their turn.
 * The singer's device plays the accompaniment through the music content center of the room's RTC
 * channel ([songManager]) and shows the lyrics panel ([LrcControlView]); the others see who sings
 * what. Whoever changes the queue tells the room with a chat-room event ([EVENT_KTV_SONG]), on
 * which every device reloads the queue.
 */
abstract class BaseLiveSingActivity : BaseLiveActivity(), SeatClickListener, AngelRankListener,
    LiveMusicPlayer.PlaybackCallback, MusicEventListener {

    /**
     * The static helpers act on the activity they are given, apart from openPkRoom, which goes
     * through the weak reference to the room on screen.
     */
    companion object {
        /** A chat-room event: the room's song queue or its song changed; payload: the song ([PayloadKtvSongBean]). */
        const val EVENT_KTV_SONG = 401

        /**
         * Set in initView and cleared in onDestroy only while it still points at the activity
         * being destroyed, so a newer room's reference survives an older room's destroy.
         */
        private var current: WeakReference<BaseLiveSingActivity>? = null

        /** Opens the room of [userId] (the other side of a two-room PK) from the song room on screen. */
        @JvmStatic
        fun openPkRoom(userId: String) {
            // Does nothing when no song room is alive or it has been collected.
            current?.get()?.openRoomOf(userId)
        }

        /** Closes the song room's panels and opens the message input (for an @ mention). */
        @JvmStatic
        fun onSingSessionEnd(activity: BaseLiveSingActivity) {
            activity.showInputPanel()
        }

        /** The microphone (recording) volume chosen in the music settings. */
        @JvmStatic
        fun setChatMessageLimit(activity: BaseLiveSingActivity, volume: Int) {
            // The volume is only stored: startMusic applies micVolume to a newly made player, and
            // the lyrics panel hands it to the settings dialog.
            activity.micVolume = volume
        }

        /** The voice effect chosen in the music settings. */
        @JvmStatic
        fun setPlayFlags(activity: BaseLiveSingActivity, playFlag: Int) {
            // Stored only; it reaches nothing but the music-settings dialog opened from the lyrics
            // panel.
            activity.audioEffect = playFlag
        }

        /** The accompaniment volume chosen in the music settings. */
        @JvmStatic
        fun setGiftMessageLimit(activity: BaseLiveSingActivity, volume: Int) {
            // Stored only; startMusic applies musicVolume as the playout volume when it makes the
            // player, and the settings dialog receives it.
            activity.musicVolume = volume
        }

        /** Whether the original vocals play along, as chosen in the music settings. */
        @JvmStatic
        fun setSongPlaying(activity: BaseLiveSingActivity, original: Boolean) {
            // Stored only; it is passed back to the music-settings dialog the next time it opens.
            activity.isOriginal = original
        }
    }

    lateinit var mBinding: ActivityBaseLiveSingBinding

    /** The song player on the room's RTC channel; null until the music content center is ready. */
    var songManager: LiveMusicPlayer? = null
    var dialogHelper: DialogHelper? = null

    /**
     * The initial music settings, in use until the companion setters change them.
     */
    private var micVolume = 100
    private var musicVolume = 50
    private var audioEffect = 33620224
    private var isOriginal = true

    /**
     * Made on first use and scoped to this activity through ViewModelProvider, so its LiveData
     * observed in initObserver outlives configuration changes.
     */
    private val giftViewModel by lazy { ViewModelProvider(this)[ViewModelGift::class.java] }
    private var roomListener: RoomListener? = null
    /**
     * The song-event listener is a second listener, registered with the room listener manager
     * rather than next to roomListener, and it is unregistered the same way in onDestroy.
     */
    private var songListener: ImMessageListener? = null
    /**
     * Built on the first showInputPanel and reused after that; back presses go to it first.
     */
    private var panelHelper: PanelSwitchHelper? = null
    /**
     * The layout counts as done only once it was made with a non-empty seat list.
     */
    private var seatsLaidOut = false

    /** The @ text put into the input and the user it names. */
    private var mentionText = ""
    private var mentionUserId = ""

    /** The room's song now, and the choose id of the queue entry this device last offered to start. */
    private var singingSong: ChosenSongItem? = null
    /**
     * The last loaded queue, read by offerTurn and findSongIndex.
     */
    private var queue: List<ChosenSongItem> = emptyList()
    /**
     * Stops offerTurn from asking twice about the same queue entry across reloads.
     */
    private var offeredChooseId = ""

    override fun createContentView(): Any {
        val binding = ActivityBaseLiveSingBinding.inflate(layoutInflater)
        mBinding = binding
        return binding.root
    }

    fun getBinding(): ActivityBaseLiveSingBinding = mBinding

    override fun configImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        immersionBar.statusBarDarkFont(false)
        immersionBar.keyboardEnable(true)
        return immersionBar
    }

    override fun initView() {
        // The weak reference becomes valid here, so openPkRoom finds this room only after
        // initView.
        current = WeakReference(this)
        setBannerViewPager(findViewById(R.id.sevenBannerViewPager))
        setIndicatorView(mBinding.indicatorView)
        setBottomBannerViewPager(findViewById(R.id.bottomBanner))
        // lrcPanelListener is a property initialised during construction, so it already exists
        // when initView runs.
        mBinding.lrcControlView.setOnLrcPanelClickListener(lrcPanelListener)
        mBinding.singView.setOnLiveSevenSeatItemViewClickListener(this)
        mBinding.singView.setOnSingAngelRankClickListener(this)
        ViewUtils.gone(mBinding.pannelLayout)
        // This room has no PK button; only the close button is shown.
        ViewUtils.gone(mBinding.bottomContainer.ivPk)
        ViewUtils.show(mBinding.bottomContainer.ivCloseLive)
    }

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
        mBinding.liveChatView.setRoomInfo(getRoomId(), getOwnerUid())
        mBinding.singView.setAngelBtnStatus(getOwnerUid())
        val isOwner = isRoomOwner()
        // The owner chooses from the queue and sees the apply list, guests choose for themselves
        // and see the apply entry; the lyrics panel starts as Owner or Listener.
        if (isOwner) {
            ViewUtils.show(mBinding.llOwnerChoose)
            ViewUtils.gone(mBinding.llGuestChoose)
            ViewUtils.show(mBinding.llOwnerApplyList)
            ViewUtils.gone(mBinding.llGuestApplyEnter)
        } else {
            ViewUtils.gone(mBinding.llOwnerChoose)
            ViewUtils.show(mBinding.llGuestChoose)
            ViewUtils.gone(mBinding.llOwnerApplyList)
            ViewUtils.show(mBinding.llGuestApplyEnter)
        }
        mBinding.lrcControlView.setRole(if (isOwner) LrcControlView.Role.Owner else LrcControlView.Role.Listener)
    }

    override fun initListener() {
        mBinding.bottomContainer.ivCloseLive.click { showExitConfirmDialog() }
        mBinding.bottomContainer.tvChat.click { showInputPanel() }
        // The gift button picks its receiver in onSendGiftClick.
        mBinding.bottomContainer.ivGift.click { onSendGiftClick() }
        mBinding.bottomContainer.ivShare.click { getLiveViewModel().shareRoom(getRoomId()) }
        mBinding.tvSendMessage.click { sendInputMessage() }
        mBinding.llOwnerChoose.click { openSongList() }
        mBinding.llGuestChoose.click { chooseSongForSelf() }
        mBinding.containerDayStar.click {
            // The day-star entry opens nothing while its URL is empty.
            if (getDayStarUrl().isNotEmpty()) WebViewActivity.launch(this, getDayStarUrl(), dayStarName)
        }
        // a song chosen in the song pages changes the queue: reload it and tell the room
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                // Runs whenever a ChooseSongDialog view is destroyed, even if no song was chosen;
                // the false flag limits this to fragments of the activity's own manager.
                if (f is ChooseSongDialog && !isFinishing) onSongQueueChanged()
            }
        }, false)
        mBinding.liveChatView.setOnLiveChatViewClickListener(object : LiveChatView.OnLiveChatViewClickListener {
            override fun onMessageClick(liveChatBean: LiveChatBean) = onChatLineClick(liveChatBean)
            override fun onSystemMessageClick(liveChatBean: LiveChatBean) {}
            override fun onUserClick(liveChatBean: LiveChatBean) {
                if (liveChatBean.userId.isNotEmpty()) {
                    getLiveViewModel().requestUserCard(ShortUserInfoDispatcher.DISPATCH_SHOW_USER_INFO_DIALOG, liveChatBean.userId, getRoomId())
                }
            }
        })
    }

    override fun initObserver() {
        getLiveViewModel().getLivePosition().observe(this) { onSeatsLoaded(it) }
        getLiveViewModel().getLocalChatInput().observe(this) { showOwnMessage(it) }
        getLiveViewModel().getEitChatMessage().observe(this) { bean ->
            LiveChatBean.assembleLocalInsertEitChatMessage(bean)?.let { mBinding.liveChatView.addMessage(it) }
        }
        getLiveViewModel().getShortUserInfoDispatcher().observe(this) {
            if (it.dispatcher == ShortUserInfoDispatcher.DISPATCH_SHOW_USER_INFO_DIALOG) showUserInfoDialog(it.shortUserInfo)
        }
        getLiveViewModel().getToastMessage().observe(this) { ToastUtils2.show(it) }
        // Only a true result shows the success toast; a false one stays silent here.
        getLiveViewModel().getOperationResult().observe(this) { if (it) ToastUtils2.show("操作成功!") }
        getLiveViewModel().getTopThreeAdore().observe(this) {
            mBinding.singView.setAngelRankInfo(it)
            mBinding.singView.updateAngelCrown(it.hasCrown, it.list)
        }
        getLiveViewModel().getHotRankList().observe(this) { mBinding.singView.setHotRecommendRankData(it) }
        // Queue replies and song-operation results both arrive through the gift view model.
        giftViewModel.chosenSongListLiveData.observe(this) { onSongsLoaded(it) }
        giftViewModel.singOperateLiveData.observe(this) { onSongOperated(it) }
    }

    override fun setupLiveData() {
        // Anchor entries with an empty userId are empty seats and are skipped.
        val room = getRoomInfo() ?: return
        getSeatUsers().clear()
        room.anchorList.forEach {
            if (it.userId.isNotEmpty()) getSeatUsers().add(ShortUserInfoAssembleHelper.assembleLiveAnchor(it, getOwnerUid()))
        }
        refreshSeatViews()
    }

    override fun onEnterRoom() {
        // Two listeners are registered, room events and song events; startMusic runs before the
        // first queue load.
        roomListener = RoomListener(this).also { IMManager.getInstance().registerOnRoomListener(it) }
        songListener = ImMessageListener { onSongEvent(it) }.also {
            IMManager.getInstance().roomListenerManager.registerOnRoomListener(it)
        }
        startMusic()
        getLiveViewModel().requestRoomDetail(getRoomId())
        getLiveViewModel().requestHotRecommend(getRoomId())
        loadSongs()
        val welcome = getRoomInfo()?.roomWelcome ?: ""
        if (welcome.isNotEmpty()) mBinding.liveChatView.showWelcome(getOwnerNickName(), welcome)
        refreshSeatViews()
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

    private fun onSeatsLoaded(bean: LivePositionBean) {
        // An empty anchor list is ignored, so a reply without seats keeps the current seats.
        if (bean.anchorList.isEmpty()) return
        getSeatUsers().clear()
        bean.anchorList.forEach {
            if (it.userId.isNotEmpty()) getSeatUsers().add(ShortUserInfoAssembleHelper.assembleLiveAnchor(it, getOwnerUid()))
        }
        refreshSeatViews()
    }

    /** Lays the seats out from [getSeatUsers]; the user on a seat shows the local camera and publishes. */
    private fun refreshSeatViews() {
        // For example, if the first call comes with no seats, setSeatLayout runs and the flag
        // stays false; the next call with three seats lays out again and sets it true, after which
        // only refreshSeats runs.
        if (!seatsLaidOut) {
            mBinding.singView.setSeatLayout(getRoomType(), getOwnerUid(), getSeatUsers(), true)
            seatsLaidOut = getSeatUsers().isNotEmpty()
        }
        mBinding.singView.refreshSeats(getSeatUsers(), getOwnerUid())
        // The user's own seat entry, or null when not seated.
        val me = getSeatUsers().firstOrNull { it.userId == UserInfoManager.loadUserId() }
        // Read before setOnSeat, so the change from seated to not seated can be handled below.
        val wasOnSeat = isOnSeat()
        setOnSeat(me != null)
        // Only a guest's apply entry follows the seat state; the owner's stays hidden.
        if (!isRoomOwner()) if (me != null) ViewUtils.gone(mBinding.llGuestApplyEnter) else ViewUtils.show(mBinding.llGuestApplyEnter)
        if (me != null) {
            mBinding.singView.refreshSeatView(me, getOwnerUid(), true)
            // A userId that is not numeric is shown with uid 0.
            mBinding.singView.showSeatVideo(me.position, me.userId.toIntOrNull() ?: 0)
            // The player becomes a broadcaster only when it already exists; a seat taken before
            // startMusic made it does not change its role.
            songManager?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        } else if (wasOnSeat) {
            mBinding.singView.removeUserSeat(UserInfoManager.loadUserId())
            RtcEngineHolder.stopPublishStream()
        }
    }

    override fun sendRoseGift(seatShortUserInfo: ShortUserInfo) {
        showGiftPanel(seatShortUserInfo)
    }

    override fun onGiftRankClick(seatShortUserInfo: ShortUserInfo) {
        LiveGiftRankActivity.start(this, seatShortUserInfo.userId,
            FlagUtils.getDisplayName(seatShortUserInfo.mysteryMan, seatShortUserInfo.nickName), getRoomName())
    }

    override fun onInfoContainerClick(userInfo: ShortUserInfo) = onSeatClick(userInfo)

    /** One's own seat shows its own card; another person's shows that person's card from the server, as the chat head does. */
    override fun onSeatClick(seatShortUserInfo: ShortUserInfo) {
        // One's own seat opens the card built locally from the seat entry; another person's is
        // requested with 2 and the room name.
        if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) showUserInfoDialog(seatShortUserInfo)
        else getLiveViewModel().showUserInfo(2, seatShortUserInfo.userId, getRoomName())
    }

    override fun onEarnInfoClick(userInfo: ShortUserInfo) {
        onGiftRankClick(userInfo)
    }

    override fun onStopLiveClick(userInfo: ShortUserInfo) {
        // One's own seat asks before leaving it; the owner frees anyone else's seat with operation
        // 2; other taps do nothing.
        if (userInfo.userId == UserInfoManager.loadUserId()) {
            DialogHelper.showConfirmDialog(this, content = "确定要下麦吗？", title = "下麦") {
                getLiveViewModel().leaveSeat(getRoomId(), userInfo.position)
            }
        } else if (isRoomOwner()) {
            getLiveViewModel().operateSeat(2, userInfo.userId, getRoomId())
        }
    }

    override fun onCameraToggle(isOpen: Boolean) {
        setLocalVideoEnabled(isOpen)
    }

    override fun onMicrophoneClick(userInfo: ShortUserInfo) {
        // Only the user's own seat toggles the microphone, and seat state and icon change only
        // when RtcEngineHolder reports success.
        if (userInfo.userId != UserInfoManager.loadUserId()) return
        val mute = !userInfo.muteMicrophone
        if (RtcEngineHolder.muteLocalAudio(mute)) {
            userInfo.muteMicrophone = mute
            getMuteStateMap()[userInfo.userId] = mute
            mBinding.singView.refreshSeatView(userInfo, getOwnerUid(), false)
        }
    }

    override fun onChooseSong(userInfo: ShortUserInfo) {
        // The dialog opens with the seat user as the one the song is chosen for.
        ChooseSongDialog.newInstance(getRoomName(), "", userInfo.userId).show(supportFragmentManager)
    }

    /** The owner tapped an empty seat: users to invite to it. */
    override fun onSeatInviteClick(position: String) {
        RomMemberManagerActivity.start(this, getRoomName(), getRoomType(), position, "-1")
    }

    override fun onEmptySeatClick(position: String) {
        // A seated user cannot apply for a second seat.
        if (isOnSeat()) ToastUtils2.show("您已在麦上") else getLiveViewModel().applySeat(getRoomId(), position)
    }

    override fun onRoomApplyChanged(changedBean: PayloadRoomApplyBlind) {
        getLiveViewModel().requestRoomDetail(getRoomId())
    }

    /**
     * Unlike the dating room, a closed song room stops the song and closes the page.
     */
    override fun onRoomClosed() {
        ToastUtils2.show("直播已结束")
        stopSong()
        finishPage()
    }

    // ---- rank header -----------------------------------------------------------------------------

    override fun onAngelRankClick() {
        WebViewActivity.launch(this, H5UrlConfig.getRankUrl(), "魅力榜")
    }

    override fun onUpgradeClick() {
        // Requests the crown for this room id.
        getLiveViewModel().requestCrown(getRoomId())
    }

    override fun onSingRankClick() {
        WebViewActivity.launch(this, H5UrlConfig.getAngelRuleUrl(), "规则")
    }

    override fun onOnlineMoreClick() {
        LiveRoomOnlineMemberActivity.show(this, getRoomName(), getRoomId(), getOwnerUid())
    }

    override fun onHotRecRankClick() {
        RoomHotRecRankDialog.newInstance(getRoomName()).show(supportFragmentManager)
    }

    override fun onGiftRankItemClick(userId: String) {
        getLiveViewModel().requestUserCard(ShortUserInfoDispatcher.DISPATCH_SHOW_USER_INFO_DIALOG, userId, getRoomId())
    }

    // ---- chat ------------------------------------------------------------------------------------

    /** Shows the message input with the keyboard. */
    fun showInputPanel() {
        // The container is shown before the helper is built; on first use the helper's listener is
        // given one callback object each for the panel, keyboard and none states.
        ViewUtils.show(mBinding.pannelLayout)
        if (panelHelper == null) {
            panelHelper = PanelSwitchHelper.Builder(this)
                .addPanelChangeListener {
                    onPanel(PanelGameModeCallback(this@BaseLiveSingActivity))
                    onKeyboard(SingGameModeIconUpdater(this@BaseLiveSingActivity))
                    onNone(PanelRefresher(this@BaseLiveSingActivity))
                }
                .logTrack(false)
                .build(false)
        }
        panelHelper?.toKeyboardState()
        mBinding.etInput.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.etInput)
    }

    /**
     * Stores the text that sendInputMessage looks for; it pairs with setSelectedTag, which stores
     * the user id.
     */
    fun setPendingUserId(text: String) {
        mentionText = text
    }

    fun setSelectedTag(userId: String) {
        mentionUserId = userId
    }

    /**
     * The helper stored here is released in onDestroy.
     */
    fun setMediaHelper(helper: DialogHelper) {
        dialogHelper = helper
    }

    private fun sendInputMessage() {
        val text = mBinding.etInput.text.toString().trim()
        if (text.isEmpty()) return
        if (isPatrolMode()) {
            ToastUtils2.show("巡查模式下不能发言")
            return
        }
        // An empty mentionText would always be found, since every string contains "", so the extra
        // check keeps a lone user id from turning a plain message into an @ message.
        if (mentionUserId.isNotEmpty() && mentionText.isNotEmpty() && text.contains(mentionText)) {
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
        // The mention is cleared after each send, so it covers one message.
        mentionText = ""
        mentionUserId = ""
        mBinding.etInput.setText("")
        KeyboardUtils.hideSoftInput(mBinding.etInput)
        // The panel helper's state is reset instead of hiding the container, so the helper stays
        // in step with the keyboard.
        panelHelper?.resetState()
    }

    private fun showOwnMessage(text: String) {
        LiveChatBean.assembleLocalInsertNormalChatMessage(-4, text, getChatRoomId())?.let { mBinding.liveChatView.addMessage(it) }
    }

    override fun onChatMessage(textBean: LiveChatBean) {
        // Lines tagged with another chat room are dropped; lines without a chat room id are kept.
        if (textBean.chatroomId.isNotEmpty() && textBean.chatroomId != getChatRoomId()) return
        mBinding.liveChatView.addMessage(textBean)
        // Only the first matching branch runs: -3 plays an entrance effect, -13 updates seat game
        // data, and -5 plays an effect only for the "SPECIAL" gift play type.
        when {
            textBean.messageType == -3 -> showComingEffects(textBean)
            textBean.messageType == -13 -> mBinding.singView.setupSeatGameData(textBean)
            textBean.messageType == -5 && textBean.giftPlayType == "SPECIAL" -> showGiftEffect(textBean)
        }
    }

    override fun addChatMessage(bean: LiveChatBean?) {
        bean?.let { mBinding.liveChatView.addMessage(it) }
    }

    private fun onSendGiftClick() {
        // Prefers the owner's seat entry and otherwise takes the first seated user; with nobody
        // seated the panel does not open.
        val receiver = getSeatUsers().firstOrNull { it.userId == getOwnerUid() } ?: getSeatUsers().firstOrNull()
        if (receiver == null) {
            ToastUtils2.show("麦上暂无用户")
            return
        }
        showGiftPanel(receiver)
    }

    private fun showUserInfoDialog(userInfo: ShortUserInfo) {
        val name = FlagUtils.getDisplayName(userInfo.mysteryMan, userInfo.nickName)
        val dialog = AlertDialog.Builder(this)
            .setContentView(R.layout.dialog_live_room_user_info)
            .setText(R.id.tvUserName, name)
            .setText(R.id.tvGuardName, userInfo.guardianNickName.ifEmpty { "虚位以待" })
            .setText(R.id.tvLoverName, userInfo.loverNickName.ifEmpty { "虚位以待" })
            .setText(R.id.tvAuctionName, userInfo.auctionRelation.ifEmpty { getString(R.string.text_empty_positon) })
            .setOnClickListener(R.id.tvEit, MentionUserAction(userInfo, this))
            .setOnClickListener(R.id.ivDialogBlack, BlackListConfirmAction(userInfo, this))
            .setOnClickListener(R.id.tvSendGift) { _, d ->
                d.dismiss()
                showGiftPanel(userInfo)
            }
            .setText(R.id.tvSend, if (userInfo.isFriend == "1") "发消息" else "送礼物加好友")
            .setOnClickListener(R.id.tvSend) { _, d ->
                d.dismiss()
                if (userInfo.isFriend == "1") ConversationLauncher.openPrivateConversation(this, userInfo.userId, userInfo.nickName)
                else addFriend(userInfo)
            }
            .setOnClickListener(R.id.ivReport) { _, d ->
                d.dismiss()
                ReportActivity.start(this, userInfo.userId, 0, userInfo.mysteryMan)
            }
            .setOnClickListener(R.id.tvKickOut) { _, d ->
                d.dismiss()
                if (isRoomOwner() && userInfo.userId != UserInfoManager.loadUserId()) {
                    getLiveViewModel().kickOutUser(getRoomType(), getRoomId(), userInfo.userId, "1", userInfo.position)
                }
            }
            .setCancelable(true)
            .fullWidth()
            .create()
        dialog.getView<TextView>(R.id.tvDeclare).text = userInfo.signature.ifEmpty { "暂无签名!" }
        dialog.getView<SexAgeView>(R.id.sexAgeView).setSexAge(userInfo.sex, userInfo.age)
        dialog.getView<CityView>(R.id.cityView).setCity(userInfo.city)
        dialog.getView<View>(R.id.tvKickOut).visibility = if (isRoomOwner()) View.VISIBLE else View.GONE
        // One's own card offers no report, block, kick, mention or send, as in the other rooms.
        if (userInfo.userId == UserInfoManager.loadUserId()) {
            // The separator lines are hidden together with the buttons they divide.
            for (id in intArrayOf(R.id.ivReport, R.id.ivDialogBlack, R.id.tvKickOut, R.id.tvEit, R.id.line1, R.id.line2, R.id.tvSend)) ViewUtils.gone(dialog.getView(id))
        }
        dialog.show()
    }

    // ---- effects ---------------------------------------------------------------------------------

    override fun playEnterAnim(enterAnimBean: EnterAnimBean) {
        // Scale mode "1" plays in the big view; the queue head is removed when an animation
        // finishes, then the next one starts.
        val view = if (enterAnimBean.scaleMode == "1") mBinding.enterSevenAnimBigView else mBinding.enterSevenAnimView
        view.setFinishListener(object : EnterAnimView.OnFinishListener {
            override fun onFinish() {
                if (enterAnimQueue.isNotEmpty()) enterAnimQueue.removeAt(0)
                showNextEnterAnim()
            }
        })
        view.enqueue(enterAnimBean)
    }

    /** The entrance effect of a user who came in (a welcome line, type -3). */
    private fun showComingEffects(bean: LiveChatBean) {
        // Users marked mystery ("1") get no entrance effect.
        if (bean.mysteryMan == "1") return
        // The PAG URL wins over the other effect URL; with neither, or with no effect config known
        // for the URL, nothing plays.
        val url = bean.comingEffectsPagUrl.ifEmpty { bean.comingEffectsUrl }
        if (url.isEmpty()) return
        val config = GiftEffectManager.getInstance().findEffectConfig(url) ?: return
        GiftEffectManager.getInstance().loadEffect(url, SingGiftEffectCallback(bean, this, config), config)
    }

    private fun showGiftEffect(bean: LiveChatBean) {
        // The PAG URL wins; the loaded local file plays through the PAG helper together with the
        // gift's music URL.
        val url = bean.giftEffectsPag.ifEmpty { bean.giftEffects }
        if (url.isEmpty()) return
        GiftEffectManager.getInstance().loadEffect(url, object : GiftEffectManager.Callback {
            override fun onEffectLoaded(giftLocalEffect: String, effectConfigItem: Any?) {
                getPagHelper().playLocalFile(giftLocalEffect, bean.musicUrl)
            }
        })
    }

    // ---- songs -----------------------------------------------------------------------------------

    private fun openSongList() {
        SongPlayListDialog.newInstance(getRoomName(), getRoomType(), getOwnerUid()).show(supportFragmentManager)
    }

    private fun chooseSongForSelf() {
        // Only seated users may choose songs for themselves.
        if (!isOnSeat()) {
            ToastUtils2.show("上麦后才能点歌")
            return
        }
        ChooseSongDialog.newInstance(getRoomName(), "", UserInfoManager.loadUserId()).show(supportFragmentManager)
    }

    private fun loadSongs() {
        giftViewModel.chosenSongList(getRoomName())
    }

    /** Makes the song player on the room's channel once the music content center is ready. */
    private fun startMusic() {
        // The room token falls back to "" when there is no room info. The callback lets the music
        // centre's post… methods reach this activity, and the player is made only when both the
        // player and the content centre exist and none was made before.
        val musicManager = RtcMusicManager.getInstance(this)
        musicManager.initialize(RtcEngineHolder.getRtcEngine(), UserInfoManager.loadUserId(), getRoomInfo()?.roomToken ?: "")
        musicManager.addCallback(this)
        val player = musicManager.musicPlayer
        val center = musicManager.contentCenter
        if (player != null && center != null && songManager == null) {
            songManager = LiveMusicPlayer(this, RtcEngineHolder.getRtcEngine(), player, center).also {
                it.setCallback(this)
                it.setRecordingVolume(micVolume)
                it.setPlayoutVolume(musicVolume)
            }
        }
    }

    /** A queued song was chosen or dropped on this device: the room reloads its queue. */
    fun onSongQueueChanged() {
        // Announces the song now being sung (or a "no song" payload when singingSong is null)
        // before reloading locally.
        announceSong(singingSong)
        loadSongs()
    }

    /** A song operation of this device succeeded (here or in the song dialogs). */
    fun onSongOperated(operate: SongOperateWrapper) {
        // STARTSING plays and ENDSING stops only on the device whose user is the singer; any
        // operation then reloads the queue.
        when (operate.singOperate) {
            SingOperateType.STARTSING.value -> {
                val music = operate.liveMemberMusicEntity
                if (operate.singerUserId == UserInfoManager.loadUserId() && music != null) playSong(music)
            }
            SingOperateType.ENDSING.value -> if (operate.singerUserId == UserInfoManager.loadUserId()) stopSong()
        }
        loadSongs()
        // The flag is read in onSongsLoaded, so the announcement carries the song from the
        // reloaded queue.
        announceAfterReload = true
    }

    private var announceAfterReload = false

    private fun onSongsLoaded(bean: ChosenSongListBean) {
        queue = bean.songList
        // Falls back to the list size; for example, an empty totalNum with 4 songs listed shows
        // "4".
        mBinding.lrcControlView.setHadChosenSongNum(bean.totalNum.ifEmpty { bean.songList.size.toString() })
        // A singing song with an empty chooseId counts as none.
        val song = bean.singingSong.takeIf { it.chooseId.isNotEmpty() }
        // Changes are judged by chooseId: "a" followed by none, or "a" followed by "b", is a
        // change; none followed by none is not.
        val changed = song?.chooseId != singingSong?.chooseId
        singingSong = song
        if (announceAfterReload) {
            announceAfterReload = false
            announceSong(song)
        }
        showSinging(song, changed)
        // Runs after singingSong and queue are updated, since offerTurn reads both.
        offerTurn()
    }

    private fun showSinging(song: ChosenSongItem?, changed: Boolean) {
        val lrc = mBinding.lrcControlView
        val me = UserInfoManager.loadUserId()
        // When the song ends the player stops and the panel resets once; later reloads with no
        // song do nothing.
        if (song == null) {
            if (changed) {
                stopSong()
                lrc.resetState()
                lrc.setRole(if (isRoomOwner()) LrcControlView.Role.Owner else LrcControlView.Role.Listener)
            }
            return
        }
        // The same song as before leaves the panel alone, so repeated reloads do not restart the
        // lyrics.
        if (!changed) return
        lrc.binding.lrcView.reset()
        // A numeric song code asks the content centre for lyrics, which come back through
        // postLyric.
        song.songCode.toLongOrNull()?.let { RtcMusicManager.getInstance(this).contentCenter?.getLyric(it, 0) }
        lrc.setSong(toPayload(song))
        lrc.setRole(
            when {
                // The owner keeps the Owner role even while singing; only other singers get
                // Singer.
                isRoomOwner() -> LrcControlView.Role.Owner
                song.singerUserId == me -> LrcControlView.Role.Singer
                else -> LrcControlView.Role.Listener
            }
        )
        // another's song shows as sung; this user's own song once it plays (it may have started while the panel still had the listener's role)
        if (song.singerUserId != me || LiveMusicPlayer.getPlayState() == LiveMusicPlayer.PlayState.Started) lrc.updatePlaybackState()
    }

    /** When nothing is sung and this user's song heads the queue, asks whether to start it now. */
    private fun offerTurn() {
        // For example, with no song sung and a queue headed by this user's entry "c7" that was not
        // offered yet, the dialog shows once and offeredChooseId becomes "c7"; another user's
        // entry at the head, or a song in progress, shows nothing.
        if (singingSong != null) return
        val head = queue.firstOrNull() ?: return
        if (head.singerUserId != UserInfoManager.loadUserId() || head.chooseId == offeredChooseId) return
        offeredChooseId = head.chooseId
        val dialog = ConfirmCancelDialog.newInstance("轮到您演唱了，现在开始吗？", "稍后", "开始演唱")
        dialog.setOnQuickDialogClickListener(ConfirmCancelCallback(this))
        dialog.show(supportFragmentManager)
    }

    /** Starts this user's first song in the queue. */
    fun findSongIndex() {
        // Starts this user's first queued entry, which need not be the queue head; the result
        // returns through onSongOperated.
        val me = UserInfoManager.loadUserId()
        val index = queue.indexOfFirst { it.singerUserId == me }
        if (index < 0) {
            ToastUtils2.show("您还没有点歌")
            return
        }
        val item = queue[index]
        giftViewModel.singOperate(getRoomName(), item.songCode, SingOperateType.STARTSING, item.chooseId, item.singerUserId, toMusic(item))
    }

    /** Plays [music] as this user's song: preloads it, then [postPreload] opens and plays it. */
    private fun playSong(music: LiveMemberMusicEntity) {
        // The entity is completed with room and singer fields and made the current music before
        // the panel shows its pre-start state.
        music.roomName = getRoomName()
        music.roomId = getRoomId()
        music.customSingerUserId = UserInfoManager.loadUserId()
        DeviceManager.getInstance().setCurrentMusic(music)
        RtcMusicManager.getInstance(this).applyMemberEntity(music)
        mBinding.lrcControlView.setMusic(music)
        mBinding.lrcControlView.showPreStart()
        // Song code 0 (for example a code that toMusic could not parse) skips the preload, so the
        // panel waits in pre-start; with no player, the toast is shown.
        if (music.songCode != 0L) {
            songManager?.preloadSong(music) ?: ToastUtils2.show("伴奏暂不可用，请清唱")
        }
    }

    private fun stopSong() {
        // With no player nothing happens, and the current music is not cleared either; playback is
        // stopped only when a song is loaded.
        val manager = songManager ?: return
        if (manager.getSongInfo() != null) manager.stopPlayback()
        RtcMusicManager.getInstance(this).clearMemberEntity()
        DeviceManager.getInstance().setCurrentMusic(null)
    }

    /** Ends the song being sung (the singer, or the owner for anyone). */
    private fun endSong() {
        // Only the singer or the owner may end the song. When the owner ends another user's song,
        // the owner's onSongOperated does not stop anything, and the singer's device stops the
        // song when its reload finds no song sung.
        val song = singingSong ?: return
        val me = UserInfoManager.loadUserId()
        if (song.singerUserId != me && !isRoomOwner()) return
        giftViewModel.singOperate(getRoomName(), song.songCode, SingOperateType.ENDSING, song.chooseId, song.singerUserId, toMusic(song))
    }

    private fun announceSong(song: ChosenSongItem?) {
        // With no song sung the payload carries only the room name and the operator. Send errors
        // are logged, and the subscription is kept in compositeDisposable.
        val payload = song?.let { toPayload(it) } ?: PayloadKtvSongBean(roomName = getRoomName(), operateUserId = UserInfoManager.loadUserId())
        compositeDisposable.add(
            IMManager.getInstance().sendChatRoomMessage(getChatRoomId(), RoomListener.eventJson(EVENT_KTV_SONG, payload))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { Logger.error(logTag, it) })
        )
    }

    private fun onSongEvent(message: io.rong.imlib.model.Message) {
        // Messages for other chat rooms and non-text contents are ignored.
        if (message.targetId != getChatRoomId()) return
        val content = message.content as? io.rong.message.TextMessage ?: return
        // Text that is not a JSON object, or has no numeric eventId, yields null and is ignored.
        val eventId = try {
            JsonParser.parseString(content.content).asJsonObject.get("eventId")?.asInt
        } catch (e: Exception) {
            null
        }
        // The listener may be called off the main thread, so the reload is posted to the UI thread
        // and skipped while finishing.
        if (eventId == EVENT_KTV_SONG) runOnUiThread { if (!isFinishing) loadSongs() }
    }

    private fun toPayload(song: ChosenSongItem) = PayloadKtvSongBean(
        operateUserId = UserInfoManager.loadUserId(),
        chooseId = song.chooseId,
        chooserAvatarUrl = song.chooserAvatarUrl,
        chooserNickName = song.chooserNickName,
        roomName = getRoomName(),
        singerAvatarUr = song.singerAvatarUr,
        singerName = song.singerName,
        singerUserId = song.singerUserId,
        songCode = song.songCode,
        songName = song.songName,
        singerMysteryMan = song.singerMysteryMan,
        chooserMysteryMan = song.chooserMysteryMan
    )

    /**
     * A song code that is not numeric becomes 0, which playSong takes as "do not preload".
     */
    private fun toMusic(item: ChosenSongItem) = LiveMemberMusicEntity(
        songName = item.songName,
        songCode = item.songCode.toLongOrNull() ?: 0L,
        songType = item.songType,
        singerMysteryMan = item.singerMysteryMan,
        customSingerAvatarUrl = item.singerAvatarUr,
        customSingerNickName = item.singerName,
        customSingerUserId = item.singerUserId,
        chooseId = item.chooseId,
        roomName = getRoomName()
    )

    /**
     * The lyrics panel's buttons: the owner's options, stopping the song, the music settings and
     * (its song-list entry, reported as [LrcControlView.PanelClickListener.onPause]) the queue.
     */
    private val lrcPanelListener = object : LrcControlView.PanelClickListener {
        // Only the owner opens the room's song options.
        override fun onTogglePlay() {
            if (isRoomOwner()) SongRoomOptionSettingDialog.newInstance(getRoomName(), getRoomType()).show(supportFragmentManager)
        }

        override fun onNextSong() {
            // Asks before calling endSong, which itself allows only the singer or the owner.
            DialogHelper.showConfirmDialog(this@BaseLiveSingActivity, content = "确定结束当前演唱吗？", title = "切歌") { endSong() }
        }

        override fun onRestart() {
            // Opens the settings with the current values and the current music from DeviceManager.
            MusicSettingDialog().showWithSettings(supportFragmentManager, isOriginal, micVolume, musicVolume, audioEffect,
                DeviceManager.getInstance().getCurrentMusic(), MusicSettingCallback(this@BaseLiveSingActivity))
        }

        override fun onPause() {
            openSongList()
        }
    }

    // song player: the singer's lyrics follow the song's position
    override fun onProgress(ptsMs: Long) {
        // The lyrics follow the player's position in milliseconds.
        mBinding.lrcControlView.binding.lrcView.updateTime(ptsMs)
    }

    override fun onDurationReady(totalDurationMs: Long) {
        mBinding.lrcControlView.binding.lrcView.setTotalDuration(totalDurationMs)
    }
    /**
     * Loop completion, pause and stop need no action here.
     */
    override fun onLoopCompleted() {}
    override fun onErrorCallback(errorCode: Int) {
        // The player's error code is shown in the toast.
        ToastUtils2.show("歌曲播放失败($errorCode)")
    }

    override fun onStartedCallback() {
        // Moves the panel from pre-start to playing once the player really starts.
        mBinding.lrcControlView.updatePlaybackState()
    }

    override fun onPausedCallback() {}
    override fun onStoppedCallback() {}

    override fun onSingerChanged(singerUserId: String, chooseId: String) {
        // Only a change that concerns this user ends their song.
        if (singerUserId == UserInfoManager.loadUserId()) endSong()
    }

    override fun onReset() {
        // A reset reloads the queue from the server.
        loadSongs()
    }

    // music content center
    override fun postMusicCollection(requestId: String?, musics: ArrayList<MusicEntity>) {}
    /**
     * These music-centre callbacks are not used by this room.
     */
    override fun postCompleted() {}
    override fun postLyric(requestId: String?, lyricContent: String?) {
        // The value received is handled as a lyrics URL and downloaded by loadLyrics.
        loadLyrics(lyricContent)
    }

    override fun postMusicPlay(music: LiveMemberMusicEntity) {}
    override fun postProgress(total: Long, current: Long) {
        // Centre progress drives the lyrics the same way as player progress.
        onProgress(current)
    }
    override fun postMusicChanged(music: LiveMemberMusicEntity) {}
    override fun postMusicCharts(requestId: String?, musicCharts: ArrayList<MusicChartEntity>) {}

    override fun postPreload(code: Long, url: String?) {
        // The preload's URL is loaded as lyrics; the song opens only when the loaded song's singer
        // is this user.
        loadLyrics(url)
        val manager = songManager ?: return
        if (manager.getSongInfo()?.customSingerUserId == UserInfoManager.loadUserId()) manager.openSong(code)
    }

    /** Loads the lyrics at [url] (fetched off the main thread) into the lyrics panel. */
    private fun loadLyrics(url: String?) {
        // Each download overwrites the same cache file "lyric.lrc". A failed download yields null
        // and loads nothing, and a finishing activity skips the load.
        if (url.isNullOrEmpty()) return
        activityScope.launch {
            val file = withContext(Dispatchers.IO) {
                runCatching { File(cacheDir, "lyric.lrc").apply { URL(url).openStream().use { input -> outputStream().use { input.copyTo(it) } } } }.getOrNull()
            }
            if (file != null && !isFinishing) mBinding.lrcControlView.binding.lrcView.loadLrc(file)
        }
    }

    // ---- leaving ---------------------------------------------------------------------------------

    /** Looks up the live room of [userId] and enters it. */
    fun showExitConfirmDialog() {
        // Read once so that the dialog text and the action agree.
        val owner = isRoomOwner()
        DialogHelper.showConfirmDialog(
            this,
            content = if (owner) "是否关闭直播？" else "是否退出房间？",
            title = if (owner) "关闭直播" else "退出房间"
        ) {
            // A user singing their own song ends it on the server first, then playback stops
            // locally.
            if (singingSong?.singerUserId == UserInfoManager.loadUserId()) endSong()
            stopSong()
            // The owner closes the room; a seated guest leaves their seat. Stopping the stream,
            // the exit hook and closing the page follow for both.
            if (owner) getLiveViewModel().requestCloseRoom(getRoomName())
            else if (isOnSeat()) getSeatUsers().firstOrNull { it.userId == UserInfoManager.loadUserId() }?.let {
                getLiveViewModel().leaveSeat(getRoomId(), it.position)
            }
            stopLiveStream()
            onExitRoomConfirmed()
            finishPage()
        }
    }

    override fun onBackPressed() {
        // An open panel or keyboard takes the back press first.
        if (panelHelper?.hookSystemBackByPanelSwitcher() == true) return
        showExitConfirmDialog()
    }

    override fun onDestroy() {
        // Only the reference that points at this activity is cleared.
        if (current?.get() === this) current = null
        roomListener?.let { IMManager.getInstance().unRegisterOnRoomListener(it) }
        songListener?.let { IMManager.getInstance().roomListenerManager.unRegisterOnRoomListener(it) }
        RtcMusicManager.getInstance(this).removeCallback(this)
        // Playback stops while the player still exists; then the player is released and set to
        // null so later calls find none.
        stopSong()
        songManager?.unregisterObserver()
        songManager?.release()
        songManager = null
        dialogHelper?.release()
        DeviceManager.getInstance().clear()
        getPagHelper().onDestroy()
        super.onDestroy()
    }
}
