/*
 * Holds the state of a gold PK and auction round, filled from JSON by the Gson field names and
 * passed between Android components as a Parcelable. The companion CREATOR rebuilds an instance by
 * reading the parcel in exactly the order writeToParcel writes it. That order is two string lists
 * and the end time, then two size-prefixed member lists, then the scalar fields, the nested
 * two-room data, the top sender list and customPkAction last. A field added or moved must change
 * both sides together, or every later read gets the wrong value.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcel
import android.os.Parcelable
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.google.gson.annotations.SerializedName
/**
 * Every parameter has a default, so GoldPKData() builds an instance with empty strings, empty
 * lists and a starting price of 0.
 */
data class GoldPKData(
    @SerializedName("blueGroupTopSender") var blueGroupTopSender: List<String> = emptyList(),
    @SerializedName("redGroupTopSender") var redGroupTopSender: List<String> = emptyList(),
    @SerializedName("pkEndTime") var pkEndTime: String = "", //PK结束时间
    @SerializedName("userPkData") var userPkData: ArrayList<PKMemberItem> = ArrayList(),
    @SerializedName("senderPkData") var senderPkData: ArrayList<PKMemberItem> = ArrayList(),
    @SerializedName("pkType") var pkType: String = "", //PK类型
    @SerializedName("pkStatus") var pkStatus: String = "", // PK状态
    @SerializedName("auctionRelation") var auctionRelation: String = "", //竞拍关系
    @SerializedName("auctionDuration") var auctionDuration: String = "", // 竞拍时长
    @SerializedName("auctionStartingPrice") var auctionStartingPrice: Int = 0, //  竞拍起拍价
    @SerializedName("auctionedUserNickName") var auctionedUserNickName: String = "", // 被竞拍人的昵称
    @SerializedName("auctionedUserAvatarUrl") var auctionedUserAvatarUrl: String = "", // 被竞拍人的头像地址
    @SerializedName("auctionUserAvatarUrl") var auctionUserAvatarUrl: String = "", // 竞拍人的头像地址
    @SerializedName("auctionUserNickName") var auctionUserNickName: String = "", // 竞拍人的昵称
    @SerializedName("twoRoomPkData") var twoRoomPkData: TwoRoomPkData = TwoRoomPkData(),
    @SerializedName("winScore") var winScore: String = "",

    @SerializedName("topSender") var topSender: List<String> = emptyList(),
    var customPkAction:String="" //自定义PK行为

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GoldPKData> {
        override fun createFromParcel(parcel: Parcel): GoldPKData {
            // Arguments are positional, so their order must match both the primary constructor and
            // the write order in writeToParcel; a null string or list read from the parcel becomes
            // an empty value.
            return GoldPKData(
                parcel.createStringArrayList() ?: emptyList(),
                parcel.createStringArrayList() ?: emptyList(),
                parcel.readString() ?: "",
                parcel.run {
                    // This is the count written by writeToParcel; for example 3 means three
                    // PKMemberItem records follow directly, and each CREATOR call must consume
                    // exactly what PKMemberItem.writeToParcel wrote.
                    val size = readInt()
                    // Capacity is preallocated to the count; a count of 0 gives an empty list and
                    // reads nothing further.
                    ArrayList<PKMemberItem>(size).apply {
                        for (i in 0 until  size) {
                            add(PKMemberItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.run {
                    // The sender list uses the same count-then-items layout and sits right after
                    // the user list.
                    val size = readInt()
                    ArrayList<PKMemberItem>(size).apply {
                        for (i in 0 until  size) {
                            add(PKMemberItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                TwoRoomPkData.CREATOR.createFromParcel(parcel),
                parcel.readString() ?: "",
                parcel.createStringArrayList() ?: emptyList(),
                parcel.readString() ?: "",
            )
        }

        /**
         * Slots start as null, as Parcelable.Creator expects for typed arrays.
         */
        override fun newArray(size: Int): Array<GoldPKData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(blueGroupTopSender)
        parcel.writeStringList(redGroupTopSender)
        parcel.writeString(pkEndTime)
        // The count goes first so the reader knows where the list ends, since the items carry no
        // end marker.
        parcel.writeInt(userPkData.size)
        userPkData.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(senderPkData.size)
        senderPkData.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(pkType)
        parcel.writeString(pkStatus)
        parcel.writeString(auctionRelation)
        parcel.writeString(auctionDuration)
        // This is the only Int scalar and pairs with readInt in createFromParcel.
        parcel.writeInt(auctionStartingPrice)
        parcel.writeString(auctionedUserNickName)
        parcel.writeString(auctionedUserAvatarUrl)
        parcel.writeString(auctionUserAvatarUrl)
        parcel.writeString(auctionUserNickName)
        // Nested data is written inline with no marker, so TwoRoomPkData's own write and read must
        // stay symmetric.
        twoRoomPkData.writeToParcel(parcel, flags)
        parcel.writeString(winScore)
        parcel.writeStringList(topSender)
        // customPkAction has no @SerializedName. It still travels through the parcel and must stay last
        // to match createFromParcel.
        parcel.writeString(customPkAction)
    }
}
