package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface SeatApi {
    @POST("api/liveRoom/guestApplyJoin")
    suspend fun guestApplyJoinRoom(@Body params: Map<String, Any>): BaseResult<Any>
}
