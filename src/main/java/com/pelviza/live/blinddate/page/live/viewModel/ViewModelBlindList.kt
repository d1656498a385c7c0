/*
 * Requests room lists, banners, room creation, seat applications, red packs, real-name
 * verification, balances, coupons and nearby users, and publishes each result to its own LiveData
 * field. Each public method builds a string-keyed params map and hands launchRequest from
 * BaseViewModel a request lambda plus a success lambda. The success lambda posts the response to
 * the matching field for observers. Some responses are stamped with caller values (room id,
 * virtual type, room type) so an observer can tell which request a result answers.
 */
package com.pelviza.live.blinddate.page.live.viewModel

import androidx.lifecycle.MutableLiveData
import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel
import com.pelviza.live.blinddate.entity.AppBannerItem
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.RoomCardCouponItem
import com.pelviza.live.blinddate.entity.RoomDetailPacket
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.SearchRedPackBean
import com.pelviza.live.blinddate.entity.live.CheckPreCreateRoom
import com.pelviza.live.blinddate.entity.live.FriendLiveRoomCountBean
import com.pelviza.live.blinddate.entity.live.FriendRoomBean
import com.pelviza.live.blinddate.entity.near.NearbyPersonBean
import com.pelviza.live.blinddate.entity.verify.RPVerifyTokenBean
import com.pelviza.live.blinddate.entity.verify.VerifyRPResultBean
import unnamed.BlindDateApi
import unnamed.LiveApi
import unnamed.Logger
import unnamed.NearRepository
import unnamed.RedPackApi
import unnamed.SeatApi
import unnamed.ServiceLocator
import unnamed.ToastUtils2
import unnamed.UserInfoManager

class ViewModelBlindList : BaseViewModel() {
    /**
     * Used only as the Logger tag in sendGuestApplyJoinRoom.
     */
    private val tag = ViewModelBlindList::class.java.simpleName

    /**
     * Each API client is created once, when the view model is constructed, and reused by every
     * request below.
     */
    private val liveApi = ServiceLocator.getInstance().create(LiveApi::class.java)
    private val userApi = ServiceLocator.getInstance().create(BlindDateApi::class.java)
    private val seatApi = ServiceLocator.getInstance().create(SeatApi::class.java)
    private val nearbyApi = ServiceLocator.getInstance().create(NearRepository::class.java)
    private val redPackApi = ServiceLocator.getInstance().create(RedPackApi::class.java)

    /**
     * Receives every page from loadBlindList for any list type, so observers see only the latest
     * page rather than an accumulated list.
     */
    val blindRoomList = MutableLiveData<List<RoomListDataBean>>()
    val makeFriendRoomList = MutableLiveData<List<RoomListDataBean>>()

    val liveRoomInfo = MutableLiveData<LiveRoomInfoBean>() // 创建房间的结果

    val preCreateRoomResult = MutableLiveData<CheckPreCreateRoom>()
    val roomDetailPacket = MutableLiveData<RoomDetailPacket>()

    val roseBalance = MutableLiveData<RoseBalance>()
    val rpVerifyToken = MutableLiveData<RPVerifyTokenBean>() // 实名认证token
    val rpVerifyResult = MutableLiveData<VerifyRPResultBean>() // 业务层实名认证信息校验结果
    val searchedUser = MutableLiveData<RoomListDataBean>() // 搜索uid的用户结果

    val nearbyPersonList = MutableLiveData<List<NearbyPersonBean>>() // 附近的人信息

    val bannerList = MutableLiveData<List<AppBannerItem>>() // 轮播图列表
    val friendRoom = MutableLiveData<FriendRoomBean>() //房间列表

    val friendLiveRoomCount = MutableLiveData<FriendLiveRoomCountBean>() //房间列表直播数量
    val roomCardCouponList = MutableLiveData<List<RoomCardCouponItem>>() // 房间卡优惠券列表

    val redPackSearch = MutableLiveData<SearchRedPackBean>() // 搜索红包信息
    val redPackOpenAction = MutableLiveData<String>() // 打开红包的动作


    /**
     * Page goes in as an Int while age and city stay strings, forwarded exactly as given.
     */
    fun loadNearbyPersonList(page: Int, age: String, city: String) {
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        params["age"] = age
        params["city"] = city
        launchRequest({ nearbyApi.getNearbyPersonList(params) }, { nearbyPersonList.postValue(it) }, isShowLoading = false)
    }


    // 获取玫瑰 余额
    fun fetchRoseBalance(liveRoomId: String) {
        launchRequest({ userApi.getMyBalance(emptyMap()) }, {
            // Stamps the balance with the caller's room id so an observer can match it to the room
            // that asked for it.
            it.customLiveRoomId = liveRoomId
            roseBalance.postValue(it)
        })
    }

    fun sendGuestApplyJoinRoom(senderUid: String, seatPosition: String, roomName: String) {
        val params = mutableMapOf<String, Any>()
        params["userId"] = senderUid
        params["position"] = seatPosition
        params["roomName"] = roomName

        // On success this only logs the response and shows a fixed toast; no LiveData changes, so
        // observers cannot see the outcome.
        launchRequest({ seatApi.guestApplyJoinRoom(params) }, { Logger.debug(tag, "嘉宾发起上麦请求 - $it");ToastUtils2.show("上麦申请已发送") })
    }

    fun openRedPack(redPackId: String, openRedAction: String) {
        val params = mutableMapOf<String, Any>()
        params["id"] = redPackId
        // Posts the caller's action string rather than the response, so the observer decides what
        // to do once the open request succeeds.
        launchRequest({ redPackApi.openRedPack(params) }, { redPackOpenAction.postValue(openRedAction) })
    }

    // 补充间卡优惠券逻辑
    fun loadRoomCardCouponList() {
        val params = mutableMapOf<String, Any>()
        // The coupon type is fixed, so this method can only load this one kind of coupon.
        params["type"] = "ROOMCARDDISCOUNT"
        launchRequest({ liveApi.getRoomCardCouponList(params) }, { roomCardCouponList.postValue(it) }, isShowLoading = false)
    }


    fun loadRoomDetail(roomId: String, currentLiveRoomType: String) {
        val params = mutableMapOf<String, Any>()
        params["roomId"] = roomId
        // Wraps the response with the caller's room type so the detail can be handled per room
        // type.
        launchRequest({ liveApi.getRoomDetail(params) }, { roomDetailPacket.postValue(RoomDetailPacket(it, currentLiveRoomType)) })
    }

    fun searchUser(uid: String) {
        val params = mutableMapOf<String, Any>()
        params["userId"] = uid
        launchRequest({ userApi.searchUser(params) }, { searchedUser.postValue(it) })
    }


    /**
     * 业务层的实名认证信息校验
     */
    fun verifyRPResult(bizType: String) {
        val params = mutableMapOf<String, Any>()
        params["bizType"] = bizType
        launchRequest({ userApi.getVerifyResult(params) }, {
            // Sex is stored in UserInfoManager before the post, so code reacting to rpVerifyResult
            // already sees the updated value.
            UserInfoManager.setSex(it.sex) //记录性别
            rpVerifyResult.postValue(it)
        })
    }

    /**
     * 获取火山实名认证秘钥
     */
    fun requestVolcRpVerifyToken(name: String, idCard: String, bizType: String) {
        val params = mutableMapOf<String, Any>()
        params["idCardName"] = name
        params["idCardNo"] = idCard
        params["bizType"] = bizType
        // The name and ID number go out as given; only the returned token is published.
        launchRequest({ userApi.getVolcRpVerifyToken(params) }, {
            rpVerifyToken.postValue(it)
        })
    }

    /**
     * 一睹红包
     */
    fun withdrawRedPack() {
        // This is the only method here that writes redPackSearch.
        launchRequest({ redPackApi.withdrawRedPack() }, { redPackSearch.postValue(it) }, isShowLoading = false)
    }


    fun loadBlindList(currentPage: Int, roomListType: String) {
        // Only page 1 of the BLINDDATE list also fetches banners and the live room count. For
        // example, loadBlindList(2, "BLINDDATE") fetches just the room list.
        if (currentPage == 1 && roomListType == "BLINDDATE") {
            launchRequest({ liveApi.getBanners(emptyMap()) }, { bannerList.postValue(it) }, isShowLoading = false)
            loadFriendLiveRoomCount() //同时加载直播间数量
        }

        if (currentPage == 1 && roomListType == "MAKEFRIEND") {
            // Set through value rather than postValue, so this success callback must run on the
            // main thread.
            launchRequest({ liveApi.getMakeFriendRoomList(emptyMap()) }, { makeFriendRoomList.value = it }, isShowLoading = false)
        }


        val params = mutableMapOf<String, Any>()
        params["page"] = currentPage
        params["roomListType"] = roomListType

        // The room list is requested for every page and type, alongside any page-1 extras; these
        // are separate requests, so their results can arrive in any order.
        launchRequest({ liveApi.getBlindRoomList(params) }, { blindRoomList.postValue(it) }, false)
    }

    /**
     * 视频开播前的一些检测，crtualType
     */
    fun checkPreCreateRoom(customVirtualType: Int) {
        launchRequest({ liveApi.checkPreCreateRoom() }, {
            // Stamps the check result with the caller's virtual type so the observer knows which
            // kind of room is being opened.
            it.customType = customVirtualType
            preCreateRoomResult.postValue(it)
        })
    }

    /*
     *@describe 视频开播
     */
    fun createLiveRoom(roomTypeId: Int, roomName: String, roomWelcome: String, isContinue: String) {
        val params = mutableMapOf<String, Any>()
        params["roomTypeId"] = roomTypeId
        params["roomNameCn"] = roomName
        params["roomWelcome"] = roomWelcome
        // isContinue is sent as a string exactly as the caller passes it.
        params["isContinue"] = isContinue

        launchRequest({ liveApi.createLiveRoom(params) }, { liveRoomInfo.postValue(it) })
    }

    /**
     * 获取当前直播间数量
     */
    fun loadFriendLiveRoomCount() {
        // Also called from loadBlindList on the first BLINDDATE page, so both paths post to the
        // same field.
        launchRequest({ liveApi.getFriendLiveRoomCount(emptyMap()) }, {
            friendLiveRoomCount.postValue(it)
        }, isShowLoading = false)
    }

    fun loadFriendRoomList(currentPage: Int) {
        val params = mutableMapOf<String, Any>()
        params["page"] = currentPage
        // Each page replaces the previous value of friendRoom; paging results are not merged here.
        launchRequest({ liveApi.getFriendRoomList(params) }, {
            friendRoom.postValue(it)
        }, isShowLoading = false)
    }
}
