/*
 * Carries one image URL string, which Gson reads from JSON and which can be passed between Android
 * components as a Parcelable.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TwoRoomPkAlertEvent(
    @SerializedName("contentImageUrl") var contentImageUrl: String = ""
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentImageUrl)
    }


    companion object CREATOR : Parcelable.Creator<TwoRoomPkAlertEvent> {
        override fun createFromParcel(parcel: Parcel): TwoRoomPkAlertEvent {
            // Reads back the single string that writeToParcel wrote. The !! throws if the parcel
            // holds null in that slot.
            return TwoRoomPkAlertEvent(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TwoRoomPkAlertEvent?> {
            return arrayOfNulls(size)
        }
    }
}
