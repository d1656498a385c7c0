/*
 * Lets the user pay for a live-room card with Alipay or WeChat Pay and optionally apply a discount
 * coupon. The launch extras, set by `start`, supply the card id, room type, name, price and
 * whether a coupon exists. `initView` checks the extras, selects Alipay by default and shows the
 * undiscounted price. A coupon picked in `RoomCardCouponActivity` comes back through
 * `onActivityResult` and updates the displayed total. Tapping pay asks the view model for an
 * order, and the observers then hand the order data to the matching payment SDK and log the
 * outcome to analytics.
 */
package com.pelviza.live.blinddate.page.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivityRoomCardBuyBinding
import com.pelviza.live.blinddate.entity.wallet.WecChatPayOrderData
import com.pelviza.live.blinddate.page.live.discount.RoomCardCouponActivity
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.umeng.analytics.MobclickAgent
import java.text.DecimalFormat
import unnamed.AliPayManager
import unnamed.ActivityNavigator
import unnamed.DateUtils
import com.gyf.immersionbar.ImmersionBar
import unnamed.Logger
import unnamed.PointLog
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.click
import unnamed.WechatPayCallback
import unnamed.WechatManager

class RoomCardBuyActivity :
    CommonActivity<ActivityRoomCardBuyBinding, ViewModelWallet>(ActivityRoomCardBuyBinding::inflate) {
    private lateinit var mAliPayManager: AliPayManager
    private var hasCoupon = false
    private var roomCardId = 0
    private var cardPrice = 0f
    private var payType: String = ""
    private var liveRoomType: String = ""
    private var roomCardName = ""
    /**
     * Forces two decimals, so a computed amount such as 79.999 is shown as "80.00".
     */
    private val decimalFormat = DecimalFormat("#0.00")
    /**
     * Empty means no coupon applies; this value is sent with every order request.
     */
    private var couponId = ""
    override fun initView() {
        roomCardId = intent.getIntExtra("key_room_card_id", 0)
        liveRoomType = intent.getStringExtra("key_live_room_type") ?: ""
        roomCardName = intent.getStringExtra("key_live_room_card_name") ?: ""
        hasCoupon = intent.getBooleanExtra("key_has_coupon", false)
        val cardPriceString = intent.getStringExtra("key_card_price")?:""
        // A missing id (0), room type or price string aborts the screen before the pay manager is
        // created or the price shown.
        if (roomCardId == 0 || liveRoomType == "" || cardPriceString == "") {
            ToastUtils2.show("参数异常")
            finish()
            return
        }
        // The price travels as a string and is parsed here; everything later uses this float.
        cardPrice = cardPriceString.toFloat()
        //默认支付宝支付
        selectAlipay()
        mAliPayManager = AliPayManager(this)

        showCardPrice()

    }

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this).get(ViewModelWallet::class.java)

    }

    /**
     * Reads the selection from the two option views, not from `payType`. Both selected or neither
     * selected yields an empty string, which the pay button treats as no method chosen.
     */
    private fun currentPayType(): String {
        return if (mBinding.llAlipay.isSelected && mBinding.llWxPay.isSelected) {
            ""
        } else {
            if (mBinding.llAlipay.isSelected) {
                "ALIPAY"
            } else {
                if (mBinding.llWxPay.isSelected) {
                    "WECHATPAY"
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Resets to the undiscounted state: zero discount and the raw float price, so 100 shows as
     * "¥100.0" rather than through `decimalFormat`. The coupon line only reflects whether a coupon
     * is available.
     */
    private fun showCardPrice() {
        mBinding.tvDiscountValue.text = "¥0"
        mBinding.tvTotalCount.text = "¥$cardPrice"
        Logger.debug(logTag,"mCardPrice="+cardPrice)
        if (hasCoupon) {
            mBinding.tvDiscountCoupon.text = "有开播折扣券可用"
            mBinding.tvDiscountCoupon.setTextColor(resources.getColor(R.color.color_FF574E))
        } else {
            mBinding.tvDiscountCoupon.text = "暂无可用折扣券"
            mBinding.tvDiscountCoupon.setTextColor(resources.getColor(R.color.color_999999))
        }

    }

    /**
     * The two selectors are mutually exclusive: each sets its own view selected, clears the other
     * and swaps the indicator icons.
     */
    private fun selectAlipay() {
        mBinding.llAlipay.isSelected = true
        mBinding.llWxPay.isSelected = false
        payType = "ALIPAY"
        mBinding.ivAlipayIndicator.setImageResource(R.drawable.icon_arrow_checked)
        mBinding.ivWxIndicator.setImageResource(R.drawable.icon_arrow_normal)
    }

    private fun selectWxPay() {
        mBinding.llAlipay.isSelected = false
        mBinding.llWxPay.isSelected = true
        payType = "WECHATPAY"
        mBinding.ivAlipayIndicator.setImageResource(R.drawable.icon_arrow_normal)
        mBinding.ivWxIndicator.setImageResource(R.drawable.icon_arrow_checked)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 198 is the request code used when the coupon picker is launched; cancelled or unrelated
        // results leave the price unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 198) {
            val couponDiscount = data?.getIntExtra("key_coupon_value", 0) ?: 0
            // `couponId` is overwritten before validation, so an OK result without an id clears
            // any earlier coupon for the next order.
            couponId = data?.getStringExtra("key_coupon_id") ?: ""
            // A zero discount or empty id falls back to the undiscounted display instead of
            // showing a coupon.
            if (couponDiscount != 0 && couponId != "") {
                mBinding.tvDiscountCoupon.text = "${couponDiscount}折开播折扣券"
                mBinding.tvDiscountCoupon.setTextColor(resources.getColor(R.color.color_FF574E))
                // The coupon value is in tenths of the price. For example, 8 gives 0.8, so a 100
                // card shows a total of "80.00" and a discount of "20.00".
                val discount = couponDiscount * 0.1
                val total = decimalFormat.format(cardPrice * discount)
                val couponValue = decimalFormat.format(cardPrice * (1 - discount))
                mBinding.tvTotalCount.text = "¥$total"
                mBinding.tvDiscountValue.text = "¥$couponValue"

            } else {
                showCardPrice()
            }

        }

    }

    override fun initImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarColor(R.color.white)
        return immersionBar
    }

    override fun initListeners() {
        mBinding.ivFinish.click {
            finishWithResult(4)
        }

        mBinding.llAlipay.click {
            selectAlipay()
        }
        mBinding.llWxPay.click {
            selectWxPay()
        }
        mBinding.containerCoupon.click {
            val intent = Intent(this, RoomCardCouponActivity::class.java)
            intent.putExtra("key_coupon_id", couponId)
            startActivityForResult(intent, 198)
        }

        mBinding.tvPay.click {
            // Re-reads the selection at tap time so the request uses whatever option is currently
            // highlighted.
            payType = currentPayType()
            when {
                payType.isEmpty() -> {
                    ToastUtils2.show("请选择支付方式")
                }
                payType == "ALIPAY" || payType == "WECHATPAY" -> {
                    // The order is requested asynchronously; payment continues only when
                    // `observeViewModel` receives the order data.
                    viewModel.createRechargeOrder(
                         payType,
                        productCode = "ROOMCARD",
                        productId = roomCardId,
                        liveRoomType = liveRoomType,couponId)
                }
                else -> {
                    ToastUtils2.show("请选择支付方式")
                }
            }

        }
        // Alipay results arrive through this listener, which is registered once here.
        // `mAliPayManager` must already be initialized by `initView` at this point.
        mAliPayManager.setOnAliPaySuccessListener(object : AliPayManager.OnAliPaySuccessListener {
            override fun onPaySuccess() {
                PointLog.track("key_buy_live_card_result").report("key_buy_live_card_result")
                ToastUtils2.show("支付成功")
                // The screen is closed before the analytics event is sent; the event still uses
                // this activity as its context.
                finishWithResult(4)
                val map = HashMap<String,Any>()
                map["fjTime"] = DateUtils.getFjStaticTime()
                map["roomTypeEnum"] = liveRoomType
                map["roomCardName"] = roomCardName
                map["sex"] = UserInfoManager.getSex()!!
                // The pay type is fixed here because this listener only handles Alipay outcomes.
                map["payType"] = "ALIPAY"
                map["payResult"] = "支付成功"
                MobclickAgent.onEventObject(this@RoomCardBuyActivity, "event_buyRoomCardResult", map)
            }

            override fun onPayFailed() {
                ToastUtils2.show("支付失败")
                val map = HashMap<String,Any>()
                map["fjTime"] = DateUtils.getFjStaticTime()
                map["roomTypeEnum"] = liveRoomType
                map["roomCardName"] = roomCardName
                map["sex"] = UserInfoManager.getSex()!!
                map["payType"] = "ALIPAY"
                map["payResult"] = "支付失败"
                MobclickAgent.onEventObject(this@RoomCardBuyActivity, "event_buyRoomCardResult", map)
            }
        })


    }

    override fun observeViewModel() {
        viewModel.wecChatPayOrder.observe(this) { data ->
            if(data.customPayType=="WECHATPAY") {
                val appId = "YOUR_WECHAT_APP_ID"
                val fjTime = DateUtils.getFjStaticTime()
                // Built once before paying; each callback adds its own payResult before logging,
                // so every outcome event shares the same time, room and user fields.
                val map = HashMap<String ,Any>()
                map["fjTime"] = fjTime
                map["roomTypeEnum"] = liveRoomType
                map["roomCardName"] = roomCardName
                map["sex"] = UserInfoManager.getSex()!!
                map["payType"] = "WECHATPAY"
                // The order fields from the server are forwarded unchanged to the WeChat SDK call.
                WechatManager.instance.pay(this,
                    appId,
                    data.partnerId,
                    data.prepayId,
                    data.packageValue,
                    data.nonceStr,
                    data.timeStamp,
                    data.sign,
                    object : WechatPayCallback {
                        override fun onCancel() {

                            ToastUtils2.show("取消支付")
                            map["payResult"] = "取消支付"
                            MobclickAgent.onEventObject(this@RoomCardBuyActivity, "event_buyRoomCardResult", map)
                        }

                        override fun onError() {
                            ToastUtils2.show("支付失败")
                            map["payResult"] = "支付失败"
                            MobclickAgent.onEventObject(this@RoomCardBuyActivity, "event_buyRoomCardResult", map)
                        }

                        override fun onSuccess(params: Map<String, String>) {
                            PointLog.track("key_buy_live_card_result").report("key_buy_live_card_result")
                            ToastUtils2.show("支付成功")
                            map["payResult"] = "支付成功"
                            MobclickAgent.onEventObject(this@RoomCardBuyActivity, "event_buyRoomCardResult", map)
                            // Unlike the Alipay path, the event is logged before the screen is
                            // closed.
                            finishWithResult(4)
                        }
                    })
            }
        }

        // A non-empty string here is treated as a signed Alipay order and passed straight to the
        // Alipay SDK; null or empty values are skipped.
        viewModel.stringData.observe(this){ orderInfo ->
            if (!orderInfo.isNullOrEmpty()){
                mAliPayManager.pay(orderInfo)

            }

        }

    }

    companion object {
        /**
         * The bundle keys must match those read in `initView`. The price is passed as a string and
         * must parse as a number there.
         */
        fun start(
            activity: Activity,
            roomCardId: Int,
            liveRoomType: String,
            roomCardName: String,
            hasCoupon: Boolean,
            cardPrice: String
        ) {
            val bundle = Bundle()
            bundle.putInt("key_room_card_id", roomCardId)
            bundle.putString("key_live_room_type", liveRoomType)
            bundle.putString("key_live_room_card_name", roomCardName)
            bundle.putBoolean("key_has_coupon", hasCoupon)
            bundle.putString("key_card_price", cardPrice)
            ActivityNavigator.start(activity, RoomCardBuyActivity::class.java, bundle, 2)
        }
    }
}
