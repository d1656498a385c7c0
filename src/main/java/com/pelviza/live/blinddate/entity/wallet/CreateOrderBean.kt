/*
 * Gson-mapped holder for a single orderData string, empty when the key is absent.
 */
package com.pelviza.live.blinddate.entity.wallet

import com.google.gson.annotations.SerializedName

data class CreateOrderBean(

    @SerializedName("orderData")
    var orderData: String = ""
)
