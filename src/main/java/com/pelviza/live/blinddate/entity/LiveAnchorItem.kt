/*
 * Holds one anchor's profile for a live room. Gson fills the fields from JSON by their
 * SerializedName keys. The last three fields have no key and hold local selection and PK grouping
 * state. The class is passed between Android components as a Parcelable: writeToParcel writes
 * every field in a fixed order, and CREATOR reads them back in that same order into the positional
 * constructor. Both sides must change together.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 主播信息
 */
data class LiveAnchorItem(
    @SerializedName("medalUrl")
    var medalUrl: String = "",//徽章图标链接
    @SerializedName("level")
    var level: String = "",//主播等级
    @SerializedName("comingEffectsUrl")
    var comingEffectsUrl: String = "",//进场特效链接
    @SerializedName("userLabelUrl")
    var userLabelUrl: String = "", //身份标签链接
    @SerializedName("topGiftSender")
    var topGiftSender: List<String> = emptyList(), //本场收到来自的最大赠送用户ID:返回是数组
    @SerializedName("loverNickName")
    var loverNickName: String = "",//情侣昵称
    @SerializedName("beGuardedNickName")
    var beGuardedNickName: String = "",//被守护昵称
    @SerializedName("guardianNickName")
    var guardianNickName: String = "",//守护昵称
    @SerializedName("isFriend")
    var isFriend: String = "",//是否关注
    @SerializedName("signature")
    var signature: String = "",//个性签名
    @SerializedName("height")
    var height: String = "",//身高
    @SerializedName("goodUserId")
    var goodUserId: String = "",//靓号
    @SerializedName("goodUserIdImageUrl")
    var goodUserIdImageUrl: String = "",//靓号挂件
    @SerializedName("userId")
    var userId: String = "",//用户ID
    @SerializedName("position")
    var position: String = "",//房间中位置
    @SerializedName("nickName")
    var nickName: String = "",//用户昵称
    @SerializedName("giftNum")
    var giftNum: String = "",//送礼数
    @SerializedName("city")
    var city: String = "",//城市
    @SerializedName("avatarStrokeUrl")
    var avatarStrokeUrl: String = "",// 头像框
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",//用户头像
    @SerializedName("sex")
    var sex: String = "",//用户性别
    @SerializedName("age")
    var age: String = "",//年龄
    @SerializedName("mysteryMan")
    var mysteryMan: String = "",//是否是神秘人
    //以下字段不来自接口数据
    var customSelect: Boolean = false,//是否选中
    var pkUserGroup: String = "",//PK分组
    var customAvailable: Boolean = true,//是否可选
) : Parcelable {

    // Each field is written in constructor order because createFromParcel reads by position, not
    // by name. If you add, remove or reorder a field here without the same change below, every
    // later read shifts and lands in the wrong property.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(medalUrl)
        parcel.writeString(level)
        parcel.writeString(comingEffectsUrl)
        parcel.writeString(userLabelUrl)
        // The list is written as a length followed by its strings, which is the form
        // createStringArrayList expects when it reads the fifth argument back.
        parcel.writeStringList(topGiftSender)
        parcel.writeString(loverNickName)
        parcel.writeString(beGuardedNickName)
        parcel.writeString(guardianNickName)
        parcel.writeString(isFriend)
        parcel.writeString(signature)
        parcel.writeString(height)
        parcel.writeString(goodUserId)
        parcel.writeString(goodUserIdImageUrl)
        parcel.writeString(userId)
        parcel.writeString(position)
        parcel.writeString(nickName)
        parcel.writeString(giftNum)
        parcel.writeString(city)
        parcel.writeString(avatarStrokeUrl)
        parcel.writeString(avatarUrl)
        parcel.writeString(sex)
        parcel.writeString(age)
        parcel.writeString(mysteryMan)
        // The boolean is stored as an int: true is written as 1 and false as 0. The reader treats
        // any non-zero value as true.
        parcel.writeInt(if (customSelect) 1 else 0)
        parcel.writeString(pkUserGroup)
        parcel.writeInt(if (customAvailable) 1 else 0)
    }

    // Returns 0 because none of the fields is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class a static CREATOR field, which is where the
    // Android Parcelable machinery looks for the factory.
    companion object CREATOR : Parcelable.Creator<LiveAnchorItem> {
        override fun createFromParcel(parcel: Parcel): LiveAnchorItem {
            // Each readString()!! assumes a non-null string was stored. That holds because
            // writeToParcel only writes non-null String properties.
            return LiveAnchorItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls; for example, size 2 gives
         * [null, null].
         */
        override fun newArray(size: Int): Array<LiveAnchorItem?> {
            return arrayOfNulls(size)
        }
    }
}
