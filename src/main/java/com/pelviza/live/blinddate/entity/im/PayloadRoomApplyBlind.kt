package com.pelviza.live.blinddate.entity.im

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 房间消息负载: 申请相亲/绑定恋人、锁定恋人、进场奖励、麦位与房间名变更
 */
@Parcelize
data class PayloadRoomApplyBlind(
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("roomName")
    var roomName: String = "",
    @SerializedName("fromUserId")
    var fromUserId: String = "",
    @SerializedName("fromNickName")
    var fromNickName: String = "",
    @SerializedName("fromAvatarUrl")
    var fromAvatarUrl: String = "",
    @SerializedName("fromSex")
    var fromSex: String = "",
    @SerializedName("toUserId")
    var toUserId: String = "",
    @SerializedName("toNickName")
    var toNickName: String = "",
    @SerializedName("toAvatarUrl")
    var toAvatarUrl: String = "",
    @SerializedName("toSex")
    var toSex: String = "",
    @SerializedName("musicUrl")
    var musicUrl: String = "",//特效音乐
    @SerializedName("decoratePagUrl")
    var decoratePagUrl: String = "",//装扮特效
    @SerializedName("giftName")
    var giftName: String = "",//奖励座驾名称
    @SerializedName("giftIcon")
    var giftIcon: String = "",
    @SerializedName("giftPrice")
    var giftPrice: String = "",
    @SerializedName("giftDays")
    var giftDays: String = "",//有效天数
) : Parcelable
