/*
 * Sends an app event map as the body of one suspending POST.
 */
package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface EventApi {
    @POST("api/app/addEvent")
    suspend fun addEvent(@Body params: Map<String, Any>): BaseResult<Any>
}
