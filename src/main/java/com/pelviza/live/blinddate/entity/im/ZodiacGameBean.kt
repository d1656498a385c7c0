package com.pelviza.live.blinddate.entity.im

import android.os.Parcel
import android.os.Parcelable
import unnamed.ug1

data class ZodiacGameBean(
    @ug1("answerUserId")
    var answerUserId: String = "",
    @ug1("answerNickName")
    var answerNickName: String = "",
    @ug1("roomId")
    var roomId: String = "",
    @ug1("nickName")
    var nickName: String = "",
    @ug1("avatarUrl")
    var avatarUrl: String = "",
    @ug1("action")
    var action: String = "",
    @ug1("mysteryMan")
    var mysteryMan: String = "",
    @ug1("userId")
    var userId: String = "",
    @ug1("guessTimes")
    var guessTimes: String = "",
    @ug1("questionKeyId")
    var questionKeyId: String = "0",
    @ug1("keyId")
    var keyId: String = "",
    @ug1("questionUserId")
    var questionUserId: String = "",
    @ug1("guessResult")
    var guessResult: String = "",

    var eventId: Int = 0,

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ZodiacGameBean> {
        /**
         * Reads must run in exactly the order writeToParcel writes: thirteen strings, then eventId
         * as an int. The `!!` holds only for parcels written by writeToParcel, where every field
         * is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): ZodiacGameBean {
            return ZodiacGameBean(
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
            )
        }

        override fun newArray(size: Int): Array<ZodiacGameBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Keep this order in step with createFromParcel. Swapping two string writes raises no error;
     * it silently moves values between fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answerUserId)
        parcel.writeString(answerNickName)
        parcel.writeString(roomId)
        parcel.writeString(nickName)
        parcel.writeString(avatarUrl)
        parcel.writeString(action)
        parcel.writeString(mysteryMan)
        parcel.writeString(userId)
        parcel.writeString(guessTimes)
        parcel.writeString(questionKeyId)
        parcel.writeString(keyId)
        parcel.writeString(questionUserId)
        parcel.writeString(guessResult)
        parcel.writeInt(eventId)
    }

    /**
     * Returns 0 because only strings and an int are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }
}
