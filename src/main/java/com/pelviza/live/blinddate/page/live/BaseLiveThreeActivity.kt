/*
 * Runs a three-seat live room on top of BaseLiveActivity. It turns RTC engine callbacks, chat-room
 * messages and view-model LiveData into changes on the seat view, the chat list, gift effects and
 * dialogs. Most engine callbacks hop to the main thread with runOnUiThread and call private
 * helpers, while the observers set up in initObserver hand each LiveData or MessageBus value to a
 * companion function that takes the activity. These paths share getSeatUsers(), the mute map,
 * getOwnerUid() and isAgreeSwitchMode, which initHeaderAndOwner sets before visibility code reads
 * it. A Timer posts elapsed time and a heartbeat to messageHandler, and showExitConfirmDialog and
 * onDestroy tear the room down.
 */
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
import android.content.DialogInterface
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.blinddate.entity.LivePositionBean
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.SendGiftPacket
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfoDispatcher
import com.pelviza.live.blinddate.entity.live.assembleUserInfoFromLiveItemAnchor
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ConversationLauncher
import unnamed.EditTextUtils
import unnamed.PreferenceStore
import unnamed.PropDataBean
import com.pelviza.live.blinddate.entity.im.LuckRoseBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import unnamed.AnimParams
import unnamed.FileUtils
import unnamed.GiftEffectManager
import unnamed.LiveMessageListener
import unnamed.RoomTimerHolder
import unnamed.PagConfig
import unnamed.RtcEventListener
import unnamed.WindScreenMessage
import unnamed.DateUtils
import android.widget.LinearLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.UserInfoBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfoAssembleHelper
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.AnimView
import com.umeng.analytics.MobclickAgent
import unnamed.DefaultAvatarResolver
import unnamed.DeviceManager
import unnamed.LiveMusicPlayer
import android.view.KeyEvent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelviza.live.blinddate.entity.im.EventLivingChanged
import com.pelviza.live.blinddate.page.live.seven.LiveGiftRankActivity
import unnamed.StringFormatUtil
import unnamed.gone
import unnamed.show
import android.text.TextUtils
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView
import unnamed.EnterAnimBean
import unnamed.GlideRequests
import android.text.InputFilter
import androidx.annotation.CallSuper
import com.pelviza.live.blinddate.page.imkit.LiveChatListFragment
import com.pelviza.live.blinddate.page.imkit.LiveGroupMemberActivity
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.view.LiveChatView
import unnamed.StringSplitUtil
import unnamed.click
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelviza.live.blinddate.page.live.relation.GuardListActivity
import com.pelviza.live.blinddate.page.live.relation.LoverInfoActivity
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.GoodUserIdView
import com.pelviza.live.blinddate.widget.view.LevelView
import com.pelviza.live.blinddate.widget.view.SexAgeView
import unnamed.MessageBus
import com.pelviza.live.blinddate.widget.bubbledrag.MessageBubbleView
import unnamed.LiveRoomEnterHelper
import unnamed.LiveViewListener
import unnamed.SeatActionListener
import android.Manifest
import com.permissionx.guolindev.PermissionX

/**
 * 三人直播房间基类，处理房间内的 UI 交互。
 */
abstract class BaseLiveThreeActivity : BaseLiveActivity(), LiveRoomViewClickListener, LiveSeatItemClickListener,
    WishDetailDialog.Callback, RtcEventListener, LiveMessageListener, SeatActionListener, LiveViewListener {
    /**
     * getExtraParams() hands this map out as is, and the owner's confirm in showExitConfirmDialog
     * clears it. Entries come from callers of getExtraParams().
     */
    private val extraParams = HashMap<String, String>()

    /**
     * Assigned in createContentView(), which must run before any other member touches the views.
     * As with any lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityLiveBaseBinding

    /**
     * The seat "2" item. setupLiveData() resets it to null and then stores the position "2"
     * anchor, and onAnchorListUpdated() stores any position "2" item whose userId differs from
     * getOwnerUid(). onAnchorItemRefresh() prefers it over getAnchorItem() when it opens the
     * good-feeling dialog.
     */
    var cachedAnchorItem: LiveAnchorItem? = null
    /**
     * Holds the position "1" anchor found by setupLiveData().
     */
    var firstGuestItem: LiveAnchorItem? = null

    /** The exclusive-room seat the user applied for before coming in; null when the user came in otherwise. */
    var liveApplyBlind: LiveAnchorItem? = null
    /**
     * stopPlayback() stops this player when it is set and does nothing while it is null.
     */
    var liveMusicPlayer: LiveMusicPlayer? = null

    /** The local user's mute as the last mute change left it. */
    var isSeatLocked = false

    /**
     * initHeaderAndOwner() points this at the bottom bar's tvUnreadCount, and updateOnlineCount()
     * writes the unread total into it. It stays null until then, so an earlier count update
     * changes no text.
     */
    var exclusiveTimeView: TextView? = null
    /**
     * The bottom bar's flUnreadMessage. updateOnlineCount() hides it at a count of zero and shows
     * it for any other count, and initHeaderAndOwner() attaches MessageBubbleView to it with
     * onFloatClick as the click handler.
     */
    var bubbleContainer: FrameLayout? = null
    /**
     * Message codes for messageHandler. tickWhat comes from HeartbeatTask, timeoutWhat from the
     * 2,000 ms delayed post in initData(), and uptimeWhat from ElapsedTimeTask with the elapsed
     * milliseconds as a Long in obj.
     */
    val tickWhat = 1
    val timeoutWhat = 2
    val uptimeWhat = 3
    /**
     * Released in onDestroy() when set.
     */
    var giftPanelPopup: DialogHelper? = null
    /**
     * Delayed tasks made in onEnterRoom(). firstDialog runs onAnchorRefreshTick after 60,000 ms
     * and secondDialog runs onAnchorItemRefresh after 120,000 ms. onDestroy() releases both and
     * sets them to null.
     */
    var firstDialog: DelayTask? = null
    var secondDialog: DelayTask? = null
    /**
     * onDestroy() dismisses both when present and sets them to null.
     */
    var pendingDialog: AlertDialog? = null
    var currentDialog: AlertDialog? = null
    /**
     * onDestroy() dismisses it only while its isShow reports true.
     */
    var currentPopupView: BasePopupView? = null
    /**
     * Built from the anchor item in initHeaderAndOwner(). Until then, or when that method returns
     * early, it is null and onSendGift() sends nothing.
     */
    var anchorUserInfo: ShortUserInfo? = null

    /**
     * The @ text that onInputTextChanged() puts into the input. Both send paths treat the input as
     * a mention only while this is non-empty and the input carries it. After a mention is sent,
     * this and eitKey are reset to empty, so the next message goes as plain text.
     */
    var eitMessage: String = ""

    /**
     * The user id a mention is addressed to. Both send paths put it in toUserId and reset it
     * together with eitMessage.
     */
    var eitKey: String = ""
    /**
     * initHeaderAndOwner() sets this to true when the anchor item's userId equals the local user
     * id. closeRoom() acts only when it is true, setControlsVisibility() picks its branch from it,
     * and it decides whether loadOwnerData() is requested.
     */
    var isAgreeSwitchMode = false

    /**
     * Registered with IMManager in initListener() and unregistered in onDestroy() when set.
     */
    var liveChatManager: RoomListener? = null
    /**
     * Created and added to IMManager in initObserver(), and removed in onDestroy(). Each count it
     * receives goes to updateOnlineCount().
     */
    var unreadMessageObserver: IUnReadMessageObserver? = null

    /**
     * startTimers() creates these, and stopTimers() cancels them and sets them to null, so each
     * start builds a fresh Timer and fresh tasks.
     */
    private var timer: Timer? = null
    private var uptimeTask: ElapsedTimeTask? = null
    private var heartbeatTask: HeartbeatTask? = null
    /**
     * The last count seen by onAnchorCountChanged(). Because it starts at 0, the first count can
     * never be lower and never triggers a refresh.
     */
    private var lastOnlineCount = 0
    var roomCode: String = ""
    val maxSeatCount = 5

    val maxSeatCount2 = 6
    var liveRoomHelper: LiveRoomEnterHelper? = null
    var extraData: String = ""

    /**
     * Created with the no-argument Handler constructor, which binds it to the Looper of the thread
     * building the activity, the main thread. The Timer thread posts to it, so each branch below
     * changes views on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private val messageHandler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // The cast expects the Long that ElapsedTimeTask puts in obj. A message with
                    // this code and an obj of another type would throw ClassCastException.
                    uptimeWhat -> {
                        updateTimerText(msg.obj as Long)
                    }
                    tickWhat -> {
                        // Each heartbeat tick passes getRoomId() to the view model's sendGift, and
                        // only when the local sex value is "1". startTimers() schedules
                        // HeartbeatTask under the same sex check plus a not-the-owner check.
                        if (UserInfoManager.getSex() == "1") {
                            getLiveViewModel().sendGift(getRoomId())
                        }
                    }
                    timeoutWhat -> {
                        // initData() posts this 2,000 ms after entry, for non-owner viewers of a
                        // HALL room outside patrol mode. It builds a type -6 chat item from the
                        // anchor, addressed to the local user, and adds it to liveChatView only;
                        // nothing is sent to the chat room. With no anchor item nothing happens.
                        getAnchorItem()?.let { anchorItem ->
                            val fromUserId = getRoomInfo()?.roomWelcome ?: ""
                            // The content is "@" plus the local display name. A mystery-man status
                            // swaps the mystery name in for the stored nickname.
                            val nickName =
                                if (FlagUtils.isMysteryMan(UserInfoManager.loadMysteryManStatus())) {
                                    "@${FlagUtils.getMysteryManName(UserInfoManager.loadMysteryManStatus())}"
                                } else {
                                    "@${UserInfoManager.loadNickName()}"
                                }

                            // The fourth argument is the room's roomWelcome text, or empty when
                            // room info or that text is missing. The last argument is the owner
                            // level from getOwnerLevel().
                            val liveChatBean =
                                LiveChatBean(
                                    -6,
                                    anchorItem.avatarUrl,
                                    anchorItem.userId,
                                    fromUserId,
                                    anchorItem.nickName,
                                    anchorItem.age,
                                    anchorItem.sex,
                                    nickName,
                                    anchorItem.beGuardedNickName,
                                    anchorItem.loverNickName,
                                    getOwnerLevel(),
                                )
                            if (UserInfoManager.loadUserId() == "10000") {
                                liveChatBean.setUserLabel("")
                            }
                            // The setters below overwrite fields on the bean. The user label ends
                            // up empty for every user, and so do the chat bubble and the avatar
                            // stroke icon.
                            liveChatBean.setToUserId(UserInfoManager.loadUserId())
                            liveChatBean.setLevelUrl(anchorItem.level)
                            liveChatBean.setChatBubbleUrl("")
                            liveChatBean.setGoodUserId(anchorItem.goodUserId)
                            liveChatBean.setBeGuardedNickName(anchorItem.beGuardedNickName)
                            liveChatBean.setLoverNickName(anchorItem.loverNickName)
                            liveChatBean.setUserLabel("")
                            liveChatBean.setUserLabelUrl(anchorItem.userLabelUrl)
                            liveChatBean.setAvatarStrokeUrl(anchorItem.avatarStrokeUrl)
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
                // Both are cleared before sending, so sending the same input again goes as plain
                // type -4 text.
                activity.eitMessage = ""
                activity.eitKey = ""
                activity.getLiveViewModel().sendCommandMessage(activity.getChatRoomId(), inputContent, liveMessageBean)
            } else {
                liveMessageBean.setText(inputContent)
                liveMessageBean.setMessageType(-4)
                activity.getLiveViewModel().sendTextMessage(activity.getChatRoomId(), inputContent, liveMessageBean)
            }
        }
    }

    /**
     * Passes the top-three list from getTopThreeAdore() straight to the seat view.
     */
    private fun onTopThreeAdoreUpdated(
        activity: BaseLiveThreeActivity,
        bean: TopThreeAdoreBean,
    ) {
        activity.mBinding.threeView.setupSeatAdoreData(bean.list)
    }

    /**
     * Only action "2" does anything, and only for the owner: it calls requestLeaveSeat() for
     * wrapper.seatPosition. Any other action, or a non-owner, leaves the room unchanged.
     */
    private fun handleSeatMoreAction(
        activity: BaseLiveThreeActivity,
        wrapper: SeatMoreActionWrapper,
    ) {
        when (wrapper.action) {
            "2" ->
                {
                    if (activity.getOwnerUid() == UserInfoManager.loadUserId()) {
                        activity.requestLeaveSeat(wrapper.seatPosition)
                    }
                }
        }
    }

    /**
     * Any post on "key_bus_wish_gift_setup" reloads the wish list for the room name and owner,
     * whatever the event string holds.
     */
    private fun onRoomRefreshRequested(activity: BaseLiveThreeActivity, event: String) {
        activity.getLiveViewModel().requestWishList(activity.getRoomName(), activity.getOwnerUid())
    }

    /**
     * The wish view is shown before binding, so an empty list still leaves it visible.
     */
    private fun onWishListUpdated(activity: BaseLiveThreeActivity, list: List<WishItem>) {
        ViewUtils.show(activity.mBinding.wishView)
        activity.mBinding.wishView.bindWishList(activity.getRoomId(), activity.getOwnerUid(), list)
    }

    /**
     * The float shows and queues the result only for a non-empty redPackId with status "0", "1" or
     * "4". An empty id or any other status hides the float.
     */
    private fun onRedPackResult(activity: BaseLiveThreeActivity, result: LiveRedPackResult) {
        if (result.redPackId.isNotEmpty() &&
            (
                result.status == "0" ||
                    result.status == "1" ||
                    result.status == "4"
            )
        ) {
            ViewUtils.show(activity.mBinding.redFloat.floatRootView)
            activity.mBinding.redFloat.floatRootView
                .enqueueRedPack(result, activity.getRoomId())
        } else {
            ViewUtils.gone(activity.mBinding.redFloat.floatRootView)
        }
    }

    /**
     * Only the owner sees the summary panel. It replaces the host container and shows the minutes
     * followed by "分钟", the watchers and the income. A non-owner finishes the activity at once.
     */
    private fun onSevenLiveIncome(activity: BaseLiveThreeActivity, bean: SevenLiveIncomeBean) {
        if (activity.getOwnerUid() == UserInfoManager.loadUserId()) {
            ViewUtils.show(activity.mBinding.containerCalc)
            ViewUtils.gone(activity.mBinding.containerHost)
            activity.mBinding.headViewCalc.setHeadUrl(activity.getOwnerAvatar())
            activity.mBinding.nameCalcText.text = activity.getOwnerNickName()
            activity.mBinding.calcTimeText.text = "${bean.times}分钟"
            activity.mBinding.watcherText.text = bean.watcherNumber
            activity.mBinding.incomeText.text = bean.income
            val shareImage: String = bean.shareImageUrl
            // The share URL is captured now. A tap shares it, or, when the URL is empty, shows a
            // toast and finishes the activity.
            ViewUtils.click(activity.mBinding.tvShareCalc) {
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

    /**
     * Fed by getRoseCheck() in initObserver().
     */
    private fun onRoseCheckResult(
        activity: BaseLiveThreeActivity,
        check: ExclusiveRoomRoseCheck,
    ) {
        // Any close value other than "1" leaves the room unchanged. On "1" the floats are hidden
        // before the check's message is shown on the state view.
        if (check.close == "1") {
            ViewUtils.gone(activity.mBinding.redFloat.floatRootView)
            ViewUtils.gone(activity.mBinding.wishView)
            ViewUtils.gone(activity.mBinding.quickSendContainer)
            activity.showRoomError(check.message)
        }
    }

    /**
     * A failed operation shows nothing.
     */
    private fun onOperationResult(
        success: Boolean,
    ) {
        if (success) {
            ToastUtils2.show("操作成功!")
        }
    }

    /**
     * Called on the main thread through onSeatUpdate(). State 1 with reason 5 writes a log line
     * and then ends at the state checks below without further action. Reason 3 or 21 goes through
     * stayInRoomAfterStopLive() whatever the state, and then returns.
     */
    private fun onRtcConnectionStateChanged(
        state: Int,
        reason: Int,
        activity: BaseLiveThreeActivity,
    ) {
        if (state == 1 && reason == 5) {
            RoomLogUtil.log(activity.getRoomType() + "_leaveChannel_onRtcConnectionStateChanged")
        }

        // Kicked out of the channel by the server
        if (reason == 3 || reason == 21) {
            Logger.debug(activity.logTag, " (reason:3-踢人) reason=" + reason + ",state=" + state)
            RoomLogUtil.log(activity.getRoomType(), "_CONNECTION_CHANGED_BANNED_BY_SERVER")
            // Passes the sex value as the seat position, with isHost true and join false, so no
            // leave-seat request goes out. Outside EXCLUSIVE rooms that method then resets the
            // seats, leaves the channel and rejoins 200 ms later. It acts only when the local id
            // passes its own check.
            activity.stayInRoomAfterStopLive(
                UserInfoManager.loadUserId(),
                UserInfoManager.getSex(),
                true,
                false,
            )
            return
        } else {
            // Any state other than 3 or 4 returns here. Under state 4, every reason branch returns
            // without action, including reason 16 for owner and viewer alike.
            if (state != 3) {
                if (state != 4) {
                    return
                }
                if (reason == 2) {
                    return
                } else if (reason == 16) {
                    if (UserInfoManager.loadUserId() == activity.getOwnerUid()) {
                        return
                    }

                    return
                } else {
                    return
                }
            }
            // Only state 3 with reason 15 while still in the room rebuilds the engine. It is
            // released first so getRtcEngine creates a fresh one before rejoining; every other
            // combination returns without action.
            if (reason != 15 || !activity.isOnSeat()) {
                return
            } else {
                RtcEngineHolder.release()
                RtcEngineHolder.getRtcEngine()
                activity.joinChannel()
            }
        }
    }

    /**
     * Triggered by onRtcError() whatever the error code. It only redraws the local user's seat.
     */
    private fun onSeatOwnerRefresh(activity: BaseLiveThreeActivity) {
        activity.mBinding.threeView.refreshUserSeat(UserInfoManager.loadUserId())
    }

    /**
     * Triggered by onRemoteVideoStateChanged() whatever the state or reason. It redraws the seat
     * of that uid.
     */
    private fun onSeatUserRefreshed(
        activity: BaseLiveThreeActivity,
        uid: Int,
    ) {
        activity.mBinding.threeView.refreshUserSeat(uid.toString())
    }

    /**
     * Runs for every join: it unmutes the remote audio of each seated user, shows the controls and
     * hides the state view. Only when the joined uid is the owner's does it mark the user on seat,
     * start the timers, bind the owner's video to seat "0", call onHallAnchorReady(), unmute the
     * microphone and fetch positions.
     */
    private fun onRtcJoinChannelSuccess(
        activity: BaseLiveThreeActivity,
        uid: Int,
        channel: String,
    ) {
        // userId.toInt() throws NumberFormatException for a seated user whose id is not numeric.
        for (seatUser in activity.getSeatUsers()) {
            RtcEngineHolder.muteRemoteAudio(seatUser.userId.toInt(), false)
        }
        activity.setControlsVisibility(View.VISIBLE)
        ViewUtils.gone(activity.mBinding.liveRoomStateView)
        Logger.debug(activity.logTag, "onRtcJoinChannelSuccess: uid=$uid,channel=${channel}")
        // A joined uid of 1001 with an owner id of "1001" takes this branch. A guest's join stops
        // after the state view is hidden.
        if (uid.toString() == activity.getOwnerUid()) {
            activity.setOnSeat(true)
            activity.startTimers()
            activity.mBinding.threeView.bindSeatVideo("0", uid, activity.getOwnerUid())
            activity.onHallAnchorReady()
            RtcEngineHolder.muteLocalAudio(false)
            activity.getLiveViewModel().fetchLivePositions(activity.getRoomId())
        }
    }

    /**
     * Fed by onLocalVideoStateChanged(). Only state 2 redraws the local user's seat.
     */
    private fun onSeatStatusChanged(
        state: Int,
        activity: BaseLiveThreeActivity,
    ) {
        if (state == 2) {
            activity.mBinding.threeView.refreshUserSeat(UserInfoManager.loadUserId())
        }
    }

    /**
     * info is null when the uid sits on no seat, and it is passed on as null. muted is the
     * inverted video flag from onVideoStateChanged().
     */
    private fun onSeatAudioChanged(
        activity: BaseLiveThreeActivity,
        uid: Int,
        muted: Boolean,
    ) {
        val info = activity.getSeatUsers().find { it.userId == uid.toString() }
        activity.mBinding.threeView.updateSeatUserStatus(info, uid.toString(), muted)
    }

    /**
     * Fed by onVolumeIndication(), whose level argument arrives here as vad. info is null for a
     * uid that is not on a seat.
     */
    private fun onSeatVolumeChanged(
        activity: BaseLiveThreeActivity,
        uid: Int,
        volume: Int,
        vad: Int,
    ) {
        val info = activity.getSeatUsers().find { it.userId == uid.toString() }
        activity.mBinding.threeView.updateSeatUserInfo(info, uid.toString(), volume, vad)
    }

    /**
     * Fed by onRtcUserEvent() whatever its state. The controls are shown and the state view hidden
     * for every uid.
     */
    private fun onRtcUserOffline(
        activity: BaseLiveThreeActivity,
        uid: Int,
    ) {
        activity.setControlsVisibility(View.VISIBLE)
        ViewUtils.gone(activity.mBinding.liveRoomStateView)
        // The owner's uid gets its remote audio unmuted. Any other uid makes an owner who is on
        // seat fetch positions again, so the seat list follows the change.
        if (uid.toString() == activity.getOwnerUid()) {
            RtcEngineHolder.muteRemoteAudio(uid, false)
        } else if (UserInfoManager.loadUserId() == activity.getOwnerUid() && activity.isOnSeat()) {
            activity.getLiveViewModel().fetchLivePositions(activity.getRoomId())
        }
    }

    /**
     * findSeatUser() returns null for a uid on no seat, and then nothing changes.
     * onMicrophoneMuteChanged() has already stored the same value in the mute map, and
     * onAnchorListUpdated() later applies and removes it.
     */
    private fun onSeatMicrophoneMuted(
        uid: Int,
        activity: BaseLiveThreeActivity,
        muted: Boolean,
    ) {
        RtcEngineHolder.findSeatUser(uid.toString(), activity.getSeatUsers())?.let {
            it.muteMicrophone = muted
            activity.mBinding.threeView.setSeatMuted(it.muteMicrophone, it)
        }
    }

    /**
     * restoreLiveDelayed() runs this 300 ms after onConnectionLost(). It only rejoins the channel.
     */
    private fun callRestoreLive(
        activity: BaseLiveThreeActivity,
    ) {
        activity.joinChannel()
    }

    /**
     * Fed by onRtcUserOfflineReason(), which passes the offline reason as state. Values other than
     * 0, 1 and 2 do nothing.
     */
    private fun onRtcRemoteStateChanged(
        state: Int,
        activity: BaseLiveThreeActivity,
        uid: Int,
    ) {
        when (state) {
            // On state 1 the anchor status is refreshed when the uid is the owner's. For any other
            // uid, its remote audio is muted and sendSeatRequest("2") passes "2" to applySeat as
            // the position.
            1 -> {
                if (uid.toString() == activity.getOwnerUid()) {
                    activity.getLiveViewModel().refreshAnchorStatus(activity.getRoomId())
                } else {
                    RtcEngineHolder.muteRemoteAudio(uid, true)
                    activity.sendSeatRequest("2")
                }
            }

            // States 0 and 2 remove the user from seats and the engine. If the user is the local
            // user or the anchor, the floats are hidden and the live-ended state shows.
            0,
            2,
            -> {
                activity.mBinding.threeView.removeUidSeat(uid.toString())
                RtcEngineHolder.muteRemoteAudio(uid, true)
                RtcEngineHolder.removeUser(uid.toString())
                RtcEngineHolder.removeRemoteVideo(uid)
                if (uid.toString() == UserInfoManager.loadUserId() || uid.toString() == activity.getOwnerUid()) {
                    if (uid.toString() == activity.getOwnerUid()) {
                        RoomLogUtil.log(activity.getRoomType(), "_onOwnerOffline")
                    }
                    ViewUtils.gone(activity.mBinding.redFloat.floatRootView)
                    ViewUtils.gone(activity.mBinding.wishView)
                    ViewUtils.gone(activity.mBinding.quickSendContainer)
                    activity.onLiveFinished()
                }
            }
        }
    }

    /**
     * Scheduled 60,000 ms after entry for non-owners outside the group. showJoinGroupDialog()
     * checks again for finishing, destroyed and group status.
     */
    private fun onAnchorRefreshTick(activity: BaseLiveThreeActivity) {
        if (activity.getAnchorItem() != null) {
            val anchorItem = activity.getAnchorItem()
            activity.showJoinGroupDialog(anchorItem!!)
        }
    }

    /**
     * Scheduled 120,000 ms after entry, and acts only for the sex value "1". It prefers
     * cachedAnchorItem, the seat "2" guest, and falls back to getAnchorItem(); if both are null,
     * the !! throws NullPointerException.
     */
    private fun onAnchorItemRefresh(activity: BaseLiveThreeActivity) {
        if (UserInfoManager.getSex() == "1") {
            var anchorItem = activity.cachedAnchorItem
            if (anchorItem == null) {
                anchorItem = activity.getAnchorItem()
            }
            activity.showGoodFeelingDialog(anchorItem!!)
        }
    }

    /**
     * The click handler that MessageBubbleView gets in initHeaderAndOwner(). Whatever view is
     * passed, a click syncs the read status of IMManager.conversationTypes.
     */
    private fun onFloatClick(view: View) {
        IMManager.getInstance().syncReadStatus(IMManager.conversationTypes)
    }

    /**
     * Loading state from getPlayingState(): true shows the loading view and false hides it.
     */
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

    /**
     * Every value from getOpenRecharge(), true or false, opens LiveRechargeActivity.
     */
    private fun openRecharge(activity: BaseLiveThreeActivity, value: Boolean) {
        ActivityNavigator.start(activity, LiveRechargeActivity::class.java)
    }

    /**
     * Refreshes room info only when the count drops. For example, 5 then 4 refreshes, while 4 then
     * 6 does not; the new count is stored in both cases.
     */
    private fun onAnchorCountChanged(activity: BaseLiveThreeActivity, count: Int) {
        if (count < activity.lastOnlineCount) {
            activity.getLiveViewModel().refreshRoomInfo(activity.getRoomId())
        }
        activity.lastOnlineCount = count
    }

    /**
     * Fed by the unread observer. A count of 0 hides the bubble and sets the text to "0", 1 to 99
     * shows the number, and anything else, 100 and above or a negative count, shows "99+".
     */
    private fun updateOnlineCount(activity: BaseLiveThreeActivity, count: Int) {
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
     * Runs on the Timer thread and posts the elapsed uptime to messageHandler, so the label
     * changes on the main thread. uptimeMillis does not advance during deep sleep; 90,000 ms after
     * startTime, the label gets 90000.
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
     * Runs on the Timer thread and only posts tickWhat. The gift request itself happens in
     * messageHandler on the main thread.
     */
    private inner class HeartbeatTask : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            message.what = tickWhat
            messageHandler.sendMessage(message)
        }
    }

    /**
     * These handlers take the activity as a parameter, and initObserver() and several views call
     * them with this.
     */
    companion object {

        /**
         * A friend, with isFriend "1", opens the private conversation, while anyone else gets a
         * friend request. The dialog is dismissed in both cases.
         */
        @JvmStatic
        fun onUserInfoActionClick(shortUserInfo: ShortUserInfo, activity: BaseLiveThreeActivity, dialogUserInfo: AlertDialog, view: View) {
            if (shortUserInfo.isFriend == "1") {
                // 已经是好友
                ConversationLauncher.openPrivateConversation(activity, shortUserInfo.userId, shortUserInfo.nickName)
                dialogUserInfo.dismiss()
            } else {
                // 不是好友
                activity.addFriend(shortUserInfo)
                dialogUserInfo.dismiss()
            }
        }

        /**
         * A null or empty hasFreeTimes becomes "0", both in freeApplyTime and in the preference
         * that stayInRoomAfterStopLive() reads back, while showFreeApplyTime() gets the raw value.
         * A non-owner whose sex value is not "2" also gets the male empty seat marked with "1".
         */
        @JvmStatic
        fun onFreeTimesUpdated(activity: BaseLiveThreeActivity, balance: RoseBalance) {
            val freeTimes = balance.hasFreeTimes.takeUnless { it.isNullOrEmpty() } ?: "0"
            activity.freeApplyTime = freeTimes
            PreferenceStore.put("key_user_free_apply_bind_count", freeTimes)
            activity.showFreeApplyTime(balance.hasFreeTimes)
            if (activity.getOwnerUid() != UserInfoManager.loadUserId() && UserInfoManager.getSex() != "2") {
                activity.mBinding.threeView.showMaleSeatEmpty("1")
            }
        }

        /**
         * When the info is the local user's, its decorations are copied into UserInfoManager
         * first. Then dispatcher 2 opens the card, 4 refreshes that seat and requests room info,
         * and 7 reloads the owner head when the info is the owner's. Other values only do the
         * copy.
         */
        @JvmStatic
        fun handleUserInfoDispatch(activity: BaseLiveThreeActivity, dispatcher: ShortUserInfoDispatcher) {
            if (dispatcher.shortUserInfo.userId == UserInfoManager.loadUserId()) {
                val info = dispatcher.shortUserInfo
                UserInfoManager.setBeGuardedNickName(info.beGuardedNickName)
                UserInfoManager.setLoverNickName(info.loverNickName)
                UserInfoManager.setLoverAvatarUrl(info.loverAvatarUrl)
                UserInfoManager.setAvatarStrokeUrl(info.avatarStrokeUrl)
                UserInfoManager.setComingEffectsUrl(info.comingEffectsUrl)
                UserInfoManager.setUserLabelUrl(info.userLabelUrl)
                UserInfoManager.setLevelUrl(info.levelUrl)
                UserInfoManager.setMedalUrl(info.medalUrl)
            }
            if (dispatcher.dispatcher == 2) {
                activity.showUserInfoDialog(dispatcher.shortUserInfo)
            } else if (dispatcher.dispatcher == 4) {
                activity.mBinding.threeView.refreshSeatVisibility(dispatcher.shortUserInfo, activity.getOwnerUid(), false)
                activity.getLiveViewModel().requestRoomInfo(activity.getRoomId())
            } else if (dispatcher.dispatcher == 7) {
                Logger.debug(activity.logTag, " " + dispatcher.shortUserInfo)
                if (dispatcher.shortUserInfo.userId == activity.getOwnerUid()) {
                    activity.loadBackgroundImage(
                            dispatcher.shortUserInfo.avatarUrl,
                            dispatcher.shortUserInfo.avatarStrokeUrl,
                            dispatcher.shortUserInfo.sex
                    )
                }
            }
        }

        /**
         * An empty anchor list returns before anything changes. Otherwise the seat list is rebuilt
         * from the items, the local user's presence decides the on-seat flag, and the seat view is
         * redrawn with the new list.
         */
        @JvmStatic
        fun onAnchorListUpdated(activity: BaseLiveThreeActivity, bean: LivePositionBean) {
            val items = bean.anchorList
            if (items.isEmpty()) {
                return
            }
            // Cleared before the loop, so afterwards the list holds exactly the items with a
            // non-empty userId.
            activity.getSeatUsers().clear()
            var selfAnchor = false
            for (item in items) {
                if (item.userId.isNotEmpty()) {
                    val anchorInfo = assembleUserInfoFromLiveItemAnchor(item)
                    // Remote users get their audio unmuted. A mute state that
                    // onMicrophoneMuteChanged() stored for them is applied once and then removed
                    // from the map.
                    if (item.userId == UserInfoManager.loadUserId()) {
                        selfAnchor = true
                    } else {
                        RtcEngineHolder.muteRemoteAudio(anchorInfo.userId.toInt(), false)
                        if (activity.getMuteStateMap().containsKey(item.userId)) {
                            anchorInfo.muteMicrophone = activity.getMuteStateMap()[item.userId] ?: false
                            activity.getMuteStateMap().remove(item.userId)
                        }
                    }
                    activity.getSeatUsers().add(anchorInfo)
                }
                // This check sits outside the userId check, so it runs for every item.
                if (item.position == "2") {
                    if (item.userId != activity.getOwnerUid()) {
                        activity.cachedAnchorItem = item
                    }
                }
            }
            if (selfAnchor) {
                // A guest let onto a seat takes it as the owner takes seat "0": his own video there
                // (he publishes from now on) and his seat's data, and the apply entry goes.
                activity.getSeatUsers().find { it.userId == UserInfoManager.loadUserId() && it.userId != activity.getOwnerUid() && !activity.isOnSeat() }?.let {
                    activity.mBinding.threeView.bindSeatVideo(it.position, it.userId.toInt(), activity.getOwnerUid())
                    activity.mBinding.threeView.refreshSeatVisibility(it, activity.getOwnerUid(), false)
                    ViewUtils.gone(activity.mBinding.llApplyEnter)
                }
                // The on-seat flag is set after the bind, so the find above sees the state from
                // before this update.
                activity.setOnSeat(true)
                RoomLogUtil.log(activity.getRoomType(), "_anchorList living")
            } else {
                // With no local item, a guest is treated as off the seat.
                // stayInRoomAfterStopLive() gets an empty seat position and join false, so it
                // sends no leave request. For the owner that call has no effect.
                activity.setOnSeat(false)
                activity.stayInRoomAfterStopLive(UserInfoManager.loadUserId(), "", false, false)
                RoomLogUtil.log(activity.getRoomType(), "_anchorList no-living clear")
            }
            activity.mBinding.threeView.updateSeatUsers(activity.getSeatUsers(), activity.getOwnerUid())
            // A non-empty action other than "2" asks for room status 100 ms later, on the
            // activity's mainHandler.
            try {
                val action = bean.cusPositionEventAction
                if (action.isNotEmpty() && action != "2") {
                    activity.mainHandler.postDelayed({
                        requestPositionRefresh(activity)
                    }, 100)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Runs after a gift is sent. A wish gift reloads the wish list, room info is requested
         * every time, and SPECIAL sends request 6 for the local user. Only the five listed play
         * types build a chat message and send it to the chat room.
         */
        @JvmStatic
        fun onSendGiftPacket(activity: BaseLiveThreeActivity, sendGiftPacket: SendGiftPacket) {
            val giftBean = sendGiftPacket.giftBean
            if (sendGiftPacket.isWishGift == "1") {
                activity.getLiveViewModel().requestWishList(activity.getRoomName(), activity.getOwnerUid())
            }
            activity.getLiveViewModel().requestRoomInfo(activity.getRoomId())
            if (giftBean.giftPlayType == "SPECIAL") {
                activity.getLiveViewModel().sendRequest(6, UserInfoManager.loadUserId(), activity.getRoomId())
            }
            if (giftBean.giftPlayType == "SPECIAL" || giftBean.giftPlayType == "NORMAL" || giftBean.giftPlayType == "DOUBLEHIT" || giftBean.giftPlayType == "STROKE" || giftBean.giftPlayType == "PROP") {
                val userInfo = sendGiftPacket.receiverInfo
                val msgBean = activity.buildGiftMessage(giftBean, userInfo, sendGiftPacket)
                activity.getLiveViewModel().sendMessage(activity.getChatRoomId(), msgBean)
            }
        }

        /**
         * Hides the keyboard, both from the input and from the activity, and clears focus before
         * inserting the local mention item. A null result from the assembler adds nothing.
         */
        @JvmStatic
        fun onEitMessageReceived(activity: BaseLiveThreeActivity, bean: LiveMessageBean) {
            val input = activity.mBinding.etInput
            KeyboardUtils.hideSoftInput(input)
            activity.mBinding.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(activity)
            val liveChatBean = LiveChatBean.assembleLocalInsertEitChatMessage(bean)
            if (liveChatBean != null) {
                activity.mBinding.liveChatView.addMessage(liveChatBean)
            }
        }

        /**
         * The chat item is added only when the assembler returns one, but the gift series and prop
         * effect checks below run even when it returns null. STROKE sends request 7 only when the
         * receiver id is non-empty.
         */
        @JvmStatic
        fun onGiftMessageReceived(activity: BaseLiveThreeActivity, bean: LiveMessageBean) {
            val liveChatGiftBean = LiveChatBean.assembleLocalInsertGiftChatMessage(bean)
            if (liveChatGiftBean != null) {
                activity.mBinding.liveChatView.addMessage(liveChatGiftBean)
                if (bean.giftPlayType == "SPECIAL") {
                    activity.loadSpecialChat(liveChatGiftBean, { _ -> })
                } else if (bean.giftPlayType == "STROKE" && liveChatGiftBean.toUserId.length > 0) {
                    activity.getLiveViewModel().sendRequest(7, liveChatGiftBean.toUserId, activity.getRoomId())
                }
            }
            if (bean.giftPlayType == "NORMAL" || bean.giftPlayType == "DOUBLEHIT" || bean.giftPlayType == "STROKE" || bean.giftPlayType == "PROP" || bean.giftPlayType == "SPECIAL") {
                activity.mBinding.giftSeriesView.addGiftSeries(LiveGiftSeriesBean(
                        bean.giftId,
                        bean.giftNum,
                        bean.giftName,
                        bean.giftPic,
                        bean.giftPlayType,
                        bean.sex,
                        bean.userId,
                        bean.avatarUrl,
                        bean.nickName,
                        bean.toUserId,
                        bean.toAvatarUrl,
                        bean.toNickName,
                        blindGift = bean.blindGift,
                        mysteryMan = bean.mysteryMan,
                        toMysteryMan = bean.toMysteryMan
                ))
            }
            // Plays the prop effect when giftEffects contains either package type or propBundleUrl
            // contains the tied type. The matching here is case-sensitive.
            if (bean.giftEffects.contains(activity.giftPackageTiedType) ||
                    bean.giftEffects.contains(activity.giftCarsPagType) ||
                    bean.propBundleUrl.contains(activity.giftPackageTiedType)
            ) {
                activity.playPropEffect(PropDataBean.fromMessageBean(bean))
            }
        }

        /**
         * Turns a finished gift series into a type -5 message, with addFriend "0" and the receiver
         * and gift fields. It sends the message to the chat room and requests room info.
         */
        @JvmStatic
        fun onGiftSeriesReceived(activity: BaseLiveThreeActivity, bean: LiveGiftSeriesBean) {
            val liveMessageBean = LiveMessageBean()
            liveMessageBean.addFriend = "0"
            liveMessageBean.toNickName = bean.toNickName
            liveMessageBean.toAvatarUrl = bean.toAvatarUrl
            liveMessageBean.toUserId = bean.toUserId
            liveMessageBean.giftId = bean.giftId
            liveMessageBean.giftName = bean.giftName
            liveMessageBean.giftPic = bean.giftPic
            liveMessageBean.messageType = -5
            liveMessageBean.giftPlayType = bean.giftType
            liveMessageBean.giftNum = bean.giftNum
            liveMessageBean.toMysteryMan = bean.toMysteryMan
            activity.getLiveViewModel().sendMessage(activity.getChatRoomId(), liveMessageBean)
            activity.getLiveViewModel().requestRoomInfo(activity.getRoomId())
        }

        /**
         * A mystery user's head does nothing and leaves the card open. Any other head opens that
         * user's home and dismisses the card.
         */
        @JvmStatic
        fun onMysteryHeadClick(mysteryMan: String, headLayerView: HeadViewLayer, activity: BaseLiveThreeActivity, shortUserInfo: ShortUserInfo, dialogUserInfo: AlertDialog, view: View) {
            if (FlagUtils.isMysteryMan(mysteryMan)) {
                return
            }
            headLayerView.openUserHome(activity, shortUserInfo.userId)
            dialogUserInfo.dismiss()
        }

        /**
         * Called from the good-feeling dialog's dismiss listener. It waits 40,000 ms on
         * activityScope, then calls dismiss on the interface it was given.
         */
        @JvmStatic
        fun dismissFeelingDelayDialog(activity: BaseLiveThreeActivity, dialog: DialogInterface) {
            activity.activityScope.launch {
                delay(40000L)
                dialog.dismiss()
            }
        }

        /**
         * Does the same 40,000 ms wait and dismiss, for the join-group dialog's dismiss listener.
         */
        @JvmStatic
        fun dismissJoinGroupDelayDialog(activity: BaseLiveThreeActivity, dialog: DialogInterface) {
            activity.activityScope.launch {
                delay(40000L)
                dialog.dismiss()
            }
        }

        /**
         * Fed by "key_send_chat_room_eit_message". It opens the input, fills it with the text and
         * keeps the text as eitMessage, so a send that carries it counts as a mention. eitKey is
         * not set here.
         */
        @JvmStatic
        fun onInputTextChanged(activity: BaseLiveThreeActivity, text: String) {
            activity.showMessageInput()
            val input = activity.mBinding.etInput
            EditTextUtils.setText(input, text)
            activity.eitMessage = text
        }

        /**
         * Used by the good-feeling dialog's head: it opens the given user's home and closes the
         * dialog.
         */
        @JvmStatic
        fun onJoinHeadClick(joinHeadView: HeadView, activity: BaseLiveThreeActivity, ownerInfoBean: LiveAnchorItem, joinGroupDialog: AlertDialog, view: View) {
            joinHeadView.openUserHome(activity, ownerInfoBean.userId)
            joinGroupDialog.dismiss()
        }

        /**
         * Used by the join-group dialog's head, with the same two steps.
         */
        @JvmStatic
        fun onOwnerInfoHeadClick(joinHeadView: HeadView, activity: BaseLiveThreeActivity, ownerInfoBean: LiveAnchorItem, joinGroupDialog: AlertDialog, view: View) {
            joinHeadView.openUserHome(activity, ownerInfoBean.userId)
            joinGroupDialog.dismiss()
        }

        /**
         * The keyboard closes first, even when the room is closed and nothing else happens. Text
         * equal to roomWelcome becomes type -3 and anything else -4; with no room info, the
         * comparison is against null and gives -4.
         */
        @JvmStatic
        fun onChatInputSubmitted(activity: BaseLiveThreeActivity, s1: String) {
            val input = activity.mBinding.etInput
            KeyboardUtils.hideSoftInput(input)
            activity.mBinding.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(activity)
            if (activity.isRoomClosed()) {
                return
            }
            val bean = LiveChatBean.assembleLocalInsertNormalChatMessage(
                    if (s1 == activity.getRoomInfo()?.roomWelcome) -3 else -4, s1, activity.getChatRoomId())
            if (bean != null) {
                activity.mBinding.liveChatView.addMessage(bean)
                // A type -3 entry requests room info, plays the enter effect and sends request 6
                // for the local user. A type -4 entry only appears in the list.
                if (bean.messageType == -3) {
                    activity.getLiveViewModel().requestRoomInfo(activity.getRoomId())
                    activity.showEnterEffect(bean)
                    activity.getLiveViewModel().sendRequest(6, UserInfoManager.loadUserId(), activity.getRoomId())
                }
            }
        }

        /**
         * Posted 100 ms after a positions update whose action is non-empty and not "2".
         */
        @JvmStatic
        fun requestPositionRefresh(activity: BaseLiveThreeActivity) {
            activity.getLiveViewModel().requestRoomStatus(activity.getRoomId())
        }
    }

    /**
     * Calls the base send first, then shows the same gift in the quick-send bar. That bar's
     * onGiftSent in initListener() can send it again through sendGift().
     */
    override fun sendGiftWithFreeType(sendFreeType: String, giftBean: GiftItemBean, userInfo: ShortUserInfo, roseBalance: String) {
        super.sendGiftWithFreeType(sendFreeType, giftBean, userInfo, roseBalance)
        mBinding.quickSendContainer.showGift(sendFreeType, giftBean, userInfo, roseBalance)
    }

    /**
     * 停播用户是自己且不是房主时，留在房间内的处理。
     */
    fun stayInRoomAfterStopLive(stopUid: String, seatPosition: String, isHost: Boolean, join: Boolean) {
        // Acts only when the stopped user is the local user and is not getOwnerUid(). Every
        // other stop notice falls through with no effect.
        if (stopUid == UserInfoManager.getUserId() && stopUid != getOwnerUid()) {
            // For the local non-owner, the steps run in order: reset the engine uid, drop the user
            // and publishing, clear the on-seat flag and room timer, and restore the apply entry.
            // Then, with join, it asks to leave the seat, and finally it either reloads the seats
            // in EXCLUSIVE rooms or, for isHost, rejoins. A non-numeric id makes toInt throw; the
            // exception is printed and the steps go on.
            try {
                RtcEngineHolder.setUid(stopUid.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            removeUser(stopUid)
            RtcEngineHolder.stopPublishStream()
            // Publishing stops before setOnSeat(false) and the room-manager clear, so the local
            // stream is halted before the live state is dropped.
            setOnSeat(false)
            RoomTimerHolder.get().stop()
            // 座位号为空或 -1 时按性别取默认座位
            val mSeatPosition = seatPosition.takeIf { it.isNotEmpty() && it != "-1" } ?: UserInfoManager.getSex()
            // updateApplyEnter() hides the entry only for "EXCLUSIVE", so passing "HALL" always
            // shows it here.
            updateApplyEnter("HALL")
            // The sex value "2" gets the free text without the description. Others read the count
            // that onFreeTimesUpdated() stored, or "0" when there is none.
            if (UserInfoManager.getSex() == "2") {
                mBinding.applyEnterText.text = "免费相亲"
                mBinding.tvApplyDes.visibility = View.GONE
            } else {
                val count = PreferenceStore.get("key_user_free_apply_bind_count", "0")
                freeApplyTime = count
                showFreeApplyTime(freeApplyTime)
            }
            // The leave request needs join true and isHost false. The fallback sex value can still
            // be empty or "-1", so both are checked again. Seat "-1" with sex "1" leaves seat "1".
            if (join && mSeatPosition.isNotEmpty() && mSeatPosition != "-1" && !isHost) {
                mBinding.threeView.removeUserFromSeat(stopUid, mSeatPosition)
                requestLeaveSeat(mSeatPosition)
            }
            // EXCLUSIVE hides the floats and reloads the seat users with 1. Otherwise, only isHost
            // resets the seats, leaves the channel and rejoins 200 ms later on activityScope; a
            // non-host in another room type stops here.
            if (getRoomType() == "EXCLUSIVE") {
                mBinding.redFloat.floatRootView.visibility = View.GONE
                mBinding.wishView.visibility = View.GONE
                mBinding.quickSendContainer.visibility = View.GONE
                getLiveViewModel().loadSeatUsers(1, getRoomId())
            } else if (isHost) {
                mBinding.threeView.resetSeats()
                RoomLogUtil.log(getRoomType() + "_leaveChannel_stayInRoomAfterStopLive")
                RtcEngineHolder.leaveChannel()
                activityScope.launch {
                    delay(200L)
                    joinChannel()
                }
            }
        }
    }

    /**
     * Engine callback. A null channel becomes empty before the UI-thread handler runs.
     */
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        runOnUiThread { onRtcJoinChannelSuccess(this, uid, channel.orEmpty()) }
    }

    override fun onTextMessage(textBean: LiveChatBean) {
        mBinding.liveChatView.addMessage(textBean)
    }

    /**
     * Points the engine at the local user id. A non-numeric id throws in toInt before setUid is
     * called, and the exception is printed.
     */
    fun updateSelfUid() {
        try {
            RtcEngineHolder.setUid(UserInfoManager.getUserId().toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 按房间类型和身份切换各控件的显示
     */
    fun updateRoomTypeViews(liveRoomType: String) {
        // The branches use getRoomType(). The owner branch hides the exclusive timer and sets the
        // switch text for HALL and EXCLUSIVE, hiding the switch for other types.
        if (UserInfoManager.getUserId() == getOwnerUid()) {
            mBinding.llExclusiveTimeContainer.visibility = View.GONE
            when (getRoomType()) {
                "HALL" -> {
                    mBinding.tvSwitch.text = "转为专属"
                    mBinding.tvSwitch.visibility = View.VISIBLE
                }

                "EXCLUSIVE" -> {
                    mBinding.tvSwitch.text = "转为大厅"
                    mBinding.tvSwitch.visibility = View.VISIBLE
                    // Each owner pass in an EXCLUSIVE room turns auto-agree off through the view
                    // model and unchecks the switch.
                    getLiveViewModel().setAutoAgreeApply(getRoomId(), false)
                    mBinding.switchAgree.setChecked(false)
                }

                else -> {
                    mBinding.tvSwitch.visibility = View.GONE
                }
            }
            // For the owner in HALL, online-more, the chat list, the chat button and the
            // auto-agree switch show. Any other type hides them, the chat button as INVISIBLE so
            // that it keeps its space in the bottom bar.
            if ("HALL" == getRoomType()) {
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
            // A non-owner never sees the switch, online-more or auto-agree.
            mBinding.tvOnlineMore.visibility = View.GONE
            mBinding.switchAgree.visibility = View.GONE
            if ("HALL" == getRoomType()) {
                mBinding.liveChatView.visibility = View.VISIBLE
                mBinding.bottomContainer.tvChat.visibility = View.VISIBLE
                mBinding.llExclusiveTimeContainer.visibility = View.GONE
            } else {
                mBinding.liveChatView.visibility = View.GONE
                mBinding.bottomContainer.tvChat.visibility = View.INVISIBLE
                // Non-HALL viewers see the exclusive timer and the price, with the price hidden
                // for the sex value "2".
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
        // Sharing shows only in HALL rooms, for owner and viewer alike.
        if ("HALL" == getRoomType()) {
            mBinding.bottomContainer.ivShare.visibility = View.VISIBLE
        } else {
            mBinding.bottomContainer.ivShare.visibility = View.GONE
        }
    }

    /**
     * Plays the effect URL that GiftEffectManager keeps for applications, with the payload passed
     * along.
     */
    override fun onRoomApplyBlind(coolBean: PayloadRoomApplyBlind) {
        loadApplyByRoom(GiftEffectManager.getInstance().applyBlindEffectUrl(), coolBean)
    }

    /**
     * 显示免费相亲次数
     */
    fun showFreeApplyTime(freeApplyTime: String) {
        // The sex value "2" hides the apply entry and returns. Otherwise a positive count shows
        // the free text and, for "3", "相亲卡 x3"; an empty or zero count shows "申请上麦" with "20玫瑰/次".
        if (UserInfoManager.getSex() == "2") {
            mBinding.llApplyEnter.visibility = View.GONE
            return
        }
        mBinding.tvApplyDes.visibility = View.VISIBLE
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
        // Fed by uptimeWhat once a second, with the milliseconds since startTimers().
        mBinding.timerText.text = DateUtils.formatDuration(timeMillis)
    }

    /**
     * Only the owner, with isAgreeSwitchMode true, clears the on-seat flag and finishes. For
     * anyone else this does nothing.
     */
    override fun closeRoom() {
        if (isAgreeSwitchOn()) {
            setOnSeat(false)
            finish()
        }
    }

    /**
     * An empty marqueeMessage shows nothing.
     */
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

    /**
     * Updates the red pack item only when the id is non-empty.
     */
    override fun onRedPackStatusChanged(redPackId: String, redStatus: String) {
        if (redPackId.isNotEmpty()) {
            mBinding.liveChatView.updateRedPackStatus(redPackId, redStatus)
        }
    }

    fun isAgreeSwitchOn(): Boolean = isAgreeSwitchMode

    /**
     * Whatever the error code, it redraws the local seat on the main thread.
     */
    override fun onRtcError(code: Int) {
        runOnUiThread { onSeatOwnerRefresh(this) }
    }

    /**
     * 请求下麦
     */
    fun requestLeaveSeat(seatPosition: String) {
        // An empty room id or seat position sends nothing and shows the user no message.
        val bid = getRoomId()
        if (bid.isNotEmpty() && seatPosition.isNotEmpty()) {
            getLiveViewModel().leaveSeat(bid, seatPosition)
        }
    }

    /**
     * 下麦: takes whoever sits on seat [position] off it (the owner a guest, a guest herself).
     */
    fun lockSeat(position: String) {
        // If no seat is at that position, it returns quietly. Otherwise the view model gets action
        // 2 for the seated user id.
        val seatUser = getSeatUsers().find { it.position == position } ?: return
        getLiveViewModel().operateSeat(2, seatUser.userId, getRoomId())
    }

    /**
     * Calls super first, then fills in the chat view's notice and room data and loads the wish
     * list.
     */
    override fun initData() {
        super.initData()
        mBinding.liveChatView.setRoomNotice(getRoomInfo()?.platformNotifyContent)
        mBinding.liveChatView.setRoomInfo(getRoomId(), getRoomName())
        getLiveViewModel().requestWishList(getRoomName(), getOwnerUid())
        // Only non-owner viewers of a HALL room outside patrol mode get the greeting item, 2,000
        // ms later through timeoutWhat.
        if (!isPatrolMode()) {
            if (getRoomType() == "HALL" && UserInfoManager.getUserId() != getOwnerUid()) {
                messageHandler.sendEmptyMessageDelayed(timeoutWhat, 2000L)
            }
        }
    }

    /**
     * Sends to anchorUserInfo with "NOTFREE". While anchorUserInfo is null, the gift is dropped.
     */
    override fun onSendGift(giftBean: GiftItemBean) {
        anchorUserInfo?.let {
            sendGift(giftBean, it, "NOTFREE")
        }
    }

    /**
     * Whatever the state, reason or elapsed time, it redraws that uid's seat on the main thread.
     */
    override fun onRemoteVideoStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        runOnUiThread { onSeatUserRefreshed(this, uid) }
    }

    override fun onLocalVideoStateChanged(state: Int, error: Int) {
        // 本地视频采集失败时重启摄像头
        if (state == 3 && error == 4) {
            // Turning local video off and on again reopens the camera. The seat update on the main
            // thread follows for every state.
            RtcEngineHolder.getRtcEngine().enableLocalVideo(false)
            RtcEngineHolder.getRtcEngine().enableLocalVideo(true)
            Logger.info(logTag, "Camera reopen completed!")
        }
        runOnUiThread { onSeatStatusChanged(state, this) }
    }

    /**
     * A null bean adds nothing.
     */
    override fun addChatMessage(bean: LiveChatBean?) {
        bean?.let { mBinding.liveChatView.addMessage(it) }
    }

    /**
     * Rejoins 300 ms later through restoreLiveDelayed().
     */
    override fun onConnectionLost() {
        restoreLiveDelayed()
    }

    /**
     * When the local user is the sender, it stores toNickName as the lover name; when the local
     * user is the receiver, it stores fromNickName. An empty name leaves the stored one in place.
     * Then the lover-bind effect plays if GiftEffectManager names one.
     */
    override fun onLoverBind(loverBindBean: PayloadRoomApplyBlind) {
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
                    // A PAG file plays with both avatars and the music URL.
                    if (FileUtils.isPagFile(giftLocalEffect)) {
                        getPagHelper().playWithAvatars(
                            loverBindBean.fromAvatarUrl,
                            loverBindBean.toAvatarUrl,
                            giftLocalEffect,
                            loverBindBean.musicUrl
                        )
                    } else {
                        // Other files go to animView as type 2 with an image map: "avatar1" for
                        // the sender and "avatar2" for the receiver. Each avatar URL gets a
                        // circle-crop PNG query, and only non-empty URLs go in.
                        val extraMap = mutableMapOf<String, String>()
                        if (loverBindBean.fromAvatarUrl.isNotEmpty()) {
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

    /**
     * Acts only for non-owners. Group status "1" shows "真爱团" and turns clicks off; anything else
     * shows "加单身团" and makes it clickable.
     */
    fun updateGroupButton() {
        if (getOwnerUid() != UserInfoManager.getUserId()) {
            if (getGroupStatus() == "1") {
                mBinding.addGroupText.text = "真爱团"
                mBinding.addGroupText.isClickable = false
            } else {
                mBinding.addGroupText.text = "加单身团"
                mBinding.addGroupText.isClickable = true
            }
        }
    }

    /**
     * Only "EXCLUSIVE" hides the apply entry. Any other value, empty included, shows it.
     */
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

    /**
     * Cancels and purges the Timer, cancels both tasks and sets all three to null. java.util.Timer
     * rejects new tasks on a cancelled Timer, and a cancelled task cannot be scheduled again, so
     * startTimers() relies on these nulls to build new ones. The label then reads "00:00:00".
     */
    fun stopTimers() {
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

    /**
     * Posted on messageHandler, so the rejoin runs on the main thread after 300 ms.
     */
    fun restoreLiveDelayed() {
        messageHandler.postDelayed({ callRestoreLive(this) }, 300L)
    }

    /**
     * Plays decoratePagUrl through loadApplyByRoom(). An empty URL plays nothing.
     */
    override fun onApplyBlindDecorate(coolBean: PayloadRoomApplyBlind) {
        loadApplyByRoom(coolBean.decoratePagUrl, coolBean)
    }

    /**
     * Returns the map itself, so changes made by callers land in extraParams and are cleared by
     * the owner's close.
     */
    fun getExtraParams(): HashMap<String, String> = extraParams

    /**
     * 进场特效：PAG 文件直接播放，其他文件先加载资源
     */
    fun showEnterEffect(liveChatBean: LiveChatBean) {
        // Only mysteryMan "1" skips the effect; other mystery values still play it.
        if (liveChatBean.mysteryMan == "1") return
        // comingEffectsPagUrl comes first and comingEffectsUrl is the fallback. With both empty,
        // nothing plays.
        var comingEffectsPagUrl = liveChatBean.comingEffectsPagUrl
        if (comingEffectsPagUrl.isEmpty()) {
            comingEffectsPagUrl = liveChatBean.comingEffectsUrl
        }
        if (comingEffectsPagUrl.isNotEmpty()) {
            val configItem = GiftEffectManager.getInstance().findEffectConfig(comingEffectsPagUrl)
            // PAG files play at once, with the nickname and "进入了房间" as texts and the config's full
            // scale mode, or an empty one when there is no config.
            if (FileUtils.isPagFile(comingEffectsPagUrl)) {
                val alienationEnterEntity = PagConfig.Builder()
                alienationEnterEntity.texts(mutableListOf(liveChatBean.nickName, "进入了房间"))
                alienationEnterEntity.setScaleMode(configItem?.scaleModeFull ?: "")
                // Both avatars go in only when both URLs are non-empty; otherwise only the user's
                // own avatar does.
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
                getPagHelper().playWithConfig(alienationEnterEntity, comingEffectsPagUrl)
            } else if (configItem != null) {
                // A non-PAG file needs a config entry; without one, nothing plays.
                val callback = EnterRoomEffectCallback(liveChatBean, configItem, this)
                GiftEffectManager.getInstance().loadEffect(comingEffectsPagUrl, callback, configItem)
            }
        }
    }

    /**
     * Acts only while the input container is VISIBLE, and does not close the keyboard. The
     * soft-input listener calls it when the keyboard height reaches 0.
     */
    fun hideInputPanel() {
        if (mBinding.messageInputContainer.getVisibility() == View.VISIBLE) {
            mBinding.messageInputContainer.setVisibility(View.GONE)
            mBinding.etInput.clearFocus()
        }
    }

    /**
     * The offline reason is passed as the state of onRtcRemoteStateChanged(), so reason 1 takes
     * its state 1 branch, and reasons 0 and 2 clear the seat.
     */
    @SuppressLint("CheckResult")
    override fun onRtcUserOfflineReason(uid: Int, reason: Int) {
        Logger.error(logTag, " onRtcUserOffline $uid reason=$reason")
        runOnUiThread {
            onRtcRemoteStateChanged(reason, this, uid)
        }
    }

    /**
     * Whatever the state, every event runs onRtcUserOffline() for that uid on the main thread.
     */
    override fun onRtcUserEvent(uid: Int, state: Int) {
        Logger.debug(logTag, uid.toString() + "," + getOwnerUid())
        runOnUiThread {
            onRtcUserOffline(this, uid)
        }
    }

    /**
     * Asks the view model to share, then logs "event_shareLiveRoom" with fjTime and the room type
     * through MobclickAgent.
     */
    fun shareLiveRoom() {
        getLiveViewModel().shareLiveRoom(getRoomName())
        val map: MutableMap<String, Any> = HashMap()
        map["fjTime"] = DateUtils.getFjStaticTime()
        map["roomType"] = getRoomType()
        MobclickAgent.onEventObject(this, "event_shareLiveRoom", map)
    }

    /**
     * Patrol mode blocks the rose with a toast.
     */
    override fun sendRoseGift(seatShortUserInfo: ShortUserInfo) {
        if (isPatrolMode()) {
            ToastUtils2.show("巡查模式,送花功能不可用!")
            return
        }
        // The !! throws NullPointerException when UserInfoManager has no user info.
        val userInfo: UserInfoBean = UserInfoManager.getUserInfo()!!
        // A single NORMAL rose, gift id 20 with count 1, from the local user to the seated user in
        // this room. mysteryMan comes from the receiver's info.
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
                getRoomName(),
                mysteryMan = seatShortUserInfo.mysteryMan
            )
        )
    }

    /**
     * Passes operation 2 with that user id and the room name.
     */
    override fun onSeatApply(seatShortUserInfo: ShortUserInfo) {
        getLiveViewModel().seatApplyOperate(2, seatShortUserInfo.userId, getRoomName())
    }

    /** The seated user's card as the server has it, as a tap on a chat head shows it; its 送礼物 opens the gift panel. */
    private fun openSeatDetail(seatShortUserInfo: ShortUserInfo) {
        getLiveViewModel().showUserInfo(2, seatShortUserInfo.userId, getRoomName())
    }

    /**
     * Tapping one's own seat opens the card from local data. Another seat is marked isSelected and
     * goes through openSeatDetail().
     */
    override fun onSeatSelected(seatShortUserInfo: ShortUserInfo) {
        if (seatShortUserInfo.userId == UserInfoManager.getUserId()) {
            showUserInfoDialog(seatShortUserInfo)
        } else {
            seatShortUserInfo.isSelected = true
            openSeatDetail(seatShortUserInfo)
        }
    }

    /**
     * Builds a bottom menu whose five items are all wired first and then shown or hidden by role.
     * The owner on their own seat gets mute only, and on another seat all five. A non-owner on
     * their own seat gets close and mute, and anyone else gets blacklist and report.
     */
    override fun showSeatOperateMenu(seatShortUserInfo: ShortUserInfo) {
        val builder = AlertDialog.Builder(this)
        builder.setContentView(R.layout.dialog_seat_item_more_operate)
        builder.setCancelable(true)
        builder.fromBottom()
        // Each handler dismisses the menu before acting. Mute passes "3" and kick passes "1" to
        // operateSeatUser, together with the seat position.
        builder.setOnClickListener(R.id.operateCloseSeat) { _, dialog ->
            dialog.dismiss()
            lockSeat(seatShortUserInfo.position)
        }
        builder.setOnClickListener(R.id.operateMuteVoice) { _, dialog ->
            dialog.dismiss()
            getLiveViewModel().operateSeatUser(
                getRoomId(),
                getRoomName(),
                seatShortUserInfo.userId,
                "3",
                seatShortUserInfo.position
            )
        }
        builder.setOnClickListener(R.id.operateKickOutRoom) { _, dialog ->
            dialog.dismiss()
            getLiveViewModel().operateSeatUser(
                getRoomId(),
                getRoomName(),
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

        val closeSeatLayout = menuDialog.getView<LinearLayout>(R.id.operateCloseSeat)
        val muteVoiceLayout = menuDialog.getView<LinearLayout>(R.id.operateMuteVoice)
        val kickOutLayout = menuDialog.getView<LinearLayout>(R.id.operateKickOutRoom)
        val addBlackLayout = menuDialog.getView<LinearLayout>(R.id.operateAddBlack)
        val reportLayout = menuDialog.getView<LinearLayout>(R.id.operateReport)

        // 按当前用户身份（房主 / 被操作者本人 / 其他人）显示可用的操作项
        if (getOwnerUid() == UserInfoManager.getUserId()) {
            if (seatShortUserInfo.userId == getOwnerUid()) {
                ViewUtils.gone(closeSeatLayout)
                ViewUtils.show(muteVoiceLayout)
                ViewUtils.gone(kickOutLayout)
                ViewUtils.gone(addBlackLayout)
                ViewUtils.gone(reportLayout)
            } else {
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
            ViewUtils.gone(closeSeatLayout)
            ViewUtils.gone(muteVoiceLayout)
            ViewUtils.gone(kickOutLayout)
            ViewUtils.show(addBlackLayout)
            ViewUtils.show(reportLayout)
        }
        menuDialog.show()
    }

    override fun setLocalVideoEnabled(enabled: Boolean) {
        RtcEngineHolder.getRtcEngine().enableLocalVideo(enabled)
    }

    /**
     * Video off is reported as muted: isVideoEnabled false gives muted true.
     */
    override fun onVideoStateChanged(uid: Int, isVideoEnabled: Boolean) {
        runOnUiThread {
            onSeatAudioChanged(this, uid, !isVideoEnabled)
        }
    }

    /**
     * Sets the owner head layer. A non-empty URL gets a 200 by 200 resize query, and an empty one
     * the default avatar for the sex; the frame is used in both cases.
     */
    fun loadBackgroundImage(avatarUrl: String, avatarFrame: String, sex: String) {
        if (avatarUrl.isNotEmpty()) {
            mBinding.ownerHeadViewLayer.setHeadAndStrokeUrl(
                avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200",
                avatarFrame
            )
        } else {
            mBinding.ownerHeadViewLayer.setHeadResAndStrokeUrl(DefaultAvatarResolver.getDefaultAvatar(sex), avatarFrame)
        }
    }

    fun resetTimerLabel() {
        mBinding.timerText.setText("00:00:00")
    }

    /**
     * Callers pass the local sex value from the apply entry, the event action from
     * onLivingChanged(), and "2" from onRtcRemoteStateChanged().
     */
    fun sendSeatRequest(position: String) {
        getLiveViewModel().applySeat(getRoomId(), position)
    }

    /**
     * Inflates the binding and stores it in mBinding before returning the root.
     */
    override fun createContentView(): Any {
        val binding = ActivityLiveBaseBinding.inflate(layoutInflater)
        mBinding = binding
        return mBinding.root
    }

    override fun onRoomApplyChanged(changedBean: PayloadRoomApplyBlind) {
        // Reloads only for this room and only when the local user matches getOwnerUid().
        if (changedBean.roomName == getRoomName() && getOwnerUid() == UserInfoManager.getUserId()) {
            initLiveContent()
        }
    }

    /**
     * The header, voice button, seats, bottom bar and banner always follow the argument.
     */
    override fun setControlsVisibility(visibility: Int) {
        mBinding.headerContainer.setVisibility(visibility)
        mBinding.ivAnimVoice.setVisibility(visibility)
        mBinding.threeView.setVisibility(visibility)
        mBinding.bottomContainer.bottomLayout.setVisibility(visibility)
        // When the anchor is not the local user, the apply entry stays hidden in EXCLUSIVE rooms
        // or while on seat, the permission check follows the argument, and the auto-agree switch
        // is hidden. For the owner, only the switch changes, and it shows only in HALL.
        if (!isAgreeSwitchMode) {
            if (getRoomType() == "EXCLUSIVE" || isOnSeat()) {
                mBinding.llApplyEnter.setVisibility(View.GONE)
            } else {
                mBinding.llApplyEnter.setVisibility(visibility)
            }
            mBinding.tvPermissionCheck.setVisibility(visibility)
            mBinding.switchAgree.setVisibility(View.GONE)
        } else {
            if (getRoomType() == "HALL") {
                mBinding.switchAgree.setVisibility(visibility)
            } else {
                ViewUtils.gone(mBinding.switchAgree)
            }
        }
        mBinding.bannerContainer.setVisibility(visibility)
        // The day star shows only for VISIBLE when both name and id are set. Hiding the controls
        // never hides it here.
        if (dayStarName.isNotEmpty() && dayStarId.isNotEmpty() && visibility == View.VISIBLE) ViewUtils.show(
            mBinding.containerDayStar
        )
    }

    override fun onMicMuteChanged(payloadBean: PayloadRoomApplyBlind) {
        // Acts only on the local user's own mute event.
        if (payloadBean.userId == UserInfoManager.getUserId()) {
            // The stored flag is flipped rather than read from the payload, so false becomes true
            // and the microphone mutes. isSeatLocked takes the new value even when
            // muteLocalAudio() fails, while the seat icon changes only on success.
            val shortUserInfo = RtcEngineHolder.findSeatUser(payloadBean.userId, getSeatUsers())
            if (shortUserInfo != null) {
                shortUserInfo.muteMicrophone = !shortUserInfo.muteMicrophone
                val muteMicrophone = shortUserInfo.muteMicrophone
                isSeatLocked = muteMicrophone
                if (RtcEngineHolder.muteLocalAudio(muteMicrophone)) {
                    mBinding.threeView.setSeatMuted(muteMicrophone, shortUserInfo)
                }
            }
        }
    }

    override fun setupLiveData() {
        cachedAnchorItem = null
        // The !! throws when no room info is loaded, so this must run after the room info arrives.
        val liveRoomInfo: LiveRoomInfoBean = getRoomInfo()!!
        val it: Iterator<LiveAnchorItem> = liveRoomInfo.anchorList.iterator()
        while (true) {
            val hasNext: Boolean = it.hasNext()
            if (!hasNext) {
                break
            }
            val anch = it.next()
            // Position "0" fills the owner fields, "1" fills firstGuestItem and "2" fills
            // cachedAnchorItem. Items at other positions are only added to the lists.
            when (anch.position) {
                "0" -> {
                    setOwnerInfo(anch)
                    setOwnerUserId(anch.userId)
                    setOwnerNickName(anch.nickName)
                    setOwnerLevel(anch.level)
                    setOwnerAvatar(anch.avatarUrl)
                    DeviceManager.getInstance().setAnchorItem(anch)
                }

                "1" -> firstGuestItem = anch
                "2" -> cachedAnchorItem = anch
            }
            if (anch.userId == UserInfoManager.getUserId()) {
                if (anch.userId.isNotEmpty()) {
                    bindAnchorItem(anch)
                }
            }
            // getOwnerUid() is read as it stands at this point, so items listed before the
            // position "0" item are built with the previous owner id.
            val assembleLiveAnchor = ShortUserInfoAssembleHelper.assembleLiveAnchor(anch, getOwnerUid())
            getSeatUsers().add(assembleLiveAnchor)
            allUsers.add(assembleLiveAnchor)
        }
        // The RTC channel is left whenever the logged-in user is not getOwnerUid().
        if (UserInfoManager.getUserId() != getOwnerUid()) {
            RoomLogUtil.log(getRoomType() + "_leaveChannel_setupLiveData")
            RtcEngineHolder.leaveChannel()
        }
        // 专属房间：申请的麦位已有主播时提示并停止进入
        if (liveApplyBlind != null && getRoomType() == "EXCLUSIVE") {
            // Looks for an item on the same position as the applied seat.
            val it = getRoomInfo()!!.anchorList.iterator()
            var exclBean: LiveAnchorItem? = null
            while (it.hasNext()) {
                val anch: LiveAnchorItem = it.next()
                if (anch.position == liveApplyBlind!!.position) {
                    exclBean = anch
                    break
                }
            }
            // Returns without refreshSeatState or the room detail request, so the room stays on the
            // state view.
            if (exclBean != null) {
                ViewUtils.show(mBinding.liveRoomStateView)
                mBinding.liveRoomStateView.setText("来晚一步,专属麦位已经有人了\n点击退出")
                return
            }
            refreshThreeView(true)
            getLiveViewModel().requestRoomDetail(getRoomId())
            return
        }
        refreshThreeView(true)
        getLiveViewModel().requestRoomDetail(getRoomId())
    }

    /**
     * Both users must be found on seats; otherwise nothing happens.
     */
    override fun onReceiveShowLockLoverDialog(lockLoverBean: PayloadRoomApplyBlind) {
        val shortUserInfo = RtcEngineHolder.findSeatUser(lockLoverBean.fromUserId, getSeatUsers())
        val shortUserInfo2 = RtcEngineHolder.findSeatUser(lockLoverBean.toUserId, getSeatUsers())
        if (shortUserInfo == null || shortUserInfo2 == null) {
            return
        }
        // Both sexes must be set, not "0", and different, for example "1" and "2". Two equal sexes
        // schedule nothing.
        if (lockLoverBean.fromSex.isNotEmpty() && lockLoverBean.fromSex != "0"
            && lockLoverBean.toSex.isNotEmpty() && lockLoverBean.toSex != "0"
            && lockLoverBean.fromSex != lockLoverBean.toSex
        ) {
            activityScope.launch {
                // Waits 6 seconds on activityScope before handing the payload on.
                delay(6000L)
                onLoverBind(lockLoverBean)
            }
        }
    }

    /**
     * Shows getGroupMemberCount() with "人" appended, for example "12人".
     */
    fun updatePeopleCount() {
        mBinding.groupMemberCountText.setText("${getGroupMemberCount()}人")
    }

    override fun updateSeatMute(mute: Boolean, userInfo: ShortUserInfo) {
        mBinding.threeView.setSeatMuted(mute, userInfo)
    }

    /**
     * 播放聊天礼物动画
     */
    fun loadSpecialChat(
        liveChatBean: LiveChatBean,
        onComplete: (LiveChatBean) -> Unit
    ) {
        // giftEffectsPag comes before giftEffects. With both empty, nothing loads.
        val giftEffects: String = if (liveChatBean.giftEffectsPag.isEmpty()) {
            liveChatBean.giftEffects
        } else {
            liveChatBean.giftEffectsPag
        }

        if (giftEffects.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(giftEffects, object : GiftEffectManager.Callback {
                override fun onEffectLoaded(giftLocalEffect: String, data: Any?) {
                    // A PAG file plays with the music URL and never calls onComplete. Other files
                    // go to animView, whose end listener calls it.
                    if (FileUtils.isPagFile(giftLocalEffect)) {
                        getPagHelper().playLocalFile(giftLocalEffect, liveChatBean.musicUrl)
                    } else {
                        val animParams = AnimParams(1, giftLocalEffect)
                        val animView: AnimView = mBinding.animView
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
        // An empty URL plays nothing. The loaded file goes to animView as type 1, with the payload
        // passed to the loader.
        if (url.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(url, object : GiftEffectManager.Callback {
                override fun onEffectLoaded(giftLocalEffect: String, data: Any?) {
                    mBinding.animView.play(AnimParams(1, giftLocalEffect))
                }
            }, payload)
        }
    }

    fun stopPlayback() {
        val musicPlayer: LiveMusicPlayer? = liveMusicPlayer
        if (musicPlayer != null) {
            musicPlayer.stopPlayback()
        }
    }

    fun showAgreeToBeLoversDialog(liveChatBean: PayloadRoomApplyBlind) {
        val toUserId = liveChatBean.toUserId
        // Only the receiver sees this dialog; for anyone else, nothing shows.
        if (toUserId.isNotEmpty() && toUserId == UserInfoManager.loadUserId()) {
            val builder = AlertDialog.Builder(this)
            // Only cancel or OK closes the dialog, since it is not cancelable. OK sends the
            // agreement for the sender before closing.
            builder.setCancelable(false)
            builder.setContentView(R.layout.dialog_agree_to_be_lovers)
            builder.setText(R.id.tvFromNick, liveChatBean.fromNickName)
            builder.setText(R.id.tvToNick, liveChatBean.toNickName)
            builder.setText(R.id.tvFromUid, StringFormatUtil.format("ID %s", liveChatBean.fromUserId))
            builder.setText(R.id.tvToUid, StringFormatUtil.format("ID %s", toUserId))
            builder.setOnClickListener(R.id.tvCancel) { _, dialog -> dialog.dismiss() }
            builder.setOnClickListener(R.id.tvOk) { _, dialog ->
                getLiveViewModel().agreeToBeLovers(liveChatBean.fromUserId, getRoomId())
                dialog.dismiss()
            }
            val alertDialog = builder.create()
            val fromHeadView = alertDialog.getView(R.id.fromHeadView) as HeadView
            val toHeadView = alertDialog.getView(R.id.toHeadView) as HeadView
            val tvToNick = alertDialog.getView(R.id.tvToNick) as TextView
            if (liveChatBean.toUserId == UserInfoManager.loadUserId()) {
                tvToNick.text = "\u6211"
            } else {
                tvToNick.text = liveChatBean.toNickName
            }
            // A missing avatar falls back to the default for that side's sex.
            if (liveChatBean.fromAvatarUrl.isNotEmpty()) {
                fromHeadView.setHeadUrl(liveChatBean.fromAvatarUrl)
            } else {
                fromHeadView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(liveChatBean.fromSex))
            }
            if (liveChatBean.toAvatarUrl.isNotEmpty()) {
                toHeadView.setHeadUrl(liveChatBean.toAvatarUrl)
            } else {
                toHeadView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(liveChatBean.toSex))
            }
            alertDialog.show()
        }
    }

    /**
     * 龙虎榜 点击
     */
    override fun onGiftRankClick(seatShortUserInfo: ShortUserInfo) {
        // FlagUtils chooses the displayed name from the mystery flag and the nickname.
        val nickName = FlagUtils.getDisplayName(seatShortUserInfo.mysteryMan, seatShortUserInfo.nickName)
        LiveGiftRankActivity.start(this, seatShortUserInfo.userId, nickName, getRoomId())
    }

    fun refreshThreeView(needRefreshSeat: Boolean = true) {
        // An empty seat list skips the update, so the seat view keeps whatever it showed before.
        if (getSeatUsers().isNotEmpty()) {
            mBinding.threeView.updateSeatList(getOwnerUid(), getSeatUsers(), needRefreshSeat)
        }
    }

    /**
     * 弹出直播间退出或关播 弹窗确认
     */
    fun showExitConfirmDialog() {
        // The input panel is closed first so it does not stay over the dialog.
        hideInputPanel()
        val builder = AlertDialog.Builder(this)
        builder.setContentView(R.layout.dialog_close_live_room_confirm)
        builder.setOnClickListener(R.id.tv_cancel) { _, dialog -> dialog.dismiss() }
        // The shared steps come first: floats hidden, room timers cancelled, chat room left,
        // device state cleared and channel left. Then, if the user is on seat, a leave-seat
        // request goes out for the local user's own seat.
        builder.setOnClickListener(R.id.tv_ok) { _, dialog ->
            RoomLogUtil.log(getRoomType(), "_exitSecondConfirmDialog ok")

            mBinding.redFloat.floatRootView.gone()
            mBinding.wishView.gone()
            mBinding.quickSendContainer.gone()

            cancelRoomTimers()
            IMManager.getInstance().quitChatRoom(getChatRoomId())

            DeviceManager.getInstance().clear()
            RtcEngineHolder.leaveChannel()

            if (isOnSeat()) {
                val seat = RtcEngineHolder.findSeatUser(UserInfoManager.loadUserId(), getSeatUsers())
                if (seat != null && seat.position.isNotEmpty()) {
                    requestLeaveSeat(seat.position)
                }
            }

            // The owner closes the room and stays on the page: state cleared, publishing stopped,
            // uid reset, live state 4, owner controls hidden and the ended view shown. Anyone else
            // stops publishing when on seat and finishes.
            if (UserInfoManager.loadUserId() == getOwnerUid()) {
                getLiveViewModel().closeLiveRoom(getRoomId())

                getExtraParams().clear()
                lifecycle.removeObserver(mBinding.quickSendContainer)
                clearRoomCache()
                RtcEngineHolder.stopPublishStream()
                updateSelfUid()
                updateLiveState(4)
                mBinding.liveChatView.gone()
                mBinding.tvSwitch.gone()
                mBinding.switchAgree.gone()
                mBinding.llOwnerLiveScore.gone()
                onLiveFinished()
                onLiveEnded()
                getPagHelper().onDestroy()
            } else {
                if (isOnSeat()) {
                    RtcEngineHolder.stopPublishStream()
                    updateSelfUid()
                }
                lifecycle.removeObserver(mBinding.quickSendContainer)
                finish()
            }
            // Runs for both roles before the dialog closes.
            onExitRoomConfirmed()
            dialog.dismiss()
        }
        val ad = builder.create()
        val dialogTitle = ad.getView(R.id.text_title) as TextView
        val dialogText = ad.getView(R.id.text_content) as TextView
        val dialogOKBtn = ad.getView(R.id.tv_ok) as TextView

        // The title, text and button differ for the owner and for everyone else.
        if (UserInfoManager.loadUserId() == getOwnerUid()) {
            dialogTitle.text = "\u5173\u95ed\u76f4\u64ad"
            dialogText.text = "\u662f\u5426\u5173\u95ed\u76f4\u64ad\uff1f"
            dialogOKBtn.text = "\u786e\u8ba4\u5173\u95ed"
        } else {
            dialogTitle.text = "\u9000\u51fa\u623f\u95f4"
            dialogText.text = "\u662f\u5426\u9000\u51fa\u623f\u95f4\uff1f"
            dialogOKBtn.text = "\u786e\u8ba4\u9000\u51fa"

        }
        ad.show()
    }

    /**
     * Releases in this order: room cache and timers first, then the engine after leaving its
     * channel and before this handler is removed, then local timers, devices, the quick-send
     * observer, delayed tasks, panels, dialogs, listeners and animations. super.onDestroy() runs
     * last.
     */
    override fun onDestroy() {
        clearRoomCache()
        cancelRoomTimers()
        RtcEngineHolder.leaveChannel()
        RoomLogUtil.log(getRoomType() + "_leaveChannel_activityDestroy")
        RtcEngineHolder.release()
        RtcEngineHolder.removeEventHandler(this)

        stopTimers()
        DeviceManager.getInstance().clear()
        lifecycle.removeObserver(mBinding.quickSendContainer)

        secondDialog?.release(); secondDialog = null
        firstDialog?.release(); firstDialog = null
        giftPanelPopup?.release()
        mBinding.slideQuickView.release()
        DeviceManager.getInstance().clear()

        if (currentPopupView != null) {
            if (currentPopupView!!.isShow) {
                currentPopupView?.dismiss()
            }
        }
        // 安全移除监听，避免空引用
        liveChatManager?.let { IMManager.getInstance().unRegisterOnRoomListener(it) }
        unreadMessageObserver?.let { IMManager.getInstance().removeUnReadObserver(it) }
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        stopAnimations()
        pendingDialog?.dismiss(); pendingDialog = null
        currentDialog?.dismiss(); currentDialog = null
        mBinding.liveChatView.release()
        RoomTimerHolder.get().stop()
        super.onDestroy()
    }

    /**
     * Back for a non-owner always opens the exit dialog and is consumed. The owner gets the dialog
     * only while on seat; off seat, the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getOwnerUid() == UserInfoManager.loadUserId()) {
                if (isOnSeat()) {
                    showExitConfirmDialog()

                    return true
                }
                return super.onKeyDown(keyCode, event)
            } else {
                showExitConfirmDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Action "2" mutes the remote audio of a user who is neither the owner nor the local user. A
     * non-numeric id throws from toInt().
     */
    override fun onLivingChanged(eventLivingChanged: EventLivingChanged) {
        if (eventLivingChanged.action == "2") {
            val userId = eventLivingChanged.userId

            if (userId.isNotEmpty()) {

                if (userId != getOwnerUid() &&
                        userId != UserInfoManager.loadUserId() ) {
                    RtcEngineHolder.muteRemoteAudio(userId.toInt(), true)
                }
            }
        }
        Logger.debug(logTag, "\u6536\u5230 122 \u6d88\u606f ${eventLivingChanged.action}")
        RoomLogUtil.log(getRoomType(), "_MSG-122 ${eventLivingChanged.action}")
        // Every action, "2" included, is then sent to applySeat as a seat position.
        sendSeatRequest(eventLivingChanged.action)
    }

    override fun stopAnimations() {
        mBinding.enterAnimBigView.stopAnimation()
        mBinding.enterAnimSmallView.stopAnimation()

    }

    /**
     * Returns at once when the activity is finishing or destroyed.
     */
    fun showGoodFeelingDialog(userInfo: LiveAnchorItem) {
        if (isFinishing || isDestroyed) {
            return
        }
        val bean: LiveRoomInfoBean? = getRoomInfo()
        // Without room info, the good-opinion gift falls back to 50 of gift id 20 with no icon or
        // name, and the heartbeat gift to a count of 1 with no icon.
        val goodOptionCount: Int = bean?.goodOpinionGiftNum ?: 50
        var goodOptionIcon = ""
        var goodOptionName = ""
        var goodOptionId = 20

        val heartBeatCount: Int = getRoomInfo()?.heartbeatGiftNum ?: 1
        var heartBeatName: String
        var heartBeatIcon: String
        var heartBeatId: Int
        if (getRoomInfo() != null) {
            val goodOpinionGift: GiftItemBean = getRoomInfo()!!.goodOpinionGift
            goodOptionIcon = goodOpinionGift.giftPic
            goodOptionName = goodOpinionGift.giftName
            goodOptionId = goodOpinionGift.giftId

            val heartbeatGift: GiftItemBean = getRoomInfo()!!.heartbeatGift
            heartBeatIcon = heartbeatGift.giftPic
            heartBeatName = heartbeatGift.giftName
            heartBeatId = heartbeatGift.giftId
        } else {
            heartBeatIcon = ""
            heartBeatName = "\u4e3a\u4f60\u5fc3\u52a8"
        }
        val mysteryMan = userInfo.mysteryMan
        val builder = AlertDialog.Builder(this)
        builder.setContentView(R.layout.dialog_express_good_feeling)
        builder.setCanceledOnTouchOutside(false)
        builder.fullWidth()
        // Closing the dialog schedules dismissFeelingDelayDialog().
        builder.setOnDismissListener {
            dismissFeelingDelayDialog(this, it)
        }
        builder.setOnClickListener(R.id.ivClose) { _, dialog -> dialog.dismiss() }
        // The good-opinion and heartbeat areas get listener objects that hold the gift data, the
        // user and this activity.
        builder.setOnClickListener(R.id.goodOptionContainer,
                GoodFeelingClickListener(giftId = goodOptionId, giftName = goodOptionName,
                        position = goodOptionIcon, anchor = userInfo, activity = this,
                        giftCount = goodOptionCount, extra = mysteryMan))
        builder.setOnClickListener(R.id.heartBeatContainer,
                HeartBeatClickListener(item = userInfo, extra = mysteryMan, activity = this))
        builder.setText(R.id.tvCity, userInfo.city)
        val dialog = builder.create()

        val headView = dialog.getView(R.id.headView) as HeadView
        val tvUserName = dialog.getView(R.id.tvUserName) as TextView
        val ivSex = dialog.getView(R.id.ivSex) as ImageView
        val tvAge = dialog.getView(R.id.tvAge) as TextView
        val llSexAge: View = dialog.getView(R.id.llSexAge)
        val tvHeight = dialog.getView(R.id.tvHeight) as TextView
        val tvCity = dialog.getView(R.id.tvCity) as TextView
        val ivGoodOptionIcon = dialog.getView(R.id.ivGoodOptionIcon) as ImageView
        val tvGoodOptionCount = dialog.getView(R.id.tvGoodOptionCount) as TextView
        val tvHeartBeatName = dialog.getView(R.id.tvHeartBeatName) as TextView
        val tvHeartBeatCount = dialog.getView(R.id.tvHeartBeatCount) as TextView
        val ivHeadBeatIcon = dialog.getView(R.id.ivHeadBeatIcon) as ImageView


        if (heartBeatIcon.isNotEmpty()) {
            Glide.with(this).load(heartBeatIcon + "?x-oss-process=image/resize,m_lfit,h_100,w_100").into(ivHeadBeatIcon)
        }


        tvHeartBeatName.text = heartBeatName
        tvHeartBeatCount.text = StringFormatUtil.format("x%s", heartBeatCount)
        // The good-opinion icon loads only when there is room info and a non-empty picture.
        if (getRoomInfo() != null && getRoomInfo()!!.goodOpinionGift != null) {
            if (getRoomInfo()!!.goodOpinionGift.giftPic.isNotEmpty()) {
                Glide.with(this).load(getRoomInfo()!!.goodOpinionGift.giftPic + "?x-oss-process=image/resize,m_lfit,h_100,w_100").into(ivGoodOptionIcon)
            }
        }
        tvGoodOptionCount.text = StringFormatUtil.format("x%s", goodOptionCount)
        // The owner's name gets a prefix chosen by whether the sex value is "2".
        if (userInfo.userId == getOwnerUid()) {//如果是主持人id
            if (userInfo.sex == "2") {
                tvUserName.text = StringFormatUtil.format("\u7ea2\u5a18%s", userInfo.nickName)
            } else {
                tvUserName.text = StringFormatUtil.format("\u6708\u8001%s", userInfo.nickName)
            }
        } else {
            tvUserName.text = userInfo.nickName
        }

        // Sex "2" and sex "1" each pick an icon and a background. Any other value, or empty, hides
        // the icon.
        if (userInfo.sex.isNotEmpty()) {
            ivSex.show()

            if (userInfo.sex == "2") {
                ivSex.setImageResource(R.drawable.icon_sex_female)

                llSexAge.setBackgroundDrawable(this.resources.getDrawable(R.drawable.shape_solid_fd8bb4_round_9))
            } else if (userInfo.sex == "1") {
                ivSex.setImageResource(R.drawable.icon_sex_male)

                llSexAge.setBackgroundDrawable(this.resources.getDrawable(R.drawable.shape_solid_9bc4fd_round_9))
            } else {
                ivSex.gone()
            }
        } else {
            ivSex.gone()
        }

        if (userInfo.age.isNullOrEmpty()) {
            tvAge.gone()
        } else {
            tvAge.show()
            tvAge.text = userInfo.age
        }
        // The sex-age box hides only when age and sex are both empty.
        if (userInfo.age.isNullOrEmpty() && userInfo.sex.isNullOrEmpty()) {
            llSexAge.gone()
        } else {
            llSexAge.show()
        }

        if (userInfo.height.isNotEmpty()) {
            tvHeight.text = "${userInfo.height}cm"
            tvHeight.show()
        } else {
            tvHeight.gone()
        }

        if (userInfo.city.isNullOrEmpty()) {
            tvCity.gone()
        } else {
            tvCity.show()
        }

        // A mystery user shows the mystery avatar and name and hides city, height and sex-age,
        // whatever was set above.
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            headView.setHeadResource(FlagUtils.getMysteryAvatar(mysteryMan))
            tvUserName.text = FlagUtils.getMysteryManName(mysteryMan)
            tvCity.gone()
            tvHeight.gone()
            llSexAge.gone()
        } else {
            if (userInfo.avatarUrl.isNotEmpty()) {
                headView.setHeadUrl(userInfo.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_150,w_150")
            } else {
                headView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(userInfo.sex))
            }
        }
        // The head opens the user's home and closes the dialog.
        headView.setOnClickListener { onJoinHeadClick(headView, this, userInfo, dialog,  it) }
        dialog.show()
    }

    override fun playEnterAnim(enterAnimBean: EnterAnimBean) {
        // Only scaleMode "1" uses the big view. Any other value, including empty, uses the small
        // view.
        if (enterAnimBean.scaleMode == "1") {
            // Each call replaces the view's finish listener. On finish, the head of enterAnimQueue
            // is removed, if there is one, before showNextEnterAnim() runs, so the queue advances
            // one entry per finished animation.
            mBinding.enterAnimBigView.setFinishListener(object :
                EnterAnimView.OnFinishListener {
                override fun onFinish() {
                    if (enterAnimQueue.isNotEmpty()) {
                        enterAnimQueue.removeAt(0)
                    }
                    showNextEnterAnim()
                }
            })
            mBinding.enterAnimBigView.enqueue(enterAnimBean)
        } else {
            mBinding.enterAnimSmallView.setFinishListener(object :
                EnterAnimView.OnFinishListener {
                override fun onFinish() {
                    if (enterAnimQueue.isNotEmpty()) {
                        enterAnimQueue.removeAt(0)
                    }
                    showNextEnterAnim()
                }
            })
            mBinding.enterAnimSmallView.enqueue(enterAnimBean)
        }
    }

    override fun onMicrophoneMuteChanged(uid: Int, mute: Boolean) {
        // The state is stored under the user id as a string before the UI block runs.
        // runOnUiThread runs the block at once when already on the main thread, and posts it
        // otherwise.
        getMuteStateMap()[uid.toString()] = mute
        runOnUiThread {
            onSeatMicrophoneMuted(uid, this, mute)
        }
    }

    /**
     * A non-owner tapping someone else's seat gets a toast and nothing else.
     */
    override fun onSeatMicrophoneClick(seatShortUserInfo: ShortUserInfo) {
        if (seatShortUserInfo.userId != UserInfoManager.getUserId()) {
            if (getOwnerUid() != UserInfoManager.getUserId()) {
                ToastUtils2.show("无权操作!")
                return
            }
        }
        // A non-owner reaches this point only for their own seat, so this branch toggles the local
        // microphone for whoever taps their own seat. The owner tapping a guest's seat goes to the
        // else branch.
        if (seatShortUserInfo.userId == getOwnerUid() || seatShortUserInfo.userId == UserInfoManager.getUserId()) {
            seatShortUserInfo.muteMicrophone = !seatShortUserInfo.muteMicrophone
            // isSeatLocked takes the new flag even when muteLocalAudio() fails; only the icon
            // waits for success.
            val succ = RtcEngineHolder.muteLocalAudio(seatShortUserInfo.muteMicrophone)
            isSeatLocked = seatShortUserInfo.muteMicrophone
            if (succ) {
                mBinding.threeView.setSeatMuted(seatShortUserInfo.muteMicrophone, seatShortUserInfo)
            }
            // The matching entry in the seat list gets the same flag, for the case where it is a
            // different object from the tapped one.
            getSeatUsers().find {
                it.userId == seatShortUserInfo.userId
            }?.also {
                it.muteMicrophone = seatShortUserInfo.muteMicrophone
            }
        } else {
            // When the owner mutes a guest, action "3" for that seat goes through the view model
            // along with the live mode.
            getLiveViewModel().operateSeat(getLiveMode(), getRoomId(), seatShortUserInfo.userId, "3", seatShortUserInfo.position)
        }
    }

    /**
     * Puts the room in an error state. The chat list becomes INVISIBLE, the controls are hidden
     * through setControlsVisibility(), the message shows on the state view, and the gift series,
     * banners and day star are hidden. Tapping the state view finishes the activity.
     */
    override fun showRoomError(errorMessage: String) {
        ViewUtils.gone(mBinding.llExclusiveTimeContainer)
        mBinding.liveChatView.visibility = View.INVISIBLE
        setControlsVisibility(View.INVISIBLE)
        ViewUtils.show(mBinding.liveRoomStateView)
        mBinding.liveRoomStateView.text = errorMessage

        ViewUtils.gone(mBinding.giftSeriesView)
        ViewUtils.gone(mBinding.bannerContainer)
        ViewUtils.gone(mBinding.containerDayStar)
    }

    /**
     * Takes the same path as onApplyBlindDecorate(): decoratePagUrl through loadApplyByRoom().
     */
    override fun showBigEnterAnim(bigEnterAnimBean: PayloadRoomApplyBlind) {
        loadApplyByRoom(bigEnterAnimBean.decoratePagUrl, bigEnterAnimBean)
    }

    /**
     * The input is shown and focused before the keyboard opens, so the keyboard opens on it.
     */
    fun showMessageInput() {
        ViewUtils.show(mBinding.messageInputContainer)
        mBinding.etInput.requestFocus()
        KeyboardUtils.showSoftInput(this)
    }

    /**
     * Hides the state view after the base entry handling.
     */
    override fun onEnterRoom() {
        super.onEnterRoom()
        ViewUtils.gone(mBinding.liveRoomStateView)
        // Owners schedule nothing. Non-owners outside the group get the join dialog after 60,000
        // ms, and sex value "1" also gets the good-feeling dialog after 120,000 ms.
        if (getOwnerUid() != UserInfoManager.getUserId()) {
            if (getGroupStatus() != "1") {
                firstDialog = DelayTask.postDelayed({
                    onAnchorRefreshTick(this)
                }, 60000L)
            }
            if (UserInfoManager.getSex() == "1") {
                secondDialog = DelayTask.postDelayed({
                    onAnchorItemRefresh(this)
                }, 2 * 60000L)
            }
        }
    }

    fun showJoinGroupDialog(ownerInfoBean: LiveAnchorItem) {
        // Skipped without a message when the activity is finishing or destroyed, or the user is
        // already in the group.
        if (!isFinishing && !isDestroyed && getGroupStatus() != "1") {
            val guideJoinGroupMsg = LiveChatBean.assembleGuideJoinGroupMessage(
                getGroupId(),
                getOwnerAvatar(),
                "0",
                getChatRoomId()
            )
            // The guide message goes into the chat list before the dialog opens.
            mBinding.liveChatView.addMessage(guideJoinGroupMsg)
            val builder = AlertDialog.Builder(this)
            builder.setContentView(R.layout.dialog_join_owner_group)
            builder.setCancelable(false)
            builder.fullWidth()
            // Back and outside taps cannot close this dialog. Closing it schedules
            // dismissJoinGroupDelayDialog().
            builder.setOnDismissListener {
                dismissJoinGroupDelayDialog(this, it)
            }
            builder.setOnClickListener(R.id.ivClose) { _, dialog ->
                dialog.dismiss()
            }
            // Joining needs a non-empty group id. The dialog closes in both cases.
            builder.setOnClickListener(R.id.tvJoinGroup) { _, dialog ->
                if (getGroupId().isNotEmpty()) {
                    getLiveViewModel().joinGroup(getGroupId(), getRoomId())
                }
                dialog.dismiss()
            }
            builder.setText(R.id.tvCity, ownerInfoBean.city)
            val joinGroupDialog = builder.create()
            val joinHeadView = joinGroupDialog.getView(R.id.headView) as HeadView
            val tvUserName = joinGroupDialog.getView(R.id.tvUserName) as TextView
            val ivSex = joinGroupDialog.getView(R.id.ivSex) as ImageView
            val tvAge = joinGroupDialog.getView(R.id.tvAge) as TextView
            val llSexAge = joinGroupDialog.getView<View>(R.id.llSexAge)
            val tvHeight = joinGroupDialog.getView(R.id.tvHeight) as TextView
            val tvCity = joinGroupDialog.getView(R.id.tvCity) as TextView
            val tvJoinGroup = joinGroupDialog.getView(R.id.tvJoinGroup) as TextView
            val ivLabel = joinGroupDialog.getView(R.id.ivLabel) as ImageView
            // Sex value "2" picks the first prefix for both the button and the name; any other
            // value picks the second.
            if (ownerInfoBean.sex == "2") {
                tvJoinGroup.text = "+红娘单身群"
                tvUserName.text = StringFormatUtil.format("红娘%s", ownerInfoBean.nickName)
            } else {
                tvJoinGroup.text = "+月老单身群"
                tvUserName.text = StringFormatUtil.format("月老%s", ownerInfoBean.nickName)
            }
            // An empty label URL hides the icon and clears its image.
            if (ownerInfoBean.userLabelUrl.isNotEmpty()) {
                ViewUtils.show(ivLabel)
                GlideRequests.with(ivLabel).load(ownerInfoBean.userLabelUrl).into(ivLabel)
            } else {
                ViewUtils.gone(ivLabel)
                ivLabel.setImageResource(0)
            }
            if (ownerInfoBean.sex.isNotEmpty()) {
                ViewUtils.show(ivSex)
                when (ownerInfoBean.sex) {
                    "2" -> {
                        ivSex.setImageResource(R.drawable.icon_sex_female)
                        llSexAge.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_solid_fd8bb4_round_9))
                    }
                    "1" -> {
                        ivSex.setImageResource(R.drawable.icon_sex_male)
                        llSexAge.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_solid_9bc4fd_round_9))
                    }
                    else -> ViewUtils.gone(ivSex)
                }
            } else {
                ViewUtils.gone(ivSex)
            }
            if (ownerInfoBean.age.isNullOrEmpty()) {
                ViewUtils.gone(tvAge)
            } else {
                ViewUtils.show(tvAge)
                tvAge.text = ownerInfoBean.age
            }
            // The same rule as in the good-feeling dialog: the box hides only when age and sex are
            // both empty.
            if (ownerInfoBean.age.isNullOrEmpty()) {
                if (ownerInfoBean.sex.isNullOrEmpty()) {
                    ViewUtils.gone(llSexAge)
                } else {
                    ViewUtils.show(llSexAge)
                }
            } else {
                ViewUtils.show(llSexAge)
            }
            if (ownerInfoBean.height.isNotEmpty()) {
                tvHeight.text = ownerInfoBean.height + "cm"
                ViewUtils.show(tvHeight)
            } else {
                ViewUtils.gone(tvHeight)
            }
            if (ownerInfoBean.city.isNullOrEmpty()) {
                ViewUtils.gone(tvCity)
            } else {
                ViewUtils.show(tvCity)
            }
            if (ownerInfoBean.avatarUrl.isNotEmpty()) {
                joinHeadView.setHeadUrl(ownerInfoBean.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_150,w_150")
            } else {
                joinHeadView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(ownerInfoBean.sex))
            }
            joinHeadView.setOnClickListener {
                onOwnerInfoHeadClick(joinHeadView, this, ownerInfoBean, joinGroupDialog, it)
            }
            joinGroupDialog.show()
        }
    }

    override fun onHallAnchorReady() {
        // Only the owner of a HALL room raises the room's hotness by 20 and starts the heartbeat.
        if (getOwnerUid() == UserInfoManager.getUserId() && getRoomType() == "HALL") {
            getLiveViewModel().updateRoomHotness(getRoomName(), 20)
            getLiveViewModel().startHeartBeat(getRoomName())
        }
    }

    /**
     * Sets the gradient background, hands the banner pagers and the indicator to the base class,
     * and loads the gift icon.
     */
    override fun initView() {
        super.initView()
        val bgDrawable = resources.getDrawable(R.drawable.shape_gradient_f96ef2_6044ff)
        mBinding.root.background = bgDrawable
        setBannerViewPager(findViewById(R.id.threeBannerViewPager))
        setIndicatorView(findViewById(R.id.indicatorView))
        setBottomBannerViewPager(findViewById(R.id.bottomBanner))
        val ivGift = findViewById<ImageView>(R.id.ivGift)
        GlideRequests.with(this).load(R.drawable.gift_live_room).into(ivGift)
    }

    override fun refreshSeatViews() {
        mBinding.threeView.updateSeatUsers(getSeatUsers(), getOwnerUid())
    }

    /** Someone entered: the members online are counted again. */
    override fun onUserEnter() {
        getLiveViewModel().loadApplyList(1, getRoomId())
    }

    /**
     * i is passed on as the uid and level as vad.
     */
    override fun onVolumeIndication(i: Int, volume: Int, level: Int, flag: Int) {
        runOnUiThread {
            onSeatVolumeChanged(this, i, volume, level)
        }
    }

    /**
     * Entry point for chat-room messages. Types -4, -5 and -6 from another chat room are dropped;
     * other types are accepted whatever their chatroomId.
     */
    override fun onChatMessage(liveChatBean: LiveChatBean) {
        if (liveChatBean.messageType == -4 ||
            liveChatBean.messageType == -5 ||
            liveChatBean.messageType == -6
        ) {
            if (liveChatBean.chatroomId != getChatRoomId()) {
                return
            }
        }
        // A wish gift reloads the wish list before any type handling.
        if (liveChatBean.isWishGift == "1") {
            getLiveViewModel().requestWishList(getRoomName(), getOwnerUid())
        }

        // Type -5 gifts get a room info refresh, prop and special effects, a gift series for the
        // five play types, the list item, and for STROKE a seat action 7.
        if (liveChatBean.messageType == -5) {
            getLiveViewModel().refreshRoomInfo(getRoomId())
            // The tied-type match ignores case here, while the cars match and the bundle match do
            // not.
            if (liveChatBean.giftEffects.contains(giftPackageTiedType, true)
                || liveChatBean.giftEffects.contains(giftCarsPagType)
            ) {
                playPropEffect(PropDataBean.fromChatBean(liveChatBean))
            } else if (liveChatBean.propBundleUrl.contains(giftPackageTiedType)) {
                playPropEffect(PropDataBean.fromChatBean(liveChatBean))
            }

            if (liveChatBean.giftPlayType == "SPECIAL") {
                loadSpecialChat(liveChatBean) { }
            }

            if (liveChatBean.giftPlayType == "NORMAL"
                || liveChatBean.giftPlayType == "DOUBLEHIT"
                || liveChatBean.giftPlayType == "STROKE"
                || liveChatBean.giftPlayType == "PROP"
                || liveChatBean.giftPlayType == "SPECIAL"
            ) {
                val sg = LiveGiftSeriesBean(
                    liveChatBean.giftId,
                    liveChatBean.giftNum,
                    liveChatBean.giftName,
                    liveChatBean.giftPic,
                    liveChatBean.giftPlayType,
                    liveChatBean.sex,
                    liveChatBean.userId,
                    liveChatBean.avatarUrl,
                    liveChatBean.nickName,
                    liveChatBean.toUserId,
                    liveChatBean.toAvatarUrl,
                    liveChatBean.toNickName,
                    blindGift = liveChatBean.blindGift,
                    mysteryMan = liveChatBean.mysteryMan,
                    toMysteryMan = liveChatBean.toMysteryMan
                )
                mBinding.giftSeriesView.addGiftSeries(sg)
            }

            mBinding.liveChatView.addMessage(liveChatBean)
            // STROKE sends seat action 7 when the receiver is the local user or sits on a seat;
            // otherwise nothing is sent.
            if (liveChatBean.giftPlayType == "STROKE") {
                if (liveChatBean.toUserId == UserInfoManager.getUserId()) {
                    getLiveViewModel().sendSeatAction(7, UserInfoManager.getUserId(), getRoomId())
                } else if (RtcEngineHolder.findSeatUser(liveChatBean.toUserId, getSeatUsers()) != null) {
                    getLiveViewModel().sendSeatAction(
                        7,
                        liveChatBean.toUserId,
                        getRoomId()
                    )
                }
            }
        } else {
            mBinding.liveChatView.addMessage(liveChatBean)
        }

        // When the owner sees someone else's entry (type -3), a local type -6 greeting, "@" plus
        // the newcomer's name, is built from the owner's profile and added, and then
        // initLiveContent() runs. The !! throws when no user info is stored.
        if (UserInfoManager.getUserId() == getOwnerUid() && liveChatBean.userId != getOwnerUid() && liveChatBean.messageType == -3) {
            val userInfo = UserInfoManager.getUserInfo()!!
            val headUrl = userInfo.avatarUrl
            val userId = userInfo.userId
            val userLabel = getRoomInfo()?.roomWelcome ?: ""
            val nickName = userInfo.nickName
            val age = userInfo.age
            val sex = userInfo.sex
            val content = "@" + liveChatBean.nickName
            val guardName = UserInfoManager.getBeGuardedNickName()
            val lovesName = UserInfoManager.getLoverNickName()
            val levelUrl = UserInfoManager.getLevelUrl()
            val chatBean = LiveChatBean(
                -6,
                headUrl,
                userId,
                userLabel,
                nickName,
                age,
                sex,
                content,
                guardName,
                lovesName,
                levelUrl
            )
            mBinding.liveChatView.addMessage(chatBean)

            initLiveContent()
        }
        // Every entry message plays the enter effect, for the owner and viewers alike.
        if (liveChatBean.messageType == -3) {
            showEnterEffect(liveChatBean)
        }
        // Type -7 updates the group count. A matching group with members sets the count; otherwise
        // a numeric count grows by one, "12" to "13", and an empty or non-numeric count stays as
        // it is. The label is redrawn in both cases.
        if (liveChatBean.messageType == -7) {
            if (liveChatBean.groupId == getGroupId() && liveChatBean.groupMembers.isNotEmpty()) {
                setGroupMemberCount(liveChatBean.groupMembers)
            } else {
                if (getGroupMemberCount().isNotEmpty() && TextUtils.isDigitsOnly(getGroupMemberCount())) {
                    setGroupMemberCount((getGroupMemberCount().toInt() + 1).toString())
                }
            }
            updatePeopleCount()
        }
    }

    /**
     * Subclasses that override this must call it. It sets listeners on the views, and registers
     * the room listener that onDestroy() unregisters.
     */
    @CallSuper
    override fun initListener() {
        // 礼物音效开关
        mBinding.ivAnimVoice.click {
            // Toggles gift music and swaps the icon to match the new state.
            DeviceManager.getInstance().toggleGiftMusic()
            if (DeviceManager.getInstance().isGiftMusicOpen()) {
                mBinding.ivAnimVoice.setImageResource(R.drawable.btn_gift_music_open)
            } else {
                mBinding.ivAnimVoice.setImageResource(R.drawable.btn_gift_music_close)
            }
        }
        // 许愿
        mBinding.wishView.click {
            WishDetailDialog.newInstance(getRoomName(), getOwnerUid()).show(supportFragmentManager)
        }
        // A quick send needs both a gift and a user. When its countdown ends, the bar hides.
        mBinding.quickSendContainer.setOnGiftQuickSendTickListener(object : GiftQuickSendView.OnGiftQuickSendTickListener {
            override fun onGiftSent(sendFreeType: String, bean: GiftItemBean?, info: ShortUserInfo?) {
                if (bean != null && info != null) {
                    sendGift(bean, info, sendFreeType)
                }
            }

            override fun onTickFinished() {
                mBinding.quickSendContainer.gone()
            }
        })
        // This exit finishes without the confirm dialog and its leave-seat and close steps.
        mBinding.ivExit.click {
            finish()
        }
        // 群成员
        mBinding.llGroup.click {
            if (getGroupId().isNotEmpty()) {
                LiveGroupMemberActivity.start(getGroupId(), this, "", "")
            }
        }
        // 日星榜
        mBinding.containerDayStar.click {
            // The day star page opens with the user token appended as userToken.
            if (getDayStarUrl().isNotEmpty()) {
                WebViewActivity.start(
                    this,
                    getDayStarUrl() + "?userToken=" + UserInfoManager.getUserToken(), ""
                )
            }
        }
        // The state view finishes the activity, whether it shows the ended, error or late-arrival
        // text.
        mBinding.liveRoomStateView.click {
            finish()
        }

        mBinding.threeView.setOnLiveRoomViewClickListener(this)
        mBinding.threeView.setOnLiveSeatItemViewClickListener(this)
        // View-model LiveData bound to this activity's lifecycle.
        getLiveViewModel().getPlayingState().observe(this) {
            onPlayingStateChanged(this, it)
        }

        getLiveViewModel().getToastMessage().observe(this) { message ->
            nextToast(message)
        }

        getLiveViewModel().getOpenRecharge().observe(this) {
            openRecharge(this, it)
        }

        // A keyboard height of 0 hides the input panel.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height == 0) hideInputPanel()
        }
        // Tapping the empty layer closes both the panel and the keyboard.
        mBinding.emptyLayerView.click {
            hideInputPanel()
            // 关闭键盘
            KeyboardUtils.hideSoftInput(this)
        }
        mBinding.ivLiveRoomClose.click {
            // 关闭直播间
            showExitConfirmDialog()
        }
        mBinding.ivCloseButton.click {
            // 关闭直播间
            showExitConfirmDialog()
        }
        // 注册房间监听
        liveChatManager = RoomListener(this)
        IMManager.getInstance().registerOnRoomListener(liveChatManager)

        mBinding.bottomContainer.tvChat.click {
            showMessageInput()
        }

        // 私信列表
        mBinding.bottomContainer.ivPrivateChat.click {
            try {
                LiveChatListFragment().show(supportFragmentManager, "ChatListFragment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 设置最大输入长度
        mBinding.etInput.filters = arrayOf(InputFilter.LengthFilter(180))
        // 发送消息
        mBinding.tvSendMessage.click {
            // Trims the input; blank input sends nothing.
            val sendMsg = StringSplitUtil.trim(EditTextUtils.getText(mBinding.etInput))
            if (sendMsg.isNotEmpty()) {
                if (isPatrolMode()) {
                    ToastUtils2.show("巡查模式,发消息功能不可用!")
                    return@click
                }
                // The bean carries the sender's guard, lover and label from UserInfoManager.
                val messageBean = LiveMessageBean()
                messageBean.setBeGuardedNickName(UserInfoManager.getBeGuardedNickName())
                messageBean.setLoverNickName(UserInfoManager.getLoverNickName())
                messageBean.setUserLabelUrl(UserInfoManager.loadUserLabelUrl())

                // @消息
                if (sendMsg.contains("@") && eitMessage.isNotEmpty() && sendMsg.contains(eitMessage)) {
                    messageBean.setMessageType(-6)
                    messageBean.setToUserId(eitKey)
                    // Drops the first eitMessage.length characters, so the mention must sit at
                    // the start of the input. For example, an @ text of "@Tom " (5 characters) and
                    // the input "@Tom hi" give the text "hi".
                    messageBean.setText(sendMsg.subSequence(eitMessage.length, sendMsg.length).toString())
                    messageBean.setEit(eitMessage)
                    eitMessage = ""
                    eitKey = ""
                    // sendAtMessage carries the whole input, while the bean carries the text after
                    // the mention.
                    getLiveViewModel().sendAtMessage(getChatRoomId(), sendMsg, messageBean)
                } else {
                    // Anything else goes whole as type -4.
                    messageBean.setText(sendMsg)
                    messageBean.setMessageType(-4)
                    // 正常聊天
                    getLiveViewModel().sendMessage(getChatRoomId(), sendMsg, messageBean)
                }
            }
        }

        // 礼物按钮
        mBinding.bottomContainer.ivGift.click {
            // Shows the quick-send bar before the panel.
            mBinding.quickSendContainer.show()
            // The !! throws when there is no anchor item. The panel targets the anchor, and
            // "event_sendGiftBtnClick" is logged with the sex, room type and room name.
            val anchorItem = getAnchorItem()!!
            val shortUserInfo = ShortUserInfo(
                age = anchorItem.age,
                avatarUrl = anchorItem.avatarUrl,
                city = anchorItem.city,
                nickName = anchorItem.nickName,
                position = anchorItem.position,
                userId = anchorItem.userId,
                sex = anchorItem.sex,
                isAnchor = true,
                isInRoom = true
            )
            showGiftPanel(shortUserInfo)
            val map = HashMap<String, Any>()
            map["fjTime"] = DateUtils.getFjStaticTime()
            map["sex"] = UserInfoManager.getSex()
            map["source"] = getRoomType()
            map["roomName"] = getRoomName()
            MobclickAgent.onEventObject(this, "event_sendGiftBtnClick", map)
        }

        // 设置消息点击事件
        mBinding.liveChatView.setOnLiveChatViewClickListener(object : LiveChatView.OnLiveChatViewClickListener {
            override fun onMessageClick(liveChatBean: LiveChatBean) {
                // -8 opens the red pack, -9 and -11 share, and -12 joins the group unless the user
                // is already a member. Other types do nothing.
                when (liveChatBean.messageType) {
                    // 红包
                    -8 -> {
                        openRedPack(
                            liveChatBean.getRedPackType(),
                            liveChatBean.getRedPackId(),
                            liveChatBean.getRedTotalAmount(),
                            liveChatBean.getRedStatus()
                        )
                    }
                    -9, -11 -> {
                        shareLiveRoom()
                    }
                    // 直播间群消息
                    -12 -> {
                        if (liveChatBean.getIsGroupMember() == "1") {
                            ToastUtils2.show("已加群!")
                        } else {
                            // 加入群
                            getLiveViewModel().joinGroup(liveChatBean.getGroupId(), getRoomName())
                        }
                    }

                }

            }

            override fun onSystemMessageClick(liveChatBean: LiveChatBean) {
                // 系统跳转
                if (liveChatBean.getSystemUrl().isNotEmpty()) {
                    WebViewActivity.start(
                        this@BaseLiveThreeActivity,
                        liveChatBean.getSystemUrl(), ""
                    )
                }
            }

            override fun onUserClick(liveChatBean: LiveChatBean) {
                // A user with an id gets the card through showUserInfo(2, ...); an empty id does
                // nothing.
                if (liveChatBean.userId.isNotEmpty()) {
                    getLiveViewModel().showUserInfo(2, liveChatBean.userId, getRoomName())
                }
            }

        })

        // 申请上麦 applies for the seat of the user's sex, as a seat's apply icon applies for its seat
        mBinding.llApplyEnter.click { sendSeatRequest(UserInfoManager.getSex()) }
        // 触发权限检查
        mBinding.tvPermissionCheck.click {
            // Asks for the camera and microphone, with nothing to run after they are granted.
            checkPermissions { }
        }
        // The same share as the -9 and -11 chat items.
        mBinding.bottomContainer.ivShare.click {
            shareLiveRoom()
        }
    }

    /**
     * Builds the user card from the given info. For a mystery user, the passed object's nickName
     * is overwritten with the mystery name, so the caller sees the change.
     */
    fun showUserInfoDialog(userInfo: ShortUserInfo) {
        // An empty auctionRelation shows the text_empty_positon string.
        var auctionName = userInfo.auctionRelation.ifEmpty { getString(com.pelviza.live.R.string.text_empty_positon) }
        val mysteryMan = userInfo.mysteryMan
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            userInfo.nickName = FlagUtils.getMysteryManName(mysteryMan)
        }
        val dialog = AlertDialog.Builder(this)
            .setContentView(com.pelviza.live.R.layout.dialog_live_room_user_info)
            .setOnClickListener(com.pelviza.live.R.id.ivReport) { _, dialog ->
                dialog.dismiss()
                ReportActivity.start(this, userInfo.userId, 0, mysteryMan)
            }.setOnClickListener(com.pelviza.live.R.id.guardContainer) { _, dialog ->
                dialog.dismiss()
                GuardListActivity.start(this, userInfo.userId, true)
            }.setOnClickListener(com.pelviza.live.R.id.loverContainer) { view, dialog ->
                LoverInfoActivity.start(this, userInfo.userId)
                dialog.dismiss()
            }.setOnClickListener(com.pelviza.live.R.id.auctionContainer) { view, dialog ->
                UserAuctionRelationActivity.start(this, userInfo.userId)
                dialog.dismiss()
            }
            .setOnClickListener(com.pelviza.live.R.id.tvEit, MentionUserListener(userInfo, this))
            .setOnClickListener(com.pelviza.live.R.id.tvSendGift) { _, dialog ->
                showGiftPanel(userInfo)
                dialog.dismiss()
            }
            .setOnClickListener(com.pelviza.live.R.id.ivDialogBlack, BlockUserDialogListener(userInfo, this))
            .setOnClickListener(com.pelviza.live.R.id.tvKickOut) { _, dialog ->
                if (getOwnerUid() == UserInfoManager.loadUserId() && userInfo.userId != UserInfoManager.loadUserId()) {
                    // Only the owner can kick, and not themselves; otherwise the button just
                    // closes the card.
                    getLiveViewModel().kickOutUser(getRoomId(), getRoomName(), userInfo.userId, "1",userInfo.position)
                }
                dialog.dismiss()
            }
            .setText(com.pelviza.live.R.id.tvUserName, userInfo.nickName)
            .setText(com.pelviza.live.R.id.tvAuctionName, auctionName)
            .setCancelable(true)
            .fullWidth()
            .setCanceledOnTouchOutside(true)
            .create()
        val tvDeclare = dialog.getView<TextView>(com.pelviza.live.R.id.tvDeclare)
        val tvSend = dialog.getView<TextView>(com.pelviza.live.R.id.tvSend)
        val tvLoverName = dialog.getView<TextView>(com.pelviza.live.R.id.tvLoverName)
        val tvGuardName = dialog.getView<TextView>(com.pelviza.live.R.id.tvGuardName)
        val ivReport = dialog.getView<ImageView>(com.pelviza.live.R.id.ivReport)
        val ivDialogBlack = dialog.getView<ImageView>(com.pelviza.live.R.id.ivDialogBlack)
        val tvKickOut = dialog.getView<ImageView>(com.pelviza.live.R.id.tvKickOut)
        val tvEit = dialog.getView<TextView>(com.pelviza.live.R.id.tvEit)
        val line1 = dialog.getView<View>(com.pelviza.live.R.id.line1)
        val line2 = dialog.getView<View>(com.pelviza.live.R.id.line2)
        val ivLabel = dialog.getView<ImageView>(com.pelviza.live.R.id.ivLabel)
        val headViewLayer = dialog.getView<HeadViewLayer>(com.pelviza.live.R.id.headViewLayer)
        val goodUserIdView = dialog.getView<GoodUserIdView>(com.pelviza.live.R.id.containerGoodUserId)
        val levelView = dialog.getView<LevelView>(com.pelviza.live.R.id.levelView)
        val sexAgeView = dialog.getView<SexAgeView>(com.pelviza.live.R.id.sexAgeView)
        val cityView = dialog.getView<CityView>(com.pelviza.live.R.id.cityView)
        val clContainer = dialog.getView<ConstraintLayout>(com.pelviza.live.R.id.clContainer)
        val llAgeHeightC = dialog.getView<LinearLayout>(com.pelviza.live.R.id.llAgeHeightC)
        val guardContainer = dialog.getView<ConstraintLayout>(com.pelviza.live.R.id.guardContainer)
        val loverContainer = dialog.getView<ConstraintLayout>(com.pelviza.live.R.id.loverContainer)
        val auctionContainer = dialog.getView<ConstraintLayout>(com.pelviza.live.R.id.auctionContainer)
        val tvUserName = dialog.getView<TextView>(com.pelviza.live.R.id.tvUserName)
        sexAgeView.setSexAge(userInfo.sex, userInfo.age)
        cityView.setCity(userInfo.city)
        levelView.setUserLevel(userInfo.levelUrl)
        if (userInfo.signature.isNullOrEmpty()) {
            tvDeclare.text = "暂无签名!"
        } else {
            tvDeclare.text = userInfo.signature
        }
        if (userInfo.userLabelUrl.isNotEmpty()) {
            GlideRequests.with(this).load(userInfo.userLabelUrl).into(ivLabel)
            ViewUtils.show(ivLabel)
        } else {
            ivLabel.setImageResource(0)
            ViewUtils.gone(ivLabel)
        }
        // isFriend "1" shows "发消息" and anything else shows "送礼物加好友". The tap goes to
        // onUserInfoActionClick().
        if (userInfo.isFriend == "1") {
            tvSend.text = "发消息"
        } else {
            tvSend.text = "送礼物加好友"
        }
        if (userInfo.loverNickName.isNotEmpty()) {
            tvLoverName.text = userInfo.loverNickName
        } else {
            tvLoverName.text = "虚位以待"
        }
        if (userInfo.guardianNickName.isNotEmpty()) {
            tvGuardName.text = userInfo.guardianNickName
        } else {
            tvGuardName.text = "虚位以待"
        }
        // 聊天/送礼物
        tvSend.setOnClickListener {
            onUserInfoActionClick(userInfo,this,dialog,it)
        }
        // Mystery users get the mystery head and stroke; others get their avatar at 400 by 400, or
        // the default for their sex.
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            headViewLayer.setHeadResAndStrokeUrl(FlagUtils.getMysteryAvatar(mysteryMan), FlagUtils.getStrokeUrl(mysteryMan))
        } else if (userInfo.avatarUrl.isNotEmpty()) {
            headViewLayer.setHeadAndStrokeUrl(
                userInfo.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_400,w_400",
                userInfo.avatarStrokeUrl
            )
        } else {
            headViewLayer.setHeadResAndStrokeUrl(DefaultAvatarResolver.getDefaultAvatar(userInfo.sex), userInfo.avatarStrokeUrl)
        }
        // The good id view is set up even with an empty URL and is then hidden.
        goodUserIdView.setupDataBigSize(userInfo.goodUserIdImageUrl)
        if (userInfo.goodUserIdImageUrl.isNotEmpty()){
            ViewUtils.show(goodUserIdView)
        }else{
            ViewUtils.gone(goodUserIdView)
        }
        headViewLayer.setOnClickListener {
            onMysteryHeadClick(mysteryMan,headViewLayer,this,userInfo,dialog,it)
        }
        // On one's own card, report, blacklist, kick, mention, the lines and send are hidden. On
        // others' cards, blacklist shows unless the user is a mystery user; for a mystery user,
        // the kick button gets the mystery icon and shows only to the owner.
        if (userInfo.userId == UserInfoManager.loadUserId()) {
            ViewUtils.gone(ivReport)
            ViewUtils.gone(ivDialogBlack)
            ViewUtils.gone(tvKickOut)
            ViewUtils.gone(tvEit)
            ViewUtils.gone(line1)
            ViewUtils.gone(line2)
            ViewUtils.gone(tvSend)
        } else {
            ViewUtils.show(ivReport)
            ViewUtils.show(tvEit)
            ViewUtils.show(line1)
            ViewUtils.show(line2)
            ViewUtils.show(tvSend)
            if (FlagUtils.isMysteryMan(mysteryMan)){
                tvKickOut.setImageResource(FlagUtils.getMysteryManIcon(mysteryMan))
                ViewUtils.gone(ivDialogBlack)
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    ViewUtils.show(tvKickOut)
                } else {
                    ViewUtils.gone(tvKickOut)
                }
            }else{
                ViewUtils.show(ivDialogBlack)
            }
        }
        //神秘人逻辑处理
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            val ivL2TopStroke = dialog.getView<View>(com.pelviza.live.R.id.ivL2TopStroke)
            // mysteryMan "2" gets the gold theme; any other mystery value gets the grey and white
            // one.
            if (mysteryMan == "2") {
                ViewUtils.show(ivL2TopStroke)
                clContainer.setBackgroundResource(com.pelviza.live.R.drawable.ic_mystic_card_bg_l2)
                ivReport.setImageResource(com.pelviza.live.R.drawable.btn_dialog_report_yellow)
                ivDialogBlack.setImageResource(com.pelviza.live.R.drawable.btn_dialog_black_yellow)
                tvEit.setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.color_FFD972))
                dialog.getView<TextView>(com.pelviza.live.R.id.tvSendGift)
                    .setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.color_FFD972))
                tvUserName.setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.color_FFD972))
            } else {
                ViewUtils.gone(ivL2TopStroke)
                clContainer.setBackgroundResource(com.pelviza.live.R.drawable.ic_mystic_card_bg_l1)
                ivReport.setImageResource(com.pelviza.live.R.drawable.btn_dialog_report_grey)
                ivDialogBlack.setImageResource(com.pelviza.live.R.drawable.btn_dialog_black_grey)
                tvEit.setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.white))
                dialog.getView<TextView>(com.pelviza.live.R.id.tvSendGift)
                    .setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.white))
                tvUserName.setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.white))
            }
            // The mystery card hides the profile details and the send button and shows FlagUtils'
            // tips. One's own mystery card also shows the self badge.
            tvUserName.text = FlagUtils.getMysteryManName(mysteryMan)
            ViewUtils.gone(ivLabel)
            ViewUtils.gone(llAgeHeightC)
            ViewUtils.gone(goodUserIdView)
            ViewUtils.gone(tvDeclare)
            ViewUtils.gone(guardContainer)
            ViewUtils.gone(loverContainer)
            ViewUtils.gone(auctionContainer)
            ViewUtils.gone(tvSend)
            val tvMysticTips = dialog.getView<TextView>(com.pelviza.live.R.id.tvMysticTips)
            tvMysticTips.text = FlagUtils.getTips(mysteryMan)
            val llBottomOperate = dialog.getView<View>(com.pelviza.live.R.id.llBottomOperate)
            val lineBottom = dialog.getView<View>(com.pelviza.live.R.id.line_bottom)
            llBottomOperate.setBackgroundColor(ContextCompat.getColor(this, com.pelviza.live.R.color.transparent))
            tvEit.setBackgroundColor(ContextCompat.getColor(this, com.pelviza.live.R.color.transparent))
            dialog.getView<TextView>(com.pelviza.live.R.id.tvSendGift)
                .setBackgroundColor(ContextCompat.getColor(this, com.pelviza.live.R.color.transparent))
            lineBottom.setBackgroundColor(ContextCompat.getColor(this, com.pelviza.live.R.color.color_FFE762))
            line1.setBackgroundColor(ContextCompat.getColor(this, com.pelviza.live.R.color.color_FFE762))
            ViewUtils.gone(line2)
            if (userInfo.userId == UserInfoManager.loadUserId()) {
                val ivSelfCard = dialog.getView<ImageView>(com.pelviza.live.R.id.iv_mystic_mine)
                ivSelfCard.setImageResource(FlagUtils.getMineRes(mysteryMan))
                ViewUtils.show(ivSelfCard)
            }
        } else {
            ivReport.setImageResource(com.pelviza.live.R.drawable.btn_dialog_report_grey)
            ivDialogBlack.setImageResource(com.pelviza.live.R.drawable.btn_dialog_black_grey)
        }
        dialog.show()
    }

    override fun onSeatUpdate(state: Int, reason: Int) {
        // Connection state changes are forwarded through runOnUiThread, so
        // onRtcConnectionStateChanged runs on the main thread whichever thread reports them.
        runOnUiThread {
            onRtcConnectionStateChanged(state, reason,this)
        }

    }
    /**
     * Subclasses that override this must call it, and super runs first. Each observer hands its
     * value to a handler above. The MessageBus casts to String and RoseBalance throw
     * ClassCastException if another type is posted.
     */
    @CallSuper
    override fun initObserver() {
        super.initObserver()
        getLiveViewModel().getLivePosition().observe(this) {
            onAnchorListUpdated(this,it)
        }
        getLiveViewModel().getSeatMoreAction().observe(this) {
            handleSeatMoreAction(this,it)
        }
        MessageBus.get("key_bus_wish_gift_setup").observe(this) {
            onRoomRefreshRequested(this,it as String)
        }
        getLiveViewModel().getWishList().observe(this) {
            onWishListUpdated(this,it)
        }
        getLiveViewModel().getRedPackResult().observe(this) {
            onRedPackResult(this,it)
        }
        getLiveViewModel().getSevenLiveIncome().observe(this) {
            onSevenLiveIncome(this,it)
        }
        getLiveViewModel().getRoseCheck().observe(this) {
            onRoseCheckResult(this,it)
        }
        getLiveViewModel().getOperationResult().observe(this) {
            onOperationResult(it)
        }
        // Counts go to updateOnlineCount(), and onDestroy() removes the observer.
        unreadMessageObserver = IUnReadMessageObserver { count ->
            updateOnlineCount(this,count)
        }
        unreadMessageObserver?.let { IMManager.getInstance().addUnReadObserver(IMManager.conversationTypes, it) }
        getLiveViewModel().getUserInfoDispatcher().observe(this) {
            handleUserInfoDispatch(this,it)
        }
        getLiveViewModel().getChatInput().observe(this) {
            onChatInputSubmitted(this,it)
        }
        getLiveViewModel().getEitMessage().observe(this) {
            onEitMessageReceived(this,it)
        }
        getLiveViewModel().getGiftMessage().observe(this) {
            onGiftMessageReceived(this,it)
        }
        getLiveViewModel().getSendGiftPacket().observe(this) {
            onSendGiftPacket(this,it)
        }
        getLiveViewModel().getGiftSeries().observe(this) {
            onGiftSeriesReceived(this,it)
        }
        MessageBus.get("key_send_chat_room_eit_message").observe(this) {
            onInputTextChanged(this,it as String)
        }
        MessageBus.get("KEY_ROSE_BALANCE").observe(this) {
            onFreeTimesUpdated(this,it as RoseBalance)
        }
        MessageBus.get("key_live_chat_room_context").observe(this) {
            sendChatMessage(this,it as String)
        }
        getLiveViewModel().getTopThreeAdore().observe(this) {
            onTopThreeAdoreUpdated(this,it)
        }
        // the owner's counters of applications and members online
        getLiveViewModel().getRoomMemberData().observe(this) {
            mBinding.threeView.setOnLineMemberData(it)
        }
    }
    /**
     * Exit goes through the confirm dialog.
     */
    override fun onExit() {
        showExitConfirmDialog()
    }

    /**
     * Implemented by subclasses. onRoomApplyChanged() and the owner's handling of entry messages
     * call it.
     */
    abstract fun initLiveContent()

    /** 启动计时器 */
    fun startTimers() {
        // Runs before the null checks so a repeated call goes through stopTimers() first.
        stopTimers()
        // 使用Timer类
        if (timer == null) {
            timer = Timer()
        }
        // 创建计时任务
        if (uptimeTask == null) {
            uptimeTask = ElapsedTimeTask()
        }
        // 启动计时
        if (uptimeTask != null && timer != null) {
            // Elapsed time posts at once and then every 1,000 ms, so after 90 s the label has had
            // about 91 posts.
            timer!!.schedule(uptimeTask, 0, 1000)
        }
        // 非主播本人且性别值为 "1" 时才启动心跳任务
        if (UserInfoManager.loadUserId() != getOwnerUid() && UserInfoManager.getSex() == "1") {
            if (heartbeatTask == null) {
                heartbeatTask = HeartbeatTask()
            }
            if (heartbeatTask != null && timer != null) {
                // The heartbeat first fires after 120,000 ms and then every 120,000 ms, so a
                // ten-minute stay sends about five ticks.
                timer!!.schedule(heartbeatTask, 2 * 60 * 1000, 2 * 60 * 1000)
            }
        }
    }

    // ========== 头像和主播信息 ==========
    /** 初始化头部和主播信息 */
    override fun initHeaderAndOwner() {
        // 获取主播信息
        val anchorItem = getAnchorItem()
        // No anchor item, or an empty room type, shows a toast and finishes before anything else
        // is set up, and anchorUserInfo then stays null.
        if (anchorItem == null) {
            ToastUtils2.show("房间不存在!")
            finish()
            return
        }

        // 验证直播间类型是否有效
        if (getRoomType().isEmpty()) {
            ToastUtils2.show("房间类型错误!")
            finish()
            return
        }

        // 初始化 ShortUserInfo
        anchorUserInfo = ShortUserInfo(
            age = anchorItem.age,
            avatarUrl = anchorItem.avatarUrl,
            avatarStrokeUrl = anchorItem.avatarStrokeUrl,
            city = anchorItem.city,
            height = anchorItem.height,
            nickName = anchorItem.nickName,
            position = anchorItem.position,
            signature = anchorItem.signature,
            userId = anchorItem.userId,
            sex = anchorItem.sex,
            isFriend = anchorItem.isFriend,
            loverNickName = anchorItem.loverNickName,
            guardianNickName = anchorItem.guardianNickName,
            beGuardedNickName = anchorItem.beGuardedNickName,
            userLabelUrl = anchorItem.userLabelUrl,
            comingEffectsUrl = anchorItem.comingEffectsUrl,
        )
        mBinding.headerContainer.visibility = View.VISIBLE

        // 加载背景图片
        loadBackgroundImage(
            anchorItem.avatarUrl,
            anchorItem.avatarStrokeUrl,
            anchorItem.sex
        )

        // 显示主播名称
        var nickName = if (anchorItem.nickName.length > 4) {
            // Names longer than 4 characters are cut to 4 plus "...", so "Alexandra" shows as
            // "Alex...".
            anchorItem.nickName.subSequence(0, 4).toString() + "..."
        } else {
            anchorItem.nickName
        }
        mBinding.ownerNameText.text = nickName

        // 显示靓号
        val goodNumImageUrl = anchorItem.goodUserIdImageUrl
        // A good id image replaces the plain "ID：" text.
        if (!goodNumImageUrl.isNullOrEmpty()) {
            mBinding.goodUserIdView.setupDataSmallSize(goodNumImageUrl)
            ViewUtils.show(mBinding.goodUserIdView)
            ViewUtils.gone(mBinding.tvOwnerId)
        } else {
            ViewUtils.gone(mBinding.goodUserIdView)
            ViewUtils.show(mBinding.tvOwnerId)
            mBinding.tvOwnerId.text = StringFormatUtil.format("ID：%s", anchorItem.userId)
        }

        //显示主播信息
        if (getAnchorItem() != null) {
            // The anchor's seat visibility is refreshed with true as the last argument.
            val anchorInfo = ShortUserInfoAssembleHelper.assembleLiveAnchor(
                getAnchorItem()!!, getOwnerUid()
            )
            mBinding.threeView.refreshSeatVisibility(
                anchorInfo,
                getOwnerUid(),
                true
            )
        }

        // 判断是否是主播本人
        isAgreeSwitchMode = anchorItem.userId == UserInfoManager.loadUserId()
        // The owner gets the "真爱团" label, has the permission check and apply entry hidden, and
        // sees the score panel. Others see the permission check and get the group button and apply
        // entry updated.
        if (isAgreeSwitchMode) {
            RoomLogUtil.log(
                (getRoomType() + "_" + getRoomId()), "_initHeaderAndOwner")
            mBinding.addGroupText.text = "真爱团"
            ViewUtils.gone(mBinding.tvPermissionCheck)
            //操作按钮
            ViewUtils.gone(mBinding.llApplyEnter)
            //个人数据
            ViewUtils.show(mBinding.llOwnerLiveScore)
        } else {
            ViewUtils.show(mBinding.tvPermissionCheck)
            ViewUtils.gone(mBinding.llOwnerLiveScore)
            //初始化操作区
            updateGroupButton()

            //更新申请上麦文字
            updateApplyEnter(getRoomType())
        }

        updatePeopleCount()

        // 初始化免费
        if (UserInfoManager.getSex() == "2") {
            mBinding.applyEnterText.text = "免费相亲"
            ViewUtils.gone(mBinding.tvApplyDes)
        } else {
            // The named argument passes the base class's freeApplyTime field.
            showFreeApplyTime(freeApplyTime = freeApplyTime)
        }

        updateRoomTypeViews(getRoomType())

        val bottomContainerBinding = mBinding.bottomContainer
        // The bubble and count text are bound here, so updateOnlineCount() changes nothing before
        // this runs.
        bubbleContainer = bottomContainerBinding.flUnreadMessage // 初始化气泡容器
        exclusiveTimeView = bottomContainerBinding.tvUnreadCount// 初始化排他时间显示
        // The !! cannot fail, since the field was just set.
        MessageBubbleView.attach(bubbleContainer!!) { view -> onFloatClick(view) }

        //排行榜标签文案
        mBinding.rankTitleText.text = getRoomInfo()?.livingRankTitle

        // Only the owner loads the owner data.
        if (isAgreeSwitchMode) {
            getLiveViewModel().loadOwnerData(getRoomId())
        }

        // The quick-send bar follows the lifecycle, and the exit and destroy paths remove it.
        lifecycle.addObserver(mBinding.quickSendContainer)

        //初始化 PAG 动画
        getPagHelper().setupViews(mBinding.pagContainer, this)
    }

    /**
     * 直播间结束
     */
    override fun onLiveFinished() {
        // Shows the ended text and hides the chat list. Tapping the text finishes the activity.
        ViewUtils.show(mBinding.liveRoomStateView)
        mBinding.liveRoomStateView.text = "相亲结束，点击退出"
        ViewUtils.gone(mBinding.liveChatView)
    }

    override fun onPositionChanged(left: Int, top: Int, right: Int, bottom: Int) {}

    /**
     * An open hook for subclasses; it does nothing here.
     */
    open fun onAnchorItemChanged(itemInfo: LiveAnchorItem) {}

    fun bindAnchorItem(item: LiveAnchorItem?) {}

    /** Asks for the camera and microphone a seat needs; [onGranted] runs once both are granted. */
    fun checkPermissions(onGranted: () -> Unit) {
        // PermissionX runs the callback only when both permissions are granted; a denial runs
        // nothing.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .request { allGranted, _, _ -> if (allGranted) onGranted() }
    }

    override fun onPanelOpened() {}

    override fun onPanelClosed() {}
}
