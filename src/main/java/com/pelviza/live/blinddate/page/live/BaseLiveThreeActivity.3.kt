package com.pelviza.live.blinddate.page.live

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import com.pelviza.live.blinddate.databinding.ActivityLiveBaseBinding
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.im.LuckRoseBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.lib.dialog.core.BasePopupView
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnimParams
import unnamed.PreferenceStore
import unnamed.RoomLogUtil
import unnamed.FileUtils
import unnamed.GiftEffectManager
import unnamed.RoomListener
import unnamed.LiveEngineManager
import unnamed.LiveMessageListener
import unnamed.LiveRoomManager
import unnamed.PagConfig
import unnamed.RtcEventListener
import unnamed.WindScreenMessage
import unnamed.Logger
import unnamed.DateUtils
import unnamed.UserInfoManager

/**
 * 三人直播房间基类，处理房间内的 UI 交互。
 */
abstract class BaseLiveThreeActivity : BaseLiveActivity(), RtcEventListener, LiveMessageListener,
    WishDetailDialog.OnWishListener {
    lateinit var mBinding: ActivityLiveBaseBinding
    private val maxSeatCount: Int
    private val msgWhatSecond: Int
    private val maxSeatCount2: Int
    private var isAgreeSwitchMode: Boolean = false
    private var liveChatManager: RoomListener? = null
    private var anchorUserInfo: ShortUserInfo? = null
    private var bubbleContainer: FrameLayout? = null
    private var timer: Timer? = null
    private var uptimeTask: UptimeTask? = null
    private var heartbeatTask: HeartbeatTask? = null
    private var currentPopupView: BasePopupView? = null
    private val logTag: String = javaClass.simpleName
    private val extraParams = HashMap<String, String>()

    @SuppressLint("HandlerLeak")
    private val messageHandler: Handler

    /**
     * 停播用户是自己且不是房主时，留在房间内的处理。
     */
    fun stayInRoomAfterStopLive(stopUid: String, seatPosition: String, isHost: Boolean, join: Boolean) {
        // Acts only when the stopped user is the local user and is not currentUserId(). Every
        // other stop notice falls through with no effect.
        if (stopUid == UserInfoManager.getUserId() && stopUid != currentUserId()) {
            try {
                // A uid that is not numeric throws NumberFormatException here. It is only printed,
                // and the teardown below still runs.
                LiveEngineManager.updateUid(stopUid.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onUserStopLive(stopUid)
            LiveEngineManager.stopPublish()
            // Publishing stops before releaseLive() and the room-manager clear, so the local
            // stream is halted before the live state is dropped.
            releaseLive()
            LiveRoomManager.getInstance().clear()
            // 座位号为空或 -1 时按性别取默认座位
            val mSeatPosition = seatPosition.takeIf { it.isNotEmpty() && it != "-1" } ?: UserInfoManager.getSex()
            // This always shows the apply entry, because only "EXCLUSIVE" hides it.
            updateApplyEnter("HALL")
            if (UserInfoManager.getSex() == "2") {
                mBinding.applyEnterText.text = "免费相亲"
                mBinding.tvApplyDes.visibility = View.GONE
            } else {
                // When no count is cached, the default "0" makes showFreeApplyTime fall to the
                // paid label.
                val count = PreferenceStore.get("key_user_free_apply_bind_count", "0")
                setFreeApplyTime(count)
                showFreeApplyTime(freeApplyTime())
            }
            // The seat is only released for a joined, non-host user with a usable seat position.
            // Hosts reset all seats below instead.
            if (join && mSeatPosition.isNotEmpty() && mSeatPosition != "-1" && !isHost) {
                mBinding.threeView.removeSeatUser(stopUid, mSeatPosition)
                requestLeaveSeat(mSeatPosition)
            }
            if (roomMode() == "EXCLUSIVE") {
                mBinding.redFloat.floatRootView.visibility = View.GONE
                mBinding.wishView.visibility = View.GONE
                mBinding.quickSendContainer.visibility = View.GONE
                refreshRoom(1)
            } else if (isHost) {
                mBinding.threeView.resetSeats()
                RoomLogUtil.log(roomMode() + "_leaveChannel_stayInRoomAfterStopLive")
                // The channel is left first. enterRoom then runs 200 ms later in a coroutine, not
                // directly after leaveChannel.
                LiveEngineManager.leaveChannel()
                mainScope().launch {
                    delay(200L)
                    enterRoom()
                }
            }
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        // This callback may arrive off the main thread, so only the view work is posted to it.
        runOnUiThread { onRtcJoinChannelSuccess(uid, channel) }
    }

    override fun onTextMessage(textBean: LiveChatBean) {
        mBinding.liveChatView.addMessage(textBean)
    }

    fun updateSelfUid() {
        try {
            LiveEngineManager.updateUid(UserInfoManager.getUserId().toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 按房间类型和身份切换各控件的显示
     */
    fun updateRoomTypeViews(liveRoomType: String) {
        if (UserInfoManager.getUserId() == currentUserId()) {
            mBinding.llExclusiveTimeContainer.visibility = View.GONE
            when (roomMode()) {
                "HALL" -> {
                    mBinding.tvSwitch.text = "转为专属"
                    mBinding.tvSwitch.visibility = View.VISIBLE
                }

                "EXCLUSIVE" -> {
                    mBinding.tvSwitch.text = "转为大厅"
                    mBinding.tvSwitch.visibility = View.VISIBLE
                    // When the owner is in an EXCLUSIVE room, auto-agree is forced off and the
                    // switch is unchecked to match.
                    setAutoAgree(false)
                    mBinding.switchAgree.setChecked(false)
                }

                else -> {
                    mBinding.tvSwitch.visibility = View.GONE
                }
            }
            if ("HALL" == roomMode()) {
                mBinding.tvOnlineMore.visibility = View.VISIBLE
                mBinding.liveChatView.visibility = View.VISIBLE
                mBinding.bottomContainer.tvChat.visibility = View.VISIBLE
                mBinding.switchAgree.visibility = View.VISIBLE
            } else {
                mBinding.tvOnlineMore.visibility = View.GONE
                mBinding.liveChatView.visibility = View.GONE
                mBinding.bottomContainer.tvChat.visibility = View.INVISIBLE
                mBinding.switchAgree.visibility = View.GONE
            }
        } else {
            // 非房主
            mBinding.tvSwitch.visibility = View.GONE
            mBinding.tvOnlineMore.visibility = View.GONE
            mBinding.switchAgree.visibility = View.GONE
            if ("HALL" == roomMode()) {
                mBinding.liveChatView.visibility = View.VISIBLE
                mBinding.bottomContainer.tvChat.visibility = View.VISIBLE
                mBinding.llExclusiveTimeContainer.visibility = View.GONE
            } else {
                mBinding.liveChatView.visibility = View.GONE
                mBinding.bottomContainer.tvChat.visibility = View.INVISIBLE
                mBinding.llExclusiveTimeContainer.visibility = View.VISIBLE
                mBinding.marqueeTextView.requestFocus()
                mBinding.marqueeTextView.isFocusableInTouchMode = true
                if (UserInfoManager.getSex() == "2") {
                    mBinding.tvExclusivePrice.visibility = View.GONE
                } else {
                    mBinding.tvExclusivePrice.visibility = View.VISIBLE
                }
            }
        }
        // The share button is shown only in HALL rooms, whatever the user's role.
        if ("HALL" == roomMode()) {
            mBinding.bottomContainer.ivShare.visibility = View.VISIBLE
        } else {
            mBinding.bottomContainer.ivShare.visibility = View.GONE
        }
    }

    override fun onApplyBlind(coolBean: PayloadRoomApplyBlind) {
        loadApplyByRoom(GiftEffectManager.getInstance().applyBlindEffectUrl(), coolBean)
    }

    /**
     * 显示免费相亲次数
     */
    fun showFreeApplyTime(freeApplyTime: String) {
        if (UserInfoManager.getSex() == "2") {
            mBinding.llApplyEnter.visibility = View.GONE
            return
        }
        mBinding.tvApplyDes.visibility = View.VISIBLE
        // A non-numeric, non-empty value throws here. An empty value, "0" or a negative count
        // shows the paid label.
        if (freeApplyTime.isNotEmpty() && freeApplyTime.toInt() > 0) {
            mBinding.applyEnterText.text = "免费相亲"
            mBinding.tvApplyDes.text = "相亲卡 x" + freeApplyTime
        } else {
            mBinding.applyEnterText.text = "申请上麦"
            mBinding.tvApplyDes.text = "20玫瑰/次"
        }
    }

    /**
     * 更新计时器显示
     */
    fun updateTimerText(timeMillis: Long) {
        mBinding.timerText.text = DateUtils.formatDuration(timeMillis)
    }

    override fun closeRoom() {
        // Only the room owner can close the room, so a call from anyone else does nothing.
        if (isRoomOwner()) {
            releaseLive()
            finish()
        }
    }

    override fun onLuckRose(luckRoseBean: LuckRoseBean) {
        if (luckRoseBean.marqueeMessage.isNotEmpty()) {
            mBinding.slideQuickView.show(
                WindScreenMessage(
                    luckRoseBean.marqueeMessage,
                    luckRoseBean.windScreenBgImageUrl,
                    luckRoseBean.buttonText,
                    luckRoseBean.buttonTextColor,
                    luckRoseBean.windScreenType
                )
            )
        }
    }

    override fun onRedPackStatusChanged(redPackId: String, redStatus: String) {
        if (redPackId.isNotEmpty()) {
            mBinding.liveChatView.updateRedPackStatus(redPackId, redStatus)
        }
    }

    fun isAgreeSwitchOn(): Boolean = isAgreeSwitchMode

    override fun onRtcError(code: Int) {
        runOnUiThread { onSeatOwnerRefresh() }
    }

    /**
     * 请求下麦
     */
    fun requestLeaveSeat(seatPosition: String) {
        val bid = liveRoomId()
        if (bid.isNotEmpty() && seatPosition.isNotEmpty()) {
            liveViewModel().leaveSeat(bid, seatPosition)
        }
    }

    override fun initRoomViews() {
        super.initRoomViews()
        mBinding.liveChatView.setRoomNotice(roomNotice())
        mBinding.liveChatView.setRoomInfo(roomChannelId(), roomChannelName())
        loadRoomData()
        if (!isEnterNoticeSkipped()) {
            if (roomMode() == "HALL" && UserInfoManager.getUserId() != currentUserId()) {
                // The delayed message is sent only to non-owners in a HALL room, and only when the
                // enter notice is not skipped. It fires 2 s after the views are set up.
                messageHandler.sendEmptyMessageDelayed(msgWhatSecond, 2000L)
            }
        }
    }

    override fun onSendGift(giftBean: GiftItemBean) {
        // Without anchor info the gift is silently dropped.
        anchorUserInfo?.let {
            sendGift(giftBean, it, "NOTFREE")
        }
    }

    override fun onRemoteVideoStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        runOnUiThread { onSeatUserRefreshed(uid) }
    }

    override fun onLocalVideoStateChanged(state: Int, error: Int) {
        // 本地视频采集失败时重启摄像头
        if (state == 3 && error == 4) {
            // Video is turned off and then on, in that order, so capture restarts. This runs on
            // the callback thread; only the seat update is posted to the UI.
            rtcEngine().enableLocalVideo(false)
            rtcEngine().enableLocalVideo(true)
            Logger.info(tag(), "Camera reopen completed!")
        }
        runOnUiThread { onSeatStatusChanged(state) }
    }

    override fun addChatMessage(bean: LiveChatBean?) {
        bean?.let { mBinding.liveChatView.addMessage(it) }
    }

    override fun onConnectionLost() {
        restoreLiveDelayed()
    }

    override fun onLoverBind(loverBindBean: PayloadRoomApplyBlind) {
        // The partner's nickname is stored when the local user is on either side. If the local
        // user is both sender and receiver, the second assignment wins, so fromNickName is kept.
        val status = loverBindBean.fromUserId == UserInfoManager.getUserId()
        if (status && loverBindBean.toNickName.isNotEmpty()) {
            UserInfoManager.setLoverNickName(loverBindBean.toNickName)
        }
        if (loverBindBean.toUserId == UserInfoManager.getUserId() && loverBindBean.fromNickName.isNotEmpty()) {
            UserInfoManager.setLoverNickName(loverBindBean.fromNickName)
        }
        val localEffect = GiftEffectManager.getInstance().loverBindEffectName()
        if (localEffect.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(localEffect, object : GiftEffectManager.Callback {
                override fun onEffectLoaded(giftLocalEffect: String, extra: Any?) {
                    // The PAG path gets the raw avatar URLs. The other path builds its own image
                    // parameters below.
                    if (FileUtils.isPagFile(giftLocalEffect)) {
                        effectPlayer().playWithAvatars(
                            loverBindBean.fromAvatarUrl,
                            loverBindBean.toAvatarUrl,
                            giftLocalEffect,
                            loverBindBean.musicUrl
                        )
                    } else {
                        val extraMap = mutableMapOf<String, String>()
                        if (loverBindBean.fromAvatarUrl.isNotEmpty()) {
                            // This appends an OSS image-processing query for a circular crop with
                            // radius 360, as PNG. For example, "a.jpg" becomes
                            // "a.jpg?x-oss-process=image/circle,r_360/format,png". An empty avatar
                            // leaves its key out of the map.
                            extraMap["avatar1"] =
                                "${loverBindBean.fromAvatarUrl}?x-oss-process=image/circle,r_360/format,png"
                        }
                        if (loverBindBean.toAvatarUrl.isNotEmpty()) {
                            extraMap["avatar2"] =
                                "${loverBindBean.toAvatarUrl}?x-oss-process=image/circle,r_360/format,png"
                        }
                        val payload = AnimParams(2, giftLocalEffect, images = extraMap)
                        mBinding.animView.apply {
                            setAnimEndListener(ApplyAnimEndCallback(this@BaseLiveThreeActivity))
                            play(payload)
                        }
                    }
                }
            })
        }
    }

    fun updateGroupButton() {
        if (anchorUserId() != UserInfoManager.getUserId()) {
            // A groupStatus of "1" shows a fixed, unclickable label. The anchor's own button is
            // never changed here.
            if (groupStatus() == "1") {
                mBinding.addGroupText.text = "真爱团"
                mBinding.addGroupText.isClickable = false
            } else {
                mBinding.addGroupText.text = "加单身团"
                mBinding.addGroupText.isClickable = true
            }
        }
    }

    fun updateApplyEnter(liveRoomType: String) {
        if (liveRoomType == "EXCLUSIVE") {
            mBinding.llApplyEnter.visibility = View.GONE
        } else {
            mBinding.llApplyEnter.visibility = View.VISIBLE
        }
    }

    override fun onNoticeMessage(textBean: LiveChatBean) {
        mBinding.liveChatView.addMessage(textBean)
    }

    fun stopTimers() {
        // Each field is set to null after it is cancelled, so a second call finds nothing and does
        // nothing. Only the maxSeatCount and maxSeatCount2 messages are removed from the handler.
        timer?.let {
            it.cancel()
            it.purge()
            timer = null
        }
        uptimeTask?.let {
            it.cancel()
            uptimeTask = null
        }
        heartbeatTask?.let {
            it.cancel()
            heartbeatTask = null
        }
        messageHandler.removeMessages(maxSeatCount)
        messageHandler.removeMessages(maxSeatCount2)
        resetTimerLabel()
    }

    fun restoreLiveDelayed() {
        // The restore runs 300 ms after the connection-loss callback, on the handler, not inside
        // the callback.
        messageHandler.postDelayed({ callRestoreLive() }, 300L)
    }

    override fun onApplyBlindDecorate(coolBean: PayloadRoomApplyBlind) {
        loadApplyByRoom(coolBean.decoratePagUrl, coolBean)
    }

    fun getExtraParams(): HashMap<String, String> = extraParams

    /**
     * 进场特效：PAG 文件直接播放，其他文件先加载资源
     */
    fun showEnterEffect(liveChatBean: LiveChatBean) {
        // When mysteryMan is "1" the enter effect is skipped entirely.
        if (liveChatBean.mysteryMan == "1") return
        var comingEffectsPagUrl = liveChatBean.comingEffectsPagUrl
        // The PAG URL is preferred, and the generic effect URL is used only when the PAG URL is
        // empty.
        if (comingEffectsPagUrl.isEmpty()) {
            comingEffectsPagUrl = liveChatBean.comingEffectsUrl
        }
        if (comingEffectsPagUrl.isNotEmpty()) {
            val configItem = GiftEffectManager.getInstance().findEffectConfig(comingEffectsPagUrl)
            if (FileUtils.isPagFile(comingEffectsPagUrl)) {
                val alienationEnterEntity = PagConfig.Builder()
                alienationEnterEntity.texts(mutableListOf(liveChatBean.nickName, "进入了房间"))
                alienationEnterEntity.setScaleMode(configItem?.scaleModeFull ?: "")
                // Two images are passed only when both avatars exist. Otherwise just the user's
                // avatar is passed, even if it is empty.
                if (liveChatBean.avatarUrl.isNotEmpty() && liveChatBean.loverAvatarUrl.isNotEmpty()) {
                    alienationEnterEntity.setImages(
                        mutableListOf(
                            liveChatBean.avatarUrl,
                            liveChatBean.loverAvatarUrl
                        )
                    )
                } else {
                    alienationEnterEntity.setImages(mutableListOf(liveChatBean.avatarUrl))
                }
                effectPlayer().playWithConfig(alienationEnterEntity, comingEffectsPagUrl)
            } else if (configItem != null) {
                val callback = EnterRoomEffectCallback(liveChatBean, configItem, this)
                GiftEffectManager.getInstance().loadEffect(comingEffectsPagUrl, callback, configItem)
            }
        }
    }

    /**
     * startTime defaults to when the task is created. Each run posts the elapsed uptime in ms as a
     * Long in obj. For example, a start of 10_000 and a run at 15_500 posts 5500. Uptime does not
     * advance during deep sleep.
     */
    inner class UptimeTask(var startTime: Long = SystemClock.uptimeMillis()) : TimerTask() {

        override fun run() {
            // Message.obtain() takes messages from the shared pool instead of allocating one on
            // every timer tick.
            val message = Message.obtain()
            message.what = uptimeMsgWhat()
            message.obj = SystemClock.uptimeMillis() - startTime
            messageHandler.sendMessage(message)
        }
    }

    inner class HeartbeatTask : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            // The heartbeat message carries no payload. Only its what value is set.
            message.what = heartbeatMsgWhat()
            messageHandler.sendMessage(message)
        }
    }
}
