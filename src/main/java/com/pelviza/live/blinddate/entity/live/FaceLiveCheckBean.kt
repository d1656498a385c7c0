/*
 * Holds a count of minutes, which stays zero when the JSON omits it.
 */
package com.pelviza.live.blinddate.entity.live

import com.google.gson.annotations.SerializedName

data class FaceLiveCheckBean(
    @SerializedName("checkMinutes") var checkMinutes: Int = 0,
)
