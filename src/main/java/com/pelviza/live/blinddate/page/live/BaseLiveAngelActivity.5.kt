package com.pelviza.live.blinddate.page.live

import android.widget.FrameLayout
import android.widget.TextView
import com.effective.android.panel.view.PanelSwitchLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.RedFloatingView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.umeng.analytics.MobclickAgent
import unnamed.IMManager
import unnamed.Logger
import unnamed.RtcEngineHolder
import com.effective.android.panel.PanelSwitchHelper
import unnamed.StringFormatUtil
import unnamed.ViewUtils
import unnamed.DateUtils
import unnamed.DefaultAvatarResolver
import unnamed.UserInfoManager
import unnamed.RoomLogUtil
import unnamed.SeatClickListener
import unnamed.RoomSessionManager
import unnamed.RtcEventListener

/** 天使房间  */
abstract class BaseLiveAngelActivity : BaseLiveActivity(), SeatClickListener, RtcEventListener {

    companion object {
        var sharedValue: String = ""
    }

    @JvmField
    var backPressInterceptor: PanelSwitchHelper? = null

    lateinit var stateTextView: TextView

    lateinit var alertDialog: AlertDialog

    /**
     * 显示恋人申请
     */
    fun showLoverApplyDialog(payload: PayloadRoomApplyBlind) {
        //只有本人才弹
        if (payload.toUserId.isNotEmpty() && payload.toUserId == UserInfoManager.loadUserId()) {
            // Not cancelable, so the dialog only closes through cancel or OK.
            val dialogBuilder = AlertDialog.Builder(this)
                .setCancelable(false)
                .setContentView(R.layout.dialog_agree_to_be_lovers)
                .setText(R.id.tvFromNick, payload.fromNickName)
                .setText(R.id.tvToNick, payload.toNickName)
                .setText(R.id.tvFromUid, StringFormatUtil.format("ID %s", payload.fromUserId))
                .setText(
                    R.id.tvToUid, StringFormatUtil.format(
                        "ID %s", payload.toUserId
                    )
                )
                .setOnClickListener(R.id.tvCancel) { _, dialog -> dialog.dismiss() }
                .setOnClickListener(R.id.tvOk) { _, dialog ->

                    getLiveViewModel().agreeApplyLover(
                        payload.fromUserId,
                        getRoomName()
                    )
                    dialog.dismiss()
                }
            // Views are looked up after create(), once the content layout exists.
            val dialog = dialogBuilder.create()
            val fromHeadView: HeadView = dialog.getView(R.id.fromHeadView)
            val toHeadView: HeadView = dialog.getView(R.id.toHeadView)
            val toNickTextView: TextView = dialog.getView(R.id.tvToNick)

            if (payload.toUserId == UserInfoManager.loadUserId()) {
                toNickTextView.text = "我"
            } else {
                toNickTextView.text = payload.toNickName
            }

            // An empty avatar URL falls back to a default chosen by sex.
            if (payload.fromAvatarUrl.isNotEmpty()) {
                fromHeadView.setHeadUrl(payload.fromAvatarUrl)
            } else {
                fromHeadView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(payload.fromSex))
            }

            if (payload.toAvatarUrl.isNotEmpty()) {
                toHeadView.setHeadUrl(payload.toAvatarUrl)
            } else {
                toHeadView.setHeadUrl(
                    DefaultAvatarResolver.getDefaultAvatar(
                        payload.toSex
                    )
                )
            }
            dialog.show()
        }
    }


    fun showCloseRoomDialog() {
        // The bottom panel is hidden before the dialog is built.
        showBottomPanel(
            false
        )
        val dialog = AlertDialog.Builder(this).setContentView(R.layout.dialog_close_live_room_confirm)
            .setOnClickListener(
                R.id.tv_cancel
            ) { _, dialog -> dialog.dismiss() }
            .setOnClickListener(
                R.id.tv_ok
            ) { _, dialog ->
                RoomLogUtil.log(getPageSource(), "_exitSecondConfirmDialog ok")
                val floatRootView: RedFloatingView = mBinding.redFloat.floatRootView
                ViewUtils.gone(floatRootView)
                val quickSendView: GiftQuickSendView = mBinding.quickSendContainer
                ViewUtils.gone(quickSendView)
                val containerPk: FrameLayout = mBinding.containerPK
                ViewUtils.gone(containerPk)

                // Room timers are cancelled before the chat room is left and the session cleared,
                // so no timer fires against a cleared room.
                cancelRoomTimers()

                IMManager.getInstance().quitChatRoom(
                    getChatRoomId()
                )
                RoomSessionManager.getInstance().clear()
                RtcEngineHolder.prepareExit()
                // The seat is looked up after prepareExit and before the anchor or viewer branch
                // resets seat state.
                if (isOnSeat()) {
                    val localCtrlBean =
                        RtcEngineHolder.findSeatUser(
                            UserInfoManager.loadUserId(), getSeatUsers()
                        )
                    // Nothing is requested when the user is not found in the seat list or has no
                    // position.
                    if (localCtrlBean != null && localCtrlBean.position.isNotEmpty()) {
                        requestSeatAt(
                            localCtrlBean.position
                        )
                    }
                }
                // The anchor closes the whole room and the page stays open showing the end
                // message; any other user only leaves and the page closes.
                if (UserInfoManager.loadUserId() == getAnchorUserId()) {
                    getLiveViewModel().closeLiveRoom(
                        getRoomName()
                    )

                    getExtraParams().clear()

                    stopLiveStream()
                    clearRoomCache()

                    RtcEngineHolder.resetSeatState()
                    clearSelfRoomStatus()

                    updateLiveState(4)
                    ViewUtils.gone(mBinding.liveChatView)
                    ViewUtils.show(mBinding.liveRoomStateView)
                    mBinding.liveRoomStateView.setText(getString(R.string.text_live_end_exit_after_click))
                    onLiveEnded()


                    // The room component is destroyed last, after the end state is already on
                    // screen.
                    getRoomComponent().onDestroy()
                } else {
                    if (isOnSeat()) {
                        RtcEngineHolder.resetSeatState()
                        clearSelfRoomStatus()
                    }
                    stopLiveStream()
                    closePage()
                }
                // Runs in both branches, before the dialog is dismissed.
                onExitRoomConfirmed()
                dialog.dismiss()
            }
        val fjDialog = dialog.create()
        val textView1: TextView = fjDialog.getView(R.id.text_title)
        val textView2: TextView = fjDialog.getView(R.id.text_content)
        val tvOk: TextView = fjDialog.getView(R.id.tv_ok)
        // Titles follow the same anchor check as the confirm handler, so the wording matches what
        // confirming does.
        if (UserInfoManager.loadUserId() == getAnchorUserId()) {
            textView1.text = "关闭直播"
            textView2.text = "是否关闭直播？"
            tvOk.text = "确认关闭"
        } else {
            textView1.text = "退出房间"
            textView2.text = "是否退出房间？"
            tvOk.text = "确认退出"
        }

        fjDialog.show()
    }

    override fun onRemoteVideoStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        // Seat views are refreshed on the UI thread since this callback may arrive on another
        // thread.
        runOnUiThread {
            onSeatRefreshByIndex(
                this,
                uid
            )
        }
    }

    /**
     * 隐藏面板
     */
    fun hidePanelSwitch() {
        val panelSwitchView: PanelSwitchLayout = mBinding.pannelLayout
        ViewUtils.show(panelSwitchView)
        // When no interceptor is set, the panel reset is skipped.
        backPressInterceptor?.resetState()
    }

    /**
     * 发送礼物
     */
    fun onSendGiftClick() {
        // The quick-send view is reset before the gift panel opens for the anchor.
        mBinding.quickSendContainer.reset()
        // Throws if no anchor item is loaded, so this must only be called once the anchor is
        // known.
        val liveAnchorItem = getAnchorItem()!!
        showGiftPanel(
            ShortUserInfo(
                age = liveAnchorItem.age,
                avatarUrl = liveAnchorItem.avatarUrl,
                city = liveAnchorItem.city,
                nickName = liveAnchorItem.nickName,
                position = liveAnchorItem.position,
                userId = liveAnchorItem.userId,
                sex = liveAnchorItem.sex,
                isAnchor = true,
                isOnSeat = true
            )
        )

        // Analytics payload for the send-gift click, keyed by time, sex, page source and room
        // name.
        val map = java.util.HashMap<String, Any>()
        val fjTime = DateUtils.getFjStaticTime()
        map["fjTime"] = fjTime
        map["sex"] = UserInfoManager.getSex()
        map["source"] = getPageSource()
        map["roomName"] = getRoomName()

        MobclickAgent.onEventObject(this, "event_sendGiftBtnClick", map)
    }


    override fun onLocalVideoStateChanged(
        state: Int,
        error: Int
    ) {
        // 摄像头采集失败时重新打开本地视频
        if (state == 3 && error == 4) {
            // Turning local video off and then on again restarts capture; the order matters,
            // because ending on false would leave the camera off.
            getRtcEngine().enableLocalVideo(
                false
            )
            getRtcEngine().enableLocalVideo(
                true
            )
            Logger.info(getLogTag(), "Camera reopen completed!")
        }
        // This runs for every local video state, not only after a reopen, and is posted to the UI
        // thread because the callback may arrive on another thread.
        runOnUiThread {
            onRoomStatusChange(
                state,
                this
            )
        }
    }

    override fun addChatMessage(bean: LiveChatBean?) {
        // A null bean is ignored.
        if (bean != null) {
            mBinding.liveChatView.addMessage(bean)
        }
    }

}
