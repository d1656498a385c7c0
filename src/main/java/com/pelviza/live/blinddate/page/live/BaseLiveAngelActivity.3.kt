package com.pelviza.live.blinddate.page.live

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveAngelBinding
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.GuessGameData
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.SeatMoreActionWrapper
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.dialog.spring.SpringTwoRoomPkResultDialog
import com.pelviza.live.blinddate.page.dialog.spring.SpringTwoRoomPkStartDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionDispatcher
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.LiveRoomEventListener
import unnamed.Logger
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.SeatClickListener
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.gone

abstract class BaseLiveAngelActivity :
    BaseLiveActivity(),
    LiveRoomEventListener,
    SeatClickListener {

    lateinit var mBinding: ActivityBaseLiveAngelBinding
    lateinit var stateTextView: TextView
    lateinit var bubbleContainer: FrameLayout

    var delayDisposable: Disposable? = null

    var currentState = "0"

    var pendingStopUid: String = ""

    /** 猜拳游戏数据 */
    val guessGameList = ArrayList<GuessGameData>()

    companion object {
        var sharedValue: String = ""

        /** RTC加入频道成功 */
        private fun BaseLiveAngelActivity.onRtcJoinChannelSuccess(uid: Int, channel: String?) {
            // Unmutes every seated user. userId.toInt() throws NumberFormatException if an id is
            // not numeric.
            getSeatUsers().forEach {
                RtcEngineHolder.muteRemoteAudio(it.userId.toInt(), false)
            }

            onMicSendSuccess(0)
            mBinding.liveRoomStateView.gone()
            Logger.debug(logTag, "onRtcJoinChannelSuccess: uid=${uid},mOwnerUid=${getOwnerUid()},channel=${channel}")
            // Runs only for the local user's own join. Room status is skipped while the room key
            // is empty.
            if (uid.toString() == UserInfoManager.loadUserId()) {
                if (getRoomKey().isNotEmpty()) {
                    loadRoomStatus()
                }

                if (roomType == "1") {
                    switchMicMode("0")
                }
            }
            // Owner setup needs both the joined uid and the local user to be the owner. The
            // owner's video is bound to seat "0".
            if (uid.toString() == getOwnerUid()) {
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    prepareOwnerRoom()
                    showOwnerControls()

                    mBinding.sevenView.bindVideoToSeat("0", uid)

                    checkRoomPermission()

                    loadRoomInfo()
                    viewModel.loadRecommendInfo(getRoomId())
                }
            }
        }

        private fun BaseLiveAngelActivity.onRoomStatusChange(status: Int) {
            if (status == 2) {
                mBinding.sevenView.refreshSeatUser(UserInfoManager.loadUserId())
            }
        }

        private fun BaseLiveAngelActivity.onUserMicStateChanged(uid: Int, isMuted: Boolean) {
            // find yields null when the uid holds no seat, and that null is passed on to the seat
            // view.
            val user = getSeatUsers().find { it.userId == uid.toString() }
            mBinding.sevenView.updateSeatState(user, uid.toString(), isMuted)
        }

        private fun BaseLiveAngelActivity.onDelaySubscribed(disposable: Disposable) {
            // The handle is kept and also added to compositeDisposable, so clearing that
            // collection disposes it.
            delayDisposable = disposable
            compositeDisposable.add(disposable)
        }

        private fun BaseLiveAngelActivity.onUserVolumeChanged(uid: Int, volume: Int, level: Int) {
            val user = getSeatUsers().find { it.userId == uid.toString() }
            mBinding.sevenView.updateSeatUser(user, uid.toString(), volume, level)
        }

        private fun BaseLiveAngelActivity.onCountdownTick(time: Long) {
            // Fires on every tick below 1, including zero and negative values, so the finish
            // handler can run more than once.
            if (time < 1L) {
                onCountdownFinished()
            }
        }

        private fun BaseLiveAngelActivity.onRtcUserJoined(uid: Int) {

            onMicSendSuccess(0)

            mBinding.liveRoomStateView.gone()

            if (uid.toString() == getOwnerUid()) {
                RtcEngineHolder.muteRemoteAudio(uid, false)
            } else {
                // "SINGLE" triggers an immediate reload. Since it is non-empty, the delayed reload
                // below also runs, so the status loads twice.
                if (pendingStopUid == "SINGLE") {
                    loadRoomStatus()
                }

                if (UserInfoManager.loadUserId() == getOwnerUid()) {
                    if (isOwnerInRoom()) {
                        stopOwnerStream()
                    }
                }

                // 延迟后重新加载房间状态
                if (pendingStopUid.isNotEmpty()) {
                    // This reload waits 1000ms, longer than the 500ms used on user offline, and is
                    // cancelled with the lifecycle.
                    lifecycleScope.launch {
                        delay(1000L)
                        loadRoomStatus()
                    }
                }
            }
        }

        private fun onActionClick(view: View) {
            ActionDispatcher.getInstance().dispatch(ActionDispatcher.DEFAULT_ACTION)
        }

        private fun BaseLiveAngelActivity.onUserMuteAudio(uid: Int, muted: Boolean) {
            // Users that cannot be found are skipped, so no mic state changes for them.
            val info = RtcEngineHolder.findUser(uid.toString(), getSeatUsers())
            if (info != null) {
                info.muteMicrophone = muted
                Logger.debug(logTag, "UserMuteAudio $muted")
                mBinding.sevenView.updateMicState(info.muteMicrophone, info)
            }
        }

        private fun BaseLiveAngelActivity.adjustTopBarMargin() {
            val params = mBinding.topBarContainer.layoutParams as FrameLayout.LayoutParams
            // Places the top bar 40dp above the bottom of the screen. For example, a 2400px screen
            // at density 3.0 gives 2400 - 120 = 2280px.
            params.topMargin = DeviceManager.getInstance().getScreenHeight() - DensityUtils.dp2px(40.0f).toInt()
            mBinding.topBarContainer.layoutParams = params
        }

        private fun BaseLiveAngelActivity.onRtcUserOffline(uid: Int, reason: Int) {
            // Reasons 0 and 2 share one path and reason 1 has its own. Any other reason code is
            // ignored.
            when (reason) {
                2, 0 -> {
                    mBinding.sevenView.removeUidPosition(uid.toString())
                    RtcEngineHolder.muteRemoteAudio(uid, true)
                    RtcEngineHolder.removeUser(uid.toString())
                    RtcEngineHolder.removeUid(uid)

                    // If the departing uid is the local user or the owner, this screen closes. Any
                    // other departure only refreshes the room state.
                    if (uid.toString() == UserInfoManager.loadUserId() || uid.toString() == getOwnerUid()) {
                        if (uid.toString() == getOwnerUid()) {
                            RoomLogUtil.log(roomTag, "_onOwnerOffline")
                        }
                        mBinding.redFloat.floatRootView.gone()
                        mBinding.quickSendContainer.gone()
                        mBinding.containerPK.gone()

                        onBackPressed(1)
                    } else {
                        // 延迟后重新加载房间状态
                        if (pendingStopUid.isNotEmpty()) {
                            lifecycleScope.launch {
                                delay(500L)
                                loadRoomStatus()
                            }
                        }
                    }
                }

                1 -> {
                    // The owner going offline is handed to the view model. Any other user is muted
                    // and the mic status is set to "2".
                    if (uid.toString() == getOwnerUid()) {
                        viewModel.handleOwnerOffline(getRoomId())
                    } else {
                        RtcEngineHolder.muteRemoteAudio(uid, true)
                        updateMicStatus("2")
                    }
                }
            }
        }

        private fun BaseLiveAngelActivity.onLoadingChanged(show: Boolean) {
            if (show) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        private fun showToast(message: String) {
            ToastUtils2.show(message)
        }

        private fun BaseLiveAngelActivity.onHotRecRankUpdated(hotRecRankListEntity: HotRecRankListEntity) {
            mBinding.sevenView.setHotRecommendRankData(hotRecRankListEntity)
        }

        private fun BaseLiveAngelActivity.onHotRecRankRefreshed(hotRecRankListEntity: HotRecRankListEntity) {
            mBinding.sevenView.setHotRecommendRankData(hotRecRankListEntity)
        }

        /**
         * 处理PK信息更新
         */
        private fun BaseLiveAngelActivity.onGoldPkUpdated(goldPkInfo: GoldPKData) {
            // pkType和pkStatus都为空时，隐藏PK布局
            val pkType = goldPkInfo.pkType
            val pkStatus = goldPkInfo.pkStatus
            // The PK view is hidden only when both fields are empty. A pkType other than
            // "TWOROOMPK" is otherwise ignored.
            if (pkType.isEmpty() && pkStatus.isEmpty()) {
                mBinding.floatPkView.floatRootView.gone()
            }
            if (pkType == "TWOROOMPK") {
                // 开始时弹出开始弹窗
                if (pkStatus == "1") {
                    // The start dialog needs both status "1" and customPkAction "1".
                    if (goldPkInfo.customPkAction == "1") {
                        SpringTwoRoomPkStartDialog.newInstance(goldPkInfo, getRoomId()).show(supportFragmentManager)
                    }
                } else if (pkStatus == "2") {
                    // 结束时弹出结束弹窗
                    SpringTwoRoomPkResultDialog.newInstance(goldPkInfo, getRoomId()).show(supportFragmentManager)
                }
                // The float view is updated for every TWOROOMPK status, including ones that show
                // no dialog.
                mBinding.floatPkView.floatRootView.updateGoldPkData(getOwnerUid(), goldPkInfo, getRoomId(), goldPkInfo.customPkAction)
            }
        }

        /**
         * 处理PK信息更新
         */
        private fun BaseLiveAngelActivity.onGoldPkChanged(goldPkInfo: GoldPKData) {
            refreshPkState(goldPkInfo)
        }

        private fun BaseLiveAngelActivity.onSeatMoreAction(wrapper: SeatMoreActionWrapper) {
            // Releasing a seat (action "2") is honoured only when the local user owns the room.
            if (wrapper.action == "2" && getOwnerUid() == UserInfoManager.loadUserId()) {
                releaseSeat(wrapper.seatPosition)
            }
        }

    }

    override fun showGift(sendFreeType: String, giftBean: GiftItemBean, userInfo: ShortUserInfo, roseBalance: String) {
        mBinding.quickSendContainer.showGift(sendFreeType, giftBean, userInfo, roseBalance)
    }

    fun shareLiveRoom() {
        viewModel.shareRoom(getRoomId())
        val map = HashMap<String, Any>()
        val s = DateUtils.getFjStaticTime()
        map["fjTime"] = s
        map["roomType"] = roomTag
        MobclickAgent.onEventObject(this, "event_shareLiveRoom", map)
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        // The handler touches views, so it is posted to the UI thread.
        runOnUiThread { onRtcJoinChannelSuccess(uid, channel) }
    }

    fun switchMicMode(manualLabel: String) {
        viewModel.changeMicMode(getRoomId(), false, manualLabel)
    }

    override fun onChatMessage(textBean: LiveChatBean) {
        mBinding.liveChatView.addMessage(textBean)
    }

    /** 礼物按钮（观众/主持人）*/
    override fun onGiftClick() {
        viewModel.requestGiftPanel(1, getRoomId())
    }

}
