/*
 * Carries the details of a PK status event between a from-side user and room and a to-side user
 * and room. Gson fills each field from the JSON key of the same name. Every field is a String that
 * defaults to empty, including the age and pkEndTime, so numbers and times have to be parsed by
 * whoever reads them.
 */
package com.pelviza.live.blinddate.entity.im

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives this class a no-argument constructor, and a JSON
 * key that is missing leaves that field as "".
 */
data class DatingPkStatusBean(
    @SerializedName("action")
    var action: String = "",
    @SerializedName("fromAvatarUrl")
    var fromAvatarUrl: String = "",
    @SerializedName("fromAge")
    var fromAge: String = "",
    @SerializedName("fromLevelUrl")
    var fromLevelUrl: String = "",
    @SerializedName("fromSex")
    var fromSex: String = "",
    @SerializedName("fromNickName")
    var fromNickName: String = "",
    @SerializedName("toNickName")
    var toNickName: String = "",
    @SerializedName("fromUserId")
    var fromUserId: String = "",
    @SerializedName("fromRoomToken")
    var fromRoomToken: String = "",
    @SerializedName("fromRoomName")
    var fromRoomName: String = "",
    @SerializedName("toRoomToken")
    var toRoomToken: String = "",
    @SerializedName("toRoomName")
    var toRoomName: String = "",
    @SerializedName("pkStatus")
    var pkStatus: String = "",
    @SerializedName("pkEndTime")
    var pkEndTime: String = "",
    @SerializedName("toUserId")
    var toUserId: String = "",
    @SerializedName("pkId")
    var pkId: String = ""
)
