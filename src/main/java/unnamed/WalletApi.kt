/*
 * Declares the wallet, order, room-card, integral, invite and red-pack calls as Retrofit suspend
 * functions, each a POST whose answer is wrapped in BaseResult. Where a method takes a Map, that
 * map is the whole request body, so its keys are chosen by the caller. Methods without a parameter
 * send a POST with an empty body. @JvmSuppressWildcards keeps Map<String, Any> from becoming a
 * wildcard type in the JVM signature, which Retrofit's reflection would reject. Nothing is kept
 * between calls, so they may run in any order.
 */
package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.RechargeRuleBean
import com.pelviza.live.blinddate.entity.SearchRedPackBean
import com.pelviza.live.blinddate.entity.invite.InviteIncomeInfoBean
import com.pelviza.live.blinddate.entity.invite.InviteIncomeListItem
import com.pelviza.live.blinddate.entity.live.RoseRedPackSpecItem
import com.pelviza.live.blinddate.entity.mine.CoinIncomeBean
import com.pelviza.live.blinddate.entity.mine.CoinListItem
import com.pelviza.live.blinddate.entity.mine.EarnData
import com.pelviza.live.blinddate.entity.mine.IntegralExchangePrizeResult
import com.pelviza.live.blinddate.entity.mine.IntegralExchangeRecordItem
import com.pelviza.live.blinddate.entity.mine.IntegralExchangeRuleBean
import com.pelviza.live.blinddate.entity.mine.IntegralTaskItem
import com.pelviza.live.blinddate.entity.mine.RoomCardExchangeBean
import com.pelviza.live.blinddate.entity.red.GrabRedPackListBean
import com.pelviza.live.blinddate.entity.wallet.CreateOrderBean
import com.pelviza.live.blinddate.entity.wallet.RoomCardExchangeRecordItem
import com.pelviza.live.blinddate.entity.wallet.WalletRecordItem
import com.pelviza.live.blinddate.entity.wallet.WithdrawAccountBean
import retrofit2.http.Body
import retrofit2.http.POST

/** Wallet, orders, withdrawals, integral and red packs. */
@JvmSuppressWildcards
interface WalletApi {
    /**
     * Suspends until the server answers or the call throws; the earnings summary comes back as the
     * typed data inside BaseResult.
     */
    @POST("api/wallet/myEarns")
    suspend fun myEarns(@Body params: Map<String, Any>): BaseResult<EarnData>

    /**
     * This call and the consume, recharge and withdraw lists below all return
     * List<WalletRecordItem>, so one item type covers all four record kinds; paging keys, if any,
     * travel in the body map.
     */
    @POST("api/wallet/myIncomeList")
    suspend fun myIncomeList(@Body params: Map<String, Any>): BaseResult<List<WalletRecordItem>>

    @POST("api/wallet/myConsumeList")
    suspend fun myConsumeList(@Body params: Map<String, Any>): BaseResult<List<WalletRecordItem>>

    @POST("api/wallet/myRechargeList")
    suspend fun myRechargeList(@Body params: Map<String, Any>): BaseResult<List<WalletRecordItem>>

    @POST("api/wallet/withdrawList")
    suspend fun withdrawList(@Body params: Map<String, Any>): BaseResult<List<WalletRecordItem>>

    /**
     * The recharge tiers come back as one RechargeRuleBean, not as a list.
     */
    @POST("api/wallet/rechargeRules")
    suspend fun rechargeRules(@Body params: Map<String, Any>): BaseResult<RechargeRuleBean>

    /**
     * This is the only call under api/order; the created order's data arrives as CreateOrderBean.
     */
    @POST("api/order/createOrder")
    suspend fun createOrder(@Body params: Map<String, Any>): BaseResult<CreateOrderBean>

    /**
     * There is no body parameter, so the POST goes out empty.
     */
    @POST("api/wallet/coinIncome")
    suspend fun getCoinIncome(): BaseResult<CoinIncomeBean>

    @POST("api/wallet/coinDetailList")
    suspend fun requestCoinDetailList(@Body params: Map<String, Any>): BaseResult<List<CoinListItem>>

    /**
     * Takes no arguments and types its data as Any, so callers can read only the BaseResult
     * wrapper in typed form.
     */
    @POST("api/wallet/coinWithdraw")
    suspend fun coinWithdraw(): BaseResult<Any>

    /**
     * This posts to the same path as commitWithdrawAccount below; the two differ only in their
     * Kotlin names, so a path change must be made to both.
     */
    @POST("api/wallet/commitWithdrawAccount")
    suspend fun commitBankNoAccount(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/wallet/commitWithdrawAccount")
    suspend fun commitWithdrawAccount(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * This shares its path and result type with getWithdrawAccount below.
     */
    @POST("api/wallet/withdrawAccount")
    suspend fun getBankAccountData(@Body params: Map<String, Any>): BaseResult<WithdrawAccountBean>

    @POST("api/wallet/withdrawAccount")
    suspend fun getWithdrawAccount(@Body params: Map<String, Any>): BaseResult<WithdrawAccountBean>

    /**
     * The room-card rules live under api/roomCard, a separate prefix from the wallet calls.
     */
    @POST("api/roomCard/exchangeRules")
    suspend fun exchangeRoomCardRules(@Body params: Map<String, Any>): BaseResult<RoomCardExchangeBean>

    @POST("api/roomCard/exchangeList")
    suspend fun liveCardExchangeList(@Body params: Map<String, Any>): BaseResult<List<RoomCardExchangeRecordItem>>

    /**
     * Takes no body; the rules come back as a single bean.
     */
    @POST("api/integral/exchangeRules")
    suspend fun integralExchangeRules(): BaseResult<IntegralExchangeRuleBean>

    @POST("api/integral/exchangePrize")
    suspend fun integralExchangePrize(@Body params: Map<String, Any>): BaseResult<IntegralExchangePrizeResult>

    /**
     * The exchange records and the gain records below share IntegralExchangeRecordItem as their
     * item type.
     */
    @POST("api/integral/exchangeRecordList")
    suspend fun integralExchangeRecordList(@Body params: Map<String, Any>): BaseResult<List<IntegralExchangeRecordItem>>

    @POST("api/integral/gainRecordList")
    suspend fun integralGainRecordList(@Body params: Map<String, Any>): BaseResult<List<IntegralExchangeRecordItem>>

    @POST("api/integral/taskList")
    suspend fun integralTaskList(): BaseResult<List<IntegralTaskItem>>

    @POST("api/invite/inviteIncomeInfo")
    suspend fun inviteIncomeInfo(@Body params: Map<String, Any>): BaseResult<InviteIncomeInfoBean>

    @POST("api/invite/inviteListDetail")
    suspend fun inviteListDetail(@Body params: Map<String, Any>): BaseResult<List<InviteIncomeListItem>>

    /**
     * Takes no body; the available specs come back as a list.
     */
    @POST("api/redPack/roseRedPackSpec")
    suspend fun requestRoseRedPackSpec(): BaseResult<List<RoseRedPackSpecItem>>

    /**
     * Sending gives back data typed as Any, so only the wrapper carries a usable result.
     */
    @POST("api/redPack/sendRoseRedPack")
    suspend fun sendRoseRedPack(@Body params: Map<String, Any>): BaseResult<Any>

    @POST("api/redPack/searchRedPackDetail")
    suspend fun searchLiveRoomRedPackDetail(@Body params: Map<String, Any>): BaseResult<SearchRedPackBean>

    @POST("api/redPack/grabRedPackList")
    suspend fun grabRedPackListDetail(@Body params: Map<String, Any>): BaseResult<GrabRedPackListBean>
}
