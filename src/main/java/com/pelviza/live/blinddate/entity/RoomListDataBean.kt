/*
 * Holds one entry of a room list as Gson fills it from JSON, and lets it be passed through an
 * Android Parcel. writeToParcel writes the fields in a fixed order: twenty strings, messageType, a
 * counted banner list, a counted list of nested rooms, watcherNum, the member list and three more
 * strings. The Parcel constructor reads them back in that same order. A field that is added or
 * moved must get the same position in both methods, or every later value is read into the wrong
 * property.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, zero or an empty list. A bean built in code
 * therefore writes no null strings, which the Parcel constructor's non-null reads depend on.
 */
data class RoomListDataBean(
    //头像
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    //头像昵称的小图标
    @SerializedName("avatarStrokeIconUrl")
    var avatarStrokeIconUrl: String = "",
    //昵称
    @SerializedName("nickName")
    var nickName: String = "",
    //房主头像
    @SerializedName("ownerAvatarUrl")
    var ownerAvatarUrl: String = "",
    //房主昵称
    @SerializedName("ownerNickName")
    var ownerNickName: String = "",
    //房间id
    @SerializedName("roomId")
    var roomId: String = "",
    //地区
    @SerializedName("city")
    var city: String = "",
    //年龄
    @SerializedName("age")
    var age: String = "",
    //房间类型id
    @SerializedName("roomType")
    var roomType: String = "",
    //房间名
    @SerializedName("roomName")
    var roomName: String = "",
    //直播状态
    @SerializedName("livingStatus")
    var livingStatus: String = "",
    //性别
    @SerializedName("sex")
    var sex: String = "",
    @SerializedName("roomTagUrl")
    var roomTagUrl: String = "",
    @SerializedName("relationship")
    var relationship: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("goodUserId")
    var goodUserId: String = "",
    @SerializedName("goodUserIdImageUrl")
    var goodUserIdImageUrl: String = "",
    @SerializedName("signature")
    var signature: String = "",
    @SerializedName("isFriend")
    var isFriend: String = "",
    @SerializedName("position")
    var position: String = "",
    @SerializedName("messageType")
    var messageType: Int = 0,
    @SerializedName("bannerList")
    var bannerList: List<AppBannerItem> = emptyList(),
    var hotList: List<RoomListDataBean> = emptyList(),
    //房间人数
    @SerializedName("watcherNum")
    var watcherNum: String = "",
    @SerializedName("onlineMember")
    var onlineMember: List<String> = emptyList(),
    @SerializedName("roomListType")
    var roomListType: String = "",
    @SerializedName("liveRoomPkType")
    var liveRoomPkType: String = "",
    //直播状态中文
    @SerializedName("liveRoomStatusCn")
    var liveRoomStatusCn: String = "",
) : Parcelable {
    // Each readString is forced non-null. A null written by writeToParcel comes back as null and
    // throws here.
    constructor(parcel: Parcel) : this(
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
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<AppBannerItem>().apply {
            // The count written before the list decides how many items are read. A count of 0
            // leaves the list empty.
            repeat(parcel.readInt()) {
                add(AppBannerItem.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<RoomListDataBean>().apply {
            repeat(parcel.readInt()) {
                // This calls the companion's createFromParcel, so each nested room is read by this
                // same constructor, including its own hotList.
                add(createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatarUrl)
        out.writeString(avatarStrokeIconUrl)
        out.writeString(nickName)
        out.writeString(ownerAvatarUrl)
        out.writeString(ownerNickName)
        out.writeString(roomId)
        out.writeString(city)
        out.writeString(age)
        out.writeString(roomType)
        out.writeString(roomName)
        out.writeString(livingStatus)
        out.writeString(sex)
        out.writeString(roomTagUrl)
        out.writeString(relationship)
        out.writeString(userId)
        out.writeString(goodUserId)
        out.writeString(goodUserIdImageUrl)
        out.writeString(signature)
        out.writeString(isFriend)
        out.writeString(position)
        out.writeInt(messageType)
        // The size goes first so the reader knows where the list ends. For example, two banners
        // write 2 and then two banner bodies.
        out.writeInt(bannerList.size)
        bannerList.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(hotList.size)
        // Nested rooms are written recursively, so their hotLists are included at any depth.
        hotList.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(watcherNum)
        out.writeStringList(onlineMember)
        out.writeString(roomListType)
        out.writeString(liveRoomPkType)
        out.writeString(liveRoomStatusCn)
    }

    // The companion object is named CREATOR so that Android finds the static CREATOR field it
    // looks for when unparceling.
    companion object CREATOR : Parcelable.Creator<RoomListDataBean> {
        override fun createFromParcel(parcel: Parcel): RoomListDataBean {
            return RoomListDataBean(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<RoomListDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
