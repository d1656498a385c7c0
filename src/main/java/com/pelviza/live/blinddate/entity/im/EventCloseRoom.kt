/*
 * Wraps one roomName string read from JSON and passes it through a Parcel as a single string.
 */
package com.pelviza.live.blinddate.entity.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventCloseRoom(
    @SerializedName("roomName")
    var roomName: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EventCloseRoom> {
        override fun createFromParcel(parcel: Parcel): EventCloseRoom {
            // The !! throws if the parcel holds a null string at this position. writeToParcel only
            // ever writes the non-null roomName property.
            return EventCloseRoom(roomName = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EventCloseRoom?> = arrayOfNulls(size)
    }
}
