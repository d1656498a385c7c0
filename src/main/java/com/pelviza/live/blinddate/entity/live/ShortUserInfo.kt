/*
 * Defines the per-seat user record for a live room and a top-level mapper that builds one from a
 * LiveAnchorItem. Fields with @SerializedName are filled by Gson from server JSON. The flags below
 * the marker comment (isAnchor, isInRoom, isOnSeat, isOnline, isSelected, customKtvSelect,
 * customSongNumber) have no key and are set locally after parsing. Every parameter has a default
 * (empty string, false or empty list), so Kotlin emits a no-argument constructor; Gson can use it,
 * and keys missing from the JSON keep those defaults. The class is both Parcelable, through
 * @Parcelize, and Serializable, so it can travel in a Bundle or an Intent either way.
 */
package com.pelviza.live.blinddate.entity.live

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 协助组装用户基本信息
 */
fun assembleUserInfoFromLiveItemAnchor(info: LiveAnchorItem): ShortUserInfo = with(info) {
    // Copies 17 fields from the anchor item. Every other field stays at its default, including
    // levelUrl, medalUrl, loverNickName, comingEffectsUrl, ownerUid, muteMicrophone and the local
    // flags. A caller that needs ownerUid or lover data must set it afterwards, or use
    // ShortUserInfoAssembleHelper.assembleLiveAnchor instead.
    ShortUserInfo(
        avatarUrl = this.avatarUrl,
        avatarStrokeUrl = this.avatarStrokeUrl,
        nickName = this.nickName,
        userLabelUrl = this.userLabelUrl,
        userId = this.userId,
        position = this.position,
        city = this.city,
        sex = this.sex,
        age = this.age,
        signature = this.signature,
        height = this.height,
        giftNum = this.giftNum,
        isFriend = this.isFriend,
        guardianNickName = this.guardianNickName,
        mysteryMan = this.mysteryMan,
        beGuardedNickName = this.beGuardedNickName,
        topGiftSender = this.topGiftSender
    )
}

/**
 * 房间内用户(座位)信息
 */
@Parcelize
data class ShortUserInfo(
    @SerializedName("userId")
    var userId: String = "",//用户ID
    @SerializedName("nickName")
    var nickName: String = "",//用户昵称
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",//用户头像
    @SerializedName("avatarStrokeUrl")
    var avatarStrokeUrl: String = "",// 头像框
    @SerializedName("userLabelUrl")
    var userLabelUrl: String = "", //身份标签链接
    @SerializedName("levelUrl")
    var levelUrl: String = "",//等级图标
    @SerializedName("medalUrl")
    var medalUrl: String = "",//徽章图标链接
    @SerializedName("goodUserIdImageUrl")
    var goodUserIdImageUrl: String = "",//靓号挂件
    @SerializedName("comingEffectsUrl")
    var comingEffectsUrl: String = "",//进场特效链接
    @SerializedName("position")
    var position: String = "",//房间中位置
    @SerializedName("sex")
    var sex: String = "",//用户性别
    @SerializedName("age")
    var age: String = "",//年龄
    @SerializedName("height")
    var height: String = "",//身高
    @SerializedName("city")
    var city: String = "",//城市
    @SerializedName("signature")
    var signature: String = "",//个性签名
    @SerializedName("giftNum")
    var giftNum: String = "",//送礼数
    @SerializedName("isFriend")
    var isFriend: String = "",//是否关注
    @SerializedName("mysteryMan")
    var mysteryMan: String = "",//是否是神秘人
    @SerializedName("topGiftSender")
    var topGiftSender: List<String> = emptyList(), //本场送礼最多的用户头像
    @SerializedName("loverNickName")
    var loverNickName: String = "",//情侣昵称
    @SerializedName("loverAvatarUrl")
    var loverAvatarUrl: String = "",//情侣头像
    @SerializedName("guardianNickName")
    var guardianNickName: String = "",//守护昵称
    @SerializedName("beGuardedNickName")
    var beGuardedNickName: String = "",//被守护昵称
    @SerializedName("auctionRelation")
    var auctionRelation: String = "",//拍拍关系
    @SerializedName("invite")
    var invite: String = "",
    @SerializedName("ownerUid")
    var ownerUid: String = "",//房主ID
    @SerializedName("spell")
    var spell: String = "",
    @SerializedName("muteMicrophone")
    var muteMicrophone: Boolean = false,//是否闭麦
    @SerializedName("isPkSeat")
    var isPkSeat: Boolean = false,//是否PK座位
    //以下字段不来自接口数据
    var isAnchor: Boolean = false,
    var isInRoom: Boolean = false,
    var isOnSeat: Boolean = false,
    var isOnline: Boolean = false,
    var isSelected: Boolean = false,//是否选中
    var customKtvSelect: Boolean = false,//点歌是否选中
    var customSongNumber: String = "",//已点歌曲数
) : Parcelable, Serializable
