package com.pelviza.live.blinddate.entity

import unnamed.JsonName

/**
 * Not Parcelable, unlike the position beans; price defaults to 0.
 */
data class OverTakePriceBean(@field:JsonName("price")
                             var price: Int = 0)
