/*
 * Holds two matched sets of amount, avatar URL, nickname and room name, one blue and one red,
 * which Gson parses from the annotated keys. It is Parcelable by hand: writeToParcel writes all
 * eight strings in a fixed order, and CREATOR reads them back by position into the constructor.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TwoRoomPkData(
    @SerializedName("blueAmount") var blueAmount: String = "",
    @SerializedName("blueAvatarUrl") var blueAvatarUrl: String = "",
    @SerializedName("blueNickName") var blueNickName: String = "",
    @SerializedName("blueRoomName") var blueRoomName: String = "",
    @SerializedName("redAmount") var redAmount: String = "",
    @SerializedName("redAvatarUrl") var redAvatarUrl: String = "",
    @SerializedName("redNickName") var redNickName: String = "",
    @SerializedName("redRoomName") var redRoomName: String = ""
) : Parcelable {

    /**
     * This write order is the contract with createFromParcel: all four blue fields come first,
     * then the four red ones in the same sub-order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(blueAmount)
        out.writeString(blueAvatarUrl)
        out.writeString(blueNickName)
        out.writeString(blueRoomName)
        out.writeString(redAmount)
        out.writeString(redAvatarUrl)
        out.writeString(redNickName)
        out.writeString(redRoomName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TwoRoomPkData> {
        override fun createFromParcel(parcel: Parcel): TwoRoomPkData {
            // Arguments are positional, so the n-th read fills the n-th constructor parameter. For
            // example, the fifth string read lands in redAmount, and any null read throws at its
            // !!.
            return TwoRoomPkData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TwoRoomPkData?> {
            return arrayOfNulls(size)
        }
    }
}
