/*
 * Gson-mapped identity card data: three image URLs, idCard, name and needImage, all strings that
 * default to empty.
 */
package com.pelviza.live.blinddate.entity.wallet

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor.
 */
data class UserIDCardData(
    @SerializedName("backUrl")
    var backUrl: String = "",
    @SerializedName("faceUrl")
    var faceUrl: String = "",
    @SerializedName("frontUrl")
    var frontUrl: String = "",
    @SerializedName("idCard")
    var idCard: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("needImage")
    var needImage: String = ""
)
