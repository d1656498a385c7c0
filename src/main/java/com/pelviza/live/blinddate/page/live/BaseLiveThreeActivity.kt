package com.pelviza.live.blinddate.page.live

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelviza.live.blinddate.databinding.ActivityLiveBaseBinding
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.SeatMoreActionWrapper
import com.pelviza.live.blinddate.entity.live.ExclusiveRoomRoseCheck
import com.pelviza.live.blinddate.entity.live.LiveRedPackResult
import com.pelviza.live.blinddate.entity.live.wish.WishItem
import com.pelviza.live.blinddate.entity.live.SevenLiveIncomeBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.pelviza.live.lib.dialog.core.BasePopupView
import io.rong.imkit.manager.IUnReadMessageObserver
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import unnamed.ActivityNavigator
import unnamed.DialogHelper
import unnamed.IMManager
import unnamed.RoomListener
import unnamed.LiveRoomViewClickListener
import unnamed.LiveSeatItemClickListener
import unnamed.Logger
import unnamed.DelayTask
import unnamed.FlagUtils
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

abstract class BaseLiveThreeActivity : BaseLiveActivity(), LiveRoomViewClickListener, LiveSeatItemClickListener,
    WishDetailDialog.Callback {
    private val logTag = javaClass.simpleName
    private val extraParams = HashMap<String, String>()

    protected lateinit var mBinding: ActivityLiveBaseBinding

    protected var cachedAnchorItem: LiveAnchorItem? = null

    protected var exclusiveTimeView: TextView? = null
    protected var bubbleContainer: FrameLayout? = null
    val tickWhat = 1
    val timeoutWhat = 2
    val uptimeWhat = 3
    var giftPanelPopup: DialogHelper? = null
    protected var firstDialog: DelayTask? = null
    protected var secondDialog: DelayTask? = null
    var pendingDialog: AlertDialog? = null
    protected var currentDialog: AlertDialog? = null
    protected var currentPopupView: BasePopupView? = null
    protected var anchorUserInfo: ShortUserInfo? = null

    protected var eitMessage: String = ""
    protected var eitKey: String = ""
    protected var isAgreeSwitchMode :Boolean = false

    private var liveChatManager: RoomListener? = null
    private var unreadMessageObserver: IUnReadMessageObserver? = null

    private var timer: Timer? = null
    private var uptimeTask: ElapsedTimeTask? = null
    private var heartbeatTask: HeartbeatTask? = null
    private var lastOnlineCount = 0

    @SuppressLint("HandlerLeak")
    private val messageHandler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    uptimeWhat -> {
                        // ElapsedTimeTask always puts a Long in obj for this code, so this cast
                        // depends on no other sender using uptimeWhat with another type.
                        updateLiveDuration(msg.obj as Long)
                    }
                    tickWhat -> {
                        // Only users whose sex is "1" send the gift on each heartbeat; for
                        // everyone else the tick does nothing.
                        if (UserInfoManager.getSex() == "1") {
                            livePresenter.sendGift(getRoomId())
                        }
                    }
                    timeoutWhat -> {
                        // Nothing is added when there is no anchor item. The local user is shown
                        // masked while a mystery-man status is set, and by nickname otherwise.
                        getAnchorItem()?.let { anchorItem ->
                            val fromUserId = getFromUserId()
                            val nickName =
                                if (FlagUtils.isMysteryMan(UserInfoManager.loadMysteryManStatus())) {
                                    "@${FlagUtils.getMysteryManName(UserInfoManager.loadMysteryManStatus())}"
                                } else {
                                    "@${UserInfoManager.loadNickName()}"
                                }

                            val liveChatBean =
                                LiveChatBean(
                                    -6,
                                    anchorItem.getAvatarUrl(),
                                    anchorItem.getUserId(),
                                    fromUserId,
                                    anchorItem.getNickName(),
                                    anchorItem.getAge(),
                                    anchorItem.getSex(),
                                    nickName,
                                    anchorItem.getBeGuardedNickName(),
                                    anchorItem.getLoverNickName(),
                                    getLiveLevel(),
                                )
                            if (UserInfoManager.loadUserId() == "10000") {
                                liveChatBean.setUserLabel("")
                            }
                            liveChatBean.setToUserId(UserInfoManager.loadUserId())
                            liveChatBean.setLevelUrl(anchorItem.getLevel())
                            liveChatBean.setChatBubbleUrl("")
                            liveChatBean.setGoodUserId(anchorItem.getGoodUserId())
                            liveChatBean.setBeGuardedNickName(anchorItem.getBeGuardedNickName())
                            liveChatBean.setLoverNickName(anchorItem.getLoverNickName())
                            liveChatBean.setUserLabel("")
                            liveChatBean.setUserLabelUrl(anchorItem.getUserLabelUrl())
                            liveChatBean.setAvatarStrokeUrl(anchorItem.getAvatarStrokeUrl())
                            liveChatBean.setAvatarStrokeIconUrl("")
                            mBinding.liveChatView.addMessage(liveChatBean)
                        }
                    }

                    else -> {}
                }
            }
        }

    private fun sendChatMessage(activity: BaseLiveThreeActivity, inputContent: String) {
        val length: Int = inputContent.length
        if (length > 0) {
            val liveMessageBean = LiveMessageBean()
            if (inputContent.startsWith("@") &&
                activity.eitMessage.isNotEmpty() &&
                inputContent.startsWith(activity.eitMessage)
            ) {
                liveMessageBean.setMessageType(-6)
                liveMessageBean.setToUserId(activity.eitKey)
                liveMessageBean.setText(inputContent.subSequence(activity.eitMessage.length, inputContent.length).toString())
                liveMessageBean.setEit(activity.eitMessage)
                // The pending mention is cleared once used, so the next message goes out as plain
                // text (type -4) unless a new mention is set.
                activity.eitMessage = ""
                activity.eitKey = ""
                activity.livePresenter.sendCommandMessage(activity.getRoomRealId(), inputContent, liveMessageBean)
            } else {
                liveMessageBean.setText(inputContent)
                liveMessageBean.setMessageType(-4)
                activity.livePresenter.sendTextMessage(activity.getRoomRealId(), inputContent, liveMessageBean)
            }
        }
    }

    private fun onTopThreeAdoreUpdated(
        activity: BaseLiveThreeActivity,
        bean: TopThreeAdoreBean,
    ) {
        activity.mBinding.threeView.setupSeatAdoreData(bean.getList())
    }

    private fun handleSeatMoreAction(
        activity: BaseLiveThreeActivity,
        wrapper: SeatMoreActionWrapper,
    ) {
        // Only action "2" is handled, and only when the local user is the anchor; all other
        // actions are ignored.
        when (wrapper.getAction()) {
            "2" ->
                {
                    if (activity.getAnchorUid() == UserInfoManager.loadUserId()) {
                        activity.onSeatMoreAction(wrapper.getSeatPosition())
                    }
                }
        }
    }

    private fun onRoomRefreshRequested(activity: BaseLiveThreeActivity, event: String) {
        activity.observeViewModels()
    }

    private fun onWishListUpdated(activity: BaseLiveThreeActivity, list: List<WishItem>) {
        ViewUtils.show(activity.mBinding.wishView)
        activity.mBinding.wishView.bindWishList(activity.getRoomId(), activity.getAnchorUid(), list)
    }

    private fun onRedPackResult(activity: BaseLiveThreeActivity, result: LiveRedPackResult) {
        // The red-pack float is shown only for a non-empty id with status "0", "1" or "4"; any
        // other result hides it.
        if (result.getRedPackId().isNotEmpty() &&
            (
                result.getStatus() == "0" ||
                    result.getStatus() == "1" ||
                    result.getStatus() == "4"
            )
        ) {
            ViewUtils.show(activity.mBinding.redFloat.floatRootView)
            activity.mBinding.redFloat.floatRootView
                .enqueueRedPack(result, activity.getRoomId())
        } else {
            ViewUtils.gone(activity.mBinding.redFloat.floatRootView)
        }
    }

    private fun onSevenLiveIncome(activity: BaseLiveThreeActivity, bean: SevenLiveIncomeBean) {
        // Anyone other than the anchor leaves the screen at once; the income summary is only for
        // the anchor.
        if (activity.getAnchorUid() == UserInfoManager.loadUserId()) {
            ViewUtils.show(activity.mBinding.containerCalc)
            ViewUtils.gone(activity.mBinding.containerHost)
            activity.mBinding.headViewCalc.setHeadUrl(activity.getAnchorAvatar())
            activity.mBinding.nameCalcText.text = activity.getAnchorName()
            activity.mBinding.calcTimeText.text = "${bean.getTimes()}分钟"
            activity.mBinding.watcherText.text = bean.getWatcherNumber()
            activity.mBinding.incomeText.text = bean.getIncome()
            val shareImage: String = bean.getShareImageUrl()
            ViewUtils.click(activity.mBinding.tvShareCalc) {
                // An empty share URL cannot be shared, so the user gets a toast and the screen
                // closes.
                if (shareImage.isNotEmpty()) {
                    activity.shareImage(shareImage)
                } else {
                    ToastUtils2.show("分享目标异常!")
                    activity.finish()
                }
            }
        } else {
            activity.finish()
        }
    }

    private fun onRoseCheckResult(
        activity: BaseLiveThreeActivity,
        check: ExclusiveRoomRoseCheck,
    ) {
        // Any close value other than "1" leaves the room unchanged. On "1" the floats are hidden
        // before the end screen with code 6 is shown.
        if (check.getClose() == "1") {
            ViewUtils.gone(activity.mBinding.redFloat.floatRootView)
            ViewUtils.gone(activity.mBinding.wishView)
            ViewUtils.gone(activity.mBinding.quickSendContainer)
            activity.showLiveEnded(6, check.getMessage())
        }
    }

    private fun onOperationResult(
        success: Boolean,
    ) {
        if (success) {
            ToastUtils2.show("操作成功!")
        }
    }

    private fun onRtcConnectionStateChanged(
        state: Int,
        reason: Int,
        activity: BaseLiveThreeActivity,
    ) {
        if (state == 1 && reason == 5) {
            RoomLogUtil.log(activity.getLiveRoomType() + "_leaveChannel_onRtcConnectionStateChanged")
        }

        // Kicked out of the channel by the server
        if (reason == 3 || reason == 21) {
            Logger.debug(activity.logTag, " (reason:3-踢人) reason=" + reason + ",state=" + state)
            RoomLogUtil.log(activity.getLiveRoomType(), "_CONNECTION_CHANGED_BANNED_BY_SERVER")
            activity.stayInRoomAfterStopLive(
                UserInfoManager.loadUserId(),
                UserInfoManager.getSex(),
                true,
            )
            return
        } else {
            if (state != 3) {
                if (state != 4) {
                    return
                }
                if (reason == 2) {
                    return
                } else if (reason == 16) {
                    if (UserInfoManager.loadUserId() == activity.getAnchorUid()) {
                        return
                    }

                    return
                } else {
                    return
                }
            }
            // Only state 3 with reason 15 while still in the room rebuilds the engine. It is
            // released first so initRtcEngine creates a fresh one before rejoining; every other
            // combination returns without action.
            if (reason != 15 || !activity.isInRoom()) {
                return
            } else {
                RtcEngineHolder.release()
                activity.initRtcEngine()
                activity.joinRtcChannel(false)
            }
        }
    }

    private fun onSeatOwnerRefresh(activity: BaseLiveThreeActivity) {
        activity.mBinding.threeView.setOwnerUid(UserInfoManager.loadUserId())
    }

    private fun onSeatUserRefreshed(
        activity: BaseLiveThreeActivity,
        uid: Int,
    ) {
        activity.mBinding.threeView.setOwnerUid(uid.toString())
    }

    private fun onRtcJoinChannelSuccess(
        activity: BaseLiveThreeActivity,
        uid: Int,
        channel: String,
    ) {
        // toInt throws if a seat user id is not numeric.
        for (seatUser in activity.getSeatUsers()) {
            RtcEngineHolder.setRemoteAudioMute(seatUser.getUserId().toInt(), false)
        }
        activity.setControlsVisibility(View.VISIBLE)
        ViewUtils.gone(activity.mBinding.liveRoomStateView)
        Logger.debug(activity.logTag, "onRtcJoinChannelSuccess: uid=$uid,channel=${channel}")
        // Room setup runs only when the joined uid is the anchor: the timer starts, the anchor
        // takes seat "0", then the room is set up, local audio is enabled and the seat list is
        // requested.
        if (uid.toString() == activity.getAnchorUid()) {
            activity.onAnchorJoinSuccess()
            activity.startLiveTimer()
            activity.mBinding.threeView.addSeatUser("0", uid, activity.getAnchorUid())
            activity.setupLiveRoom(activity.getLiveRoomType())
            activity.enableLocalAudio()
            activity.requestSeatList()
        }
    }

    private fun onSeatStatusChanged(
        state: Int,
        activity: BaseLiveThreeActivity,
    ) {
        if (state == 2) {
            activity.mBinding.threeView.setOwnerUid(UserInfoManager.loadUserId())
        }
    }

    private fun onSeatAudioChanged(
        activity: BaseLiveThreeActivity,
        uid: Int,
        muted: Boolean,
    ) {
        // The lookup yields null when uid is not among the seat users; the null is passed on as
        // is.
        val info = activity.getSeatUsers().find { it.userId == uid.toString() }
        activity.mBinding.threeView.updateAudioMuted(info, uid.toString(), muted)
    }

    private fun onSeatVolumeChanged(
        activity: BaseLiveThreeActivity,
        uid: Int,
        volume: Int,
        vad: Int,
    ) {
        val info = activity.getSeatUsers().find { it.userId == uid.toString() }
        activity.mBinding.threeView.updateVolume(info, uid.toString(), volume, vad)
    }

    private fun onRtcUserOffline(
        activity: BaseLiveThreeActivity,
        uid: Int,
    ) {
        activity.setControlsVisibility(View.VISIBLE)
        ViewUtils.gone(activity.mBinding.liveRoomStateView)
        // When a non-anchor user goes offline, seats are refreshed only if the local user is the
        // anchor and the owner is online.
        if (uid.toString() == activity.getAnchorUid()) {
            RtcEngineHolder.setRemoteAudioMute(uid, false)
        } else if (UserInfoManager.loadUserId() == activity.getAnchorUid() && activity.isOwnerOnline()) {
            activity.refreshSeatUsers()
        }
    }

    private fun onSeatMicrophoneMuted(
        uid: Int,
        activity: BaseLiveThreeActivity,
        muted: Boolean,
    ) {
        RtcEngineHolder.findSeatUser(uid.toString(), activity.getSeatUsers())?.let {
            it.muteMicrophone = muted
            activity.mBinding.threeView.updateMicState(it.muteMicrophone, it)
        }
    }

    private fun callRestoreLive(
        activity: BaseLiveThreeActivity,
    ) {
        activity.restoreLive()
    }

    private fun onRtcRemoteStateChanged(
        state: Int,
        activity: BaseLiveThreeActivity,
        uid: Int,
    ) {
        when (state) {
            1 -> {
                // State 1 for the anchor refreshes anchor status. For anyone else their audio is
                // muted and seat request "2" is sent.
                if (uid.toString() == activity.getAnchorUid()) {
                    activity.livePresenter.refreshAnchorStatus(activity.getRoomId())
                } else {
                    RtcEngineHolder.setRemoteAudioMute(uid, true)
                    activity.sendSeatRequest("2")
                }
            }

            // States 0 and 2 remove the user from seats and the engine. If the user is the local
            // user or the anchor, the floats are hidden and the live ends with code 1.
            0,
            2,
            -> {
                activity.mBinding.threeView.removeSeatUser(uid.toString())
                RtcEngineHolder.setRemoteAudioMute(uid, true)
                RtcEngineHolder.markUserOnline(uid.toString())
                RtcEngineHolder.removeUser(uid)
                if (uid.toString() == UserInfoManager.loadUserId() || uid.toString() == activity.getAnchorUid()) {
                    if (uid.toString() == activity.getAnchorUid()) {
                        RoomLogUtil.log(activity.getLiveRoomType(), "_onOwnerOffline")
                    }
                    ViewUtils.gone(activity.mBinding.redFloat.floatRootView)
                    ViewUtils.gone(activity.mBinding.wishView)
                    ViewUtils.gone(activity.mBinding.quickSendContainer)
                    activity.showLiveEnded(1)
                }
            }
        }
    }

    private fun onAnchorRefreshTick(activity: BaseLiveThreeActivity) {
        if (activity.getAnchorItem() != null) {
            val anchorItem = activity.getAnchorItem()
            activity.showJoinGroupDialog(anchorItem!!)
        }
    }

    private fun onAnchorItemRefresh(activity: BaseLiveThreeActivity) {
        if (UserInfoManager.getSex() == "1") {
            // The cached item is preferred over getAnchorItem(); if both are null the !! throws.
            var anchorItem = activity.cachedAnchorItem
            if (anchorItem == null) {
                anchorItem = activity.getAnchorItem()
            }
            activity.showSeatOperateMenu(anchorItem!!)
        }
    }

    private fun onFloatClick(view: View) {
        IMManager.getInstance().syncReadStatus(IMManager.conversationTypes)
    }

    private fun onPlayingStateChanged(activity: BaseLiveThreeActivity, isLoading: Boolean) {
        if (isLoading) {
            activity.showLoading()
        } else {
            activity.hideLoading()
        }
    }

    private fun nextToast(message: String) {
        ToastUtils2.show(message)
    }

    private fun openRecharge(activity: BaseLiveThreeActivity, value: Boolean) {
        ActivityNavigator.start(activity, LiveRechargeActivity::class.java)
    }

    private fun onAnchorCountChanged(activity: BaseLiveThreeActivity, count: Int) {
        // The audience list is refreshed only when the count drops. lastOnlineCount starts at 0,
        // so the first update never triggers a refresh.
        if (count < activity.lastOnlineCount) {
            activity.refreshAudienceList()
        }
        activity.lastOnlineCount = count
    }

    private fun updateOnlineCount(activity: BaseLiveThreeActivity, count: Int) {
        // 0 hides the bubble, 1 to 99 shows the exact number, and anything else, negatives
        // included, shows "99+"; for example, 150 shows "99+".
        if (count == 0) {
            activity.bubbleContainer?.let { ViewUtils.gone(it) }
            activity.exclusiveTimeView?.text = "0"
        } else if (count in 1..99) {
            activity.bubbleContainer?.let { ViewUtils.show(it) }
            activity.exclusiveTimeView?.text = count.toString()
        } else {
            activity.bubbleContainer?.let { ViewUtils.show(it) }
            activity.exclusiveTimeView?.text = "99+"
        }
    }

    /**
     * Elapsed time uses uptimeMillis, which stops during deep sleep, so the shown duration can
     * fall behind wall-clock time. The start defaults to when the task is created, not when it is
     * first scheduled.
     */
    private inner class ElapsedTimeTask(var startTime: Long = SystemClock.uptimeMillis()) : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            message.what = uptimeWhat
            message.obj = SystemClock.uptimeMillis() - startTime
            messageHandler.sendMessage(message)
        }
    }

    /**
     * Each run posts tickWhat so the gift is sent on the handler's thread, not the Timer thread.
     */
    private inner class HeartbeatTask : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            message.what = tickWhat
            messageHandler.sendMessage(message)
        }
    }
}
