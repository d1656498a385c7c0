/*
 * Runs the network requests behind the wallet, income, invite, points, room card, identity and red
 * pack screens and hands each result to the UI. Each public method builds a request map from its
 * arguments and calls the inherited apiLaunch with a block that calls one of the API services. On
 * success it posts the response, or true for actions with no data to show, into a matching
 * MutableLiveData that views observe. No method reads another's result, and two methods share one
 * LiveData and two share one order endpoint.
 */
package com.pelviza.live.blinddate.page.wallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel
import com.pelviza.live.blinddate.entity.RechargeRuleBean
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.SearchRedPackBean
import com.pelviza.live.blinddate.entity.invite.InviteIncomeInfoBean
import com.pelviza.live.blinddate.entity.invite.InviteIncomeListItem
import com.pelviza.live.blinddate.entity.invite.PassApplyStatusBean
import com.pelviza.live.blinddate.entity.invite.ShareMiniInfo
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
import com.pelviza.live.blinddate.entity.upload.UploadFileBean
import com.pelviza.live.blinddate.entity.upload.UploadFileResult
import com.pelviza.live.blinddate.entity.wallet.RoomCardExchangeRecordItem
import com.pelviza.live.blinddate.entity.wallet.UserIDCardData
import com.pelviza.live.blinddate.entity.wallet.WalletRecordItem
import com.pelviza.live.blinddate.entity.wallet.WecChatPayOrderData
import com.pelviza.live.blinddate.entity.wallet.WithdrawAccountBean

import unnamed.BlindDateApi
import unnamed.ChatRoomApi
import unnamed.InviteApi
import unnamed.ServiceLocator
import unnamed.WalletApi

/**
 * Every method here follows the same apiLaunch pattern from BaseViewModel: a launch block, a
 * success callback receiving the response as it, and optionally failure and showLoading.
 */
class ViewModelWallet : BaseViewModel() {

    /**
     * The API services are looked up from ServiceLocator once, when the view model is built, and
     * the same instances serve every later request.
     */
    private val walletApi = ServiceLocator.getInstance().getServer(WalletApi::class.java)
    private val inviteApi = ServiceLocator.getInstance().getServer(InviteApi::class.java)
    /**
     * identityApi holds the BlindDateApi service and handles photo upload, ID card lookup and
     * authentication, and the rose balance query.
     */
    private val identityApi = ServiceLocator.getInstance().getServer(BlindDateApi::class.java)
    private val chatRoomApi = ServiceLocator.getInstance().getServer(ChatRoomApi::class.java)


    /**
     * Each LiveData keeps only its latest value. postValue can be called off the main thread, and
     * if two posts happen before the main thread runs, observers see only the second.
     */
    val earns = MutableLiveData<EarnData>()
    val withdrawRecords = MutableLiveData<List<WalletRecordItem>>()
    val rechargeRecords = MutableLiveData<List<WalletRecordItem>>()
    val incomeRecords = MutableLiveData<List<WalletRecordItem>>()
    val consumeRecords = MutableLiveData<List<WalletRecordItem>>()
    val rechargeRule = MutableLiveData<RechargeRuleBean>()
    val wecChatPayOrder = MutableLiveData<WecChatPayOrderData>()
    val stringData = MutableLiveData<String>()
    val roseBalance = MutableLiveData<RoseBalance>()
    val inviteIncomeInfo = MutableLiveData<InviteIncomeInfoBean>()
    val inviteIncomeList = MutableLiveData<List<InviteIncomeListItem>>()
    val roomCardExchangeRules = MutableLiveData<RoomCardExchangeBean>()
    /**
     * The success flags roomCardExchangeSuccess, idCardAuthSuccess, bankCommitSuccess,
     * coinWithdrawSuccess and sendRoseRedPackSuccess only ever receive true from this class and
     * are never reset. An observer that attaches again is handed that earlier true.
     */
    val roomCardExchangeSuccess = MutableLiveData<Boolean>()

    val userIdCard = MutableLiveData<UserIDCardData>()
    val uploadResult = MutableLiveData<UploadFileResult>()
    val idCardAuthSuccess = MutableLiveData<Boolean>()
    val bankCommitSuccess = MutableLiveData<Boolean>()
    val withdrawAccount = MutableLiveData<WithdrawAccountBean>()
    val roomCardRecords = MutableLiveData<List<RoomCardExchangeRecordItem>>()
    val integralExchangeRules = MutableLiveData<IntegralExchangeRuleBean>()
    val shareMiniInfo = MutableLiveData<ShareMiniInfo>()
    val passApplyStatus = MutableLiveData<PassApplyStatusBean>()
    val coinIncome = MutableLiveData<CoinIncomeBean>()
    val coinList = MutableLiveData<List<CoinListItem>>()
    val coinWithdrawSuccess = MutableLiveData<Boolean>()
    private val unusedLiveData = MutableLiveData<Any>()
    val integralExchangePrize = MutableLiveData<IntegralExchangePrizeResult>()
    val integralExchangeRecords = MutableLiveData<List<IntegralExchangeRecordItem>>()
    val integralTasks = MutableLiveData<List<IntegralTaskItem>>()
    val roseRedPackSpecs = MutableLiveData<List<RoseRedPackSpecItem>>()
    val sendRoseRedPackSuccess = MutableLiveData<Boolean>()
    val searchRedPack = MutableLiveData<SearchRedPackBean>()
    val grabRedPackList = MutableLiveData<GrabRedPackListBean>()

    /**
     * The response body is not used; a finished request only posts true to sendRoseRedPackSuccess.
     */
    fun sendRoseRedPack(roomName: String, id: String) {
        val map = mutableMapOf("roomName" to roomName, "id" to id)
        apiLaunch(launch = {
            walletApi.sendRoseRedPack(map)
        }, success = {
            sendRoseRedPackSuccess.postValue(true)
        })
    }

    fun getCoinIncomeData() {
        apiLaunch(launch = {
            walletApi.getCoinIncome()
        }, success = {
            coinIncome.postValue(it)
        }, showLoading = false)
    }

    /**
     * The single image is wrapped in a one-element array under the key "image". Success goes to an
     * UploadResultHandler built with requestCode and this view model instead of a lambda.
     */
    fun uploadPhoto(bean: UploadFileBean.Image, requestCode: Int) {
        val map = mutableMapOf("image" to arrayOf(bean))
        apiLaunch(launch = {
            identityApi.uploadFile(map)
        }, success = UploadResultHandler(requestCode, this))
    }

    /**
     * page and month are sent as given. withdrawRecords then holds only the list from the latest
     * call, whichever page it was. The other paged list methods below behave the same way.
     */
    fun withdrawList(page: Int, month: String) {
        val map = mutableMapOf("page" to page, "month" to month)
        apiLaunch(launch = {
            walletApi.withdrawList(map)
        }, success = {
            withdrawRecords.postValue(it)
        }, showLoading = false)
    }

    /**
     * Takes no arguments. Like sendRoseRedPack, it ignores the response and signals completion
     * with true.
     */
    fun coinWithdraw() {
        apiLaunch(launch = {
            walletApi.coinWithdraw()
        }, success = {
            coinWithdrawSuccess.postValue(true)
        })
    }

    fun requestShareMiniInfo() {
        apiLaunch(launch = {
            inviteApi.getShareInfo()
        }, success = {
            shareMiniInfo.postValue(it)
        }, showLoading = false)
    }

    /**
     * The service call takes a map, so an empty one is passed when there is nothing to send.
     */
    fun getUserIdCardData() {
        val map = mapOf<String, Any>()
        apiLaunch(launch = {
            identityApi.getUserIdCardData(map)
        }, success = {
            userIdCard.postValue(it)
        })
    }

    /**
     * The map is typed String to Any explicitly. The same three keys are used by
     * searchLiveRoomRedPackDetail against a different endpoint.
     */
    fun grabRedPackListDetail(roomName: String, redPackId: String, redPackType: String) {
        val map = mutableMapOf<String, Any>(
            "roomName" to roomName,
            "redPackId" to redPackId,
            "redPackType" to redPackType,
        )
        apiLaunch(launch = {
            walletApi.grabRedPackListDetail(map)
        }, success = {
            grabRedPackList.postValue(it)
        })
    }

    /**
     * The prize id is the only request field, and the returned exchange result is posted whole.
     */
    fun integralExchangePrize(id: String) {
        val map = mutableMapOf<String, Any>(
            "id" to id
        )
        apiLaunch(launch = {
            walletApi.integralExchangePrize(map)
        }, success = {
            integralExchangePrize.postValue(it)
        })
    }

    fun integralExchangeRecordList(page: Int) {
        val map = mutableMapOf<String, Any>("page" to page)
        apiLaunch(launch = {
            walletApi.integralExchangeRecordList(map)
        }, success = {
            integralExchangeRecords.postValue(it)
        }, showLoading = false)
    }

    fun integralExchangeRules() {
        apiLaunch(launch = {
            walletApi.integralExchangeRules()
        }, success = {
            integralExchangeRules.postValue(it)
        }, showLoading = false)
    }

    /**
     * Posts into integralExchangeRecords, the same LiveData that integralExchangeRecordList fills.
     * The stored value does not show which of the two requests produced it.
     */
    fun integralGainRecordList(page: Int) {
        val map = mutableMapOf<String, Any>("page" to page)
        apiLaunch(launch = {
            walletApi.integralGainRecordList(map)
        }, success = {
            integralExchangeRecords.postValue(it)
        }, showLoading = false)
    }

    fun integralTaskList() {
        apiLaunch(launch = {
            walletApi.integralTaskList()
        }, success = {
            integralTasks.postValue(it)
        }, showLoading = false)
    }

    fun requestInviteIncomeInfo() {
        val map = mapOf<String, Any>()
        apiLaunch(launch = {
            walletApi.inviteIncomeInfo(map)
        }, success = {
            inviteIncomeInfo.postValue(it)
        }, showLoading = false)
    }

    /**
     * pageType is sent under the key "myInviteListTypeEnum", and the list goes to
     * inviteIncomeList.
     */
    fun inviteListDetail(page: Int, pageType: String) {
        val map = mutableMapOf("page" to page, "myInviteListTypeEnum" to pageType)
        apiLaunch(launch = {
            walletApi.inviteListDetail(map)
        }, success = {
            inviteIncomeList.postValue(it)
        }, showLoading = false)
    }

    fun liveCardExchangeList(page: Int) {
        val map = mutableMapOf("page" to page)
        apiLaunch(launch = {
            walletApi.liveCardExchangeList(map)
        }, success = {
            roomCardRecords.postValue(it)
        }, showLoading = false)
    }

    fun myConsumeList(page: Int, month: String) {
        val map = mutableMapOf("page" to page, "month" to month)
        apiLaunch(launch = {
            walletApi.myConsumeList(map)
        }, success = {
            consumeRecords.postValue(it)
        }, showLoading = false)
    }

    /**
     * Posts only true on success; the response body is not read.
     */
    fun bindBankCard(trueName: String, bankNo: String, idNo: String) {
        // The bank number is sent under "account" with payType "BANKCARD". fetchWithdrawAccount
        // queries with the same payType, so the two must stay in step.
        val map = mutableMapOf(
            "payType" to "BANKCARD",
            "trueName" to trueName,
            "account" to bankNo,
            "idNo" to idNo
        )
        apiLaunch(launch = {
            walletApi.commitBankNoAccount(map)
        }, success = {
            //绑定成功
            bankCommitSuccess.postValue(true)
        })
    }

    /**
     * The caller decides whether apiLaunch shows loading, so the same request can run with or
     * without a loading indicator.
     */
    fun myEarns(showLoading: Boolean) {
        val map = mapOf<String, Any>()
        apiLaunch(launch = {
            walletApi.myEarns(map)
        }, success = {
            earns.postValue(it)
        }, showLoading = showLoading)
    }

    /**
     * idCardNo is sent under "idNo", the same key bindBankCard uses for its identity number.
     */
    fun commitIdCardAuth(
        frontUrl: String,
        backUrl: String,
        idCardNo: String,
        idName: String
    ) {
        val map = mutableMapOf(
            "frontUrl" to frontUrl,
            "backUrl" to backUrl,
            "idNo" to idCardNo,
            "idName" to idName
        )

        apiLaunch(launch = {
            identityApi.idCardAuth(map)
        }, success = {
            idCardAuthSuccess.postValue(true)
        })
    }

    fun myIncomeList(page: Int, month: String) {
        val map = mutableMapOf("page" to page, "month" to month)
        apiLaunch(launch = {
            walletApi.myIncomeList(map)
        }, success = {
            incomeRecords.postValue(it)
        }, showLoading = false)
    }

    /**
     * Builds the order map from four fixed or required keys and adds optional ones only when their
     * strings are non-empty. For example, createRechargeOrder("A", "B", 3) sends payScene "APP",
     * productCode "B", payType "A" and productId 3. Adding couponId "c1" would also send
     * userCouponId "c1".
     */
    fun createRechargeOrder(
        payType: String,
        productCode: String,
        productId: Int,
        liveRoomType: String = "",
        couponId: String = ""
    ) {
        val map =
            mutableMapOf<String, Any>("payScene" to "APP", "productCode" to productCode, "payType" to payType,
                "productId" to productId)
        // couponId is sent under a different key, userCouponId, and its default leaves the key out
        // entirely.
        if (couponId.isNotEmpty()){
            map["userCouponId"] = couponId
        }
        if (liveRoomType.isNotEmpty()){
            map["liveRoomType"] = liveRoomType
        }

        // Success goes to a CreateOrderHandler that is given payType along with this view model.
        apiLaunch(launch = {
            walletApi.createOrder(map)
        }, success = CreateOrderHandler(payType, this))
    }

    /**
     * The recharge list follows the same page and month pattern as the withdraw, income and
     * consume lists, each with its own LiveData.
     */
    fun myRechargeList(page: Int, month: String) {
        val map = mutableMapOf("page" to page, "month" to month)
        apiLaunch(launch = {
            walletApi.myRechargeList(map)
        }, success = {
            rechargeRecords.postValue(it)
        }, showLoading = false)
    }

    fun myRoseBalance() {
        val map = mapOf<String, Any>()
        apiLaunch(launch = {
            identityApi.getMyBalance(map)
        }, success = {
            roseBalance.postValue(it)
        })
    }

    /**
     * Uses the same createOrder endpoint as createRechargeOrder but fixes productCode to
     * "ROOMCARD" and payType to "FREECARD". On success it ignores the order response and posts
     * true to roomCardExchangeSuccess instead of using CreateOrderHandler.
     */
    fun exchangeRoomCard(roomCardType: String, productId: Int) {
        val map =
            mutableMapOf(
                "payScene" to "APP",
                "productCode" to "ROOMCARD",
                "payType" to "FREECARD",
                "productId" to productId,
                "roomCardType" to roomCardType
            )

        apiLaunch(launch = {
            walletApi.createOrder(map)
        }, success = {
            roomCardExchangeSuccess.postValue(true)
        })
    }

    /**
     * Both outcomes post a PassApplyStatusBean carrying uid, so observers can match the status to
     * the applicant: "2" after success, "1" after failure. This is the only method here that
     * passes a failure callback.
     */
    fun passTheApply(uid: String) {
        val map = mutableMapOf("userId" to uid)
        apiLaunch(launch = {
            inviteApi.passTheAudit(map)
        }, success = {
            passApplyStatus.postValue(PassApplyStatusBean("2", uid))
        }, failure = {
            passApplyStatus.postValue(PassApplyStatusBean("1", uid))
        })
    }

    /**
     * Like myEarns, lets the caller choose showLoading; the rules object is posted as received.
     */
    fun exchangeRoomCardRules(showLoading: Boolean) {
        val map = mapOf<String, Any>()
        apiLaunch(launch = {
            walletApi.exchangeRoomCardRules(map)
        }, success = {
            roomCardExchangeRules.postValue(it)
        }, showLoading = showLoading)
    }

    fun rechargeRules(showLoading: Boolean) {
        val map = mapOf<String, Any>()
        apiLaunch(launch = {
            walletApi.rechargeRules(map)
        }, success = {
            rechargeRule.postValue(it)
        }, showLoading = showLoading)
    }

    /**
     * pageType is sent under the key "goldType" alongside the page number.
     */
    fun requestCoinDetailList(pageType: String, page: Int) {
        val map = mutableMapOf("goldType" to pageType, "page" to page)
        apiLaunch(launch = {
            walletApi.requestCoinDetailList(map)
        }, success = {
            coinList.postValue(it)
        }, showLoading = false)
    }

    /**
     * Queries with payType fixed to "BANKCARD", matching the payType that bindBankCard submits.
     */
    fun fetchWithdrawAccount() {
        val map = mutableMapOf("payType" to "BANKCARD")
        apiLaunch(launch = {
            walletApi.getBankAccountData(map)
        }, success = {
            withdrawAccount.postValue(it)
        })
    }

    /**
     * No request parameters; the spec list is posted to roseRedPackSpecs without a loading
     * indicator.
     */
    fun requestRoseRedPackSpec() {
        apiLaunch(launch = {
            walletApi.requestRoseRedPackSpec()
        }, success = {
            roseRedPackSpecs.postValue(it)
        }, showLoading = false)
    }

    /**
     * Sends the same roomName, redPackId and redPackType keys as grabRedPackListDetail, but the
     * result goes to searchRedPack and loading is left to the apiLaunch default.
     */
    fun searchLiveRoomRedPackDetail(roomName: String, redPackId: String, redPackType: String) {
        val map = mutableMapOf("roomName" to roomName, "redPackId" to redPackId,
            "redPackType" to redPackType)
        apiLaunch(launch = {
            walletApi.searchLiveRoomRedPackDetail(map)
        }, success = {
            searchRedPack.postValue(it)
        })
    }
}
