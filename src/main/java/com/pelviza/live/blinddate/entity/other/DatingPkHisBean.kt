/*
 * Holds one avatar URL, read by Gson from the avatarUrl key, and can travel between Android
 * components as a Parcelable.
 */
package com.pelviza.live.blinddate.entity.other

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DatingPkHisBean(
    @SerializedName("avatarUrl")
    var avatarUrl: String = ""
) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads back just this one string, so both sides must keep the same
        // order.
        out.writeString(avatarUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatingPkHisBean> {
        override fun createFromParcel(parcel: Parcel): DatingPkHisBean {
            // The !! throws if the string at this position is null.
            return DatingPkHisBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DatingPkHisBean?> {
            return arrayOfNulls(size)
        }
    }
}
