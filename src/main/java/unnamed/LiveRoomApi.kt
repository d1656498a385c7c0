package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.GoldPKData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface LiveRoomApi {
    @POST("api/meetingPk/goldPkData")
    fun getGoldPkData(@Body params: Map<String, Any>): Observable<BaseResult<GoldPKData>>
}
