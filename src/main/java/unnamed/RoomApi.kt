package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import retrofit2.http.Body
import retrofit2.http.POST
import com.pelviza.live.blinddate.entity.live.JoinRoomMemberItem

/** A room's detail, a user's card and the one-to-one call price. */
@JvmSuppressWildcards
interface RoomApi {
    @POST("api/liveRoom/roomDetail")
    suspend fun getRoomDetail(@Body params: Map<String, Any>): BaseResult<LiveRoomInfoBean>

    @POST("api/user/userBreifData")
    suspend fun getShortUserInfo(@Body params: Map<String, Any>): BaseResult<ShortUserInfo>

    @POST("api/user/setOneToOnePrice")
    suspend fun setUserOneToOnePrice(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/onlineMembers")
    suspend fun getOnlineMembers(@Body params: Map<String, Any>): BaseResult<List<JoinRoomMemberItem>>

    /** The owner's action on an online member: `type` "1" kicks out, "5" opens a chat. */
    @POST("api/liveRoom/operateMember")
    suspend fun operateMember(@Body params: Map<String, Any>): BaseResult<Any>
}
