/*
 * Wraps one integer price; a missing price key leaves it 0.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

data class OverTakePriceBean(@field:SerializedName("price")
                             var price: Int = 0)
