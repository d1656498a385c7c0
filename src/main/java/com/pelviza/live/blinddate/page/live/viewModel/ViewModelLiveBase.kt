package com.pelviza.live.blinddate.page.live.viewModel

import androidx.lifecycle.MutableLiveData
import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel
import com.pelviza.live.blinddate.entity.CrownSearchResultPacket
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.LivePositionBean
import com.pelviza.live.blinddate.entity.SeatMoreActionWrapper
import com.pelviza.live.blinddate.entity.SendGiftPacket
import com.pelviza.live.blinddate.entity.StartPkRequestBean
import com.pelviza.live.blinddate.entity.ZodiacGamePacket
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.LiveRedPackResult
import com.pelviza.live.blinddate.entity.live.LiveRoomMemberData
import com.pelviza.live.blinddate.entity.live.SevenLiveIncomeBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfoDispatcher
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.BlindDateApi
import unnamed.IMManager
import unnamed.LiveApi
import unnamed.LiveRoomApi
import unnamed.Logger
import unnamed.RoomApi
import unnamed.RoomListener
import unnamed.RoomTimerHolder
import unnamed.SeatApi
import unnamed.ServiceLocator

/**
 * The live rooms' view model (and that of the PK and rank dialogs opened over them). Each request
 * goes to the server through the API interfaces and its answer is posted to the LiveData the room
 * observes; a failed request posts its message to [getToastMessage]. Chat lines go to the room's IM
 * chat room as [RoomListener] events and, once sent, are posted back for the room to show.
 *
 * The rooms were written one by one, so one request is called under several names; each group
 * below is one request:
 * - the room's seats: [refreshRoomInfo], [requestRoomInfo], [refreshRoom], [requestRoomDetail],
 *   [fetchLivePositions], [loadSeatUsers], [requestRoomStatus], [checkOwnerStatus],
 *   [refreshAnchorStatus], [handleOwnerOffline], [switchRoom]
 * - a user's card for the room (the Int says what the room does with it, see
 *   [ShortUserInfoDispatcher]): [requestUserCard], [showUserInfo], [refreshUserEffect],
 *   [reportUserAction], [sendRequest], [sendRoomAction], [sendSeatAction], [gameSwitch], [requestSpeak]
 * - leaving a seat: [leaveSeat], [applySeatPosition], [updateSeatPosition], and for another user
 *   [operateSeat], [requestSeatAction]
 * - the owner's action on a user: [kickOutUser], [operateSeatUser], and [operateSeat] with five values
 * - sending a chat line: [sendRoomMessage], [sendMessage], [appendMessage], [sendTextMessage],
 *   [sendCommandMessage], [sendAtMessage], [sendGameMessage], [showGameAnim]
 * - the hot recommendation rank: [refreshHotRecommend], [requestHotRecommend], [loadRecommendInfo]
 */
open class ViewModelLiveBase : BaseViewModel() {
    private val tag = "ViewModelLiveBase"
    private val liveApi = ServiceLocator.getInstance().create(LiveApi::class.java)
    private val seatApi = ServiceLocator.getInstance().create(SeatApi::class.java)
    private val roomApi = ServiceLocator.getInstance().create(RoomApi::class.java)
    private val userApi = ServiceLocator.getInstance().create(BlindDateApi::class.java)
    private val liveRoomApi = ServiceLocator.getInstance().create(LiveRoomApi::class.java)
    private val disposables = CompositeDisposable()

    // ---- what the rooms observe ----------------------------------------------------------------

    private val livePosition = MutableLiveData<LivePositionBean>()
    private val roomMemberData = MutableLiveData<LiveRoomMemberData>()
    private val topThreeAdore = MutableLiveData<TopThreeAdoreBean>()
    private val shortUserInfoDispatcher = MutableLiveData<ShortUserInfoDispatcher>()
    private val toastMessage = MutableLiveData<String>()
    private val operationResult = MutableLiveData<Boolean>()
    private val openRecharge = MutableLiveData<Boolean>()
    private val sevenLiveIncome = MutableLiveData<SevenLiveIncomeBean>()
    private val hotRankList = MutableLiveData<HotRecRankListEntity>()
    private val crownSearchResult = MutableLiveData<CrownSearchResultPacket>()
    private val dismissCrown = MutableLiveData<Boolean>()
    private val joinGroupResult = MutableLiveData<Boolean>()
    private val redPackResult = MutableLiveData<LiveRedPackResult>()
    private val goldPkData = MutableLiveData<GoldPKData>()
    private val pkStateData = MutableLiveData<GoldPKData>()
    private val floatPkState = MutableLiveData<Int>()
    private val seatMoreAction = MutableLiveData<SeatMoreActionWrapper>()
    private val zodiacGamePacket = MutableLiveData<ZodiacGamePacket>()
    private val seatGiftRank = MutableLiveData<LiveRoomMemberData>()

    /** The text of a chat line the user sent (the room shows it as its own line). */
    private val localChatInput = MutableLiveData<String>()
    private val eitChatMessage = MutableLiveData<LiveMessageBean>()
    private val gameMessage = MutableLiveData<LiveMessageBean>()
    private val giftMessage = MutableLiveData<LiveMessageBean>()
    private val giftSeries = MutableLiveData<LiveGiftSeriesBean>()
    private val sendGiftPacket = MutableLiveData<SendGiftPacket>()

    /** A PK ended (true when it ended early). */
    val pkEndLiveData = MutableLiveData<Boolean>()

    fun getLivePosition() = livePosition
    fun getRoomMemberData() = roomMemberData
    fun getTopThreeAdore() = topThreeAdore
    fun getShortUserInfoDispatcher() = shortUserInfoDispatcher
    fun getUserInfoDispatcher() = shortUserInfoDispatcher
    fun getToastMessage() = toastMessage
    fun getConnectionState() = loadingState
    fun getOperationResult() = operationResult
    fun getOperationSuccess() = operationResult
    fun getOpenRecharge() = openRecharge
    fun getSevenLiveIncome() = sevenLiveIncome
    fun getHotRankList() = hotRankList
    fun getCrownSearchResult() = crownSearchResult
    fun getDismissCrown() = dismissCrown
    fun getJoinGroupResult() = joinGroupResult
    fun getRedPackResult() = redPackResult
    fun getGoldPkData() = goldPkData
    fun getPkStateData() = pkStateData
    fun getFloatPkState() = floatPkState
    fun getSeatMoreAction() = seatMoreAction
    fun getZodiacGamePacket() = zodiacGamePacket
    fun getSeatGiftRank() = seatGiftRank
    fun getLocalChatInput() = localChatInput
    fun getChatInput() = localChatInput
    fun getEitChatMessage() = eitChatMessage
    fun getEitMessage() = eitChatMessage
    fun getGameMessage() = gameMessage
    fun getGiftMessage() = giftMessage
    fun getGiftSeries() = giftSeries
    fun getSendGiftPacket() = sendGiftPacket

    // ---- requests --------------------------------------------------------------------------------

    /** Runs a room request; a failure's message goes to [toastMessage], a lack of roses opens recharge. */
    private fun <T> call(data: suspend () -> BaseResult<T>, showLoading: Boolean = false, success: (T) -> Unit) {
        request(data, success, showLoading) { e ->
            val message = e.message ?: e.toString()
            Logger.error(tag, e)
            toastMessage.postValue(message)
            if (message.contains("余额不足")) openRecharge.postValue(true)
        }
    }

    private fun roomParams(room: String) = mutableMapOf<String, Any>("roomId" to room)

    // the room's seats, members and crowns

    private fun loadRoom(roomId: String) {
        if (roomId.isEmpty()) return
        call({ liveApi.getLivePosition(roomParams(roomId)) }) { livePosition.postValue(it) }
        call({ liveApi.getRoomMemberData(roomParams(roomId)) }) { roomMemberData.postValue(it) }
        call({ liveApi.getTopThreeAdore(roomParams(roomId)) }) { topThreeAdore.postValue(it) }
    }

    fun refreshRoomInfo(roomId: String) = loadRoom(roomId)
    fun requestRoomInfo(roomId: String) = loadRoom(roomId)
    fun refreshRoom(roomId: String) = loadRoom(roomId)
    fun requestRoomDetail(roomId: String) = loadRoom(roomId)
    fun fetchLivePositions(roomId: String) = loadRoom(roomId)
    fun checkOwnerStatus(roomId: String) = loadRoom(roomId)
    fun refreshAnchorStatus(roomId: String) = loadRoom(roomId)
    fun handleOwnerOffline(roomId: String) = loadRoom(roomId)
    fun switchRoom(roomId: String) = loadRoom(roomId)

    /** [type] 1: the seats only. */
    fun loadSeatUsers(type: Int, roomId: String) {
        call({ liveApi.getLivePosition(roomParams(roomId).apply { put("type", type) }) }) { livePosition.postValue(it) }
    }

    /** [room] is the room's id or name; [showLoading] shows the loading state meanwhile. */
    fun requestRoomStatus(room: String, showLoading: Boolean = false) {
        call({ liveApi.getLivePosition(roomParams(room)) }, showLoading) { livePosition.postValue(it) }
    }

    // the owner's room

    /** Closes the room; the owner's income of the session follows. */
    fun closeLiveRoom(room: String) {
        call({ liveApi.closeRoom(roomParams(room)) }, true) { sevenLiveIncome.postValue(it) }
    }

    fun requestCloseRoom(roomName: String) = closeLiveRoom(roomName)

    fun updateRoomStatus(roomId: String, status: Int) {
        call({ liveApi.updateRoomStatus(roomParams(roomId).apply { put("status", status) }) }) { }
    }

    fun updateRoomHotness(roomName: String, hotness: Int) {
        call({ liveApi.updateHotness(roomParams(roomName).apply { put("hotness", hotness) }) }) { }
    }

    /** Tells the server every 30 s that the owner's room is live, until the room's timers stop. */
    fun startHeartBeat(roomName: String) {
        RoomTimerHolder.get().schedule(HEARTBEAT_PERIOD) {
            call({ liveApi.heartBeat(roomParams(roomName)) }) { }
        }
    }

    fun updateAnnouncement(roomId: String, announcement: String) {
        call({ liveApi.updateAnnouncement(roomParams(roomId).apply { put("announcement", announcement) }) }) {
            operationResult.postValue(true)
        }
    }

    fun shareRoom(room: String) {
        call({ liveApi.shareRoom(roomParams(room)) }) { }
    }

    fun shareLiveRoom(roomName: String) = shareRoom(roomName)

    fun setAutoAgreeApply(roomId: String, autoAgree: Boolean) {
        call({ seatApi.setAutoAgree(roomParams(roomId).apply { put("autoAgree", if (autoAgree) "1" else "0") }) }) { }
    }

    fun changeMicMode(roomId: String, freeMic: Boolean, label: String) {
        call({ seatApi.changeMicMode(roomParams(roomId).apply { put("freeMic", if (freeMic) "1" else "0"); put("label", label) }) }) {
            operationResult.postValue(true)
        }
    }

    // seats

    /** Applies for a seat; [position] names the seat wanted (any free seat otherwise). */
    fun applySeat(room: String, position: String) {
        call({ seatApi.applySeat(roomParams(room).apply { put("position", position) }) }, true) {
            toastMessage.postValue("上麦申请已发送")
        }
    }

    /** The owner agrees ([type] 2) or refuses (1) [userId]'s application. */
    fun seatApplyOperate(type: Int, userId: String, room: String) {
        call({ seatApi.applyOperate(roomParams(room).apply { put("type", type); put("userId", userId) }) }) {
            operationResult.postValue(true)
        }
    }

    fun loadApplyList(page: Int, roomId: String) {
        call({ seatApi.getApplyList(roomParams(roomId).apply { put("page", page) }) }) { list ->
            roomMemberData.value?.let { roomMemberData.postValue(it.copy(total = list.size.toString())) }
        }
    }

    /** The user leaves seat [position]. */
    fun leaveSeat(roomId: String, position: String) {
        call({ seatApi.leaveSeat(roomParams(roomId).apply { put("position", position) }) }) { loadRoom(roomId) }
    }

    fun applySeatPosition(roomId: String, position: String) = leaveSeat(roomId, position)
    fun updateSeatPosition(roomId: String, position: String) = leaveSeat(roomId, position)

    /** Frees [userId]'s seat ([type] 2). */
    fun operateSeat(type: Int, userId: String, roomId: String) {
        call({ seatApi.leaveSeat(roomParams(roomId).apply { put("userId", userId); put("type", type) }) }) {
            operationResult.postValue(true)
            loadRoom(roomId)
        }
    }

    fun requestSeatAction(type: Int, userId: String, roomId: String) = operateSeat(type, userId, roomId)

    /**
     * The owner's action on [userId] in the room found by [room] or [roomKey] (id or name):
     * [type] "1" kicks the user out of the room, "3" mutes or unmutes the user's seat.
     */
    fun kickOutUser(room: String, roomKey: String, userId: String, type: String, position: String) {
        val params = mutableMapOf<String, Any>("room" to room, "roomId" to roomKey, "userId" to userId, "type" to type, "position" to position)
        call({ seatApi.operateSeatUser(params) }) {
            operationResult.postValue(true)
            loadRoom(roomKey)
        }
    }

    fun operateSeatUser(room: String, roomKey: String, userId: String, type: String, position: String) =
        kickOutUser(room, roomKey, userId, type, position)

    fun operateSeat(mode: String, roomId: String, userId: String, type: String, position: String) =
        kickOutUser(mode, roomId, userId, type, position)

    // a user's card

    /** Loads [userId]'s card and hands it to the room with what to do with it ([dispatch]). */
    private fun loadUserCard(dispatch: Int, userId: String) {
        if (userId.isEmpty()) return
        call({ roomApi.getShortUserInfo(mapOf("userId" to userId)) }) {
            shortUserInfoDispatcher.postValue(ShortUserInfoDispatcher(dispatch, it))
        }
    }

    fun requestUserCard(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId)
    fun showUserInfo(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId)
    fun refreshUserEffect(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId)
    fun reportUserAction(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId)
    fun sendRequest(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId)
    fun sendRoomAction(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId)
    fun sendSeatAction(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId)
    fun gameSwitch(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId)
    fun requestSpeak(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId)

    fun addToBlacklist(userId: String) {
        call({ userApi.blackFriend(mutableMapOf("userId" to userId)) }) { operationResult.postValue(true) }
    }

    // lovers, groups, crowns, ranks, red packs

    fun agreeToBeLovers(fromUserId: String, roomId: String) {
        call({ liveApi.agreeLover(roomParams(roomId).apply { put("fromUserId", fromUserId) }) }) { operationResult.postValue(true) }
    }

    fun agreeApplyLover(applyBean: PayloadRoomApplyBlind, roomId: String) = agreeToBeLovers(applyBean.fromUserId, roomId)

    /** Joins the room's fan group [groupId]. */
    fun joinGroup(groupId: String, room: String) {
        disposables.add(
            userApi.joinGroup(mapOf("groupId" to groupId, "roomId" to room))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ joinGroupResult.value = it.isSuccess() }, {
                    Logger.error(tag, it)
                    joinGroupResult.value = false
                })
        )
    }

    private fun loadHotRank(roomId: String) {
        call({ liveApi.getHotRecRankList(roomParams(roomId)) }) { hotRankList.postValue(it) }
    }

    fun refreshHotRecommend(roomId: String) = loadHotRank(roomId)
    fun requestHotRecommend(roomId: String) = loadHotRank(roomId)
    fun loadRecommendInfo(roomId: String) = loadHotRank(roomId)

    fun requestCrown(roomId: String) {
        call({ liveApi.getCrownList(roomParams(roomId)) }) { crownSearchResult.postValue(it) }
    }

    fun confirmCrown(roomId: String) {
        call({ liveApi.confirmCrown(roomParams(roomId)) }) { dismissCrown.postValue(true) }
    }

    fun reportCrownEffectPlayed(roomId: String) {
        call({ liveApi.reportCrownEffectPlayed(roomParams(roomId)) }) { }
    }

    /** Loads the room's red pack, shown when a gift message arrives. */
    fun clearInfoMessage(roomId: String) {
        call({ liveApi.getRedPackStatus(roomParams(roomId)) }) { redPackResult.postValue(it) }
    }

    /** A hot-recommended gift arrived: the rank changes with it. */
    fun playGiftEffect(roomId: String) = loadHotRank(roomId)

    // PK

    fun startPk(bean: StartPkRequestBean) {
        call({ liveRoomApi.startPk(bean) }, true) {
            floatPkState.postValue(1)
            loadGoldPkData(bean.roomName, false)
        }
    }

    /** Ends the room's PK; [punish] 1 ends it with the loser's penalty. */
    fun stopPk(roomName: String, punish: Int, pkType: String) {
        val params = mutableMapOf<String, Any>("roomName" to roomName, "punish" to punish, "pkType" to pkType)
        call({ liveRoomApi.stopPk(params) }) {
            floatPkState.postValue(0)
            pkEndLiveData.postValue(punish == 0)
        }
    }

    fun endPk(roomName: String, early: Boolean) = stopPk(roomName, if (early) 0 else 1, "")

    fun loadGoldPkData(roomName: String, showLoading: Boolean) {
        disposables.add(
            liveRoomApi.getGoldPkData(mapOf("roomName" to roomName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val data = result.data
                    if (result.isSuccess() && data != null) goldPkData.value = data else toastMessage.value = result.msg
                }, { Logger.error(tag, it) })
        )
    }

    fun requestPkUsers(room: String) = loadGoldPkData(room, false)

    fun updatePkState(roomId: String, showLoading: Boolean) {
        disposables.add(
            liveRoomApi.getGoldPkData(mapOf("roomName" to roomId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> result.data?.let { pkStateData.value = it } }, { Logger.error(tag, it) })
        )
    }

    // chat lines

    /** Sends [bean] as a chat line of [chatRoomId]; when sent, [posted] shows it on this device. */
    private fun send(chatRoomId: String, bean: LiveMessageBean, posted: () -> Unit) {
        bean.chatroomId = chatRoomId
        disposables.add(
            IMManager.getInstance().sendChatRoomMessage(chatRoomId, RoomListener.eventJson(RoomListener.EVENT_CHAT, bean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ posted() }, {
                    Logger.error(tag, it)
                    toastMessage.value = "消息发送失败"
                })
        )
    }

    /** Sends [bean] and shows it by its type: gift (-5), game (-13), @ (-6) or text. */
    private fun sendByType(chatRoomId: String, bean: LiveMessageBean) {
        send(chatRoomId, bean) {
            when (bean.messageType) {
                -5 -> giftMessage.value = bean
                -13 -> gameMessage.value = bean
                -6 -> eitChatMessage.value = bean
                else -> localChatInput.value = bean.text ?: ""
            }
        }
    }

    fun sendRoomMessage(chatRoomId: String, bean: LiveMessageBean) = sendByType(chatRoomId, bean)
    fun sendMessage(chatRoomId: String, bean: LiveMessageBean) = sendByType(chatRoomId, bean)
    fun appendMessage(chatRoomId: String, bean: LiveMessageBean) = sendByType(chatRoomId, bean)

    fun sendTextMessage(chatRoomId: String, content: String, bean: LiveMessageBean) {
        bean.text = content
        send(chatRoomId, bean) { localChatInput.value = content }
    }

    fun sendMessage(chatRoomId: String, content: String, bean: LiveMessageBean) = sendTextMessage(chatRoomId, content, bean)
    fun sendCommandMessage(chatRoomId: String, content: String, bean: LiveMessageBean) = sendTextMessage(chatRoomId, content, bean)

    fun sendAtMessage(chatRoomId: String, content: String, bean: LiveMessageBean) {
        bean.text = content
        send(chatRoomId, bean) { eitChatMessage.value = bean }
    }

    fun sendGameMessage(chatRoomId: String, bean: LiveMessageBean) {
        send(chatRoomId, bean) { gameMessage.value = bean }
    }

    fun showGameAnim(chatRoomId: String, bean: LiveMessageBean) = sendGameMessage(chatRoomId, bean)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private const val HEARTBEAT_PERIOD = 30_000L
    }
}
