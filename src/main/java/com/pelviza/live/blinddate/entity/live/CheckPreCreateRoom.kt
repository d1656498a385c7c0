package com.pelviza.live.blinddate.entity.live

import android.os.Parcel
import android.os.Parcelable
import unnamed.ug1
import unnamed.vz1

/**
 * Lists default to vz1.g() and strings to "", so none of these fields holds null. That lets the
 * reader use !! on every string it reads back.
 */
data class CheckPreCreateRoom(
    @ug1("room3CardList")
    var room3CardList: List<RoomCard> = vz1.g(),
    @ug1("singRoomCardList")
    var singRoomCardList: List<RoomCard> = vz1.g(),
    @ug1("goldAngleRoomCardList")
    var goldAngleRoomCardList: List<RoomCard> = vz1.g(),
    @ug1("room7CardList")
    var room7CardList: List<RoomCard> = vz1.g(),
    @ug1("trainRoomCardList")
    var trainRoomCardList: List<RoomCard> = vz1.g(),
    @ug1("roomTypeList")
    var roomTypeList: List<RoomType> = vz1.g(),
    @ug1("roomWelcome")
    var roomWelcome: String = "",
    @ug1("roomNameCn")
    var roomNameCn: String = "",
    @ug1("hasCertification")
    var hasCertification: String = "",
    @ug1("alert")
    var alert: String = "",
    var customType: Int = 0,
    @ug1("activityUrl")
    var activityUrl: String = "",
    @ug1("hasCoupon")
    var hasCoupon: String = "",
    @ug1("bannerImageUrl")
    var bannerImageUrl: String = "",
    @ug1("applyStatus")
    var applyStatus: String = "",
    @ug1("isNormalClosed")
    var isNormalClosed: String = "",
    @ug1("giftDataList")
    var giftDataList: List<GiftDataItem> = vz1.g(),
    @ug1("freeLiving")
    var freeLiving: String = "",
    @ug1("liveRoomType")
    var liveRoomType: String = ""
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is each list as an Int count followed by its elements, then the scalar fields.
     * createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(room3CardList.size)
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
        // customType is the only Int among the strings. Its place in this sequence must match the
        // readInt() in createFromParcel.
        out.writeInt(customType)
        out.writeString(activityUrl)
        out.writeString(hasCoupon)
        out.writeString(bannerImageUrl)
        out.writeString(applyStatus)
        out.writeString(isNormalClosed)
        // giftDataList comes after the scalar fields, not next to the other lists. The reader
        // expects it exactly here.
        out.writeInt(giftDataList.size)
        giftDataList.onEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(freeLiving)
        out.writeString(liveRoomType)
    }

    data class RoomCard(
        @ug1("cardId")
        var cardId: Int = 0,
        @ug1("cardName")
        var cardName: String = "",
        @ug1("cardPrice")
        var cardPrice: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here is the exact read order in CREATOR.createFromParcel below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(cardId)
            out.writeString(cardName)
            out.writeString(cardPrice)
        }

        companion object CREATOR : Parcelable.Creator<RoomCard> {
            /**
             * readString() may return null. The !! relies on writeToParcel having written the
             * non-null cardName and cardPrice.
             */
            override fun createFromParcel(parcel: Parcel): RoomCard {
                val ret = RoomCard(
                    cardId = parcel.readInt(),
                    cardName = parcel.readString()!!,
                    cardPrice = parcel.readString()!!
                )
                return ret

            }

            override fun newArray(size: Int): Array<RoomCard?> = arrayOfNulls(size)
        }
    }

    data class RoomType(
        @ug1("leftTime")
        var leftTime: Long = 0,
        @ug1("needCard")
        var needCard: Int = -1,
        @ug1("roomType")
        var roomType: String = "",
        @ug1("roomTypeEnum")
        var roomTypeEnum: String = "",
        @ug1("roomTypeId")
        var roomTypeId: Int = 0
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Long comes first, then Int, String, String, Int. The reader must use matching read
         * calls in this same order, or every later value shifts.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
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
     * Both fields are written as strings, so giftNum keeps its text form through a parcel round
     * trip.
     */
    data class GiftDataItem(
        @ug1("nickName")
        var nickName: String = "",
        @ug1("giftNum")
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
                val ret = GiftDataItem(
                    nickName = parcel.readString()!!,
                    giftNum = parcel.readString()!!
                )
                return ret

            }

            override fun newArray(size: Int): Array<GiftDataItem?> = arrayOfNulls(size)
        }
    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that the
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<CheckPreCreateRoom> {
        override fun createFromParcel(parcel: Parcel): CheckPreCreateRoom {
            // Named arguments are evaluated in the order they are written here, not in the
            // constructor's parameter order, so this argument list is the read order. It must stay
            // in step with writeToParcel field by field. Swapping two entries shifts every later
            // read, and the !! on a string read can then throw.
            val ret = CheckPreCreateRoom(
                room3CardList = mutableListOf<RoomCard>().apply {
                    // The count is read once, when the range is built, so the loop consumes
                    // exactly that many cards. A count of zero or below gives an empty list and
                    // reads nothing more.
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
                    for (i in 0 until parcel.readInt()) {
                        add(GiftDataItem.CREATOR.createFromParcel(parcel))
                    }
                },
                freeLiving = parcel.readString()!!,
                liveRoomType = parcel.readString()!!
            )
            return ret

        }

        override fun newArray(size: Int): Array<CheckPreCreateRoom?> = arrayOfNulls(size)
    }
}
