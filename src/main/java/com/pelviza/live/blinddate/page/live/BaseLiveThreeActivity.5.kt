package com.pelviza.live.blinddate.page.live

import android.os.Message
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityLiveBaseBinding
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.im.EventLivingChanged
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.page.live.seven.LiveGiftRankActivity
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.pelviza.live.lib.dialog.core.BasePopupView
import io.rong.imkit.manager.IUnReadMessageObserver
import java.util.Timer
import java.util.TimerTask
import unnamed.DialogHelper
import unnamed.DefaultAvatarResolver
import unnamed.FlagUtils
import unnamed.IMManager
import unnamed.Logger
import unnamed.RoomListener
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.StringFormatUtil
import unnamed.UserInfoManager
import unnamed.LiveRoomViewClickListener
import unnamed.LiveSeatItemClickListener
import unnamed.DeviceManager
import unnamed.EffectQueueManager
import unnamed.DelayTask
import unnamed.RoomTimeTracker
import unnamed.gone
import unnamed.show

/**
 * 直播基类，封装共用逻辑
 */
abstract class BaseLiveThreeActivity : BaseLiveActivity(), LiveRoomViewClickListener, LiveSeatItemClickListener, WishDetailDialog.Callback {
    /**
     * run() executes on the Timer's background thread, so it only posts a message tagged with
     * getTickWhat() and leaves the work to the activity's handler.
     */
    inner class HeartbeatTask : TimerTask() {
        override fun run() {
            val m = Message.obtain()
            m.what = getTickWhat()
            getMessageHandler(this@BaseLiveThreeActivity).sendMessage(m)
        }
    }

    var unreadMessageObserver: IUnReadMessageObserver? = null

    open val maxSeatCount: Int

    var liveChatManager: RoomListener? = null
    var bubbleContainer: FrameLayout? = null
    var pendingDialog: AlertDialog? = null
    var currentDialog: AlertDialog? = null
    var firstDialog: DelayTask? = null
    var secondDialog: DelayTask? = null
    var currentPopupView: BasePopupView? = null
    var giftPanelPopup: DialogHelper? = null

    lateinit var mBinding: ActivityLiveBaseBinding

    /**
     * startTime defaults to the uptime when the task is built, not when it is scheduled, so m.obj
     * is the milliseconds since construction, as a boxed Long. For example, built at 10000 and run
     * at 70000, it sends 60000. uptimeMillis stops during deep sleep, so sleep time is not
     * counted.
     */
    inner class ElapsedTimeTask(private var startTime: Long = SystemClock.uptimeMillis()) : TimerTask() {
        override fun run() {
            val m = Message.obtain()
            m.what = getUptimeWhat()
            m.obj = SystemClock.uptimeMillis() - startTime
            getMessageHandler(this@BaseLiveThreeActivity).sendMessage(m)
        }
    }

    private var timer: Timer? = null

    private var heartbeatTask: HeartbeatTask? = null

    fun showAgreeToBeLoversDialog(liveChatBean: PayloadRoomApplyBlind) {
        val toUserId = liveChatBean.toUserId
        // Only the user the request is addressed to sees this dialog. An empty toUserId is
        // ignored.
        if (toUserId.isNotEmpty() && toUserId == UserInfoManager.loadUserId()) {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setContentView(R.layout.dialog_agree_to_be_lovers)
            builder.setText(R.id.tvFromNick, liveChatBean.fromNickName)
            builder.setText(R.id.tvToNick, liveChatBean.toNickName)
            builder.setText(R.id.tvFromUid, StringFormatUtil.format("ID %s", liveChatBean.fromUserId))
            builder.setText(R.id.tvToUid, StringFormatUtil.format("ID %s", toUserId))
            builder.setOnClickListener(R.id.tvCancel) { _, dialog -> dialog.dismiss() }
            // Accepting sends the sender's id with the current room id and then closes the dialog.
            // Cancel only closes it.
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
        val nickName = FlagUtils.getDisplayName(seatShortUserInfo.mysteryMan, seatShortUserInfo.nickName)
        LiveGiftRankActivity.start(this, seatShortUserInfo.userId, nickName, getRoomId())
    }

    /**
     * With no seat users nothing is refreshed, so the seats keep their previous state.
     */
    fun refreshThreeView(needRefreshSeat: Boolean = true) {
        if (getSeatUserList().isNotEmpty()) {
            mBinding.seatLayout.refreshSeats(getHostUserId(), getSeatUserList(), needRefreshSeat)
        }
    }

    /**
     * 弹出直播间退出或关播 弹窗确认
     */
    fun showExitConfirmDialog() {
        // Minimizing is turned off as soon as the dialog opens. Nothing in this dialog turns it
        // back on, so it stays off even after cancel.
        setCanMinimize(false)
        val builder = AlertDialog.Builder(this)
        builder.setContentView(R.layout.dialog_close_live_room_confirm)
        builder.setOnClickListener(R.id.tv_cancel) { _, dialog -> dialog.dismiss() }
        builder.setOnClickListener(R.id.tv_ok) { _, dialog ->
            RoomLogUtil.log(getRoomLogTag(), "_exitSecondConfirmDialog ok")

            mBinding.redFloat.floatRootView.gone()
            mBinding.wishView.gone()
            mBinding.quickSendContainer.gone()

            cancelRoomTasks()
            IMManager.getInstance().quitChatRoom(getChatRoomId())

            EffectQueueManager.getInstance().clear()
            RtcEngineHolder.engine.leaveChannel()

            // The seat is found by the current user's id, and leaving is only attempted when that
            // seat has a non-empty position.
            if (isOnSeat()) {
                val seat = RtcEngineHolder.engine.findSeatUser(UserInfoManager.loadUserId(), getSeatUserList())
                if (seat != null && seat.position.isNotEmpty()) {
                    leaveSeat(seat.position)
                }
            }

            // The host closes the room and resets views and the component in place without calling
            // finish(). Other users only remove listeners and finish the activity. leaveSeat has
            // already run for both.
            if (UserInfoManager.loadUserId() == getHostUserId()) {
                getLiveViewModel().closeLiveRoom(getRoomId())

                getJumpParams().clear()
                removeRoomListeners()
                clearRoomCache()
                RtcEngineHolder.engine.stopPublishStream()
                resetLinkMicState()
                onRoomStateChanged(4)
                mBinding.liveChatView.gone()
                mBinding.tvSwitch.gone()
                mBinding.switchAgree.gone()
                mBinding.llOwnerLiveScore.gone()
                resetRoomViews()
                resetOwnerLayout()
                getLiveComponent().onDestroy()
            } else {
                // Only a user on a seat is publishing, so viewers skip stopping the stream.
                if (isOnSeat()) {
                    RtcEngineHolder.engine.stopPublishStream()
                    resetLinkMicState()
                }
                removeRoomListeners()
                finish()
            }
            // Reached on both paths. finish() only schedules destruction, so the dialogs can still
            // be dismissed here.
            dismissRoomDialogs()
            dialog.dismiss()
        }
        val ad = builder.create()
        val dialogTitle = ad.getView(R.id.text_title) as TextView
        val dialogText = ad.getView(R.id.text_content) as TextView
        val dialogOKBtn = ad.getView(R.id.tv_ok) as TextView

        if (UserInfoManager.loadUserId() == getHostUserId()) {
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
     * The channel is left and logged before the engine is destroyed, and the listener is removed
     * only after that. Dialogs and popups are released and their fields set to null before
     * super.onDestroy(), which runs last.
     */
    override fun onDestroy() {
        clearRoomCache()
        cancelRoomTasks()
        RtcEngineHolder.engine.leaveChannel()
        RoomLogUtil.log(getRoomLogTag() + "_leaveChannel_activityDestroy")
        RtcEngineHolder.engine.destroy()
        RtcEngineHolder.engine.removeListener(this)

        cancelTimers()
        EffectQueueManager.getInstance().clear()
        removeRoomListeners()

        secondDialog?.release(); secondDialog = null
        firstDialog?.release(); firstDialog = null
        giftPanelPopup?.release()
        mBinding.effectPlayerView.release()
        DeviceManager.getInstance().release()

        // The popup is only dismissed while it is showing.
        if (currentPopupView != null) {
            if (currentPopupView!!.isShow) {
                currentPopupView?.dismiss()
            }
        }
        // 安全移除监听，避免空引用
        liveChatManager?.let { IMManager.getInstance().unRegisterOnRoomListener(it) }
        unreadMessageObserver?.let { IMManager.getInstance().removeUnReadObserver(it) }
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        releaseViews()
        pendingDialog?.dismiss(); pendingDialog = null
        currentDialog?.dismiss(); currentDialog = null
        mBinding.liveChatView.release()
        RoomTimeTracker.getInstance().stop()
        super.onDestroy()
    }

    /**
     * Back is consumed and shows the confirm dialog for every non-host, and for the host only
     * while on a seat. A host off the seats gets the default back behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getHostUserId() == UserInfoManager.loadUserId()) {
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
     * For action "2", remote audio is muted for every user except the host and the current user.
     * The id must parse as an Int for the RTC call. Every action, muted or not, is then passed to
     * sendSeatRequest.
     */
    override fun onLivingChanged(eventLivingChanged: EventLivingChanged) {
        if (eventLivingChanged.action == "2") {
            val userId = eventLivingChanged.userId

            if (userId.isNotEmpty()) {

                if (userId != getHostUserId() &&
                        userId != UserInfoManager.loadUserId() ) {
                    RtcEngineHolder.engine.muteRemoteAudioStream(userId.toInt(), true)
                }
            }
        }
        Logger.debug(getLogTag(), "\u6536\u5230 122 \u6d88\u606f ${eventLivingChanged.action}")
        RoomLogUtil.log(getRoomLogTag(), "_MSG-122 ${eventLivingChanged.action}")
        sendSeatRequest(eventLivingChanged.action)
    }

    override fun stopAnimations() {
        mBinding.topEffectView.stopAnimation()
        mBinding.bottomEffectView.stopAnimation()

    }

    fun showGoodFeelingDialog(userInfo: LiveAnchorItem) {
        if (isFinishing || isDestroyed) {
            return
        }
        // Without room info the defaults are count 50 and id 20 for the good-opinion gift, and
        // count 1 for the heartbeat gift, with an empty icon and a fixed name.
        val bean: LiveRoomInfoBean? = getRoomInfo()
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
        builder.setOnDismissListener {
            dismissFeelingDelayDialog(this, it)
        }
        builder.setOnClickListener(R.id.ivClose) { _, dialog -> dialog.dismiss() }
        builder.setOnClickListener(R.id.goodOptionContainer,
                GoodFeelingClickListener(goodOptionId = goodOptionId, goodOptionName = goodOptionName,
                        goodOptionIcon = goodOptionIcon, seatInfo = userInfo, activity = this,
                        goodOptionCount = goodOptionCount, mysteryMan = mysteryMan))
        builder.setOnClickListener(R.id.heartBeatContainer,
                HeartBeatClickListener(seatInfo = userInfo, mysteryMan = mysteryMan, activity = this))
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
            // The appended query asks the image server for a copy scaled to fit within 100×100
            // while keeping the aspect ratio. This assumes the URL has no query string of its own.
            Glide.with(this).load(heartBeatIcon + "?x-oss-process=image/resize,m_lfit,h_100,w_100").into(ivHeadBeatIcon)
        }


        tvHeartBeatName.text = heartBeatName
        // For example, a count of 50 is shown as "x50".
        tvHeartBeatCount.text = StringFormatUtil.format("x%s", heartBeatCount)
        if (getRoomInfo() != null && getRoomInfo()!!.goodOpinionGift != null) {
            if (getRoomInfo()!!.goodOpinionGift.giftPic.isNotEmpty()) {
                Glide.with(this).load(getRoomInfo()!!.goodOpinionGift.giftPic + "?x-oss-process=image/resize,m_lfit,h_100,w_100").into(ivGoodOptionIcon)
            }
        }
        tvGoodOptionCount.text = StringFormatUtil.format("x%s", goodOptionCount)
        // Host names get one of two fixed prefixes: one when sex is "2", the other for any other
        // value.
        if (userInfo.userId == getHostUserId()) {//如果是主持人id
            if (userInfo.sex == "2") {
                tvUserName.text = StringFormatUtil.format("\u7ea2\u5a18%s", userInfo.nickName)
            } else {
                tvUserName.text = StringFormatUtil.format("\u6708\u8001%s", userInfo.nickName)
            }
        } else {
            tvUserName.text = userInfo.nickName
        }

        // Sex "2" gets the female icon and a pink background, and "1" the male icon and a blue
        // one. Any other value hides only the icon, so the row can still show the age.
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
        // The sex/age row is hidden only when both age and sex are empty.
        if (userInfo.age.isNullOrEmpty() && userInfo.sex.isNullOrEmpty()) {
            llSexAge.gone()
        } else {
            llSexAge.show()
        }

        if (userInfo.height.isNotEmpty()) {
            // For example, height "170" becomes "170cm".
            tvHeight.text = "${userInfo.height}cm"
            tvHeight.show()
        } else {
            tvHeight.gone()
        }

        // The city text is already set on the builder, so only visibility is decided here.
        if (userInfo.city.isNullOrEmpty()) {
            tvCity.gone()
        } else {
            tvCity.show()
        }

        // This block runs after the visibility rules above, so mystery mode always replaces the
        // name and avatar and hides city, height and the sex/age row, whatever was set earlier.
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            headView.setHeadResource(FlagUtils.getMysteryAvatar(mysteryMan))
            tvUserName.text = FlagUtils.getMysteryManName(mysteryMan)
            tvCity.gone()
            tvHeight.gone()
            llSexAge.gone()
        } else {
            if (userInfo.avatarUrl.isNotEmpty()) {
                // Same resize query as the gift icons, but bounded to 150×150.
                headView.setHeadUrl(userInfo.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_150,w_150")
            } else {
                headView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(userInfo.sex))
            }
        }
        headView.setOnClickListener { onJoinHeadClick(headView, this, userInfo, dialog,  it) }
        dialog.show()
    }
}
