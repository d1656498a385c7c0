package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.RoseBalance
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface GiftPayApi {
    /** Sends a gift; the answer is the sender's balance after it. */
    @POST("api/gift/sendGift")
    suspend fun sendGift(@Body params: Map<String, Any>): BaseResult<RoseBalance>
}
