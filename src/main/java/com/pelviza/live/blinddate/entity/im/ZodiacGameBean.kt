/*
 * Carries one zodiac-game instant message between JSON and Android components. Gson fills the
 * fields by their serialized names, and the Parcelable implementation lets the object travel
 * inside Intents or Bundles. Every field defaults to an empty string, except questionKeyId ("0")
 * and eventId (0). Writing and reading must keep the same field order.
 */
package com.pelviza.live.blinddate.entity.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZodiacGameBean(
    @SerializedName("answerUserId")
    var answerUserId: String = "",
    @SerializedName("answerNickName")
    var answerNickName: String = "",
    @SerializedName("roomId")
    var roomId: String = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("avatarUrl")
    var avatarUrl: String = "",
    @SerializedName("action")
    var action: String = "",
    @SerializedName("mysteryMan")
    var mysteryMan: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("guessTimes")
    var guessTimes: String = "",
    @SerializedName("questionKeyId")
    var questionKeyId: String = "0",
    @SerializedName("keyId")
    var keyId: String = "",
    @SerializedName("questionUserId")
    var questionUserId: String = "",
    @SerializedName("guessResult")
    var guessResult: String = "",

    var eventId: Int = 0,

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ZodiacGameBean> {
        override fun createFromParcel(parcel: Parcel): ZodiacGameBean {
            // Reads thirteen strings, then one int, in the same order writeToParcel writes them.
            // The constructor is positional, so reordering either side swaps values between fields
            // without any error. The !! holds because writeToParcel only writes non-null Kotlin
            // Strings.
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

        /**
         * The framework calls this to allocate typed arrays when unparcelling arrays of these
         * beans.
         */
        override fun newArray(size: Int): Array<ZodiacGameBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This field order defines the parcel layout that createFromParcel relies on, with eventId
     * last as an int.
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

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
