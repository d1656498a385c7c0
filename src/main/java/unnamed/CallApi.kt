package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

/** The one-to-one video call's start and end, which the server bills by the minute. */
@JvmSuppressWildcards
interface CallApi {
    /** Both sides are in the call's channel: params roomName, ownerUserId, consumerUserId, price. */
    @POST("api/oneToOne/startCall")
    suspend fun startCall(@Body params: Map<String, Any>): BaseResult<Any>

    /** The call was hung up: params roomName. */
    @POST("api/oneToOne/endCall")
    suspend fun endCall(@Body params: Map<String, Any>): BaseResult<Any>
}
