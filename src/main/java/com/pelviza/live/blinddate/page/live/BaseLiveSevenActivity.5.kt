package com.pelviza.live.blinddate.page.live

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintSet
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveSevenBinding
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.im.LuckRoseBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.dialog.game.SelectZodiaGuessPromoterDialog
import com.pelviza.live.blinddate.page.dialog.game.ZodiacGuessStateDialog
import com.pelviza.live.blinddate.page.dialog.pk.GamePKSenderListDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnimParams
import unnamed.LiveEngine
import unnamed.GiftEffectManager
import unnamed.LiveSevenCallback
import unnamed.FileUtils
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.SeatClickListener
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.WindScreenMessage
import unnamed.gone
import unnamed.show
import java.util.HashMap

/**
 * 七人直播基类
 */
abstract class BaseLiveSevenActivity : BaseLiveActivity(), SeatClickListener, LiveSevenCallback {

    /**
     * These fields are shared by every instance and can only be written from inside this class.
     */
    companion object {
        var isLiveActive = false
            private set

        var liveTag = ""
            private set

        var zodiacGameState = ""
            private set
    }

    lateinit var mBinding: ActivityBaseLiveSevenBinding
    val cache: HashMap<String, String> = HashMap()

    var isOwner = false

    var gameLayoutVisible = false

    var goldPkData: GoldPKData? = null

    var disposable: Disposable? = null

    var atTargetName = ""


    fun stayInRoomAfterStopLive(
        stopLiveUid: String,
        stopPosition: String,
        shouldStay: Boolean,
        shouldReposition: Boolean
    ) {
        // This only acts when the stop applies to the current user, and never when that user is
        // cpUserId, so the room's own stream is never torn down here.
        if (stopLiveUid != UserInfoManager.loadUserId() || stopLiveUid == cpUserId) {
            return
        }
        try {
            // toInt throws for a non-numeric id. The exception is caught so the teardown below
            // still runs.
            RtcEngineHolder.setUid(stopLiveUid.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        removeLiveUser(stopLiveUid)

        // The RTC channel is left before the local preview and the engine are stopped.
        RtcEngineHolder.leave()
        stopLocalLive()
        LiveEngine.instance.stop()
        setGuessVisible(false)
        // This default label is overwritten by refreshFreeApplyDes in the non-"2" branch.
        mBinding.tvApplyButton.text = "免费相亲"

        if (UserInfoManager.getSex() == "2") {
            mBinding.tvApplyButton.text = "免费相亲"
            mBinding.tvApplyDes.gone()
        } else {
            // The count is stored as a string with a default of "0", which refreshFreeApplyDes
            // treats as having no free applications.
            val applyCount = PreferenceStore.get("key_user_free_apply_bind_count", "0") as String
            setFreeApplyCount(applyCount)
            refreshFreeApplyDes(getFreeApplyCount())
        }
        // An empty position or "-1" means there is no seat to release, so repositioning is skipped
        // even when shouldReposition is true.
        if (shouldReposition && stopPosition.isNotEmpty() && stopPosition != "-1") {
            mBinding.sevenView.stopSeatLive(stopLiveUid, cpUserId, getSeatUsers())
            updateSeatPosition(stopPosition)
        }
        // The channel is left and then rejoined after 200 ms on the activity's coroutine scope, so
        // the user keeps the room's streams as an audience member. resetSeats clears the seat
        // views before the rejoin repopulates them.
        if (shouldStay) {
            mBinding.sevenView.resetSeats()
            RoomLogUtil.log(getChannelName() + "_leaveChannel_stayInRoomAfterStopLive")
            RtcEngineHolder.leaveChannel()
            getCoroutineScope().launch {
                delay(200L)
                joinChannel()
            }
        }
        // The room status is refreshed only once a channel name is known.
        if (getChannelName().isNotEmpty()) {
            refreshRoomStatus()
        }
    }

    override fun onRoomApplyBlind(coolBean: PayloadRoomApplyBlind) {
        val lockEffectUrl = GiftEffectManager.getInstance().applyBlindEffectUrl()
        playLockEffect(lockEffectUrl, coolBean)
    }

    fun clearSeatState() {
        try {
            // toInt throws for a non-numeric id, and the exception is caught here.
            RtcEngineHolder.setUid(UserInfoManager.loadUserId().toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCallInterrupted() {
        // Outside a live session, an interrupting call is ignored and the activity stays open.
        if (isInLive()) {
            Logger.info(getPageTag(), "被电话打断")
            stopLocalLive()
            finish()
        }
    }

    fun toggleGameLayout(value: Boolean) {
        Logger.info(getPageTag(), ">>>>>>>>>>  toggleGameLayout:$value")
        gameLayoutVisible = value
        mBinding.sevenView.setGameMode(value, cpUserId)
        if (gameLayoutVisible) {
            mBinding.fireReceiverView.show()
            mBinding.ivGameEntrance.gone()

            // Both branches clear every constraint on liveChatView and rebuild them. Clearing
            // first keeps the previous TOP anchor from lingering. Only TOP differs: game mode pins
            // the chat to gameLine's top, and normal mode places it below sevenView.
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.containerContent)
            constraintSet.clear(R.id.liveChatView)
            constraintSet.connect(R.id.liveChatView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.liveChatView, ConstraintSet.END, R.id.chatBarrier, ConstraintSet.START)
            constraintSet.connect(
                R.id.liveChatView, ConstraintSet.BOTTOM, R.id.bottom_container, ConstraintSet.TOP
            )
            constraintSet.connect(R.id.liveChatView, ConstraintSet.TOP, R.id.gameLine, ConstraintSet.TOP)
            constraintSet.applyTo(mBinding.containerContent)
        } else {
            mBinding.fireReceiverView.gone()
            // Outside game mode, the game entrance is shown only when the current user is
            // cpUserId.
            if (cpUserId == UserInfoManager.loadUserId()) {
                mBinding.ivGameEntrance.show()
            } else {
                mBinding.ivGameEntrance.gone()
            }
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.containerContent)
            constraintSet.clear(R.id.liveChatView)
            constraintSet.connect(R.id.liveChatView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.liveChatView, ConstraintSet.END, R.id.chatBarrier, ConstraintSet.START)
            constraintSet.connect(
                R.id.liveChatView, ConstraintSet.BOTTOM, R.id.bottom_container, ConstraintSet.TOP
            )
            constraintSet.connect(R.id.liveChatView, ConstraintSet.TOP, R.id.sevenView, ConstraintSet.BOTTOM)
            constraintSet.applyTo(mBinding.containerContent)
        }
    }

    override fun onLuckRoseReceived(luckRoseBean: LuckRoseBean) {
        if (luckRoseBean.getMarqueeMessage().isNotEmpty()) {
            mBinding.slideQuickView.show(
                WindScreenMessage(
                    luckRoseBean.getMarqueeMessage(),
                    luckRoseBean.getWindScreenBgImageUrl(),
                    luckRoseBean.getButtonText(),
                    luckRoseBean.getButtonTextColor(),
                    luckRoseBean.getWindScreenType()
                )
            )
        }
    }

    fun refreshFreeApplyDes(freeApplyTime: String) {
        // For sex "2", the button always reads as free and the description is left untouched.
        if (UserInfoManager.getSex() == "2") {
            mBinding.tvApplyButton.text = "免费相亲"
            return
        }
        mBinding.tvApplyDes.show()
        // The isEmpty check short-circuits before toInt. For example, "3" shows "相亲卡x3", while ""
        // or "0" shows the paid label.
        if (freeApplyTime.isEmpty() || freeApplyTime.toInt() <= 0) {
            mBinding.tvApplyButton.text = "申请上麦"
            // This price matches the 20-rose gift built in sendRoseGift.
            mBinding.tvApplyDes.text = "20玫瑰/次"
        } else {
            mBinding.tvApplyButton.text = "免费相亲"
            mBinding.tvApplyDes.text = "相亲卡x${freeApplyTime}"
        }
    }

    override fun onZodiacGameUpdate(zodiacGameBean: ZodiacGameBean) {
        // Events for other rooms are ignored. Action "1" starts a round, and "2" or "3" end it.
        if (zodiacGameBean.getRoomId() == getRoomId()) {
            isLiveActive = false
            if (zodiacGameBean.getAction() == "1") {
                zodiacGameState = "1"
                resetZodiacState()
                liveTag = zodiacGameBean.getQuestionUserId()
                // The guess control is shown to everyone except the user who set the question.
                // liveTag keeps that user's id.
                setGuessVisible(zodiacGameBean.getQuestionUserId() != UserInfoManager.loadUserId())
                ZodiacGuessStateDialog.newInstance(zodiacGameBean).show(supportFragmentManager)
                mBinding.ivGamingZodiac.show()
                if (cpUserId == UserInfoManager.loadUserId()) {
                    mBinding.ivGameEntrance.gone()
                    mBinding.ivGamingZodiac.setImageResource(R.drawable.btn_owner_zodiac_setting)
                } else {
                    mBinding.ivGamingZodiac.setImageResource(R.drawable.ic_zodiac_gaming)
                }
            } else if (zodiacGameBean.getAction() == "2" || zodiacGameBean.getAction() == "3") {
                mBinding.sevenView.clearZodiacState()
                mBinding.ivGamingZodiac.gone()
                setGuessVisible(false)
                if (cpUserId == UserInfoManager.loadUserId()) {
                    mBinding.ivGameEntrance.show()
                    // Only on action "3", and only for cpUserId, the state returns to "1" and the
                    // promoter picker opens. Action "2" sets the state to "2" for everyone.
                    if (zodiacGameBean.getAction() == "3") {
                        zodiacGameState = "1"
                        SelectZodiaGuessPromoterDialog.newInstance(getRoomId()).show(supportFragmentManager)
                    }
                }
                if (zodiacGameBean.getAction() == "2") {
                    zodiacGameState = "2"
                }
            }
        }
    }

    override fun showPkSenderList() {
        GamePKSenderListDialog.newInstance(cpUserId, getRoomId(), goldPkData).show(supportFragmentManager)
    }

    override fun onRedPackStatus(redPackId: String, redStatus: String) {
        if (redPackId.isNotEmpty()) {
            mBinding.liveChatView.updateRedPackStatus(redPackId, redStatus)
        }
    }

    override fun onUiRefresh(value: Int) {
        // runOnUiThread runs the block at once on the main thread and posts it otherwise, so view
        // updates never run on the caller's thread.
        runOnUiThread { clearLiveRoomView(this) }
    }

    override fun onLiveEntered() {
        super.onLiveEntered()
        mBinding.liveChatView.setRoomNotice(getSystemNotice())
        mBinding.liveChatView.showWelcome(getWelcomeTitle(), getWelcomeContent())
        initLiveState()
        if (isPatrolMode()) {
            loadRoomDetail()
        }
    }

    override fun onZodiacGuessResult(zodiacGameBean: ZodiacGameBean) {
        if (zodiacGameBean.getRoomId() != getRoomId()) {
            return
        }
        resetZodiacState()
        // The answerer is marked active first, but a guess result of "1" resets this to false just
        // below.
        if (zodiacGameBean.getAnswerUserId() == UserInfoManager.loadUserId()) {
            isLiveActive = true
        }
        if (zodiacGameBean.getGuessResult() == "1") {
            isLiveActive = false
            zodiacGameState = "2"
            // The result dialog opens 1000 ms later on the main handler.
            getMainHandler().postDelayed({ showZodiacGuessDialog(zodiacGameBean, this) }, 1000L)
        } else if (zodiacGameBean.getAnswerUserId().isEmpty() && zodiacGameBean.getKeyId() == "0") {
            isLiveActive = false
            zodiacGameState = "1"
        }
    }

    override fun onRemoteVideoChange(value1: Int, value2: Int, value3: Int, value4: Int) {
        runOnUiThread { onRoomOwnerChanged(this, value1) }
    }

    override fun onCameraStatus(type: Int, status: Int) {
        if (type == 3) {
            // For type 3 with status 4, local video is switched off and back on, which the log
            // reports as a camera reopen.
            if (status == 4) {
                getRtcEngine().enableLocalVideo(false)
                getRtcEngine().enableLocalVideo(true)
                Logger.info(getPageTag(), "Camera reopen completed!")
            }
        }
        runOnUiThread { onRemoteStateChanged(type, this) }
    }

    override fun onChatMessage(bean: LiveChatBean?) {
        // A null message is dropped.
        if (bean!=null) mBinding.liveChatView.addMessage(bean)
    }

    override fun onLoverBindChanged(loverBindBean: PayloadRoomApplyBlind) {
        // The bound partner's nickname is stored on both sides: the sender keeps the receiver's
        // name, and the receiver keeps the sender's.
        val loverBind = loverBindBean.fromUserId == UserInfoManager.loadUserId()
        if (loverBind && loverBindBean.toNickName.isNotEmpty()) {
            UserInfoManager.setLoverNickName(loverBindBean.toNickName)
        }
        if (loverBindBean.toUserId == UserInfoManager.loadUserId() && loverBindBean.fromNickName.isNotEmpty()) {
            UserInfoManager.setLoverNickName(loverBindBean.fromNickName)
        }
        val currentRoom = GiftEffectManager.getInstance()
        val effectId = currentRoom.loverBindEffectName()
        if (effectId.isNotEmpty()) {
            currentRoom.loadEffect(effectId, object : GiftEffectManager.Callback {
                override fun onEffectLoaded(giftLocalEffect: String, block: Any?) {
                    // A PAG effect plays through the effect player with both avatars. Any other
                    // effect plays in animView, with the avatars passed as resources.
                    if (FileUtils.isPagFile(giftLocalEffect)) {
                        getEffectPlayer().playWithAvatars(
                            loverBindBean.fromAvatarUrl,
                            loverBindBean.toAvatarUrl,
                            giftLocalEffect,
                            loverBindBean.musicUrl
                        )
                    } else {
                        val valueMap = LinkedHashMap<String, String>()
                        if (loverBindBean.fromAvatarUrl.isNotEmpty()) {
                            // The suffix asks the image host for a circular PNG crop. When an
                            // avatar URL is empty, its key is left out of the map.
                            valueMap["avatar1"] = loverBindBean.fromAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                        }
                        if (loverBindBean.toAvatarUrl.isNotEmpty()) {
                            valueMap["avatar2"] = loverBindBean.toAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                        }
                        val config = AnimParams(2, giftLocalEffect, images = valueMap)

                        // The listener is set before play so that completion of this
                        // animation is reported.
                        mBinding.animView.setAnimEndListener(AnimCompleteCallbackAlt(this@BaseLiveSevenActivity))
                        mBinding.animView.play(config)

                    }
                }
            })
        }
    }

    override fun onTextMessage2(textBean: LiveChatBean) {
        mBinding.liveChatView.addMessage(textBean)
    }

    fun updateSeatPosition(seatPosition: String) {
        // No request is made when either the room id or the position is empty.
        if (getRoomId().isNotEmpty() && seatPosition.isNotEmpty()) {
            getViewModel().updateSeatPosition(getRoomId(), seatPosition)
        }
    }

    fun sendGuideJoinGroupMessage() {
        // No message is added once the activity is finishing or destroyed.
        if (this.isFinishing || this.isDestroyed) {
            return
        }
        if (getGroupJoinState() == "1") {
            return
        }

        val guideJoinGroupMsg = LiveChatBean.assembleGuideJoinGroupMessage(getGroupId(), getGroupName(), "0", getGroupAvatarUrl())
        mBinding.liveChatView.addMessage(guideJoinGroupMsg)
    }

    override fun onDecoratePagUpdate(coolBean: PayloadRoomApplyBlind) {
        playLockEffect(coolBean.decoratePagUrl, coolBean)
    }

    override fun onLiveEventRefresh(value1: Int, value2: Int, value3: Int, value4: Int) {
        runOnUiThread { emptyAction() }
    }

    @SuppressLint("CheckResult")
    override fun onChannelOffline(value1: Int, value2: Int) {
        Logger.info(getPageTag(), getString(R.string.offline_or_leave_channel) + value1 + " " + value2)
        runOnUiThread { onRtcUserRoleChanged(value2, this, value1) }
    }

    override fun onUserChanged(value1: Int, value2: Int) {
        Logger.debug(getPageTag(), "===============  " + value1 + " " + cpUserId)
        runOnUiThread { onRemoteVideoStarted(this, value1) }
    }

    override fun onSeatUserChanged(seatShortUserInfo: ShortUserInfo) {
        getViewModel().requestSeatAction(2, seatShortUserInfo.userId, getRoomId())
    }

    fun removeGuestFromList() {
        // Only the first seat user matching the guest id is removed. The seats are re-rendered
        // even when nothing matched.
        val remove = getSeatUsers().find { it.userId == getGuestUserId() }
        if (remove != null) {
            getSeatUsers().remove(remove)
        }
        mBinding.sevenView.setSeatUsers(getSeatUsers(), cpUserId)
    }

    override fun setLocalVideoEnabled(enabled: Boolean) {
        RtcEngineHolder.getRtcEngine().enableLocalVideo(enabled)
    }

    override fun onSeatMuteChanged(seatIndex: Int, enabled: Boolean) {
        runOnUiThread { updateSeatSpeaking(this, seatIndex, enabled) }
    }

    override fun sendRoseGift(seatShortUserInfo: ShortUserInfo) {
        // In patrol mode, a toast is shown and no gift is sent.
        if (isPatrolMode()) {
            ToastUtils2.show("巡查模式,花花功能不可用!")
            return
        }

        // This requires loaded user info; the !! throws when it is null.
        val userInfoBean = UserInfoManager.getUserInfo()!!
        val giftBean = LiveGiftSeriesBean(
            giftCount = 20,
            progress = 1,
            giftName = "玫瑰",
            giftUrl = "https://image.example/appImage/image_gift_single_rose.png",
            giftCategory = "NORMAL",
            userSex = userInfoBean.getSex(),
            senderUserId = userInfoBean.getUserId(),
            senderAvatarUrl = userInfoBean.getAvatarUrl(),
            senderUserName = userInfoBean.getNickName(),
            receiverUserId = seatShortUserInfo.userId,
            receiverAvatarUrl = seatShortUserInfo.avatarUrl,
            receiverUserName = seatShortUserInfo.nickName,
            roomId = getRoomId(),
            mysteryMan = seatShortUserInfo.mysteryMan
        )

        sendGift(giftBean)
    }

    fun getCache(): HashMap<String, String> {
        return cache
    }

    fun getBinding(): ActivityBaseLiveSevenBinding {
        return mBinding
    }

    override fun onSeatClicked(seatShortUserInfo: ShortUserInfo) {
        if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
            showUserInfoDialog(seatShortUserInfo)
        } else {
            // Other users' seats are marked selected before the gift dialog opens. The user's own
            // seat opens the info dialog instead.
            seatShortUserInfo.isSelected = true
            showGiftDialog(seatShortUserInfo)
        }
    }

    override fun onRoomNameChanged(changedBean: PayloadRoomApplyBlind) {
        if (changedBean.roomName == getRoomId()) {
            loadRoomDetail()
        }
    }

    override fun onSeatMicChanged(bool: Boolean, userInfo: ShortUserInfo) {
        mBinding.sevenView.updateSeatUser(bool, userInfo)
    }

    fun getLogTag(): String {
        return atTargetName
    }

    fun getLiveStarted(): Boolean {
        return isOwner
    }


}
