package com.pelviza.live.blinddate.page.live

import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.LivePositionBean
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.SendGiftPacket
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.ShortUserInfoDispatcher
import com.pelviza.live.blinddate.entity.live.assembleUserInfoFromLiveItemAnchor
import com.pelviza.live.blinddate.page.dialog.pk.AuctionEventDialog
import com.pelviza.live.blinddate.page.dialog.pk.AuctionPKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.MultiPKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.SinglePKUserListDataDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.reactivex.disposables.Disposable
import unnamed.ConversationLauncher
import unnamed.EditTextUtils
import unnamed.GiftEffectManager
import unnamed.FlagUtils
import unnamed.LiveRoomListener
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.PropDataBean
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.SeatClickListener
import unnamed.UserInfoManager
import unnamed.ViewUtils

abstract class BaseLiveAngelActivity : BaseLiveActivity(), SeatClickListener, LiveRoomListener {
    private var pkRoomId: String = ""

    private val pkStartStatus: String

    private val pkEndStatus: String

    private var multiPKUserListDialog: MultiPKUserListDataDialog? = null
    private var auctionPKUserListDialog: AuctionPKUserListDataDialog? = null
    private var singlePKUserListDialog: SinglePKUserListDataDialog? = null
    private var auctionMembers: ArrayList<PKMemberItem>? = null
    private var auctionSenderMembers: ArrayList<PKMemberItem>? = null
    private var blueGroupMembers: ArrayList<PKMemberItem>? = null
    private var pkMembers: ArrayList<PKMemberItem>? = null
    var stateTextView: TextView? = null
    var disposable: Disposable? = null

    var pkCountdownSeconds: Long = 0L

    private var countDownDisposable: Disposable? = null

    companion object {
        /**
         * This shared var is mutable and is seen by every instance.
         */
        var DEFAULT_PK_FLAG = "1"
    }

    private fun handleShortUserInfoDispatcher(dispatcher: ShortUserInfoDispatcher) {
        // Profile fields are saved only when the info belongs to the current user. Dispatch value
        // 2 shows the dialog, 4 updates the seat, and any other value only saves.
        if (dispatcher.shortUserInfo.userId == UserInfoManager.loadUserId()) {
            val shortUserInfo = dispatcher.shortUserInfo
            UserInfoManager.setBeGuardedNickName(shortUserInfo.beGuardedNickName)
            UserInfoManager.setLoverNickName(shortUserInfo.loverNickName)
            UserInfoManager.setLoverAvatarUrl(shortUserInfo.loverAvatarUrl)
            UserInfoManager.setAvatarStrokeUrl(shortUserInfo.avatarStrokeUrl)
            UserInfoManager.setComingEffectsUrl(shortUserInfo.comingEffectsUrl)
            UserInfoManager.setUserLabelUrl(shortUserInfo.userLabelUrl)
            UserInfoManager.setLevelUrl(shortUserInfo.levelUrl)
            UserInfoManager.setMedalUrl(shortUserInfo.medalUrl)
        }
        if (dispatcher.dispatcher == 2) {
            showUserInfoDialog(dispatcher.shortUserInfo)
        } else if (dispatcher.dispatcher == 4) {
            binding.seatLayout.updateSeatUser(dispatcher.shortUserInfo, anchorUserId(), false)
        }
    }

    private fun onUserInfoActionClick(shortUserInfo: ShortUserInfo, dialogUserInfo: AlertDialog) {
        // An isFriend of "1" opens the conversation. Any other value sends a friend request. The
        // dialog closes either way.
        if (shortUserInfo.isFriend == "1") {
            ConversationLauncher.start(this, shortUserInfo.userId, shortUserInfo.nickName)
            dialogUserInfo.dismiss()
        } else {
            addFriend(shortUserInfo)
            dialogUserInfo.dismiss()
        }
    }

    private fun onUserHeadClick(
        mysteryMan: String,
        headLayerView: HeadViewLayer,
        shortUserInfo: ShortUserInfo,
        dialogUserInfo: AlertDialog
    ) {
        // For a mystery user the head click does nothing and the dialog stays open.
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            return
        }
        headLayerView.openUserHome(this, shortUserInfo.userId)
        dialogUserInfo.dismiss()
    }

    private fun handleLivePosition(bean: LivePositionBean) {
        val data = bean.anchorList
        if (data.isEmpty()) {
            return
        }
        // The previous seat list is cleared only after the empty check, so an empty anchorList
        // leaves the seats and the user's own on-seat state as they were.
        seatUsers().clear()
        var isLiving = false
        data.forEach {
            val userId = it.userId
            if (userId.isNotEmpty()) {
                val liveItemBean = assembleUserInfoFromLiveItemAnchor(it)
                if (userId == UserInfoManager.loadUserId()) {
                    isLiving = true
                } else {
                    // Remote audio is addressed by the numeric form of the id, so every other
                    // user's userId here must parse as an Int.
                    RtcEngineHolder.muteRemoteAudio(liveItemBean.userId.toInt(), false)
                    // A stored mute state is applied once to the new seat entry and then removed,
                    // so a later seat list does not apply it again.
                    if (muteStates().containsKey(userId)) {
                        liveItemBean.muteMicrophone = muteStates()[userId] ?: false
                        muteStates().remove(userId)
                    }
                }
                seatUsers().add(liveItemBean)
            }
        }
        // Any non-empty list without the current user's id takes the user off seat and runs the
        // stop-live path.
        if (isLiving) {
            onSelfOnSeat()
            RoomLogUtil.log(roomLogTag(), "_anchorList living")
        } else {
            onSelfOffSeat()
            stayInRoomAfterStopLive(UserInfoManager.loadUserId(), "", false, false)
            RoomLogUtil.log(roomLogTag(), "_anchorList no-living clear")
        }

        binding.seatLayout.setSeatUsers(seatUsers(), anchorUserId())
        // An empty action or "2" skips the refresh. Any other action asks for room info again
        // after 100 ms.
        try {
            val action = bean.cusPositionEventAction
            if (action.isNotEmpty()) {
                if (action != "2") {
                    mainHandler().postDelayed({ refreshSeatList() }, 100)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshSeatList() {
        liveViewModel().refreshRoomInfo(roomId())
    }

    private fun handleSendGiftPacket(packet: SendGiftPacket) {
        val data = packet.giftBean
        val isHotRecommend = packet.isHotRecommend
        liveViewModel().refreshRoomInfo(roomId())
        if (data.giftPlayType == "SPECIAL") {
            // A SPECIAL gift also refreshes the sender's own effect, using type 6.
            liveViewModel().refreshUserEffect(6, UserInfoManager.loadUserId(), roomId())
        }
        val shortUserInfo = packet.receiverInfo
        val messageBean = buildGiftMessage(data, shortUserInfo, packet)
        messageBean.isPking = packet.isPking
        liveViewModel().sendRoomMessage(imGroupId(), messageBean)

        // Room status is reloaded only while a PK is running, after the message is sent.
        if (packet.isPking == "1") {
            loadRoomStatus()
        }

        if (isHotRecommend == "1") {
            liveViewModel().refreshHotRecommend(roomId())
        }
    }

    private fun handleGiftChatMessage(bean: LiveMessageBean) {
        val chatBean = LiveChatBean.assembleLocalInsertGiftChatMessage(bean)
        chatBean?.let {
            binding.chatListView.addMessage(it)
            // The chat insert and effect run only when the assembler returns a message.
            when (bean.giftPlayType) {
                "SPECIAL" -> {
                    playGiftEffect(chatBean) { }
                }
                "STROKE" -> {
                    if (chatBean.toUserId.isNotEmpty()) {
                        liveViewModel().refreshUserEffect(7, chatBean.toUserId, roomId())
                    }
                }
                else -> {}
            }
        }
        // The gift strip is added for these play types even when no chat message could be built
        // above.
        if (bean.giftPlayType == "NORMAL"
            || bean.giftPlayType == "DOUBLEHIT"
            || bean.giftPlayType == "STROKE"
            || bean.giftPlayType == "PROP"
            || bean.giftPlayType == "SPECIAL"
        ) {
            binding.giftSeriesView.addGiftSeries(
                LiveGiftSeriesBean(
                    giftId = bean.giftId,
                    giftNum = bean.giftNum,
                    giftName = bean.giftName,
                    giftPic = bean.giftPic,
                    giftPlayType = bean.giftPlayType,
                    sex = bean.sex,
                    userId = bean.userId,
                    avatarUrl = bean.avatarUrl,
                    nickName = bean.nickName,
                    toUserId = bean.toUserId,
                    toAvatarUrl = bean.toAvatarUrl,
                    toNickName = bean.toNickName,
                    blindGift = bean.blindGift,
                    mysteryMan = bean.mysteryMan,
                    toMysteryMan = bean.toMysteryMan
                )
            )
        }
        // The prop effect plays when either gift effect suffix matches, or when the prop bundle
        // URL has the main suffix.
        if (bean.giftEffects.contains(effectSuffix()) || bean.giftEffects.contains(otherEffectSuffix()) ||
            bean.propBundleUrl.contains(effectSuffix())
        ) {
            playPropEffect(PropDataBean.fromMessageBean(bean))
        }
    }

    private fun handlePkGiftSeries(giftSeries: LiveGiftSeriesBean) {
        val pkMsg = LiveMessageBean()
        pkMsg.addFriend = "0"
        pkMsg.toNickName = giftSeries.toNickName
        pkMsg.toAvatarUrl = giftSeries.toAvatarUrl
        pkMsg.toUserId = giftSeries.toUserId

        pkMsg.giftId = giftSeries.giftId
        pkMsg.giftName = giftSeries.giftName
        pkMsg.giftPic = giftSeries.giftPic

        // Only the recipient, gift and PK fields are set, and every other field keeps its
        // LiveMessageBean default.
        pkMsg.messageType = -5
        pkMsg.giftPlayType = giftSeries.giftType
        pkMsg.giftNum = giftSeries.giftNum
        pkMsg.isPking = giftSeries.isPking
        pkMsg.toMysteryMan = giftSeries.toMysteryMan
        liveViewModel().sendRoomMessage(imGroupId(), pkMsg)

        liveViewModel().refreshRoomInfo(roomId())

        // As with sent packets, room status is reloaded only during a PK.
        if (giftSeries.isPking == "1") {
            loadRoomStatus()
        }
    }

    private fun handleEitChatMessage(bean: LiveMessageBean) {
        binding.etInput.apply {
            // The input is cleared and the keyboard hidden even when no chat message is built.
            EditTextUtils.clear(this)
            clearFocus()
            KeyboardUtils.hideSoftInput(this@BaseLiveAngelActivity)
        }
        val chatMsgBean = LiveChatBean.assembleLocalInsertEitChatMessage(bean)
        chatMsgBean?.let {
            binding.chatListView.addMessage(it)
        }
    }

    private fun handleRoseBalance(data: RoseBalance) {
        // A null or empty count is stored as "0", so the preference and the counter never hold an
        // empty value.
        val hasFreeTimes = if (data.hasFreeTimes.isNullOrEmpty()) {
            "0"
        } else {
            data.hasFreeTimes
        }
        setFreeApplyCount(hasFreeTimes)
        PreferenceStore.put("key_user_free_apply_bind_count", hasFreeTimes)
        // The tip reads the count back through freeApplyCount() after setting it.
        updateFreeApplyTip(freeApplyCount())
    }

    private fun handleGameChatMessage(msgBean: LiveMessageBean) {
        LiveChatBean.assembleLocalInsertGameChatMessage(msgBean)?.let {
            binding.chatListView.addMessage(it)
            binding.seatLayout.setupSeatGameData(it)
        }
    }

    private fun handleBusEvent(key: String) {
        // Only this key is handled. Disposing stops the countdown, and the reset leaves no
        // remaining time for later reads.
        if (key == "key_bus_end_pk_count_down_time") {
            countDownDisposable?.dispose()
            pkCountdownSeconds = 0L
        }
    }

    /**
     * The ended value is not read. The PK room and countdown are always cleared.
     */
    private fun onPkEnd(ended: Boolean?) {
        pkRoomId = ""
        countDownDisposable?.dispose()
        pkCountdownSeconds = 0L
    }

    private fun handleFloatPkViewState(state: Int?) {
        // A null state or any value other than 1 hides the float view only for viewers who are not
        // the anchor. A state of 1 hides it for everyone.
        if (state == null || state != 1) {
            if (anchorUserId() != UserInfoManager.loadUserId()) {
                ViewUtils.gone(binding.floatPkView.floatRootView)
            }
        } else {
            ViewUtils.gone(binding.floatPkView.floatRootView)
        }
    }

    /**
     * The subscription is also added to the composite, so it is disposed together with the others.
     */
    private fun onGoldPkSubscribe(subscription: Disposable) {
        disposable = subscription
        compositeDisposable().add(subscription)
    }

    fun onGoldPKData(data: GoldPKData) {
        val pkType = data.pkType
        // PK state is refreshed for every pkType before the branch, including unknown ones.
        refreshPkState(data)
        when (pkType) {
            "SINGLE",
            "GROUP" -> {
                // The start animation plays only when the status equals pkStartStatus.
                if (data.pkStatus == pkStartStatus) {
                    GiftEffectManager.getInstance().loadEffect(
                        "https://cdn.example/appImage/pkkaishidonghuav2.pag",
                        object : GiftEffectManager.Callback {
                            override fun onEffectLoaded(giftLocalEffect: String, extra: Any?) {
                                pagHelper().playRemotePag(
                                    binding.pagRankContainer,
                                    this@BaseLiveAngelActivity,
                                    giftLocalEffect,
                                    1
                                )
                            }
                        })
                }
            }
            "TWOROOMPK" -> {
            }
            "AUCTION" -> {
                // The timestamp makes each tag unique, so every auction event shows its own dialog
                // instance.
                AuctionEventDialog.newInstance(data)
                    .show(supportFragmentManager, AuctionEventDialog::class.simpleName + System.currentTimeMillis())
            }
            else -> {

            }
        }
    }

    /**
     * On error the code logs and then reloads the room status to resync the PK state.
     */
    private fun onGoldPkError(e: Throwable) {
        Logger.error(logTag(), e)
        loadRoomStatus()
    }

    private fun handleConnectionStateChanged(state: Int, reason: Int) {
        if (state == 1 && reason == 5) {
            RoomLogUtil.log(roomLogTag() + "_leaveChannel_onRtcConnectionStateChanged")
        }
        // Reasons 3 and 21 take the removal branch whatever the state. Other reasons are sorted by
        // state first.
        if (reason != 3 && reason != 21) {
            if (state != 3) {
                if (state == 4 && reason != 2 && reason == 16) {
                    if (UserInfoManager.loadUserId() == anchorUserId()) {
                    }
                }
            } else if (reason == 15 && isOnSeat()) {
                // The channel is left before the seat flags are cleared. This runs only when state
                // is 3, reason is 15 and the user is on seat.
                RtcEngineHolder.leaveChannel()
                onSelfOffSeat()
                setOnSeat(false)
            }
        } else {
            // Removed from the channel by the server
            Logger.info(logTag(), "\u58f0\u7f51\u8e22\u4eba (3-\u8e22\u4eba) reason=" + reason)
            RoomLogUtil.log(roomLogTag(), "_CONNECTION_CHANGED_BANNED_BY_SERVER")
            stayInRoomAfterStopLive(UserInfoManager.loadUserId(), "", true)
        }
    }

    private fun refreshSelfSeatVideo() {
        binding.seatLayout.refreshSeatVideo(UserInfoManager.loadUserId())
    }

    private fun refreshRemoteSeatVideo(uid: Int) {
        // Seats are keyed by the string form of the id.
        binding.seatLayout.refreshSeatVideo(uid.toString())
    }

}
