/*
 * Declares the app's HTTP endpoints for Retrofit. Each method posts its argument as the request
 * body to the relative path in its @POST. The reply is mapped to a BaseResult that wraps the typed
 * payload, or Any where no payload type is declared. Methods marked suspend run inside a coroutine
 * and return the result directly. The others return an RxJava Observable, which sends nothing
 * until it is subscribed. Most parameters are loose string-keyed maps, so field names and value
 * types are chosen by callers and are not checked here. For the same reason one endpoint can
 * appear twice with different map value types.
 */
package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.CommonSwitchBean
import com.pelviza.live.blinddate.entity.EditUserInfoRequest
import com.pelviza.live.blinddate.entity.GenerateNicknameBean
import com.pelviza.live.blinddate.entity.PkHistoryBean
import com.pelviza.live.blinddate.entity.PkScoreBean
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.UserExtendDataBean
import com.pelviza.live.blinddate.entity.UserInfoBean
import com.pelviza.live.blinddate.entity.UserRelationBean
import com.pelviza.live.blinddate.entity.dynamic.DynamicCommentItem
import com.pelviza.live.blinddate.entity.dynamic.DynamicInteractiveItem
import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import com.pelviza.live.blinddate.entity.dynamic.InteractionMessageCountItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.UserAuctionRelationBean
import com.pelviza.live.blinddate.entity.lover.GuardItem
import com.pelviza.live.blinddate.entity.lover.LoverStatus
import com.pelviza.live.blinddate.entity.main.ExceptionLogConfigBean
import com.pelviza.live.blinddate.entity.message.FriendListItem
import com.pelviza.live.blinddate.entity.message.GroupDetailBean
import com.pelviza.live.blinddate.entity.mine.AppConfigBean
import com.pelviza.live.blinddate.entity.mine.DecorateListBean
import com.pelviza.live.blinddate.entity.mine.GiftWallItem
import com.pelviza.live.blinddate.entity.mine.MineData
import com.pelviza.live.blinddate.entity.mine.UserBasicData
import com.pelviza.live.blinddate.entity.mine.UserHomePageData
import com.pelviza.live.blinddate.entity.other.BlackListItem
import com.pelviza.live.blinddate.entity.other.ReportCateItem
import com.pelviza.live.blinddate.entity.upload.UploadFileResult
import com.pelviza.live.blinddate.entity.verify.AuthCenterBean
import com.pelviza.live.blinddate.entity.verify.RPVerifyTokenBean
import com.pelviza.live.blinddate.entity.verify.VerifyRPResultBean
import com.pelviza.live.blinddate.entity.verify.WxBindResultBean
import com.pelviza.live.blinddate.entity.wallet.UserIDCardData

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Kotlin from writing Map<String, Any> parameters as Map<String, ? extends Object> in the
 * JVM signature. Retrofit rejects wildcard parameter types, so without this annotation every such
 * method would fail when Retrofit builds its call.
 */
@JvmSuppressWildcards
interface BlindDateApi {

    /**
     * 更新个人信息
     */
    @POST("api/user/updateUserProfile")
    fun updateUserProfile(@Body request: EditUserInfoRequest): Observable<BaseResult<Any>>

    /**
     * Coroutine form of the balance request. Its map accepts any value types, while getMyBalanceRx
     * takes only string values.
     */
    @POST("api/gift/myBalance")
    suspend fun getMyBalance(@Body params: Map<String, Any>): BaseResult<RoseBalance>

    /**
     * Only the wrapper is typed here; whatever payload the server sends stays untyped.
     */
    @POST("api/user/setOneToOneRoomStatus")
    suspend fun setOneToOneRoomStatus(@Body params: Map<String, String>): BaseResult<Any>

    /**
     * Sends the identity details as string values, and only the untyped wrapper comes back.
     */
    @POST("api/certification/idCardAuth")
    suspend fun idCardAuth(@Body params: Map<String, String>): BaseResult<Any>

    /**
     * Second binding of api/gift/myBalance, for RxJava callers. Each subscription clones the call
     * and sends a fresh request.
     */
    @POST("api/gift/myBalance")
    fun getMyBalanceRx(@Body params: Map<String, String>): Observable<BaseResult<RoseBalance>>

    @POST("api/app/exceptionLogConfig")
    suspend fun getExceptionLogConfig(): BaseResult<ExceptionLogConfigBean>

    @POST("api/user/personalHomePage")
    suspend fun getPersonalHomePage(@Body params: Map<String, String>): BaseResult<UserHomePageData>

    @POST("api/friend/bindLove")
    suspend fun bindLove(@Body params: Map<String, String>): BaseResult<Any>

    /**
     * The declared reply holds only the list, with no paging fields beside it.
     */
    @POST("api/personalTimeline/myTimelineList")
    suspend fun getMyTimelineList(@Body params: MutableMap<String, Any>): BaseResult<List<DynamicItem>>

    @POST("api/user/setPrivateChatPermission")
    suspend fun setPrivateChatPermission(@Body params: MutableMap<String, String>): BaseResult<Any>

    /**
     * Unlike most writes here, the reply is typed: the new comment comes back as a
     * DynamicCommentItem.
     */
    @POST("api/personalTimeline/addComment")
    suspend fun addComment(@Body params: Map<String, Any>): BaseResult<DynamicCommentItem>

    /**
     * Rx form: if the Observable is dropped without being subscribed, no request is made.
     */
    @POST("api/personalTimeline/praise")
    fun praise(@Body params: Map<String, Any>): Observable<BaseResult<Any>>

    @POST("api/user/getUserGuardList")
    suspend fun getUserGuardList(@Body params: Map<String, Any>): BaseResult<List<GuardItem>>

    @POST("api/meetingPk/getMeetingPkData1")
    suspend fun getMeetingPkData(@Body params: Map<String, Any>): BaseResult<PkScoreBean>

    @POST("api/user/setLevelHiddenStatus")
    suspend fun setLevelHiddenStatus(@Body params: Map<String, String>): BaseResult<Any>

    @POST("api/personalTimeline/addTimeline")
    suspend fun addTimeline(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/user/hiddenUserGuard")
    suspend fun hiddenUserGuard(@Body params: Map<String, String>): BaseResult<Any>

    @POST("api/friend/userRelation")
    suspend fun getUserRelation(@Body params: Map<String, String>): BaseResult<UserRelationBean>

    @POST("api/user/userBreifData")
    fun getUserBriefData(@Body params: Map<String, Any>): Observable<BaseResult<ShortUserInfo>>

    @POST("api/friend/relieveFriend")
    suspend fun relieveFriend(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * Rx form: HTTP error codes and network failures reach subscribers through onError, not as
     * thrown exceptions.
     */
    @POST("api/group/groupDetail")
    fun getGroupDetail(@Body params: Map<String, Any>): Observable<BaseResult<GroupDetailBean>>

    @POST("api/contentSecurity/doReport")
    suspend fun doReport(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/user/setOnlineBroadcastStatus")
    suspend fun setOnlineBroadcastStatus(@Body params: MutableMap<String, String>): BaseResult<Any>

    @POST("api/user/getUserExtendData")
    suspend fun getUserExtendData(@Body params: Map<String, String>): BaseResult<UserExtendDataBean>

    @POST("api/storage/upload")
    suspend fun uploadFile(@Body params: Map<String, Any>): BaseResult<UploadFileResult>

    /**
     * Retrofit only reads the body, so MutableMap here carries the same data a Map would.
     */
    @POST("api/user/sendAndReceiveGiftList")
    suspend fun getSendAndReceiveGiftList(@Body params: MutableMap<String, String>): BaseResult<List<GiftWallItem>>

    @POST("api/decorate/buyDecorate")
    suspend fun buyDecorate(@Body params: MutableMap<String, Any>): BaseResult<Any>

    /**
     * Takes no parameters, like getAppConfigData and getMySettingData, so no body field identifies
     * the user in this request.
     */
    @POST("api/user/myPage")
    suspend fun getMyPage(): BaseResult<MineData>

    @POST("api/friend/makeFriend")
    suspend fun makeFriend(@Body params: MutableMap<String, String>): BaseResult<Any>

    @POST("api/user/authCenter")
    suspend fun getAuthCenter(@Body params: Map<String, String>): BaseResult<AuthCenterBean>

    /**
     * Returns an Observable, so the update and any failure surface only to a subscriber.
     */
    @POST("api/user/geoLocation")
    fun updateGeoLocation(@Body params: Map<String, String>): Observable<BaseResult<Any>>

    @POST("api/group/quitGroup")
    suspend fun quitGroup(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * Values are Int, not String as in most maps here, so ids must be passed as numbers.
     */
    @POST("api/personalTimeline/delComment")
    suspend fun delComment(@Body params: MutableMap<String, Int>): BaseResult<Any>

    @POST("api/personalTimeline/timelineDetail")
    suspend fun getTimelineDetail(@Body params: Map<String, Any>): BaseResult<DynamicItem>

    @POST("api/friend/blackFriend")
    suspend fun blackFriend(@Body params: MutableMap<String, String>): BaseResult<Any>

    /**
     * Returns a token object, RPVerifyTokenBean. The reply to getVerifyResult is a separate
     * VerifyRPResultBean type.
     */
    @POST("api/certification/volcRpVerifyToken")
    suspend fun getVolcRpVerifyToken(@Body params: Map<String, Any>): BaseResult<RPVerifyTokenBean>

    @POST("api/personalTimeline/timelineList")
    suspend fun getTimelineList(@Body params: Map<String, Any>): BaseResult<List<DynamicItem>>

    @POST("api/meetingPk/setLiveRoomPkOpenStatus")
    suspend fun setLiveRoomPkOpenStatus(@Body params: Map<String, String>): BaseResult<Any>

    @POST("api/app/getAppConfigData")
    suspend fun getAppConfigData(): BaseResult<AppConfigBean>

    @POST("api/personalTimeline/checkTimeline")
    suspend fun checkTimeline(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/friend/relieveBlackFriend")
    suspend fun relieveBlackFriend(@Body params: Map<String, String>): BaseResult<Any>

    @POST("api/meetingPk/pkHistoryList")
    suspend fun getPkHistoryList(@Body params: Map<String, Any>): BaseResult<List<PkHistoryBean>>

    @POST("api/group/joinGroup")
    fun joinGroup(@Body params: Map<String, Any>): Observable<BaseResult<Any>>

    @POST("api/register/cancel")
    suspend fun cancelRegister(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/user/mySettingData")
    suspend fun getMySettingData(): BaseResult<CommonSwitchBean>

    @POST("api/liveRoom/meetingPkStartSucceed")
    suspend fun meetingPkStartSucceed(@Body params: Map<String, String>): BaseResult<Any>

    /**
     * Results are declared as RoomListDataBean, a single object rather than a bare list like the
     * timeline replies.
     */
    @POST("api/user/search")
    suspend fun searchUser(@Body params: Map<String, Any>): BaseResult<RoomListDataBean>

    @POST("api/decorate/decorateList")
    suspend fun getDecorateList(@Body params: Map<String, String>): BaseResult<DecorateListBean>

    /**
     * Candidates come back as FriendListItem entries.
     */
    @POST("api/meetingPk/inviteUserList")
    suspend fun getInviteUserList(@Body params: MutableMap<String, Any>): BaseResult<List<FriendListItem>>

    @POST("api/certification/verifyResult")
    suspend fun getVerifyResult(@Body params: Map<String, Any>): BaseResult<VerifyRPResultBean>

    /**
     * Returns a WxBindResultBean instead of the untyped reply most setters here declare.
     */
    @POST("api/user/wechatAuth")
    suspend fun wechatAuth(@Body params: MutableMap<String, String>): BaseResult<WxBindResultBean>

    @POST("api/decorate/setDecorateUseStatus")
    suspend fun setDecorateUseStatus(@Body params: MutableMap<String, String>): BaseResult<Any>

    @POST("api/meetingPk/invitePkAction")
    suspend fun invitePkAction(@Body params: MutableMap<String, Any>): BaseResult<Any>

    @POST("api/personalTimeline/interactionMessage")
    suspend fun getInteractionMessage(@Body params: Map<String, Any>): BaseResult<List<DynamicInteractiveItem>>

    @POST("api/certification/getUserIdCardData")
    suspend fun getUserIdCardData(@Body params: Map<String, Any>): BaseResult<UserIDCardData>

    @POST("api/friend/lover")
    suspend fun getLover(@Body params: Map<String, Any>): BaseResult<LoverStatus>

    /**
     * Blocked users come back as a bare list of BlackListItem.
     */
    @POST("api/friend/blackUserList")
    suspend fun getBlackUserList(@Body params: Map<String, Any>): BaseResult<List<BlackListItem>>

    @POST("api/contentSecurity/getReportCateList")
    suspend fun getReportCateList(@Body params: Map<String, String>): BaseResult<List<ReportCateItem>>

    /**
     * A failed upload throws from this suspend call like any other request.
     */
    @POST("api/app/uploadExceptionMessage")
    suspend fun uploadExceptionMessage(@Body params: MutableMap<String, Any>): BaseResult<Any>

    @POST("api/user/getUserAuctionRelationList")
    suspend fun getUserAuctionRelationList(@Body params: Map<String, String>): BaseResult<UserAuctionRelationBean>

    /**
     * Returns one count object, not a list, unlike getInteractionMessage, which returns the
     * messages themselves.
     */
    @POST("api/personalTimeline/newInteractionMessageCount")
    suspend fun getNewInteractionMessageCount(@Body params: Map<String, Any>): BaseResult<InteractionMessageCountItem>

    @POST("api/friend/relieveLove")
    suspend fun relieveLove(@Body params: MutableMap<String, String>): BaseResult<Any>

    @POST("api/personalTimeline/delTimeline")
    suspend fun delTimeline(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/user/getUserProfile")
    suspend fun getUserProfile(@Body params: Map<String, Any>): BaseResult<UserBasicData>

    @POST("api/login/sendSmsCode")
    suspend fun sendSmsCode(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * Logs in with the phone and its SMS code; a new phone is registered. unionId joins a WeChat account.
     */
    @POST("api/login/phoneLogin")
    suspend fun phoneLogin(@Body params: Map<String, Any>): BaseResult<UserInfoBean>

    /**
     * Logs in with the one-click login SDK's token, which stands for the device's phone number.
     */
    @POST("api/login/oneKeyLogin")
    suspend fun oneKeyLogin(@Body params: Map<String, Any>): BaseResult<UserInfoBean>

    /**
     * A WeChat account bound to no phone answers only its unionid.
     */
    @POST("api/login/wechatLogin")
    suspend fun wechatLogin(@Body params: Map<String, Any>): BaseResult<UserInfoBean>

    /**
     * Binds the phone (checked by its SMS code) to the logged-in WeChat user.
     */
    @POST("api/login/bindWxPhone")
    suspend fun bindWxPhone(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * Shares the api/register prefix with cancelRegister, and both reply with the untyped wrapper.
     */
    @POST("api/register/restore")
    suspend fun restoreRegister(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/user/bindInviteCode")
    suspend fun bindInviteCode(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/user/generateNickname")
    suspend fun generateNickname(@Body params: Map<String, Any>): BaseResult<GenerateNicknameBean>

}
