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
import com.pelviza.live.blinddate.entity.live.ShareRoomDataBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfoDispatcher
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.entity.PkHistoryBean
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.entity.gift.GiftDisplayBean
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.AdmireBean
import com.pelviza.live.blinddate.entity.live.ExclusiveRoomRoseCheck
import com.pelviza.live.blinddate.entity.live.LiveCallDetailBean
import com.pelviza.live.blinddate.entity.live.LiveRoomMemberManager
import com.pelviza.live.blinddate.entity.live.PKSetDataBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.wish.WishItem
import com.pelviza.live.blinddate.entity.type.PkAction
import unnamed.GiftApi
import unnamed.GiftPayApi
import unnamed.UserInfoManager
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
 * - the hot recommendation rank: [refreshHotRecommend], [requestHotRecommend], [loadRecommendInfo],
 *   [requestHotRecRank]
 * - blocking a user: [addToBlacklist], [blockUser], [selectUser]; befriending: [addFriend], [follow]
 * - the owner's action on a user also: [updateUserSeat], [leaveMic], [sendUserAction], [operateMic]
 * - the PK settings: [requestPkSetData], [loadRoomData]; ending a PK: [stopPk], [endPk], [exitPk]
 */
open class ViewModelLiveBase : BaseViewModel() {
    private val tag = "ViewModelLiveBase"
    private val liveApi = ServiceLocator.getInstance().create(LiveApi::class.java)
    private val seatApi = ServiceLocator.getInstance().create(SeatApi::class.java)
    private val roomApi = ServiceLocator.getInstance().create(RoomApi::class.java)
    private val userApi = ServiceLocator.getInstance().create(BlindDateApi::class.java)
    private val liveRoomApi = ServiceLocator.getInstance().create(LiveRoomApi::class.java)
    private val giftApi = ServiceLocator.getInstance().create(GiftApi::class.java)
    private val giftPayApi = ServiceLocator.getInstance().create(GiftPayApi::class.java)
    private val disposables = CompositeDisposable()

    /** The IM chat room of the room on screen, where its chat lines go ([RoomListener] sets it). */
    var chatRoomId = ""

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
    private val shareRoomData = MutableLiveData<ShareRoomDataBean>()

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
    fun getShareRoomData() = shareRoomData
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

    /** Reloads the room's seats; the server tells everyone else in the room to reload them too. */
    private fun announceSeatsChanged(roomId: String) {
        loadRoom(roomId)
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

    /** The room's seats and its PK; [room] is the room's id or name; [showLoading] shows the loading state meanwhile. */
    fun requestRoomStatus(room: String, showLoading: Boolean = false) {
        call({ liveApi.getLivePosition(roomParams(room)) }, showLoading) { livePosition.postValue(it) }
        loadGoldPkData(room, showLoading)
    }

    // the owner's room

    /** Closes the room (the server tells the room's chat room); the owner's income of the session follows. */
    fun closeLiveRoom(room: String) {
        call({ liveApi.closeRoom(roomParams(room)) }, true) { sevenLiveIncome.postValue(it) }
    }

    fun requestCloseRoom(roomName: String) = closeLiveRoom(roomName)

    fun updateRoomStatus(roomId: String, status: String) {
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

    /** Counts the room's share; the server answers with the room's card to share. */
    fun shareRoom(room: String) {
        call({ liveApi.shareRoom(roomParams(room)) }) { shareRoomData.postValue(it) }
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
            announceSeatsChanged(room)
        }
    }

    /** The owner agrees ([type] 2) or refuses (1) [userId]'s application. */
    fun seatApplyOperate(type: Int, userId: String, room: String) {
        call({ seatApi.applyOperate(roomParams(room).apply { put("type", type); put("userId", userId) }) }) {
            operationResult.postValue(true)
            announceSeatsChanged(room)
        }
    }

    /** The room's seat applications are counted in its member data, which is loaded again. */
    fun loadApplyList(page: Int, roomId: String) {
        call({ liveApi.getRoomMemberData(roomParams(roomId).apply { put("page", page) }) }) { roomMemberData.postValue(it) }
    }

    /** The user leaves seat [position]. */
    fun leaveSeat(roomId: String, position: String) {
        call({ seatApi.leaveSeat(roomParams(roomId).apply { put("position", position) }) }) { announceSeatsChanged(roomId) }
    }

    fun applySeatPosition(roomId: String, position: String) = leaveSeat(roomId, position)
    fun updateSeatPosition(roomId: String, position: String) = leaveSeat(roomId, position)

    /** Frees [userId]'s seat ([type] 2). */
    fun operateSeat(type: Int, userId: String, roomId: String) {
        call({ seatApi.leaveSeat(roomParams(roomId).apply { put("userId", userId); put("type", type) }) }) {
            operationResult.postValue(true)
            announceSeatsChanged(roomId)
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
            announceSeatsChanged(roomKey)
        }
    }

    fun operateSeatUser(room: String, roomKey: String, userId: String, type: String, position: String) =
        kickOutUser(room, roomKey, userId, type, position)

    fun operateSeat(mode: String, roomId: String, userId: String, type: String, position: String) =
        kickOutUser(mode, roomId, userId, type, position)

    // a user's card

    /** Loads [userId]'s card and hands it to the room with what to do with it ([dispatch]). */
    private fun loadUserCard(dispatch: Int, userId: String, room: String = "") {
        if (userId.isEmpty()) return
        call({ roomApi.getShortUserInfo(mapOf("userId" to userId, "roomName" to room)) }) {
            shortUserInfoDispatcher.postValue(ShortUserInfoDispatcher(dispatch, it))
        }
    }

    fun requestUserCard(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId, room)
    fun showUserInfo(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId, room)
    fun refreshUserEffect(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId, room)
    fun reportUserAction(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId, room)
    fun sendRequest(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId, room)
    fun sendRoomAction(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId, room)
    fun sendSeatAction(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId, room)
    fun gameSwitch(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId, room)
    fun requestSpeak(dispatch: Int, userId: String, room: String) = loadUserCard(dispatch, userId, room)

    fun addToBlacklist(userId: String) {
        call({ userApi.blackFriend(mutableMapOf("friendUserId" to userId)) }) { operationResult.postValue(true) }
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
            startPkSuccessData.postValue(true)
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

    // gifts

    private val giftPanel = MutableLiveData<GiftDisplayBean>()
    private val roseCheck = MutableLiveData<ExclusiveRoomRoseCheck>()
    private val playingState = MutableLiveData<Boolean>()
    private val wishList = MutableLiveData<List<WishItem>>()

    /** The gifts of the gift panel opened by [requestGiftPanel]. */
    fun getGiftPanel() = giftPanel
    fun getRoseCheck() = roseCheck
    fun getPlayingState() = playingState
    fun getWishList() = wishList

    /** Loads the wishes the room's owner [userId] set in [roomName] into [getWishList]. */
    fun requestWishList(roomName: String, userId: String) {
        call({ giftApi.getWishList(mapOf("roomName" to roomName, "userId" to userId)) }) { wishList.postValue(it) }
    }

    /** Loads the gift panel's gifts of [type] for the room. */
    fun requestGiftPanel(type: Int, roomId: String) {
        call({ giftApi.requestGiftNormal(roomParams(roomId).apply { put("type", type) }) }) { giftPanel.postValue(it) }
    }

    private fun giftParams(roomName: String, giftId: Int, giftNum: Int, toUserId: String, sendFreeType: String) =
        mutableMapOf<String, Any>(
            "roomName" to roomName, "giftId" to giftId, "giftNum" to giftNum, "toUserId" to arrayOf(toUserId),
            "giftType" to sendFreeType, "addFriend" to "0", "sendGiftScene" to GIFT_SCENE
        )

    /** Sends [giftBean] to [receiver]; the packet that follows lets the room announce the gift. */
    fun sendGift(roomName: String, giftBean: GiftItemBean, receiver: ShortUserInfo, sendFreeType: String) {
        playingState.postValue(true)
        request({ giftPayApi.sendGift(giftParams(roomName, giftBean.giftId, giftBean.giftNum, receiver.userId, sendFreeType)) }, {
            playingState.postValue(false)
            sendGiftPacket.postValue(SendGiftPacket(giftBean, receiver, "", GIFT_SCENE, sendFreeType, it.isWishGift, it.isPking, it.isGameGift, it))
        }, false) { e ->
            playingState.postValue(false)
            val message = e.message ?: e.toString()
            Logger.error(tag, e)
            toastMessage.postValue(message)
            if (message.contains("余额不足")) openRecharge.postValue(true)
        }
    }

    fun sendHeartbeatGift(sendFreeType: String, giftBean: GiftItemBean, receiver: ShortUserInfo, roomName: String, roomConfig: String) =
        sendGift(roomName, giftBean, receiver, sendFreeType)

    /** Sends the roses of [bean] (from the user to its receiver); the series is then shown in the room. */
    fun sendRoseGift(roomName: String, bean: LiveGiftSeriesBean) {
        call({ giftPayApi.sendGift(giftParams(roomName, bean.giftId, bean.giftNum, bean.toUserId, "NOTFREE")) }) {
            giftSeries.postValue(bean)
        }
    }

    fun sendGoodFeeling(bean: LiveGiftSeriesBean, roomName: String, roomConfig: String) = sendRoseGift(roomName, bean)

    /** The gift a man sends while he sits on an exclusive room's seat (the room's heartbeat). */
    fun sendGift(roomId: String) {
        val params = roomParams(roomId).apply { put("giftType", "NOTFREE"); put("sendGiftScene", "EXCLUSIVE") }
        call({ giftPayApi.sendGift(params) }) { }
    }

    // the user's own card, friends, blocks

    /** The owner's own card in [room] (with the owner's seat), to refresh the owner's seat. */
    fun loadOwnerData(room: String) = loadUserCard(ShortUserInfoDispatcher.DISPATCH_UPDATE_SEAT_ITEM_USER_INFO, UserInfoManager.loadUserId(), room)

    fun addFriend(userId: String, roomName: String) {
        call({ userApi.makeFriend(mutableMapOf("userId" to userId, "roomName" to roomName)) }) { operationResult.postValue(true) }
    }

    fun blockUser(userId: String) = addToBlacklist(userId)
    fun selectUser(userId: String) = addToBlacklist(userId)

    fun updateUserSeat(room: String, roomKey: String, userId: String, type: String, position: String) =
        kickOutUser(room, roomKey, userId, type, position)

    fun leaveMic(room: String, roomKey: String, userId: String, type: String, position: String) =
        kickOutUser(room, roomKey, userId, type, position)

    fun sendUserAction(room: String, roomKey: String, userId: String, type: String, position: String) =
        kickOutUser(room, roomKey, userId, type, position)

    fun operateMic(room: String, roomKey: String, userId: String, type: String, position: String) =
        kickOutUser(roomKey, room, userId, type, position)

    /** The owner puts [userIds] on seat [position] (-1: any free seat). */
    fun assignMic(roomId: String, position: String, userIds: Array<String>, type: String) {
        for (userId in userIds) {
            val params = roomParams(roomId).apply { put("type", 2); put("userId", userId); put("position", position) }
            call({ seatApi.applyOperate(params) }) { announceSeatsChanged(roomId) }
        }
    }

    // inviting room users to seats

    private val roomMembersData = MutableLiveData<LiveRoomMemberManager>()
    private val inviteResultData = MutableLiveData<Any>()

    fun getRoomMembersData() = roomMembersData
    fun getInviteResultData() = inviteResultData

    /** The room's users of [type] ([sex] "-1": both) a page at a time. */
    fun requestRoomMembers(page: Int, roomName: String, type: String, sex: String) {
        val params = roomParams(roomName).apply { put("page", page); put("type", type); put("sex", sex) }
        call({ liveApi.getRoomMemberManager(params) }) { roomMembersData.postValue(it) }
    }

    fun inviteUsers(roomName: String, position: String, userIds: Array<String>, type: String) {
        val params = roomParams(roomName).apply { put("position", position); put("userIds", userIds); put("type", type) }
        call({ liveApi.inviteSeat(params) }) { inviteResultData.postValue(it) }
    }

    // the zodiac game of the seven-seat room

    fun requestZodiacGameGuessData(roomId: String, type: String) {
        call({ liveApi.getZodiacGameData(roomParams(roomId).apply { put("type", type) }) }) { zodiacGamePacket.postValue(it) }
    }

    fun sendGameChoice(roomId: String, choice: String) {
        call({ liveApi.chooseZodiacGame(roomParams(roomId).apply { put("choice", choice) }) }) { zodiacGamePacket.postValue(it) }
    }

    // PK settings, invitations and ranks

    private val startPkSuccessData = MutableLiveData<Boolean>()
    private val openPkRoomData = MutableLiveData<String>()
    private val pkSetDataData = MutableLiveData<PKSetDataBean>()
    private val endAuctionResult = MutableLiveData<Boolean>()
    private val searchResultData = MutableLiveData<RoomListDataBean>()
    private val inviteSuccessData = MutableLiveData<Any>()
    private val pkSwitchData = MutableLiveData<String>()
    private val randomPkActionData = MutableLiveData<PkAction>()
    private val callDetailData = MutableLiveData<LiveCallDetailBean>()

    val startPkSuccess get() = startPkSuccessData
    /** A room's game dialog closes once the game it set up has started. */
    override val dismissEvent: MutableLiveData<Boolean> get() = startPkSuccessData
    val pkSetData get() = pkSetDataData
    val pkSetDataLiveData get() = pkSetDataData
    val hotRecRankData get() = hotRankList
    val isLoading get() = loadingState
    val dateHistoryData = MutableLiveData<List<PkHistoryBean>>()
    val invitePkCallBack = MutableLiveData<String>()
    val giftRankData = MutableLiveData<AdmireBean>()

    fun getStartPkLiveData() = startPkSuccessData

    /** The user id of the PK opponent whose room is to be opened. */
    fun getOpenPkRoomLiveData() = openPkRoomData
    fun pkEndLiveData() = pkEndLiveData
    fun goldPkDataLiveData() = goldPkData
    fun getEndAuctionResult() = endAuctionResult
    fun searchResult() = searchResultData
    fun inviteSuccess() = inviteSuccessData
    fun pkSwitchChanged() = pkSwitchData
    fun randomPkAction() = randomPkActionData
    fun callDetailLiveData() = callDetailData

    fun requestPkSetData(roomName: String) {
        call({ liveRoomApi.getPkSetData(roomParams(roomName).apply { put("roomName", roomName) }) }) { pkSetDataData.postValue(it) }
    }

    fun loadRoomData(roomName: String) = requestPkSetData(roomName)

    fun exitPk(roomId: String, early: Boolean) = stopPk(roomId, if (early) 0 else 1, "")

    fun updateAutoReceiptPk(roomName: String, autoReceipt: String) {
        call({ liveRoomApi.setAutoReceipt(mapOf("roomName" to roomName, "autoReceipt" to autoReceipt)) }) { }
    }

    fun endAuction(roomName: String, endType: String) {
        call({ liveRoomApi.endAuction(mapOf("roomName" to roomName, "endType" to endType)) }) { endAuctionResult.postValue(true) }
    }

    fun requestHotRecRank(roomName: String) = loadHotRank(roomName)

    fun requestPkHistory(page: Int) {
        call({ userApi.getPkHistoryList(mapOf("page" to page)) }) { dateHistoryData.postValue(it) }
    }

    private fun pkAction(userId: String, roomName: String, action: PkAction, autoAccept: String, done: () -> Unit) {
        val params = mutableMapOf<String, Any>("userId" to userId, "roomName" to roomName, "pkAction" to action.name, "autoAccept" to autoAccept)
        call({ userApi.invitePkAction(params) }) { done() }
    }

    fun requestInvitePk(userId: String, roomName: String, action: PkAction, autoAccept: String) =
        pkAction(userId, roomName, action, autoAccept) { invitePkCallBack.postValue("邀请已发送") }

    fun invitePk(userId: String, roomName: String, action: PkAction, autoAccept: String) =
        pkAction(userId, roomName, action, autoAccept) { inviteSuccessData.postValue(userId) }

    fun randomPk(userId: String, roomName: String, action: PkAction, autoAccept: String) =
        pkAction(userId, roomName, action, autoAccept) { randomPkActionData.postValue(action) }

    /** Opens ("1") or closes ("0") the room to PK invitations. */
    fun switchPk(roomName: String, status: String) {
        call({ userApi.setLiveRoomPkOpenStatus(mapOf("roomName" to roomName, "status" to status)) }) { pkSwitchData.postValue(status) }
    }

    fun search(userId: String) {
        call({ userApi.searchUser(mapOf("userId" to userId)) }) { searchResultData.postValue(it) }
    }

    fun getLiveGiftRank(userId: String, roomName: String, page: Int) {
        val params = mutableMapOf<String, Any>("userId" to userId, "roomName" to roomName, "page" to page)
        call({ liveApi.getLiveGiftRank(params) }) { giftRankData.postValue(it) }
    }

    fun getDatingPkGiftRank(datingPkId: String, userId: String) {
        call({ liveRoomApi.getPkGiftRank(mapOf("datingPkId" to datingPkId, "userId" to userId)) }) { giftRankData.postValue(it) }
    }

    fun requestCallDetail(roomName: String) {
        call({ liveApi.getCallDetail(mapOf("roomName" to roomName)) }) { callDetailData.postValue(it) }
    }

    // chat lines

    /** Sends [bean] as a chat line of [chatRoomId], from the current user; when sent, [posted] shows it on this device. */
    private fun send(chatRoomId: String, bean: LiveMessageBean, posted: () -> Unit) {
        bean.chatroomId = chatRoomId
        if (bean.userId.isNullOrEmpty()) {
            bean.userId = UserInfoManager.loadUserId()
            bean.nickName = UserInfoManager.loadNickName()
            bean.avatarUrl = UserInfoManager.loadAvatarUrl()
            bean.sex = UserInfoManager.loadSex()
            bean.age = UserInfoManager.loadAge()
            bean.mysteryMan = UserInfoManager.loadMysteryManStatus()
        }
        // the rooms read these of a gift line as set (the gift series takes no null)
        if (bean.mysteryMan == null) bean.mysteryMan = ""
        if (bean.toMysteryMan == null) bean.toMysteryMan = ""
        if (bean.giftEffects == null) bean.giftEffects = ""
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

    /** Sends [text] as the user's chat line. */
    fun sendRoomMessage(chatRoomId: String, text: String?) {
        val bean = LiveMessageBean()
        bean.messageType = -4
        sendTextMessage(chatRoomId, text ?: "", bean)
    }
    fun sendMessage(chatRoomId: String, bean: LiveMessageBean) = sendByType(chatRoomId, bean)
    fun appendMessage(chatRoomId: String, bean: LiveMessageBean) = sendByType(chatRoomId, bean)

    fun sendTextMessage(chatRoomId: String, content: String, bean: LiveMessageBean) {
        bean.text = content
        send(chatRoomId, bean) { localChatInput.value = content }
    }

    fun sendMessage(chatRoomId: String, content: String, bean: LiveMessageBean) = sendTextMessage(chatRoomId, content, bean)
    fun sendCommandMessage(chatRoomId: String, content: String, bean: LiveMessageBean) = sendTextMessage(chatRoomId, content, bean)

    fun sendAtMessage(chatRoomId: String, content: String, bean: LiveMessageBean) {
        if (bean.text.isNullOrEmpty()) bean.text = content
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
        private const val GIFT_SCENE = "LIVEROOM"
    }
}
