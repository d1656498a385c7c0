package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.AppBannerItem
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.RoomCardCouponItem
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.entity.live.CheckPreCreateRoom
import com.pelviza.live.blinddate.entity.live.FriendLiveRoomCountBean
import com.pelviza.live.blinddate.entity.live.FriendRoomBean
import retrofit2.http.Body
import retrofit2.http.POST

/** Room lists, banners and opening a room. */
@JvmSuppressWildcards
interface LiveApi {
    @POST("api/liveRoom/roomList")
    suspend fun getBlindRoomList(@Body params: Map<String, Any>): BaseResult<List<RoomListDataBean>>

    @POST("api/liveRoom/makeFriendRoomList")
    suspend fun getMakeFriendRoomList(@Body params: Map<String, Any>): BaseResult<List<RoomListDataBean>>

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

    @POST("api/liveRoom/roomDetail")
    suspend fun getRoomDetail(@Body params: Map<String, Any>): BaseResult<LiveRoomInfoBean>

    @POST("api/roomCard/couponList")
    suspend fun getRoomCardCouponList(@Body params: Map<String, Any>): BaseResult<List<RoomCardCouponItem>>
}
