package com.pelviza.live.blinddate.entity.wallet

import com.google.gson.annotations.SerializedName

/**
 * 提现账户 (支付宝账号或银行卡号) 及实名信息
 */
data class WithdrawAccountBean(
    @SerializedName("account")
    var account: String = "",//账号
    @SerializedName("trueName")
    var trueName: String = "",//真实姓名
    @SerializedName("idNo")
    var idNo: String = "",//身份证号
)
