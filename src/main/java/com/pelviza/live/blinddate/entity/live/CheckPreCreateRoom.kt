/*
 * Carries the result of a pre-create-room check. Gson fills it from JSON using the @SerializedName
 * keys, and it flattens itself into an Android Parcel so it can pass between components. The outer
 * writeToParcel writes each list as a count followed by its elements, which the nested types write
 * with their own writeToParcel, mixed in with the scalar fields. The CREATOR companion reads that
 * same sequence back and rebuilds each element through the nested CREATORs. Write order and read
 * order are the only contract: changing a field on one side alone shifts every later read.
 */
package com.pelviza.live.blinddate.entity.live

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * Lists default to emptyList() and strings to "", so none of these fields holds null. That lets the
 * reader use !! on every string it reads back.
 */
data class CheckPreCreateRoom(
    @SerializedName("room3CardList")
    var room3CardList: List<RoomCard> = emptyList(),
    @SerializedName("singRoomCardList")
    var singRoomCardList: List<RoomCard> = emptyList(),
    @SerializedName("goldAngleRoomCardList")
    var goldAngleRoomCardList: List<RoomCard> = emptyList(),
    @SerializedName("room7CardList")
    var room7CardList: List<RoomCard> = emptyList(),
    @SerializedName("trainRoomCardList")
    var trainRoomCardList: List<RoomCard> = emptyList(),
    @SerializedName("roomTypeList")
    var roomTypeList: List<RoomType> = emptyList(),
    @SerializedName("roomWelcome")
    var roomWelcome: String = "",
    @SerializedName("roomNameCn")
    var roomNameCn: String = "",
    @SerializedName("hasCertification")
    var hasCertification: String = "",
    @SerializedName("alert")
    var alert: String = "",
    var customType: Int = 0,
    @SerializedName("activityUrl")
    var activityUrl: String = "",
    @SerializedName("hasCoupon")
    var hasCoupon: String = "",
    @SerializedName("bannerImageUrl")
    var bannerImageUrl: String = "",
    @SerializedName("applyStatus")
    var applyStatus: String = "",
    @SerializedName("isNormalClosed")
    var isNormalClosed: String = "",
    @SerializedName("giftDataList")
    var giftDataList: List<GiftDataItem> = emptyList(),
    @SerializedName("freeLiving")
    var freeLiving: String = "",
    @SerializedName("liveRoomType")
    var liveRoomType: String = ""
) : Parcelable {

    /**
     * Returns 0 because none of the values written are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout example: two room3 cards and no other entries write int 2, then cardId, cardName and
     * cardPrice twice. After that come five zero counts for the remaining card and type lists,
     * then the strings and customType, then a zero gift count, then the last two strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count lets the reader know how many element records follow. Elements have no null
        // marker, so each one must be non-null, as the list types require.
        out.writeInt(room3CardList.size)
        // onEach is used only for its side effect, and the list it returns is discarded.
        room3CardList.onEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(singRoomCardList.size)
        singRoomCardList.onEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(goldAngleRoomCardList.size)
        goldAngleRoomCardList.onEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(room7CardList.size)
        room7CardList.onEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(trainRoomCardList.size)
        trainRoomCardList.onEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(roomTypeList.size)
        roomTypeList.onEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(roomWelcome)
        out.writeString(roomNameCn)
        out.writeString(hasCertification)
        out.writeString(alert)
        // customType is the only field with no @SerializedName, so Gson matches it by the JSON key
        // "customType". In the parcel it is an int that sits between alert and activityUrl.
        out.writeInt(customType)
        out.writeString(activityUrl)
        out.writeString(hasCoupon)
        out.writeString(bannerImageUrl)
        out.writeString(applyStatus)
        out.writeString(isNormalClosed)
        out.writeInt(giftDataList.size)
        giftDataList.onEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(freeLiving)
        out.writeString(liveRoomType)
    }

    /**
     * Each card takes three parcel slots, an int and then two strings, in the order its CREATOR
     * reads them.
     */
    data class RoomCard(
        @SerializedName("cardId")
        var cardId: Int = 0,
        @SerializedName("cardName")
        var cardName: String = "",
        @SerializedName("cardPrice")
        var cardPrice: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(cardId)
            out.writeString(cardName)
            out.writeString(cardPrice)
        }

        /**
         * Naming the companion CREATOR exposes it as a static CREATOR field on RoomCard. That
         * static field is what Android's Parcelable machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<RoomCard> {
            override fun createFromParcel(parcel: Parcel): RoomCard {
                // Kotlin evaluates named arguments in the order they are written. readInt
                // therefore runs before both readString calls, which matches writeToParcel.
                val ret = RoomCard(
                    cardId = parcel.readInt(),
                    cardName = parcel.readString()!!,
                    cardPrice = parcel.readString()!!
                )
                return ret

            }

            /**
             * Returns an array of nulls sized for the framework to fill with unparcelled cards.
             */
            override fun newArray(size: Int): Array<RoomCard?> = arrayOfNulls(size)
        }
    }

    /**
     * needCard defaults to -1 rather than 0 when the JSON omits it. That default only applies when
     * Gson builds the object, because unparcelling always reads a value.
     */
    data class RoomType(
        @SerializedName("leftTime")
        var leftTime: Long = 0,
        @SerializedName("needCard")
        var needCard: Int = -1,
        @SerializedName("roomType")
        var roomType: String = "",
        @SerializedName("roomTypeEnum")
        var roomTypeEnum: String = "",
        @SerializedName("roomTypeId")
        var roomTypeId: Int = 0
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // leftTime is a 64-bit Long, so it must be read back with readLong. Reading it with
            // readInt would misalign every later field.
            out.writeLong(leftTime)
            out.writeInt(needCard)
            out.writeString(roomType)
            out.writeString(roomTypeEnum)
            out.writeInt(roomTypeId)
        }

        companion object CREATOR : Parcelable.Creator<RoomType> {
            override fun createFromParcel(parcel: Parcel): RoomType {
                val ret = RoomType(
                    leftTime = parcel.readLong(),
                    needCard = parcel.readInt(),
                    roomType = parcel.readString()!!,
                    roomTypeEnum = parcel.readString()!!,
                    roomTypeId = parcel.readInt()
                )
                return ret

            }

            override fun newArray(size: Int): Array<RoomType?> = arrayOfNulls(size)
        }
    }

    /**
     * giftNum is held as a String, so it is written and read with the string calls rather than
     * readInt.
     */
    data class GiftDataItem(
        @SerializedName("nickName")
        var nickName: String = "",
        @SerializedName("giftNum")
        var giftNum: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(nickName)
            out.writeString(giftNum)
        }

        companion object CREATOR : Parcelable.Creator<GiftDataItem> {
            override fun createFromParcel(parcel: Parcel): GiftDataItem {
                // The two strings are read in the same order writeToParcel wrote them, nickName
                // first.
                val ret = GiftDataItem(
                    nickName = parcel.readString()!!,
                    giftNum = parcel.readString()!!
                )
                return ret

            }

            override fun newArray(size: Int): Array<GiftDataItem?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckPreCreateRoom> {
        override fun createFromParcel(parcel: Parcel): CheckPreCreateRoom {
            // Arguments are evaluated top to bottom, which drives the reads in exactly the order
            // the outer writeToParcel wrote them.
            val ret = CheckPreCreateRoom(
                room3CardList = mutableListOf<RoomCard>().apply {
                    // The range is built once, so the count is read a single time before the loop
                    // starts. A count of 0 reads no card records and leaves an empty list.
                    for (i in 0 until parcel.readInt()) {
                        add(RoomCard.CREATOR.createFromParcel(parcel))
                    }
                },
                singRoomCardList = mutableListOf<RoomCard>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(RoomCard.CREATOR.createFromParcel(parcel))
                    }
                },
                goldAngleRoomCardList = mutableListOf<RoomCard>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(RoomCard.CREATOR.createFromParcel(parcel))
                    }
                },
                room7CardList = mutableListOf<RoomCard>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(RoomCard.CREATOR.createFromParcel(parcel))
                    }
                },
                trainRoomCardList = mutableListOf<RoomCard>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(RoomCard.CREATOR.createFromParcel(parcel))
                    }
                },
                roomTypeList = mutableListOf<RoomType>().apply {
                    // Each RoomType record is read as long, int, string, string, int before the
                    // next count is read.
                    for (i in 0 until parcel.readInt()) {
                        add(RoomType.CREATOR.createFromParcel(parcel))
                    }
                },
                roomWelcome = parcel.readString()!!,
                roomNameCn = parcel.readString()!!,
                hasCertification = parcel.readString()!!,
                alert = parcel.readString()!!,
                customType = parcel.readInt(),
                activityUrl = parcel.readString()!!,
                hasCoupon = parcel.readString()!!,
                bannerImageUrl = parcel.readString()!!,
                applyStatus = parcel.readString()!!,
                isNormalClosed = parcel.readString()!!,
                giftDataList = mutableListOf<GiftDataItem>().apply {
                    // The gift list is read after isNormalClosed, not alongside the other lists,
                    // because that is where writeToParcel puts it.
                    for (i in 0 until parcel.readInt()) {
                        add(GiftDataItem.CREATOR.createFromParcel(parcel))
                    }
                },
                freeLiving = parcel.readString()!!,
                liveRoomType = parcel.readString()!!
            )
            return ret

        }

        /**
         * Supplies arrays for Parcel helpers that unparcel several of these at once.
         */
        override fun newArray(size: Int): Array<CheckPreCreateRoom?> = arrayOfNulls(size)
    }
}
