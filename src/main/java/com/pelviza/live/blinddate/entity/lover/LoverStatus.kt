/*
 * Gson-mapped model of a status record linking two users, with top-level string fields plus nested
 * Acceptor and Initiator records for each party. The JSON keys match the property names exactly,
 * so renaming a property keeps the JSON mapping intact only while its @SerializedName stays
 * unchanged.
 */
package com.pelviza.live.blinddate.entity.lover

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor; Gson can use it,
 * leaving absent keys as empty strings or fresh nested objects instead of null.
 */
data class LoverStatus(
    @SerializedName("acceptor")
    var acceptor: Acceptor = Acceptor(),
    @SerializedName("initiator")
    var initiator: Initiator = Initiator(),
    @SerializedName("loveId")
    var loveId: String = "",
    @SerializedName("loveStatus")
    var loveStatus: String = "",
    @SerializedName("sendGift")
    var sendGift: String = "",
    @SerializedName("level")
    var level: String = "",
    @SerializedName("releasePrice")
    var releasePrice: String = ""
) {

    /**
     * Its fields and JSON keys match Initiator's exactly, yet it is a separate type, so values of
     * the two types are not assignable to each other.
     */
    data class Acceptor(
        @SerializedName("avatarUrl")
        var avatarUrl: String = "",
        @SerializedName("nickName")
        var nickName: String = "",
        @SerializedName("userId")
        var userId: String = "",
        @SerializedName("goodUserId")
        var goodUserId: String = "",
        @SerializedName("goodUserIdImageUrl")
        var goodUserIdImageUrl: String = "",
        @SerializedName("sex")
        var sex: String = ""
    )

    data class Initiator(
        @SerializedName("avatarUrl")
        var avatarUrl: String = "",
        @SerializedName("nickName")
        var nickName: String = "",
        @SerializedName("userId")
        var userId: String = "",
        @SerializedName("goodUserId")
        var goodUserId: String = "",
        @SerializedName("goodUserIdImageUrl")
        var goodUserIdImageUrl: String = "",
        @SerializedName("sex")
        var sex: String = ""
    )

}
