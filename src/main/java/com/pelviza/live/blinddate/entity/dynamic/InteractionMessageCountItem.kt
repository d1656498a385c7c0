/*
 * Holds a single count value that Gson reads from the "count" key.
 */
package com.pelviza.live.blinddate.entity.dynamic

import com.google.gson.annotations.SerializedName

data class InteractionMessageCountItem(
    @field:SerializedName("count") var count: Int = 0,
)
