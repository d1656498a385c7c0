package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface SeatApi {
    @POST("api/liveRoom/guestApplyJoin")
    suspend fun guestApplyJoinRoom(@Body params: Map<String, Any>): BaseResult<Any>

    /** Applies for a seat of the room; `position` may name the seat wanted. */
    @POST("api/liveRoom/applySeat")
    suspend fun applySeat(@Body params: Map<String, Any>): BaseResult<Any>

    /** The owner answers an application: `type` 2 agrees (the user takes a free seat), 1 refuses. */
    @POST("api/liveRoom/applyOperate")
    suspend fun applyOperate(@Body params: Map<String, Any>): BaseResult<Any>

    /** The user leaves seat `position` (the owner or a manager may free anyone's seat). */
    @POST("api/liveRoom/leaveSeat")
    suspend fun leaveSeat(@Body params: Map<String, Any>): BaseResult<Any>

    /** The owner's action on a seated user: `type` "1" kicks out of the room, "3" mutes or unmutes. */
    @POST("api/liveRoom/operateSeatUser")
    suspend fun operateSeatUser(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/setAutoAgree")
    suspend fun setAutoAgree(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/changeMicMode")
    suspend fun changeMicMode(@Body params: Map<String, Any>): BaseResult<Any>
}
