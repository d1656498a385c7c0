package com.pelviza.live.blinddate.page.live

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveSevenBinding
import com.pelviza.live.blinddate.entity.im.EventLivingChanged
import com.pelviza.live.blinddate.entity.im.PKStatusBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.rong.imkit.manager.IUnReadMessageObserver
import unnamed.PropDataBean
import unnamed.DefaultAvatarResolver
import unnamed.DialogHelper
import unnamed.EnterAnimBean
import unnamed.Logger
import unnamed.RoomListener
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.RxTimer
import unnamed.SeatClickListener
import unnamed.LiveSevenCallback
import unnamed.StringFormatUtil
import unnamed.UserInfoManager
import com.bumptech.glide.Glide
import unnamed.gone
import unnamed.show
import com.gyf.immersionbar.ImmersionBar

abstract class BaseLiveSevenActivity : BaseLiveActivity(), SeatClickListener, LiveSevenCallback {

    lateinit var binding: ActivityBaseLiveSevenBinding

    protected var isOwner: Boolean = false

    private lateinit var chatController: RoomListener

    private lateinit var unReadMessageObserver: IUnReadMessageObserver

    private lateinit var alertDialog: AlertDialog

    var dialogHelper: DialogHelper? = null


    var atTargetName: String = ""

    var extraText: String = ""

    companion object {
        val isSevenModeEnabled: Boolean = false
        val zodiacGameState: String = ""
        val liveTag: String = ""
    }

    /**
     * Every action is logged, recorded and announced; only action "2" also updates the remote RTC
     * user.
     */
    override fun onLivingChanged(eventLivingChanged: EventLivingChanged) {
        when (eventLivingChanged.action) {
            "2" -> {
                val userId = eventLivingChanged.userId
                // The host and the local user are skipped, so only other guests are updated.
                // toInt() throws NumberFormatException if the id is not numeric.
                if (userId.isNotEmpty() && userId != getRoomHostId()) {
                    if (userId != UserInfoManager.loadUserId()) {
                        RtcEngineHolder.updateRemoteUser(userId.toInt(), true)
                    }
                }
            }
        }

        Logger.debug(
            getLogTag(),
            "${getSeatState()}-收到 122 消息 ${eventLivingChanged.action}"
        )
        RoomLogUtil.log(
            getSeatState(),
            "_MSG-122 ${eventLivingChanged.action}"
        )
        sendAnnouncement(eventLivingChanged.action)
    }

    /**
     * Restarts both enter-animation views, big and normal, since onEnterAnim may have queued beans
     * on either one.
     */
    override fun clearEnterAnimViews() {
        binding.enterSevenAnimBigView.restart()
        binding.enterSevenAnimView.restart()
    }

    @SuppressLint("CheckResult")
    override fun onPkStatusChanged(pkStatusBean: PKStatusBean) {
        super.onPkStatusChanged(pkStatusBean)
        refreshRoomStatus()
    }

    /**
     * A scaleMode of "1" goes to the big view and every other value goes to the normal view. The
     * finish listener is replaced on each call, so only the latest one is active.
     */
    override fun onEnterAnim(enterAnimBean: EnterAnimBean) {
        if (enterAnimBean.scaleMode == "1") {
            binding.enterSevenAnimBigView.run {
                setFinishListener(object : EnterAnimView.OnFinishListener {
                    override fun onFinish() {
                        // The head is dropped only when the queue is non-empty, so an extra finish
                        // callback cannot throw IndexOutOfBoundsException before the next
                        // animation is shown.
                        if (mEnterAnimBeans.isNotEmpty()) {
                            mEnterAnimBeans.removeAt(0)
                        }
                        showNextEnterAnim()
                    }
                })
                enqueue(enterAnimBean)
            }
        } else {
            binding.enterSevenAnimView.run {
                setFinishListener(object : EnterAnimView.OnFinishListener {
                    override fun onFinish() {
                        if (mEnterAnimBeans.isNotEmpty()) {
                            mEnterAnimBeans.removeAt(0)
                        }
                        showNextEnterAnim()
                    }
                })
                enqueue(enterAnimBean)
            }
        }
    }

    /**
     * The mute map is keyed by the seat index as a string. It is written before the UI update is
     * posted, so the UI callback reads the new value.
     */
    override fun onSeatStateChanged(index: Int, isMute: Boolean) {
        getSeatMuteMap()[index.toString()] = isMute
        runOnUiThread({ onRemoteMuteChanged(index, this, isMute) })
    }


    /**
     * The chat view and controls become INVISIBLE so they keep their layout space. Banners, gift
     * series and the day-star container become GONE.
     */
    override fun showRoomError(errorMessage: String) {
        binding.liveChatView.visibility = View.INVISIBLE
        setControlsVisibility(View.INVISIBLE)
        binding.liveRoomStateView.show()
        binding.liveRoomStateView.text = errorMessage
        binding.giftSeriesView.gone()
        binding.bannerContainer.gone()
        binding.containerDayStar.gone()

    }

    override fun onRoomApplyReceived(bigEnterAnimBean: PayloadRoomApplyBlind) {
        showBigEnterAnim(bigEnterAnimBean)
    }


    @SuppressLint("CheckResult")
    override fun onPageVisible() {
        super.onPageVisible()
        binding.liveRoomStateView.gone()
        // The interval timer starts only for a non-host whose meta mute flag is not "1".
        if (getRoomHostId() != UserInfoManager.loadUserId() && getMetaIsMute() != "1") {
            RxTimer.countdown(60L)
                .doOnSubscribe({ disposable -> onTimerSubscribed(this, disposable) })
                .subscribe { aLong -> onCountdownTick(this, aLong) }
        }
    }

    override fun onSeatAssigned() {
        // Only the host moves the room to state 20 and refreshes the seats.
        if (getRoomHostId() == UserInfoManager.loadUserId()) {
            setRoomState(20)
            refreshSeatInfo()
        }
    }


    override fun initViews() {
        super.initViews()
        setBannerViewPager(findViewById(R.id.sevenBannerViewPager))
        setIndicatorView(findViewById(R.id.indicatorView))
        setBottomBannerViewPager(findViewById(R.id.bottomBanner))
        Glide.with(this)
            .load(R.drawable.gift_live_room)
            .into(findViewById<ImageView>(R.id.ivGift))
        initBanner()
    }

    override fun onRefresh() {
        removeGuestFromList()
    }

    /**
     * SEVENFRIEND and SEVENANGEL each have their own background; every other seat state gets the
     * default gradient.
     */
    fun updateRoomBackground() {
        if (getSeatState() == "SEVENFRIEND") {
            getRootLayout()?.setBackgroundResource(R.drawable.shape_gradient_fe57aa_6d28d1)
        } else if (getSeatState() == "SEVENANGEL") {
            getRootLayout()?.setBackgroundResource(R.drawable.seven_angel_room_bg)
        } else {
            getRootLayout()?.setBackgroundResource(R.drawable.shape_gradient_a21dc3_4d2393)
        }
    }

    override fun onSeatsLayout(
        seatState: Int,
        userId: Int,
        t: Int,
        it: Int
    ) {
        runOnUiThread({ updateSeatVolume(this, seatState, userId, t) })
    }

    override fun configImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarColor(R.color.transparent)
        immersionBar.keyboardEnable(true)
        return immersionBar
    }

    /**
     * 同意情侣模式
     */
    fun showLoverDialog(b: PayloadRoomApplyBlind) {
        // Shown only to the user the request is addressed to; an empty toUserId never shows it.
        if (b.toUserId.isNotEmpty() && b.toUserId == UserInfoManager.loadUserId()) {
            val dialog = AlertDialog.Builder(this).run {
                // The dialog is not cancelable, so it closes only through Cancel or OK.
                setCancelable(false)
                setContentView(R.layout.dialog_agree_to_be_lovers)
                setText(R.id.tvFromNick, b.fromNickName)
                setText(R.id.tvToNick, b.toNickName)
                setText(R.id.tvFromUid, StringFormatUtil.format("ID %s", b.fromUserId))
                setText(R.id.tvToUid, StringFormatUtil.format("ID %s", b.toUserId))
                setOnClickListener(R.id.tvCancel) { _, dialog ->
                    dialog.dismiss()
                }
                setOnClickListener(R.id.tvOk) { _, dialog ->
                    getLiveViewModel().agreeToBeLovers(b.fromUserId, getRoomId())
                    dialog.dismiss()
                }
                create()
            }

            (dialog.getView(R.id.fromHeadView) as HeadView).apply {
                // An empty avatar URL falls back to a default picked by the user's sex.
                if (b.fromAvatarUrl.isNotEmpty()) {
                    setHeadUrl(b.fromAvatarUrl)
                } else {
                    setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(b.fromSex))
                }
            }

            (dialog.getView(R.id.toHeadView) as HeadView).apply {
                if (b.toAvatarUrl.isNotEmpty()) {
                    setHeadUrl(b.toAvatarUrl)
                } else {
                    setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(b.toSex))
                }
            }
            val toNickView = dialog.getView(R.id.tvToNick) as TextView
            // The recipient sees their own name as "我" instead of the nickname set in the builder.
            if (b.toUserId == UserInfoManager.loadUserId()) {
                toNickView.text = "我"
            } else {
                toNickView.text = b.toNickName
            }
            dialog.show()
        }
    }


    override fun onChatMessage2(liveChatBean: LiveChatBean) {
        when {
            // Type -13 updates the seat game and the chat only when it belongs to the current
            // chatroom; otherwise it is ignored.
            liveChatBean.messageType == -13 -> {
                if (liveChatBean.chatroomId == getChatRoomId()) {
                    binding.seatGameView.setupSeatGameData(liveChatBean)
                    binding.liveChatView.addMessage(liveChatBean)
                }
            }

            (liveChatBean.messageType == -4
                    || liveChatBean.messageType == -5
                    || liveChatBean.messageType == -6) &&
                    liveChatBean.chatroomId != getChatRoomId() -> {
                return
            }

            else -> {

                // Type -5 refreshes room info, and also the hot recommendation when isHotRecommend
                // is "1".
                if (liveChatBean.messageType == -5) {
                    getLiveViewModel().refreshRoomInfo(getRoomId())
                    if (liveChatBean.isHotRecommend == "1")
                        getLiveViewModel().refreshHotRecommend(getRoomId())
                    // The when stops at the first branch that matches, so a message plays at most
                    // one prop effect.
                    when {
                        liveChatBean.giftEffects.contains(getPropEffectKey(), true) -> {
                            playPropEffect(
                                PropDataBean.factory.create(
                                    liveChatBean
                                )
                            )
                        }

                        liveChatBean.giftEffects.contains(getGiftEffectKey()) -> {
                            playPropEffect(
                                PropDataBean.factory.create(
                                    liveChatBean
                                )
                            )
                        }

                        liveChatBean.propBundleUrl.contains(getPropEffectKey()) -> {
                            playPropEffect(
                                PropDataBean.factory.create(
                                    liveChatBean
                                )
                            )
                        }
                    }
                    //播放礼物特效动画
                    if (liveChatBean.giftPlayType == "SPECIAL") {
                        showGiftEffect(liveChatBean) { }
                    }

                    // Only these five play types are added to the gift series view; any other type
                    // appears in the chat only.
                    if (liveChatBean.giftPlayType == "NORMAL"
                        || liveChatBean.giftPlayType == "DOUBLEHIT"
                        || liveChatBean.giftPlayType == "STROKE"
                        || liveChatBean.giftPlayType == "PROP"
                        || liveChatBean.giftPlayType == "SPECIAL"
                    ) {
                        val giftSeriesBean = LiveGiftSeriesBean(
                            giftId = liveChatBean.giftId,
                            giftNum = liveChatBean.giftNum,
                            giftName = liveChatBean.giftName,
                            giftPic = liveChatBean.giftPic,
                            giftPlayType = liveChatBean.giftPlayType,
                            sex = liveChatBean.sex,
                            userId = liveChatBean.userId,
                            avatarUrl = liveChatBean.avatarUrl,
                            nickName = liveChatBean.nickName,
                            toUserId = liveChatBean.toUserId,
                            toAvatarUrl = liveChatBean.toAvatarUrl,
                            toNickName = liveChatBean.toNickName,
                            blindGift = liveChatBean.blindGift,
                            level = liveChatBean.mysteryMan,
                            toLevel = liveChatBean.toMysteryMan
                        )
                        binding.giftSeriesView.addGiftSeries(giftSeriesBean)
                    }
                    binding.liveChatView.addMessage(liveChatBean)
                    // For STROKE, a speak request with 7 is sent for the local user when they are
                    // the target. Otherwise it is sent for the target only if that user holds a
                    // seat.
                    if (liveChatBean.giftPlayType == "STROKE") {
                        if (liveChatBean.toUserId == UserInfoManager.loadUserId()) {
                            getLiveViewModel().requestSpeak(
                                7,
                                UserInfoManager.loadUserId(),
                                getRoomId()
                            )
                        } else if (RtcEngineHolder
                                .findSeatUser(
                                    liveChatBean.toUserId,
                                    getSeatUserList()
                                ) != null
                        ) {
                            getLiveViewModel().requestSpeak(
                                7,
                                liveChatBean.toUserId,
                                getRoomId()
                            )
                        }
                    }
                } else {
                    binding.liveChatView.addMessage(liveChatBean)
                }
                // Type -3 reloads the room detail and plays the coming effects, after the message
                // is added to the chat.
                if (liveChatBean.messageType == -3) {
                    loadRoomDetail()
                    showComingEffects(liveChatBean)
                }
                // A game gift ("1") refreshes the room status whatever the message type.
                if (liveChatBean.isGameGift == "1") {
                    refreshRoomStatus()
                }
            }
        }
    }

}
