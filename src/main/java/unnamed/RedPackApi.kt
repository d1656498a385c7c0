/*
 * Red-pack endpoints. openRedPack sends its map as the body, while withdrawRedPack sends none and
 * returns SearchRedPackBean.
 */
package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.SearchRedPackBean
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface RedPackApi {
    @POST("api/redPack/openRedPack")
    suspend fun openRedPack(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/redPack/withdrawRedPack")
    suspend fun withdrawRedPack(): BaseResult<SearchRedPackBean>
}
