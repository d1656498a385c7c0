/*
 * Gson-mapped wallet record row whose amount, cashBalance, dateTime, status and statusEnum are all
 * raw strings; none is converted to a number, date or enum here.
 */
package com.pelviza.live.blinddate.entity.wallet

import com.google.gson.annotations.SerializedName

/**
 * With every field defaulted, a JSON key that is absent leaves that field empty.
 */
data class WalletRecordItem(

        @SerializedName("amount")
        var amount: String = "",

        @SerializedName("dateTime")
        var dateTime: String = "",

        @SerializedName("status")
        var status: String = "",

        @SerializedName("statusEnum")
        var statusEnum: String = "",

        @SerializedName("title")
        var title: String = "",

        @SerializedName("cashBalance")
        var cashBalance: String = ""
)
