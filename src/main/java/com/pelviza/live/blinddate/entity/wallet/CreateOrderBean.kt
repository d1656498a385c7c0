package com.pelviza.live.blinddate.entity.wallet

import unnamed.JsonName

/**
 * orderData is held as one unparsed string and is empty when the key is absent.
 */
data class CreateOrderBean(

    @JsonName("orderData")
    var orderData: String = ""
)
