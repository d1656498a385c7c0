/*
 * Pairs a pkType with a roomName, which Gson maps from JSON. It is made Parcelable by hand through
 * writeToParcel and the CREATOR companion.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TwoRoomPkChangeEvent(@SerializedName("pkType") var pkType: String = "",
                                @SerializedName("roomName") var roomName: String = "") :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pkType)
        out.writeString(roomName)
    }

    companion object CREATOR : Parcelable.Creator<TwoRoomPkChangeEvent> {
        override fun createFromParcel(parcel: Parcel): TwoRoomPkChangeEvent {
            // Reads in the same order writeToParcel wrote, pkType then roomName. Swapping either
            // side would put each value into the other field, and a null string throws at the !!.
            return TwoRoomPkChangeEvent(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TwoRoomPkChangeEvent?> {
            return arrayOfNulls(size)
        }
    }

}
