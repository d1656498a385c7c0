/*
 * Serves as the callback for an order-creation result and routes the order string to
 * ViewModelWallet according to the pay type fixed at construction. WECHATPAY orders are parsed
 * from JSON into WecChatPayOrderData, tagged with the pay type and posted to wecChatPayOrder.
 * ALIPAY orders are posted to stringData as raw text.
 */
package com.pelviza.live.blinddate.page.wallet.viewmodel

import com.pelviza.live.blinddate.entity.wallet.CreateOrderBean
import com.pelviza.live.blinddate.entity.wallet.WecChatPayOrderData
import unnamed.JsonUtil

/**
 * 创建订单结果回调，包括微信和支付宝
 * @param payType payment type
 */
class CreateOrderHandler(private val payType: String, private val wallet: ViewModelWallet) :
    (CreateOrderBean) -> Unit {

    override fun invoke(it: CreateOrderBean) {
        handleCreateOrder(it)
    }

    private fun handleCreateOrder(it: CreateOrderBean) {
        it.orderData.let { orderData ->
            if (orderData.isNotEmpty()) {
                if (payType == "WECHATPAY") {
                    val replace = orderData.replace("\"", "\"")
                    val data = JsonUtil.fromJson(replace, WecChatPayOrderData::class.java)
                    data.customPayType = payType
                    wallet.wecChatPayOrder.postValue(data)
                } else if (payType == "ALIPAY") {
                    wallet.stringData.postValue(orderData)
                }
            }
        }
    }
}
