/*
 * Declares one Retrofit suspend POST taking a string-keyed map body and returning BaseResult<Any>.
 */
package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface GuestApi {
    @POST("api/liveRoom/guestApplyJoin")
    suspend fun guestApply(@Body params: Map<String, Any>): BaseResult<Any>
}
