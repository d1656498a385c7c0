/*
 * Declares suspending Retrofit POST calls whose BaseResult carries the typed answer in its data,
 * so they can only be called from a coroutine or another suspend function. Most calls send a
 * params map as the request body. The prop, package and stroke gift lists send nothing. Calls with
 * nothing to read back are typed BaseResult<Any>.
 */
package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.OverTakePriceBean
import com.pelviza.live.blinddate.entity.gift.GiftDisplayBean
import com.pelviza.live.blinddate.entity.ktv.ChooseSongGiftBean
import com.pelviza.live.blinddate.entity.ktv.ChooseSongItemGift
import com.pelviza.live.blinddate.entity.ktv.ChosenSongListBean
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.blinddate.entity.live.AngelRankItem
import com.pelviza.live.blinddate.entity.live.wish.WishItem
import retrofit2.http.Body
import retrofit2.http.POST

/** Gift lists, the anchors' wish gifts, the rooms' angel rank and the song-room (KTV) orders. */
@JvmSuppressWildcards
interface GiftApi {
    /**
     * GiftEffectManager also calls this with an empty map, once, on the IO dispatcher, to fill its
     * effect-type table and its entrance-effect configs keyed by effect URL.
     */
    @POST("api/gift/giftList")
    suspend fun requestGiftNormal(@Body params: Map<String, Any>): BaseResult<GiftDisplayBean>

    /**
     * Sends no body; the answer has the same GiftDisplayBean shape as the normal gift list.
     */
    @POST("api/gift/propGiftList")
    suspend fun getPropGiftList(): BaseResult<GiftDisplayBean>

    @POST("api/gift/packageList")
    suspend fun requestGiftPackage(): BaseResult<GiftDisplayBean>

    @POST("api/gift/strokeGiftList")
    suspend fun getStrokeGiftList(): BaseResult<GiftDisplayBean>

    @POST("api/gift/giftListByType")
    suspend fun getGiftListByType(@Body params: Map<String, Any>): BaseResult<GiftDisplayBean>

    @POST("api/song/chooseSongGiftList")
    suspend fun getChooseSongGiftList(@Body params: Map<String, Any>): BaseResult<ChooseSongGiftBean>

    @POST("api/song/changeChooseSongGift")
    suspend fun changeChooseSongGift(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/song/chooseSongGift")
    suspend fun getChooseSongGift(@Body params: Map<String, Any>): BaseResult<ChooseSongItemGift>

    @POST("api/song/chosenSongList")
    suspend fun getChosenSongList(@Body params: Map<String, Any>): BaseResult<ChosenSongListBean>

    /**
     * Songs come back as LiveMemberMusicEntity, the type DeviceManager keeps as a song room's
     * current song.
     */
    @POST("api/song/songList")
    suspend fun getSongList(@Body params: Map<String, Any>): BaseResult<List<LiveMemberMusicEntity>>

    @POST("api/song/singOperate")
    suspend fun singOperate(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * The queue arrives as a plain string-to-string map, not a typed bean.
     */
    @POST("api/song/singQueue")
    suspend fun getSingQueueData(@Body params: Map<String, Any>): BaseResult<HashMap<String, String>>

    @POST("api/song/setSingQueue")
    suspend fun setSingQueueData(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * Pairs with setOverTakePrice below: this reads the price as an OverTakePriceBean, while the
     * set call's answer data is untyped.
     */
    @POST("api/song/overtakePrice")
    suspend fun getOvertakePrice(@Body params: Map<String, Any>): BaseResult<OverTakePriceBean>

    @POST("api/song/setOvertakePrice")
    suspend fun setOverTakePrice(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/wish/wishList")
    suspend fun getWishList(@Body params: Map<String, Any>): BaseResult<List<WishItem>>

    @POST("api/wish/setWishList")
    suspend fun setWishList(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/liveRoom/angelRankList")
    suspend fun getAngelRankList(@Body params: Map<String, Any>): BaseResult<List<AngelRankItem>>
}
