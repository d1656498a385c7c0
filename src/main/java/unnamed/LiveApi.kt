/*
 * Declares the live-room endpoints as Retrofit suspend functions. Each one posts to a path
 * resolved against the Retrofit base URL and returns the reply parsed into BaseResult of the named
 * type. All but checkPreCreateRoom send a string-keyed map as the body, so its keys are whatever
 * the caller builds; LiveRoomEnterHelper, for one, sends only roomId to roomDetail.
 * @JvmSuppressWildcards keeps the Map<String, Any> parameters as Map<String, Object> in the Java
 * signatures Retrofit reads.
 */
package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.AppBannerItem
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.RoomCardCouponItem
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.entity.live.CheckPreCreateRoom
import com.pelviza.live.blinddate.entity.live.FriendLiveRoomCountBean
import com.pelviza.live.blinddate.entity.live.FriendRoomBean
import com.pelviza.live.blinddate.entity.live.ShareRoomDataBean
import retrofit2.http.Body
import retrofit2.http.POST
import com.pelviza.live.blinddate.entity.LivePositionBean
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.CrownSearchResultPacket
import com.pelviza.live.blinddate.entity.live.LiveRoomMemberData
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.entity.live.SevenLiveIncomeBean
import com.pelviza.live.blinddate.entity.live.LiveRedPackResult
import com.pelviza.live.blinddate.entity.ZodiacGamePacket
import com.pelviza.live.blinddate.entity.live.LiveRoomMemberManager
import com.pelviza.live.blinddate.entity.live.LiveCallDetailBean
import com.pelviza.live.blinddate.entity.live.AdmireBean

/** Room lists, banners and opening a room. */
@JvmSuppressWildcards
interface LiveApi {
    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path rather than
     * replacing it.
     */
    @POST("api/liveRoom/roomList")
    suspend fun getBlindRoomList(@Body params: Map<String, Any>): BaseResult<List<RoomListDataBean>>

    @POST("api/liveRoom/makeFriendRoomList")
    suspend fun getMakeFriendRoomList(@Body params: Map<String, Any>): BaseResult<List<RoomListDataBean>>

    /**
     * Being suspend, each call runs in a coroutine. A network or parse failure is thrown there
     * rather than returned inside BaseResult, which is why LiveRoomEnterHelper.call catches
     * exceptions.
     */
    @POST("api/app/bannerList")
    suspend fun getBanners(@Body params: Map<String, Any>): BaseResult<List<AppBannerItem>>

    @POST("api/liveRoom/friendRoomCount")
    suspend fun getFriendLiveRoomCount(@Body params: Map<String, Any>): BaseResult<FriendLiveRoomCountBean>

    @POST("api/liveRoom/friendRoomList")
    suspend fun getFriendRoomList(@Body params: Map<String, Any>): BaseResult<FriendRoomBean>

    @POST("api/liveRoom/checkPreCreateRoom")
    suspend fun checkPreCreateRoom(): BaseResult<CheckPreCreateRoom>

    @POST("api/liveRoom/createRoom")
    suspend fun createLiveRoom(@Body params: Map<String, Any>): BaseResult<LiveRoomInfoBean>

    /**
     * LiveRoomEnterHelper opens a room from this reply only on success with non-null data. It
     * first sets customSource and fills roomType when that is empty, then picks the screen.
     */
    @POST("api/liveRoom/roomDetail")
    suspend fun getRoomDetail(@Body params: Map<String, Any>): BaseResult<LiveRoomInfoBean>

    @POST("api/roomCard/couponList")
    suspend fun getRoomCardCouponList(@Body params: Map<String, Any>): BaseResult<List<RoomCardCouponItem>>

    // the open room: who sits where, its members, its state
    @POST("api/liveRoom/livePosition")
    suspend fun getLivePosition(@Body params: Map<String, Any>): BaseResult<LivePositionBean>

    @POST("api/liveRoom/roomMemberData")
    suspend fun getRoomMemberData(@Body params: Map<String, Any>): BaseResult<LiveRoomMemberData>

    @POST("api/liveRoom/topThreeAdore")
    suspend fun getTopThreeAdore(@Body params: Map<String, Any>): BaseResult<TopThreeAdoreBean>

    /**
     * Unlike the other room-state calls here, which return BaseResult<Any>, this one returns a
     * SevenLiveIncomeBean.
     */
    @POST("api/liveRoom/closeRoom")
    suspend fun closeRoom(@Body params: Map<String, Any>): BaseResult<SevenLiveIncomeBean>

    @POST("api/liveRoom/updateRoomStatus")
    suspend fun updateRoomStatus(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/heartBeat")
    suspend fun heartBeat(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/updateHotness")
    suspend fun updateHotness(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/updateAnnouncement")
    suspend fun updateAnnouncement(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/shareRoom")
    suspend fun shareRoom(@Body params: Map<String, Any>): BaseResult<ShareRoomDataBean>

    @POST("api/liveRoom/hotRecRankList")
    suspend fun getHotRecRankList(@Body params: Map<String, Any>): BaseResult<HotRecRankListEntity>

    @POST("api/liveRoom/crownList")
    suspend fun getCrownList(@Body params: Map<String, Any>): BaseResult<CrownSearchResultPacket>

    @POST("api/liveRoom/confirmCrown")
    suspend fun confirmCrown(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/crownEffectPlayed")
    suspend fun reportCrownEffectPlayed(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/agreeLover")
    suspend fun agreeLover(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/redPackStatus")
    suspend fun getRedPackStatus(@Body params: Map<String, Any>): BaseResult<LiveRedPackResult>

    /**
     * guessData and choose share ZodiacGamePacket; the zodiac calls in LiveRoomApi use other paths
     * under api/zodiacGame and return ZodiacGameBean.
     */
    @POST("api/zodiacGame/guessData")
    suspend fun getZodiacGameData(@Body params: Map<String, Any>): BaseResult<ZodiacGamePacket>

    @POST("api/zodiacGame/choose")
    suspend fun chooseZodiacGame(@Body params: Map<String, Any>): BaseResult<ZodiacGamePacket>

    /** The room's users a page at a time, for inviting to a seat (`type`: online, applying, …). */
    @POST("api/liveRoom/roomMemberManager")
    suspend fun getRoomMemberManager(@Body params: Map<String, Any>): BaseResult<LiveRoomMemberManager>

    @POST("api/liveRoom/inviteSeat")
    suspend fun inviteSeat(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * Returns the same AdmireBean type as LiveRoomApi.getPkGiftRank, but from a path under
     * api/liveRoom.
     */
    @POST("api/liveRoom/giftRank")
    suspend fun getLiveGiftRank(@Body params: Map<String, Any>): BaseResult<AdmireBean>

    /**
     * Its path sits under api/oneToOne, outside the liveRoom prefix.
     */
    @POST("api/oneToOne/callDetail")
    suspend fun getCallDetail(@Body params: Map<String, Any>): BaseResult<LiveCallDetailBean>
}
