/*
 * Carries an IM event of an action and a user id under the JSON keys Gson maps by, and is
 * Parcelable so it can move between Android components.
 */
package com.pelviza.live.blinddate.entity.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventLivingChanged(
    @SerializedName("action") var action: String = "",
    @SerializedName("userId") var userId: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action)
        out.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventLivingChanged> {
            // Reads the strings in the order writeToParcel wrote them, action then userId; a null
            // read fails the non-null assertion.
            override fun createFromParcel(parcel: Parcel): EventLivingChanged {
                return EventLivingChanged(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<EventLivingChanged?> {
                return arrayOfNulls(size)
            }
        }
    }

}
