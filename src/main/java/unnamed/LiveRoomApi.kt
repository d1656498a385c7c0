package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.StartPkRequestBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import com.pelviza.live.blinddate.entity.live.PKSetDataBean
import com.pelviza.live.blinddate.entity.live.AdmireBean
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean

@JvmSuppressWildcards
interface LiveRoomApi {
    @POST("api/meetingPk/goldPkData")
    fun getGoldPkData(@Body params: Map<String, Any>): Observable<BaseResult<GoldPKData>>

    @POST("api/meetingPk/startPk")
    suspend fun startPk(@Body bean: StartPkRequestBean): BaseResult<Any>

    /** Ends the room's PK; `punish` 1 ends it with the loser's penalty. */
    @POST("api/meetingPk/stopPk")
    suspend fun stopPk(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/meetingPk/pkSetData")
    suspend fun getPkSetData(@Body params: Map<String, Any>): BaseResult<PKSetDataBean>

    @POST("api/meetingPk/setAutoReceipt")
    suspend fun setAutoReceipt(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/meetingPk/endAuction")
    suspend fun endAuction(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/meetingPk/giftRank")
    suspend fun getPkGiftRank(@Body params: Map<String, Any>): BaseResult<AdmireBean>

    /** Starts the room's zodiac guess with `userId` as the one who sets the question. */
    @POST("api/zodiacGame/start")
    suspend fun startZodiacGame(@Body params: Map<String, Any>): BaseResult<ZodiacGameBean>

    /** The question's card (from the one who sets it) or a guess (from anyone else): `keyId` 1..12. */
    @POST("api/zodiacGame/selectCard")
    suspend fun selectZodiacCard(@Body params: Map<String, Any>): BaseResult<ZodiacGameBean>
}
