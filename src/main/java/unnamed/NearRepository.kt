/*
 * Retrofit suspend POST for the nearby-people list. The parameter map is the request body.
 */
package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.near.NearbyPersonBean
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface NearRepository {
    @POST("api/user/nearbyPersonList")
    suspend fun getNearbyPersonList(@Body params: Map<String, Any>): BaseResult<List<NearbyPersonBean>>
}
