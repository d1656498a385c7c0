package com.pelviza.live.blinddate.entity.wallet

import unnamed.JsonName

/**
 * amount and cashBalance are strings, so any arithmetic needs explicit parsing, and an empty
 * string means absent.
 */
data class WalletRecordItem(

        @JsonName("amount")
        var amount: String = "",

        @JsonName("dateTime")
        var dateTime: String = "",

        @JsonName("status")
        var status: String = "",

        @JsonName("statusEnum")
        var statusEnum: String = "",

        @JsonName("title")
        var title: String = "",

        @JsonName("cashBalance")
        var cashBalance: String = ""
)
