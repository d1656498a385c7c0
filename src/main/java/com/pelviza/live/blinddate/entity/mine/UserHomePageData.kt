/*
 * Holds a user's profile page as decoded from JSON: each property maps to the key named in its
 * SerializedName annotation, and the nested LiveRoomInfo carries the live room fields found under
 * the "liveRoomInfo" key. Every property has a default, so keys missing from the JSON leave empty
 * strings, empty lists or a blank LiveRoomInfo in place.
 */
package com.pelviza.live.blinddate.entity.mine

import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import unnamed.ListUtils
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which lets Gson build the object and keep these defaults for keys absent from the
 * response. Flags such as hasLover, hasGuard, isFriend and mysteryMan are plain strings, so any
 * check on them is a text comparison. The list defaults come from ListUtils.emptyList, except
 * timeLineList, which gets a new ArrayList for each instance.
 */
data class UserHomePageData (@SerializedName("age") var age: String = "",
                    @SerializedName("album") var album: MutableList<String> = ListUtils.emptyList<String>(),
                    @SerializedName("city") var city: String = "",
                    @SerializedName("detailInfo") var detailInfo: MutableList<String> = ListUtils.emptyList<String>(),
                    @SerializedName("sendGiftList") var sendGiftList: MutableList<String> = ListUtils.emptyList<String>(),
                    @SerializedName("receiveGiftList") var receiveGiftList: MutableList<String> = ListUtils.emptyList<String>(),
                    @SerializedName("giftList") var giftList: MutableList<String> = ListUtils.emptyList<String>(),
                    @SerializedName("makeFriendCondition") var makeFriendCondition: MutableList<String> = ListUtils.emptyList<String>(),
                    @SerializedName("nickName") var nickName: String = "",
                    @SerializedName("personalInfo") var personalInfo: MutableList<String> = ListUtils.emptyList<String>(),
                    @SerializedName("signatureInfo") var signatureInfo: String = "",
                    @SerializedName("userId") var userId: String = "",
                    @SerializedName("goodUserId") var goodUserId: String = "",
                    @SerializedName("goodUserIdImageUrl") var goodUserIdImageUrl: String = "",
                    @SerializedName("liveRoomInfo") var liveRoomInfo: LiveRoomInfo = LiveRoomInfo(),
                    @SerializedName("hasLover") var hasLover: String = "",
                    @SerializedName("loverNickName") var loverNickName: String = "",
                    @SerializedName("loverAvatarUrl") var loverAvatarUrl: String = "",
                    @SerializedName("hasGuard") var hasGuard: String = "",
                    @SerializedName("guardNickName") var guardNickName: String = "",
                    @SerializedName("guardAvatarUrl") var guardAvatarUrl: String = "",
                    @SerializedName("sex") var sex: String = "",
                    @SerializedName("userLabel") var userLabel: String = "",
                    @SerializedName("userLabelUrl") var userLabelUrl: String = "",
                    @SerializedName("level") var level: String = "",
                    @SerializedName("levelUrl") var levelUrl: String = "",
                    @SerializedName("medalUrl") var medalUrl: String = "",
                    @SerializedName("timeLineList") var timeLineList: MutableList<DynamicItem> = ArrayList(),
                    @SerializedName("homePageDecorateUrl") var homePageDecorateUrl: String = "",
                    @SerializedName("isFriend") var isFriend: String = "",
                    @SerializedName("mysteryMan") var mysteryMan:String = "") {

    // Defaults to four empty strings, so a profile without a "liveRoomInfo" key still holds a
    // non-null room object whose roomId and livingStatus are empty.
    data class LiveRoomInfo(
            @SerializedName("livingStatus")
            var livingStatus: String = "",
            @SerializedName("roomId")
            var roomId: String = "",
            @SerializedName("roomName")
            var roomName: String = "",
            @SerializedName("roomType")
            var roomType: String = ""
    )
}
