package com.pelviza.live.blinddate.entity.mine

import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import unnamed.ListUtils
import unnamed.JsonKey

/**
 * Every field has a default, so a key missing from the JSON leaves an empty string or list rather
 * than null. Flags such as hasLover, hasGuard and isFriend are kept as strings, not booleans. As a
 * data class, copy() is shallow, so a copy shares the same list instances as the original.
 */
data class UserHomePageData (@JsonKey("age") var age: String = "",
                    @JsonKey("album") var album: MutableList<String> = ListUtils.emptyList<String>(),
                    @JsonKey("city") var city: String = "",
                    @JsonKey("detailInfo") var detailInfo: MutableList<String> = ListUtils.emptyList<String>(),
                    @JsonKey("sendGiftList") var sendGiftList: MutableList<String> = ListUtils.emptyList<String>(),
                    @JsonKey("receiveGiftList") var receiveGiftList: MutableList<String> = ListUtils.emptyList<String>(),
                    @JsonKey("giftList") var giftList: MutableList<String> = ListUtils.emptyList<String>(),
                    @JsonKey("makeFriendCondition") var makeFriendCondition: MutableList<String> = ListUtils.emptyList<String>(),
                    @JsonKey("nickName") var nickName: String = "",
                    @JsonKey("personalInfo") var personalInfo: MutableList<String> = ListUtils.emptyList<String>(),
                    @JsonKey("signatureInfo") var signatureInfo: String = "",
                    @JsonKey("userId") var userId: String = "",
                    @JsonKey("goodUserId") var goodUserId: String = "",
                    @JsonKey("goodUserIdImageUrl") var goodUserIdImageUrl: String = "",
                    @JsonKey("liveRoomInfo") var liveRoomInfo: LiveRoomInfo = LiveRoomInfo(),
                    @JsonKey("hasLover") var hasLover: String = "",
                    @JsonKey("loverNickName") var loverNickName: String = "",
                    @JsonKey("loverAvatarUrl") var loverAvatarUrl: String = "",
                    @JsonKey("hasGuard") var hasGuard: String = "",
                    @JsonKey("guardNickName") var guardNickName: String = "",
                    @JsonKey("guardAvatarUrl") var guardAvatarUrl: String = "",
                    @JsonKey("sex") var sex: String = "",
                    @JsonKey("userLabel") var userLabel: String = "",
                    @JsonKey("userLabelUrl") var userLabelUrl: String = "",
                    @JsonKey("level") var level: String = "",
                    @JsonKey("levelUrl") var levelUrl: String = "",
                    @JsonKey("medalUrl") var medalUrl: String = "",
                    @JsonKey("timeLineList") var timeLineList: MutableList<DynamicItem> = ArrayList(),
                    @JsonKey("homePageDecorateUrl") var homePageDecorateUrl: String = "",
                    @JsonKey("isFriend") var isFriend: String = "",
                    @JsonKey(" mysteryMan") var mysteryMan:String = "") {

    // The parent defaults this to an instance with all-empty strings, so a home page without room
    // data still holds a non-null object. Callers see absent values as empty strings, not null.
    data class LiveRoomInfo(
            @JsonKey("livingStatus")
            var livingStatus: String = "",
            @JsonKey("roomId")
            var roomId: String = "",
            @JsonKey("roomName")
            var roomName: String = "",
            @JsonKey("roomType")
            var roomType: String = ""
    )
}
