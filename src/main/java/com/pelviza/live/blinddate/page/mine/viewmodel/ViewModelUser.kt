/*
 * Gathers the requests behind the "mine" screens into one view model: profile, home page,
 * blacklist, friends, love status, timeline posts and comments, decorations, privacy switches,
 * withdrawal account and uploads. Each request method builds a parameter map from its arguments
 * and hands a network call and a success callback to BaseViewModel.request. The callback then
 * stores the reply, or a value built from the arguments, in a LiveData field that the screens
 * observe. Within this class, fields are written only from those callbacks, so a field changes
 * only after its call succeeds. Most callbacks use postValue, but three use value and so need the
 * callback to run on the main thread.
 */
package com.pelviza.live.blinddate.page.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import unnamed.ApiException
import unnamed.BlindDateApi
import unnamed.ToastUtils2
import unnamed.CommonApi
import unnamed.RoomApi
import unnamed.ServiceLocator
import unnamed.WalletApi
import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel
import com.pelviza.live.blinddate.entity.CommonSwitchBean
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.entity.dynamic.CheckDynamicContent
import com.pelviza.live.blinddate.entity.dynamic.DynamicCommentItem
import com.pelviza.live.blinddate.entity.dynamic.DynamicInteractiveItem
import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import com.pelviza.live.blinddate.entity.dynamic.InteractionMessageCountItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.UserAuctionRelationBean
import com.pelviza.live.blinddate.entity.lover.GuardItem
import com.pelviza.live.blinddate.entity.lover.LoverStatus
import com.pelviza.live.blinddate.entity.mine.DecorateItem
import com.pelviza.live.blinddate.entity.mine.DecorateListBean
import com.pelviza.live.blinddate.entity.mine.GiftWallItem
import com.pelviza.live.blinddate.entity.mine.MineData
import com.pelviza.live.blinddate.entity.mine.UserBasicData
import com.pelviza.live.blinddate.entity.mine.UserHomePageData
import com.pelviza.live.blinddate.entity.other.BlackListItem
import com.pelviza.live.blinddate.entity.other.ReportCateItem
import com.pelviza.live.blinddate.entity.upload.UploadFileBean
import com.pelviza.live.blinddate.entity.upload.UploadFileResult
import com.pelviza.live.blinddate.entity.verify.AuthCenterBean
import com.pelviza.live.blinddate.entity.verify.WxBindResultBean
import com.pelviza.live.blinddate.entity.wallet.WithdrawAccountBean

/**
 * Request methods return nothing, so callers learn the outcome only by observing the field their
 * callback writes. Apart from buyDecorate's error handler, no field here is touched when a call
 * fails.
 */
class ViewModelUser : BaseViewModel() {
    /**
     * The four API handles are looked up once, when the view model is built, and every request
     * method below uses one of them.
     */
    private val blindDateApi: BlindDateApi = ServiceLocator.getInstance()[BlindDateApi::class.java]
    private val commonApi: CommonApi = ServiceLocator.getInstance()[CommonApi::class.java]
    private val roomApi: RoomApi = ServiceLocator.getInstance()[RoomApi::class.java]
    private val walletApi: WalletApi = ServiceLocator.getInstance()[WalletApi::class.java]

    //查询个人资料
    val userBasicData: MutableLiveData<UserBasicData> = MutableLiveData()

    //修改头像
    val avatarUploadResult = MutableLiveData<UploadFileResult>()

    //上传相册
    val albumUploadResult = MutableLiveData<UploadFileResult>()

    //我的页面数据
    val mineData: MutableLiveData<MineData> = MutableLiveData()

    //用户主页数据
    val homePageData = MutableLiveData<UserHomePageData>()

    //认证中心数据
    val authCenterData = MutableLiveData<AuthCenterBean>()

    //微信绑定
    val wxBindResult = MutableLiveData<WxBindResultBean>()

    //收礼所有列表
    val giftWallList = MutableLiveData<List<GiftWallItem>>()

    //用户注销结果
    val userCancelResult = MutableLiveData<Boolean>()

    //举报分类
    val reportCateList = MutableLiveData<List<ReportCateItem>>()

    //举报结果
    val reportResult = MutableLiveData<Boolean>()

    //黑名单列表
    val blackList = MutableLiveData<List<BlackListItem>>()

    //添加黑名单
    val blackTargetUid = MutableLiveData<String>()

    //解除黑名单
    val relieveBlackTargetUid = MutableLiveData<String>()

    //查询恋爱状态
    val loverStatus = MutableLiveData<LoverStatus>()

    //结束恋爱
    val relieveLoveResult = MutableLiveData<Boolean>()

    //守护列表
    val guardList = MutableLiveData<List<GuardItem>>()

    //提现账号
    val withdrawAccount = MutableLiveData<WithdrawAccountBean>()

    //提交提现
    val commitWithdrawResult = MutableLiveData<Boolean>()

    // 动态list
    val dynamicListData = MutableLiveData<List<DynamicItem>>()

    //我的动态
    val myDynamicListData = MutableLiveData<List<DynamicItem>>()

    // 动态详情
    val dynamicDetailData = MutableLiveData<DynamicItem>()

    //上传动态评论结果
    val addCommentResult = MutableLiveData<DynamicCommentItem>()

    //动态评论互动列表
    val interactiveList = MutableLiveData<List<DynamicInteractiveItem>>()

    //删除评论
    val delCommentData = MutableLiveData<DynamicCommentItem>()

    //动态删除结果
    val delDynamicResult = MutableLiveData<Any>()

    //动态审核结果
    val checkDynamicResult = MutableLiveData<CheckDynamicContent>()

    //动态互动未读数
    val interactionMessageCountData = MutableLiveData<InteractionMessageCountItem>()

    //装扮列表
    val decorateListData = MutableLiveData<DecorateListBean>()

    /**
     * setDefaultDecorate sets this to true after the server accepts a use-status change. It
     * carries no other data: the new state lives in the DecorateItem that was passed in, which
     * observers must read again.
     */
    val unpostedFlag = MutableLiveData<Boolean>()

    //是否佩戴神秘礼物
    val mysteryDecorateResult = MutableLiveData<Boolean>()

    //我的设置开关
    val commonSwitchData = MutableLiveData<CommonSwitchBean>()
    /**
     * Each of these five fields gets a CommonSwitchBean built locally, with only the one field its
     * setter changed. For example, switchLevelHiddenStatus("1") posts
     * CommonSwitchBean(levelHiddenStatus = "1") and leaves every other field at the bean's
     * default, so observers should read just that field.
     */
    val guardHiddenSwitch = MutableLiveData<CommonSwitchBean>()
    val liveCallDisturbSwitch = MutableLiveData<CommonSwitchBean>()
    val privateChatSwitch = MutableLiveData<CommonSwitchBean>()
    val levelHiddenSwitch = MutableLiveData<CommonSwitchBean>()
    val onlineBroadcastSwitch = MutableLiveData<CommonSwitchBean>()

    // 个人资料(返回核心的数据)
    val shortUserInfoData = MutableLiveData<ShortUserInfo>()

    // 购买挂件
    val buyDecorateResult = MutableLiveData<Boolean>()

    // 玫瑰不足时去充值
    private val rechargeEvent = MutableLiveData<Boolean>()
    /**
     * The private field is exposed through this getter rather than as a val, and only
     * buyDecorate's error handler writes it.
     */
    fun getRechargeEvent() = rechargeEvent

    // 设置一对一价格
    val oneToOnePrice = MutableLiveData<Int>()

    // 解除好友关系
    val delFriendResult = MutableLiveData<Boolean>()

    // 搜索用户
    val searchUserResult = MutableLiveData<RoomListDataBean>()

    //查询用户
    val userAuctionRelation = MutableLiveData<UserAuctionRelationBean>()

    /**
     * dynamicPublish sets this to true once addTimeline succeeds. The server's reply is dropped.
     */
    val dynamicPublishResult = MutableLiveData<Boolean>()

    //获取装扮
    fun loadDecorateList(decorateType: String) {
        // This is a single-key map, so an empty decorateType is still sent as an empty value.
        val map: MutableMap<String, String> = mutableMapOf()
        map["decorateType"] = decorateType
        // Uses setValue like updateDecorateStatus, so it has the same main-thread requirement
        // for the success callback.
        request({ blindDateApi.getDecorateList(map) }, { decorateListData.value = it }, false)
    }

    //删除评论
    fun delComment(delPocket: DynamicCommentItem) {
        val targetId = delPocket.commentId
        // A commentId of 0 counts as unset: no request goes out, and delCommentData stays
        // unchanged.
        if (targetId == 0) return
        val map: MutableMap<String, Int> = mutableMapOf()
        map["commentId"] = targetId
        // On success the caller's own item is posted, not a server reply, so an observer can find
        // and remove that exact object from its list.
        request({ blindDateApi.delComment(map) }, {
            delCommentData.postValue(delPocket)
        })
    }

    //删除动态
    fun delDynamic(timelineId: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["timelineId"] = timelineId
        request({ blindDateApi.delTimeline(map) }, {
            // delDynamicResult is typed Any, so observers get whatever delTimeline returns,
            // unchanged.
            delDynamicResult.postValue(it)
        })
    }

    //解除好友
    fun delFriend(targetUserId: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["friendUserId"] = targetUserId
        // The action value is fixed. Only friendUserId changes from call to call.
        map["action"] = "RELIEVEFRIEND"
        request({ blindDateApi.relieveFriend(map) }, {
            delFriendResult.postValue(true)
        })
    }

    //举报
    fun doReport(targetUid: String, cateId: String, reason: String, picUrl: List<String>, timelineId: Int) {
        val map = mutableMapOf<String, Any>()
        map["reportedUserId"] = targetUid
        map["cateId"] = cateId
        map["reason"] = reason
        map["picUrl"] = picUrl
        // A timelineId of 0 leaves the key out of the map. Any other value, negative ones
        // included, is sent, along with the picUrl list as given.
        if (timelineId != 0) map["timelineId"] = timelineId
        request({ blindDateApi.doReport(map) }, {
            reportResult.postValue(true)
        })
    }

    //动态评论列表
    fun dynamicCommentMessageReplyList(page: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["page"] = page
        request({ blindDateApi.getInteractionMessage(map) }, {
            interactiveList.postValue(it)
        }, false)
    }

    //查询提现账号
    fun loadWithdrawAccount() {
        val map: MutableMap<String, String> = mutableMapOf()
        // The lookup always uses this one pay type, and bindAlipayAccount writes with the same
        // value, so the two read and write the same account.
        map["payType"] = "ALIPAY"
        request({ walletApi.getWithdrawAccount(map) }, {
            withdrawAccount.postValue(it)
        })
    }

    //动态详情
    fun dynamicDetail(timelineId: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["timelineId"] = timelineId
        request({ blindDateApi.getTimelineDetail(map) }, {
            dynamicDetailData.postValue(it)
        }, false)
    }

    //守护隐身开关
    fun hiddenUserGuard(hidden: String) {
        // An empty string sends nothing and leaves guardHiddenSwitch as it was. Any non-empty
        // value goes to the server unchecked and, on success, is copied into
        // guardStrokeDecorateIsHidden.
        if (hidden.isEmpty()) return
        val map: MutableMap<String, String> = mutableMapOf()
        map["hidden"] = hidden
        request({ blindDateApi.hiddenUserGuard(map) }, {
            guardHiddenSwitch.postValue(CommonSwitchBean(guardStrokeDecorateIsHidden = hidden))
        })
    }

    //动态list
    fun dynamicList(page: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["page"] = page
        request({ blindDateApi.getTimelineList(map) }, {
            dynamicListData.postValue(it)
        }, false)
    }

    //最新动态未读数
    fun interactionMessageCount() {
        // The count request sends an empty map and passes false as request's third argument, as
        // the other list loaders here do.
        request({ blindDateApi.getNewInteractionMessageCount(mapOf()) }, {
            interactionMessageCountData.postValue(it)
        }, false)
    }

    //动态相关内容上传
    fun dynamicPublish(content: String, imageUrls: List<String>, city: String) {
        // A HashMap is used because the values mix strings and a list.
        val map = HashMap<String, Any>()
        // Empty text, an empty image list and an empty city are each left out. Publishing with all
        // three empty sends an empty map, because this method does not stop that case.
        if (content.isNotEmpty()) map["content"] = content
        if (imageUrls.isNotEmpty()) map["imageUrls"] = imageUrls
        if (city.isNotEmpty()) map["city"] = city
        request({ blindDateApi.addTimeline(map) }, {
            dynamicPublishResult.postValue(true)
        })
    }

    //我的动态
    fun myDynamicList(page: Int, userId: String) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["page"] = page
        // The page is sent as an Int and userId as a String, so the map is typed Any. An empty
        // userId is still sent.
        map["userId"] = userId
        request({ blindDateApi.getMyTimelineList(map) }, {
            myDynamicListData.postValue(it)
        }, false)
    }

    //解除拉黑
    fun relieveBlackFriend(targetUid: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["friendUserId"] = targetUid
        request({ blindDateApi.relieveBlackFriend(map) }, {
            // On success the uid passed in is echoed back, so an observer can drop that entry from
            // a loaded blackList.
            relieveBlackTargetUid.postValue(targetUid)
        })
    }

    //结束恋爱
    fun relieveLove(loveId: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["loveId"] = loveId
        request({ blindDateApi.relieveLove(map) }, {
            relieveLoveResult.postValue(true)
        })
    }

    //用户主页
    fun requestUserHomePage(uid: String) {
        // homePageData, loverStatus and searchUserResult are each requested by a single userId
        // key. An empty uid is sent as it is.
        val map: MutableMap<String, String> = mutableMapOf()
        map["userId"] = uid
        request({ blindDateApi.getPersonalHomePage(map) }, {
            homePageData.postValue(it)
        })
    }

    //查询恋爱状态
    fun searchLoverStatus(uid: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["userId"] = uid
        request({ blindDateApi.getLover(map) }, {
            loverStatus.postValue(it)
        })
    }

    //获取用户基础资料
    fun getBasicData() {
        request({ blindDateApi.getUserProfile(mapOf()) }, {
            userBasicData.postValue(it)
        })
    }

    //搜索用户ID
    fun searchUser(uid: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["userId"] = uid
        request({ blindDateApi.searchUser(map) }, {
            searchUserResult.postValue(it)
        })
    }

    //送礼墙
    fun sendAndReceiveGiftList(giftType: String, uid: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["giftType"] = giftType
        map["userId"] = uid
        request({ blindDateApi.getSendAndReceiveGiftList(map) }, {
            giftWallList.postValue(it)
        }, false)
    }

    //设置默认状态
    fun setDefaultDecorate(pageType: String, decorateItem: DecorateItem) {
        // The value flips the item's current flag: isDefault "1" gives use "0". A flag of "0", an
        // empty string or any other value gives use "1".
        val useValue = if (decorateItem.isDefault == "1") "0" else "1"
        val map: MutableMap<String, String> = mutableMapOf()
        map["type"] = pageType
        map["decorateId"] = decorateItem.id
        map["use"] = useValue //0未使用，1使用
        request({ blindDateApi.setDecorateUseStatus(map) }, {
            // The item is changed in place only after the server accepts, so a failed call leaves
            // it as it was. The write happens on the callback's thread, not through LiveData.
            decorateItem.isDefault = useValue
            unpostedFlag.postValue(true)
        })
    }

    //设置默认状态，神秘人挂件
    fun updateDecorateStatus(pageType: String, decorateId: String, useType: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["type"] = pageType
        map["decorateId"] = decorateId
        map["use"] = useType
        // Unlike setDefaultDecorate, useType is sent exactly as given and no DecorateItem is
        // changed. Observers only get a true flag.
        request({ blindDateApi.setDecorateUseStatus(map) }, {
            mysteryDecorateResult.value = true
        })
    }

    // 设置一对一价格
    fun setUserOneToOnePrice(price: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["price"] = price
        request({ roomApi.setUserOneToOnePrice(map) }, {
            // This posts the price the caller asked for, not a value read back from the server.
            oneToOnePrice.postValue(price)
        })
    }

    // 用户的资料 (获取固定字段)
    fun shortUserInfo(uid: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["userId"] = uid
        request({ roomApi.getShortUserInfo(map) }, {
            shortUserInfoData.postValue(it)
        }, false)
    }

    //显示等级
    fun switchLevelHiddenStatus(status: String) {
        // Each of the four switch setters returns on an empty status without sending anything. Any
        // non-empty value goes to the server and is echoed on success.
        if (status.isEmpty()) return
        val map = mutableMapOf("status" to status)
        request({ blindDateApi.setLevelHiddenStatus(map) }, {
            levelHiddenSwitch.postValue(CommonSwitchBean(levelHiddenStatus = status))
        })
    }

    //直播电话免打扰
    fun switchLiveCallDisturb(status: String) {
        if (status.isEmpty()) return
        val map = mutableMapOf("status" to status)
        request({ blindDateApi.setOneToOneRoomStatus(map) }, {
            liveCallDisturbSwitch.postValue(CommonSwitchBean(oneToOneRoomStatus = status))
        })
    }

    //在线状态
    fun switchOnlineBroadcastStatus(status: String) {
        if (status.isEmpty()) return
        val map = mutableMapOf("status" to status)
        request({ blindDateApi.setOnlineBroadcastStatus(map) }, {
            onlineBroadcastSwitch.postValue(CommonSwitchBean(onlineScreenStatus = status))
        })
    }

    //私聊权限开关
    fun switchPrivateChatStatus(allowChat: String) {
        if (allowChat.isEmpty()) return
        // The server key here is "allow" rather than "status", but the echoed value goes into
        // privateChatStatus.
        val map = mutableMapOf("allow" to allowChat)
        request({ blindDateApi.setPrivateChatPermission(map) }, {
            privateChatSwitch.postValue(CommonSwitchBean(privateChatStatus = allowChat))
        })
    }

    //上传相册
    fun uploadAlbum(images:Array<UploadFileBean.Image>) {
        val map = mutableMapOf<String, Any>()
        // The whole array goes under one "image" key. uploadAvatar wraps its single image in a
        // one-element array, so both calls send uploadFile the same shape but write different
        // result fields.
        map["image"] = images
        request({ blindDateApi.uploadFile(map) }, {
            albumUploadResult.postValue(it)
        })
    }

    //修改头像
    fun uploadAvatar(bean: UploadFileBean.Image) {
        val map = mutableMapOf<String, Any>()
        map["image"] = arrayOf(bean)
        request({ blindDateApi.uploadFile(map) }, {
            avatarUploadResult.postValue(it)
        })
    }

    //用户注销
    fun userCancel() {
        // The cancel call sends an empty map and posts true instead of the reply.
        request({ blindDateApi.cancelRegister(mapOf()) }, {
            userCancelResult.postValue(true)
        })
    }

    //用户守护列表
    fun userGuardList(uid: String, page: Int) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["userId"] = uid
        map["page"] = page
        request({ blindDateApi.getUserGuardList(map) }, {
            guardList.postValue(it)
        }, false)
    }

    //查询我的页面数据
    fun getMyPageData() {
        request({ blindDateApi.getMyPage() }, {
            mineData.postValue(it)
        }, false)
    }

    //添加黑名单
    fun addBlack(targetUid: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["friendUserId"] = targetUid
        request({ blindDateApi.blackFriend(map) }, {
            blackTargetUid.postValue(targetUid)
        })
    }

    //上传评论资料
    fun addComment(content: String, timelineId: Int, commentId: Int, replyUserId: String) {
        val map = mutableMapOf<String, Any>()
        map["content"] = content
        map["timelineId"] = timelineId
        // A commentId of -1 leaves the key out. Any other value is sent, 0 included, whereas
        // delComment treats 0 as unset.
        if (commentId != -1) map["commentId"] = commentId
        // An empty replyUserId is left out. Content and timelineId are always sent, even when
        // empty or 0.
        if (replyUserId.isNotEmpty()) map["replyUserId"] = replyUserId
        request({ blindDateApi.addComment(map) }, {
            addCommentResult.postValue(it)
        })
    }

    //认证中心
    fun authCenter(needLoading: Boolean = true) {
        // needLoading becomes request's third argument. Several read-only loaders here pass false
        // in that slot, and the other methods leave it at request's default.
        request({ blindDateApi.getAuthCenter(mapOf()) }, {
            authCenterData.postValue(it)
        }, needLoading)
    }

    //认证微信
    fun bindWx(authorizationCode: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        // The authorization code is sent unchecked, and the server's WxBindResultBean is posted as
        // it comes back.
        map["wechatCode"] = authorizationCode
        request({ blindDateApi.wechatAuth(map) }, {
            wxBindResult.postValue(it)
        })
    }

    //举报分类
    fun getReportCateList() {
        request({ blindDateApi.getReportCateList(mapOf()) }, {
            reportCateList.postValue(it)
        })
    }

    //黑名单列表
    fun blackUserList(page: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        map["page"] = page
        request({ blindDateApi.getBlackUserList(map) }, {
            blackList.postValue(it)
        }, false)
    }

    //购买挂件
    fun buyDecorate(id: String, days: Int, toUid: String, renew: String) {
        val map: MutableMap<String, Any> = mutableMapOf()
        // The days value is sent as an Int, while id, toUserId and renew are sent as strings, so
        // the map is typed Any.
        map["id"] = id
        map["days"] = days
        map["toUserId"] = toUid
        map["renew"] = renew
        // Only this request passes an error handler. Every failure shows the exception's message,
        // or the fixed fallback text when that message is null. An ApiException with code 3001
        // also posts true to rechargeEvent; other exception types or codes only show the text.
        request({ blindDateApi.buyDecorate(map) }, {
            buyDecorateResult.postValue(true)
        }, error = {
            ToastUtils2.show(it.message ?: "购买失败")
            if ((it as? ApiException)?.code == 3001) rechargeEvent.postValue(true)
        })
    }

    //审核动态
    fun checkTimeline(timelineId: Int, status: Int, checkType: Int) {
        val map: MutableMap<String, Int> = mutableMapOf()
        // Only timelineId and status go to the server. Both are Ints, so the map stays typed Int.
        map["timelineId"] = timelineId
        map["status"] = status
        request({ blindDateApi.checkTimeline(map) }, {
            // checkType is not sent to the server; it is only echoed back in the result so the
            // observer can tell which check finished. Set on the main thread, so that two results
            // close together both reach the list (a second post would replace the first).
            checkDynamicResult.value = CheckDynamicContent(checkType, timelineId, status)
        })
    }

    //提交提现
    fun bindAlipayAccount(accountName: String, accountNumber: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        // This uses the same fixed pay type as loadWithdrawAccount. Success posts true rather than
        // the reply, so observers must call loadWithdrawAccount again to see the stored account.
        map["payType"] = "ALIPAY"
        map["trueName"] = accountName
        map["account"] = accountNumber
        request({ walletApi.commitWithdrawAccount(map) }, {
            commitWithdrawResult.postValue(true)
        })
    }

    //我的相关开关状态
    fun commonSwitch() {
        // The settings call takes no map at all, and its reply fills commonSwitchData in one go.
        // The five single-switch fields are written only by the setters.
        request({ blindDateApi.getMySettingData() }, {
            commonSwitchData.postValue(it)
        }, false)
    }

    /**
     * This loads by userId alone, with false as request's third argument, and posts the server's
     * UserAuctionRelationBean unchanged.
     */
    fun getUserAuctionRelationList(userId: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["userId"] = userId
        request({ blindDateApi.getUserAuctionRelationList(map) }, {
            userAuctionRelation.postValue(it)
        }, false)
    }

    // the names under which the dynamic screens call the requests and observe their results
    fun requestDynamicList(page: Int) = dynamicList(page)
    /**
     * Each getter returns the same MutableLiveData instance as the field it names, so observing
     * either name sees the same values.
     */
    fun dynamicListData() = dynamicListData
    fun requestUserDynamicList(page: Int, userId: String) = myDynamicList(page, userId)
    fun userDynamicListLiveData() = myDynamicListData
    fun requestMessageCount() = interactionMessageCount()
    fun messageCountData() = interactionMessageCountData
    fun loadInteractiveMessages(page: Int) = dynamicCommentMessageReplyList(page)
    fun interactiveMessageList() = interactiveList
    /**
     * Both names pass their position argument as checkTimeline's checkType, so the
     * CheckDynamicContent that comes back carries that position.
     */
    fun auditDynamic(timelineId: Int, status: Int, position: Int) = checkTimeline(timelineId, status, position)
    fun checkDynamic(timelineId: Int, status: Int, position: Int) = checkTimeline(timelineId, status, position)
    /**
     * Both getters return the same checkDynamicResult instance.
     */
    fun checkResultData() = checkDynamicResult
    fun checkDynamicLiveData() = checkDynamicResult
}
