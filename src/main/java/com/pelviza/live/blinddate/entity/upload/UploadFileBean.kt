/*
 * Request body for Gson that lists images, each given as base64 text plus a suffix string.
 */
package com.pelviza.live.blinddate.entity.upload

import com.google.gson.annotations.SerializedName

data class UploadFileBean(
    @SerializedName("image")
    var image: List<Image> = emptyList()
) {
    data class Image(
        @SerializedName("base64Image")
        var base64Image: String = "",
        @SerializedName("suffix")
        var suffix: String = ""
    )
}
